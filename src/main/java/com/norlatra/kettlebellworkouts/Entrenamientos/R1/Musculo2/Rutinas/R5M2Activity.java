/*
 * Shows one workout routine as a single-column list of seven exercise rows, with a fixed level
 * label, exercise count and header image above it and a banner ad below. After the views, ad,
 * toolbar and "spWords" preferences are set up, onCreate attaches the adapter and fills wordsList
 * through prepareWordsList. itemClicked turns a tapped position into an entry, commits its eight
 * fields to the preferences and then starts DetailRutinasActivity, passing nothing in the Intent
 * itself. Menu items share or open store links, the up arrow closes the screen, and the lifecycle
 * overrides pass resume, pause and destroy on to the ad view.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R1.Musculo2.Rutinas;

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

/**
 * The adapter gets this activity through setListener in onCreate and calls itemClicked with the
 * tapped row's position.
 */
public class R5M2Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Bound to "spWords", the same file R3M2Activity and R4M2Activity write, so the keys hold
     * whichever row was tapped last on any of these screens.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced on every tap; the edits it collects are committed inside the same itemClicked call.
     */
    private SharedPreferences.Editor mEditor;
    private Context mContext;
    TextView t_level, t_nEjercicios;

    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    /**
     * Given to the adapter at construction and indexed by itemClicked, so an entry's place in
     * prepareWordsList is the position that selects it.
     */
    private List<Word> wordsList;

    private AdView mBottomBanner;
    /**
     * Registered through addTestDevice in setUpBottomBanner so the matching device receives test
     * ads.
     */
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_2);


        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Written by hand, not taken from the list; it equals the seven entries in
        // prepareWordsList and must be kept equal when entries change.
        t_nEjercicios.setText("7");


        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_2);


        // AD MOB
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Needs mBottomBanner from the preceding lookup, because setUpBottomBanner calls loadAd on
        // it without checking for null.
        setUpBottomBanner();


        // TOOLBAR
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Turns on the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas5);


        // SHARED PREFERENCES
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);


        // RECICLER VIEW
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // The RecyclerView's own size does not change with adapter contents, so item changes need
        // no relayout of the view itself.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1)); // GridLayout con una columna

        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }


    @Override
    public void itemClicked(View v, int position) {

        // Position must be 0 to 6 here; for example, position 2 and position 4 both pick a kett_34
        // entry, so both rows store the same values.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();


        // Guardar estos datos en Shared Preferences
        mEditor = mSharedPreferences.edit();
        // Each of the eight keys replaces what the previous tap stored.
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit finishes writing before startActivity below is reached, so the detail screen
        // starts only after every key is stored; the Intent has no extras to fall back on.
        mEditor.commit();
        startActivity(new Intent(getApplication(), DetailRutinasActivity.class));
    }


    private void prepareWordsList() {

        // All seven entries pair R.string.hint_reps with "15-12" and R.string.hint_series with
        // "2"; kett_34 is added third and fifth, giving seven rows from six distinct exercises.
        Word word = new Word("AawwuN61H8w", R.string.kett_10, R.string.kett_10, "kett_10.gif", R.string.hint_reps, "15-12", R.string.hint_series, "2");
        wordsList.add(word);


        word = new Word("NvVKX4EHYUs", R.string.kett_55, R.string.kett_55, "kett_55.gif", R.string.hint_reps, "15-12", R.string.hint_series, "2");
        wordsList.add(word);


        word = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34, "kett_34.gif", R.string.hint_reps, "15-12", R.string.hint_series, "2");
        wordsList.add(word);


        word = new Word("ch268V3bZPI", R.string.kett_18, R.string.kett_18, "kett_18.gif", R.string.hint_reps, "15-12", R.string.hint_series, "2");
        wordsList.add(word);


        word = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34, "kett_34.gif", R.string.hint_reps, "15-12", R.string.hint_series, "2");
        wordsList.add(word);


        word = new Word("0Y6BVKejS94", R.string.kett_16, R.string.kett_16, "kett_16.gif", R.string.hint_reps, "15-12", R.string.hint_series, "2");
        wordsList.add(word);


        word = new Word("lcEJo4Y-Qeg", R.string.kett_29, R.string.kett_29, "kett_29.gif", R.string.hint_reps, "15-12", R.string.hint_series, "2");
        wordsList.add(word);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true allows the inflated share menu to be displayed.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //noinspection SimplifiableIfStatement
        int id = item.getItemId();

        // Sends a plain-text store link through a system chooser, and returning true ends handling
        // of this item.
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        }

        // Opens a store page with ACTION_VIEW for the system to hand to a matching app.
        if (id == R.id.action_versiongold) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(intent);
        }

        if (id == R.id.otrasapps) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }

        // Handles the up arrow set up in onCreate by finishing this activity.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        // Every other item is left to the superclass's default behaviour.
        return super.onOptionsItemSelected(item);
    }


    // ----------------------------------------------------------------------------------------
    // -                                         ADMOB started                                -
    // ----------------------------------------------------------------------------------------

    private void setUpBottomBanner() {
        // DEVICE_ID is registered as a test device on the builder before build produces the
        // request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();


        mBottomBanner.loadAd(adRequest);
        // Attached after the load has been requested; the callbacks have empty bodies, so ad loads
        // and closes trigger no code in this activity.
        mBottomBanner.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the ad is closed.
            }
        });
    }

    // ----------------------------------------------------------------------------------------
    // -                                   ADMOB resume/destroy                               -
    // ----------------------------------------------------------------------------------------

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the banner that onPause paused when the activity comes back to the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner while the activity is in the background.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner as the activity is destroyed; it is not used after this.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
