/*
 * Shows the exercise list for day 13 of routine 9 as a one-column RecyclerView. When a row is
 * tapped, the activity saves that exercise's fields to the "spWords" preferences file and opens
 * DetailRutinasActivity. onCreate sets the header, starts loading a banner ad, installs the
 * toolbar, attaches the adapter with this activity as click listener, and then fills wordsList
 * through prepareWordsList. Because itemClicked looks rows up by position in that same list, the
 * order of the adds decides which exercise each row stores. The lifecycle callbacks pass resume,
 * pause and destroy on to the banner, and the options menu covers sharing, two store pages and the
 * up button.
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

/**
 * Receives row taps from AdapterRutina through the ClickListener callback once onCreate registers
 * it with setListener(this).
 */
public class R3Dia13Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {
    private Context mContext;

    private Toolbar mToolBar;
    private SharedPreferences mSharedPreferences;
    /**
     * Obtained anew inside itemClicked on each tap, so no edit batch carries over between clicks.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Rows in display order, written only by prepareWordsList and read by position in itemClicked.
     */
    private List<Word> wordsList;

    private AdView mBottomBanner;

    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;

    TextView t_level;
    TextView t_nEjercicios;


    /**
     * The local constant of the same name in setUpBottomBanner shadows this field there; both hold
     * the same text.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level=(TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);
        t_nEjercicios=(TextView) findViewById(R.id.t_nEjercicios);
        // A literal, not wordsList.size(); it agrees with the nine entries added in
        // prepareWordsList, so any change to that list needs this value updated as well.
        t_nEjercicios.setText("9");
        ImageView header_image = (ImageView) findViewById(R.id.image);
        header_image.setImageResource(R.drawable.rutina_9);


        // No cast is needed here: the generic findViewById infers AdView from the assignment
        // target. The banner must be assigned before setUpBottomBanner uses it.
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Safe to call without a null check because the toolbar was installed as action bar on the
        // previous line; the up arrow it enables is handled as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia13);

        // Same file name and keys as R3Dia11Activityy, so whichever screen was tapped last owns
        // the stored exercise.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<Word>();


        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        // Span count 1 turns the grid into a single vertical column of rows.
        RecyclerView.LayoutManager llm = new GridLayoutManager(this, 1);

        // The RecyclerView's own dimensions are declared independent of its item count, so item
        // changes do not remeasure the view itself.
        mRecyclerView.setHasFixedSize(true);
        // Define Listeners
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(mRecyclerAdapter);


        // Called after the adapter was created with wordsList and attached; no notify call
        // follows. The order of adds sets the positions that itemClicked relies on.
        prepareWordsList();

    }
    /**
     * Saves all fields of the tapped Word to preferences and opens the detail screen. position is
     * used directly as a list index, so a value outside 0..size-1 throws
     * IndexOutOfBoundsException. For example, tapping position 4 stores the kett_19 entry with
     * "25" as its first value.
     */
    @Override
    public void itemClicked(View view, int position) {
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Every tap rewrites the same eight keys, so earlier selections are not kept; only the
        // last tapped exercise remains.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit() blocks until the write finishes, so the values are stored before startActivity
        // runs below.
        mEditor.commit();

        // Carries no extras; the selected exercise reaches the next screen only through the
        // preferences just written.
        Intent i = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(i);

    }
    /**
     * Builds the day's nine exercises in display order. Each Word gets a code string, the same
     * kett_ resource id twice, an animation file name, and then two label resources, each followed
     * by its text value. Entries here are all distinct, and the second values are all "4".
     */
    private void prepareWordsList(){
        Word word = new Word("_neTFREE60M", R.string.kett_59, R.string.kett_59, "kett_59.gif", R.string.hint_reps,"12",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.kett_58, "kett_58.gif", R.string.hint_reps,"15",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("EQpWi6POIj4", R.string.kett_31, R.string.kett_31, "kett_31.gif", R.string.hint_reps,"12",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.kett_1, "kett_1.gif", R.string.hint_reps,"20",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("T0jRsGSovns", R.string.kett_19, R.string.kett_19, "kett_19.gif", R.string.hint_reps,"25",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("esr0DEh3W8A", R.string.kett_57, R.string.kett_57, "kett_57.gif", R.string.hint_reps,"30",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34, "kett_34.gif", R.string.hint_reps,"18",R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.kett_36, "kett_36.gif", R.string.hint_reps,"15",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("qLWOZBXJqhE", R.string.kett_39, R.string.kett_39, "kett_39.gif", R.string.hint_reps,"20",R.string.hint_series, "4");
        wordsList.add(word);



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }
    /**
     * Tests the ids one after another. Only share and home return true directly. The two
     * store-page branches launch a view intent and then fall through to the home check and the
     * superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // A plain-text ACTION_SEND holding the app's store page; the chooser asks the user for
            // a target app every time.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        }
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

        // The up arrow arrives as android.R.id.home; finish() ends this activity and goes back to
        // the one below it on the back stack.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Requests an ad with one registered test device, so that device gets test ads, and begins
     * loading it into the banner. Both listener callbacks are empty and react to nothing.
     */
    private void setUpBottomBanner() {
        final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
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
    protected void onResume(){
        super.onResume();
        // Skips the call if the banner field is null.
        if (mBottomBanner!= null){
            mBottomBanner.resume();
        }
    }
    @Override
    protected void onPause(){
        super.onPause();
        // Stops banner activity while the screen is in the background.
        if (mBottomBanner!= null){
            mBottomBanner.pause();
        }
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Frees the banner when the activity is destroyed.
        if (mBottomBanner!= null){
            mBottomBanner.destroy();
        }
    }
}
