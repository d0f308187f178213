/*
 * Shows a fixed routine of ten kettlebell exercises as a single-column list, under a header, a
 * toolbar titled with R.string.rutinas4, and a bottom ad banner. onCreate wires the views, opens
 * the "spWords" preferences and fills wordsList. When a row is tapped, itemClicked writes that
 * Word's title, counts, GIF, video and text values into the preferences and starts
 * DetailRutinasActivity, which makes the preferences file the hand-off channel between the two
 * screens. Menu items share the app, open store pages or close the screen, and the ad banner is
 * paused, resumed and destroyed along with the activity.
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

public class Rutina4R4Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Display-ordered exercise list; the position passed to itemClicked is used directly as an
     * index into it.
     */
    private List<Word> wordsList;
    private Context mContext;

    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;

    /**
     * Bound to the "spWords" file in onCreate; the keys written in itemClicked are replaced on
     * each tap rather than accumulated.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private Toolbar mToolBar;
    TextView t_nEjercicios, t_level;

    /**
     * Given to addTestDevice so the device with this id receives test ads instead of live ones.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout first is required because every findViewById call below looks up
        // views inside it.
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina4);


        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Fixed header count that matches the ten entries in prepareWordsList; it is not derived
        // from the list, so the two must be kept in step by hand.
        t_nEjercicios.setText("10");

        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageResource(R.drawable.rutina_4);

        // Bottom AdView.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Must follow the findViewById lookup, since setUpBottomBanner calls loadAd on
        // mBottomBanner.
        setUpBottomBanner();


        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Safe to dereference here only because setSupportActionBar has just installed the toolbar
        // as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas4);

        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // Declares that changes to the adapter's content do not alter the RecyclerView's own
        // dimensions.
        mRecyclerView.setHasFixedSize(true);

        // Makes this activity the adapter's ClickListener; without it, taps would never reach
        // itemClicked.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        // One span turns the grid into a single vertical column of items.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);


        prepareWordsList();

    }


    // Stores the selected exercise in preferences and opens the detail screen.
    @Override
    public void itemClicked(View view, int position) {

        // Example: position 3 is kett_51 and stores series "1", as do positions 4 and 5; the other
        // seven positions store "2".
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
        // commit blocks until the write finishes, so the detail screen is launched only after
        // every key is saved.
        mEditor.commit();

        Intent iItem = new Intent(getApplication(),DetailRutinasActivity.class);
        startActivity(iItem);

    }

    private void prepareWordsList() {
        // Every entry repeats its exercise string resource in two arguments, names the matching
        // GIF file, and pairs R.string.hint_reps with "15" and R.string.hint_series with "1" or
        // "2"; no exercise appears twice in this routine.
        Word c = new Word("CnIzJGA5bNQ", R.string.kett_14, R.string.kett_14, "kett_14.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(c);

        c = new Word("va8t42M8tfc", R.string.kett_33, R.string.kett_33, "kett_33.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(c);

        c = new Word("jydCIH1X5eY", R.string.kett_38, R.string.kett_38, "kett_38.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(c);

        c = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.kett_51, "kett_51.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(c);

        c = new Word("0Y6BVKejS94", R.string.kett_16, R.string.kett_16, "kett_16.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(c);

        c = new Word("AawwuN61H8w", R.string.kett_10, R.string.kett_10, "kett_10.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
        wordsList.add(c);

        c = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.kett_6, "kett_6.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(c);

        c = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30, "kett_30.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(c);

        c = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.kett_4, "kett_4.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(c);

        c = new Word("KsIFlhezicc", R.string.kett_5, R.string.kett_5, "kett_5.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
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

        // The share branch wraps a plain-text send of the store link in a chooser and returns true
        // to consume the event.
        if (id == R.id.action_share) {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(i, "Share with"));
            return true;
        }
        // After these two view intents start, the method keeps going, so the event still falls
        // through to the home check and to super.onOptionsItemSelected.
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
        // The toolbar's up arrow only calls finish, returning the user to the activity below this
        // one on the back stack.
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
        // A new request is built on each call and tags DEVICE_ID as a test device before loading.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        // The listener overrides two callbacks but leaves both bodies empty, so loading and
        // closing an ad cause no reaction.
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
        // Lifecycle events reach the banner only when it is non-null, keeping its pause, resume
        // and destroy aligned with the activity's.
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
