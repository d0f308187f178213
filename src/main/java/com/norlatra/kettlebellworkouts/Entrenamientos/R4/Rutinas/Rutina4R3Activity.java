/*
 * Shows one fixed workout routine as a single-column list of nine kettlebell exercises, with a
 * header, a toolbar and a bottom ad banner. onCreate builds the views, opens the "spWords"
 * preferences and fills wordsList through prepareWordsList. The adapter reports taps back through
 * itemClicked, which copies the tapped Word's fields into those preferences and then starts
 * DetailRutinasActivity, so the chosen exercise reaches the detail screen through the preferences
 * file rather than through Intent extras. The options menu offers sharing, store links and up
 * navigation, and the lifecycle callbacks pass pause, resume and destroy on to the banner.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R4.Rutinas;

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

public class Rutina4R3Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Holds the exercises in display order; itemClicked indexes it with the adapter position, so
     * its order must match what the list shows.
     */
    private List<Word> wordsList;
    private Context mContext;

    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;

    /**
     * Opened in onCreate on the "spWords" file; every tap overwrites the same keys, so only the
     * most recently selected exercise is kept there.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private Toolbar mToolBar;
    TextView t_nEjercicios, t_level;

    /**
     * Passed to AdRequest.Builder.addTestDevice so that requests from the device with this id are
     * marked as test requests.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina4);


        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Hard-coded count shown in the header; it matches the nine entries added in
        // prepareWordsList and must be updated by hand if that list changes.
        t_nEjercicios.setText("9");

        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageResource(R.drawable.rutina_4);

        // Bottom AdView.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // setUpBottomBanner dereferences mBottomBanner, so this call has to stay after the banner
        // is looked up.
        setUpBottomBanner();


        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar is used only after setSupportActionBar has installed the toolbar as
        // the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas3);

        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // Tells the RecyclerView that changes to the adapter's content do not change the view's
        // own size.
        mRecyclerView.setHasFixedSize(true);

        // Registers this activity as the adapter's ClickListener, which is how taps reach
        // itemClicked.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        // A grid with a span count of 1 lays the items out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);


        prepareWordsList();

    }


    // Stores the selected exercise in preferences and opens the detail screen.
    @Override
    public void itemClicked(View view, int position) {

        // Positions are stored separately even when an exercise repeats: position 0 and position 5
        // are both kett_4, but the first stores series "1" and the second stores "2".
        Word noun = wordsList.get(position);

        int tituloId = noun.getTitulo();
        int cantidadId = noun.getCantidad();
        int seriesId = noun.getSeries();
        String cantidadA = noun.getCantidad_a();
        String seriesA = noun.getSeries_a();
        String GIFId = noun.getGif();
        String VIDEOId = noun.getVideo();

        int textoId = noun.getTexto();

        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", tituloId);
        mEditor.putInt("cantidad", cantidadId);
        mEditor.putInt("series", seriesId);

        mEditor.putString("cantidad_a", cantidadA);
        mEditor.putString("series_a", seriesA);

        mEditor.putString("gif", GIFId);
        mEditor.putString("video", VIDEOId);

        mEditor.putInt("texto", textoId);
        // commit writes synchronously, so all eight values are saved before the detail screen is
        // started.
        mEditor.commit();

        Intent iItem = new Intent(getApplication(),DetailRutinasActivity.class);
        startActivity(iItem);

    }

    private void prepareWordsList() {
        // Each entry passes the same exercise string resource twice, a GIF file named after that
        // exercise, R.string.hint_reps with "15", and R.string.hint_series with "1" or "2".
        Word c = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.kett_4, "kett_4.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(c);

        c = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.kett_6, "kett_6.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(c);

        c = new Word("4UFL2mXEDuQ", R.string.kett_7, R.string.kett_7, "kett_7.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(c);

        c = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30, "kett_30.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(c);

        c = new Word("3df10cgkp6g", R.string.kett_42, R.string.kett_42, "kett_42.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(c);

        c = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.kett_4, "kett_4.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(c);

        c = new Word("KsIFlhezicc", R.string.kett_5, R.string.kett_5, "kett_5.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(c);

        c = new Word("4UFL2mXEDuQ", R.string.kett_7, R.string.kett_7, "kett_7.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(c);

        c = new Word("AawwuN61H8w", R.string.kett_10, R.string.kett_10, "kett_10.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(c);
    }


    /**
     * Menu Bar
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Sharing sends the app's store link as plain text through a chooser and consumes the
        // event.
        if (id == R.id.action_share) {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(i, "Share with"));
            return true;
        }
        // The two store-link branches start a view intent without returning, so control continues
        // past the home check to the superclass call.
        if (id == R.id.action_versiongold) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(i);
        }
        if (id == R.id.otrasapps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(i);
        }
        // Up arrow: finish closes this screen so the previous activity on the back stack is shown
        // again.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Bottom AdView.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        // Both listener callbacks are empty, so ad load and close events trigger nothing here.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle event is forwarded behind a null check, so the banner pauses, resumes and
        // is destroyed in step with the activity.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


}
