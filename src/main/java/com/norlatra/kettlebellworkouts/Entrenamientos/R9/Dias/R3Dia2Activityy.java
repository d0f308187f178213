/*
 * Shows day 2 of the same routine as a single-column list of eight fixed exercises, with a header,
 * a toolbar and a bottom ad banner. onCreate wires the views and the adapter's click callback, and
 * then prepareWordsList fills the list the adapter was given. Tapping a row writes that entry's
 * fields to the shared "spWords" preferences, commits them, and only afterwards launches
 * DetailRutinasActivity. The options menu handles sharing, store links and the up arrow, and the
 * lifecycle methods forward pause, resume and destroy to the ad view.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R9.Dias;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norlatra.kettlebellworkouts.Entrenamientos.Datos.DetailRutinasActivity;
import com.norlatra.kettlebellworkouts.Entrenamientos.Datos.Word;
import com.norlatra.kettlebellworkouts.Entrenamientos.R7.AdapterRutina;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class R3Dia2Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Row positions reported by the adapter are indexes into this list.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;
    private Toolbar mToolBar;
    private AdView mBottomBanner;
    /**
     * Handed to addTestDevice so that the matching device gets test ads rather than live ones.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    TextView
            t_level,
            t_nEjercicios;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);


        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Must stay equal to the number of entries prepareWordsList adds, currently eight; nothing
        // computes it from the list.
        t_nEjercicios.setText("8");

        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageResource(R.drawable.rutina_9);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar has to be installed as the support action bar before getSupportActionBar is
        // called, or that call can return null.
        setSupportActionBar(mToolBar);
        // Enables the up arrow, handled in onOptionsItemSelected through android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The only header difference from the day 29 screen is this title resource.
        getSupportActionBar().setTitle(R.string.dia2);

        // The keys written in itemClicked land in this file, each tap
        // overwriting the last.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        /**
         * Sets up the recycler view that shows the exercises of this day
         */
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        // Without this listener, row taps would never reach itemClicked.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span per row gives a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Fills the same list object that was passed to the adapter above.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // Reads the tapped entry by adapter position; an index outside 0..7 would throw
        // IndexOutOfBoundsException.
        Word mWordsList = wordsList.get(position);
        int titulo = mWordsList.getTitulo();
        int cantidad = mWordsList.getCantidad();
        int series = mWordsList.getSeries();
        String cantidad_a = mWordsList.getCantidad_a();
        String series_a = mWordsList.getSeries_a();
        String gif = mWordsList.getGif();
        String video = mWordsList.getVideo();
        int texto = mWordsList.getTexto();

        // Saving data in a SharedPreference so that it can be displayed in the detail activity.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);

        // commit is synchronous, so every key above is stored before startActivity runs.
        mEditor.commit();

        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);
    }

    /**
     * kett_33 appears at positions 1, 5 and 6 with different strings ("12"/"4", "15"/"2",
     * "18"/"2"), so each tap stores that row's own values.
     */
    private void prepareWordsList() {
        Word word = new Word("qzUGMhjs1pM", R.string.kett_56, R.string.kett_56, "kett_56.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);

        Word word1 = new Word("va8t42M8tfc", R.string.kett_33, R.string.kett_33, "kett_33.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word1);

        Word word2 = new Word("EQpWi6POIj4", R.string.kett_31, R.string.kett_31, "kett_31.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word2);

        Word word3 = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34, "kett_34.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word3);

        Word word4 = new Word("FHQ5o1tNVPg", R.string.kett_52, R.string.kett_52, "kett_52.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word4);

        Word word5 = new Word("va8t42M8tfc", R.string.kett_33, R.string.kett_33, "kett_33.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word5);

        Word word6 = new Word("va8t42M8tfc", R.string.kett_33, R.string.kett_33, "kett_33.gif", R.string.hint_reps, "18", R.string.hint_series, "2");
        wordsList.add(word6);

        Word word7 = new Word("9vhHh_nJ2r8", R.string.kett_41, R.string.kett_41, "kett_41.gif", R.string.hint_reps, "18", R.string.hint_series, "3");
        wordsList.add(word7);
    }

    // Set up the action bar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);

        return true;
    }

    // Set up the share action to open apps that can share the link
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Sends plain text through ACTION_SEND; the chooser lists every app able to handle it on
        // each tap.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
            // Opens the store page with ACTION_VIEW, leaving the choice of app to the system.
            if (id == R.id.action_versiongold) {
                String url = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }

        // Same ACTION_VIEW pattern, aimed at the developer's store listing.
        if (id == R.id.otrasapps) {
            String url = "https://play.google.com/store/apps/dev?id=6714107968326890021";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }

        // botón para salir de la activity para ir atrás
        if (item.getItemId() == android.R.id.home) {
            // Handles the up arrow by finishing, which returns to the previous activity on the
            // back stack.
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Any other id is passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up this App's bottom banner.
     */
    private void setUpBottomBanner() {
        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The only option set on the request is the test device.
        adRequestBuilder
                .addTestDevice(DEVICE_ID);
        AdRequest adRequest = adRequestBuilder.build();

        // Load the bottom ad.
        mBottomBanner.loadAd(adRequest);

        // Empty callbacks: a loaded or closed ad causes no change on this screen.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdClosed() {}
        });
    }

    /**
     * Called when returning to the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            // Restarts ad processing when the screen comes back to the foreground.
            mBottomBanner.resume();
        }
    }

    /**
     * Called when leaving the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Stops ad processing while the screen is paused.
            mBottomBanner.pause();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Frees the ad view as the activity is torn down.
            mBottomBanner.destroy();
        }
    }
}
