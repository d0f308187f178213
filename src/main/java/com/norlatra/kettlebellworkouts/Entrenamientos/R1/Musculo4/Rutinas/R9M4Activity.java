/*
 * Presents five fixed exercises as a single-column list, with a toolbar menu for sharing and store
 * links and a banner ad at the bottom. onCreate fills in the header, starts the ad load, sets up
 * the toolbar, attaches the adapter and this class as its listener, and then builds wordsList with
 * prepareWordsList. A row tap calls itemClicked, which stores the chosen Word's fields under fixed
 * keys in the "spWords" preferences and then opens DetailRutinasActivity to read them. The banner
 * follows the activity's resume, pause and destroy.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R1.Musculo4.Rutinas;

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
 * Acts as the adapter's ClickListener, so taps are delivered to itemClicked.
 */
@SuppressWarnings("WeakerAccess")
public class R9M4Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    //Ads
    private AdView mBottomBanner;
    private Context mContext;
    /**
     * Supplied to addTestDevice in setUpBottomBanner, so requests from that device are marked as
     * test requests.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";



    /**
     * Its order sets both the on-screen row order and the index used in itemClicked.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private Toolbar mToolBar;
    AdapterRutina mRecyclerAdapter;
    TextView t_level,t_nEjercicios;
    /**
     * Shares the "spWords" file and keys with R7M4Activity and R8M4Activity; the last tap on any
     * of them wins.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView)findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_5);
        t_nEjercicios = (TextView)findViewById(R.id.t_nEjercicios);
        // Kept in step by hand with the five entries in prepareWordsList.
        t_nEjercicios.setText("5");

        ImageView image = (ImageView)findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);


        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Relies on mBottomBanner having just been found, since loadAd is called on it.
        this.setUpBottomBanner();

        // Find the toolbar view inside the activity layout
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(mToolBar);
        // Only valid once the toolbar is set as the action bar. The up arrow is handled through
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas9);

        // Getting SharedPreferences Object
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        // Starts empty; prepareWordsList fills it after the adapter is attached.
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // Span count 1 produces a single column.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);

        // Lets RecyclerView skip re-measuring itself when its contents change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Adds the five entries as the final step of onCreate.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // Throws IndexOutOfBoundsException if the position is outside the list.
        Word currentWord = wordsList.get(position);
        int title = currentWord.getTitulo();
        int cantidad = currentWord.getCantidad();
        int series = currentWord.getSeries();
        String cantidad_a = currentWord.getCantidad_a();
        String series_a = currentWord.getSeries_a();
        String gif = currentWord.getGif();
        String video = currentWord.getVideo();
        int texto = currentWord.getTexto();

        // The detail screen reads the selected exercise from shared preferences
        mEditor = mSharedPreferences.edit();
        // Every key is replaced on each tap, so nothing from a previous selection remains.
        mEditor.putInt("titulo", title);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // Synchronous write: the values are stored before the detail screen is started.
        mEditor.commit();
        // No extras are attached; the data travels through the preferences.
        Intent i = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(i);
    }

    /**
     * Five entries, each built with a video code, one string resource passed twice, a gif file
     * name, R.string.hint_reps with "15", and R.string.hint_series with "3".
     */
    private void prepareWordsList() {

        String codigo_video ="9vhHh_nJ2r8";
        Word word = new Word(codigo_video, R.string.kett_41, R.string.kett_41, "kett_41.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);

        codigo_video ="lA2ZCNK1oGQ";
        word = new Word(codigo_video,R.string.kett_12,R.string.kett_12, "kett_12.gif",R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(word);

        codigo_video ="0Y6BVKejS94";
        word = new Word(codigo_video,R.string.kett_16,R.string.kett_16, "kett_16.gif",R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(word);

        codigo_video ="7RMlkcP7BwQ";
        word = new Word(codigo_video,R.string.kett_20,R.string.kett_20, "kett_20.gif",R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(word);

        codigo_video ="I0KBw39joxQ";
        word = new Word(codigo_video,R.string.kett_44,R.string.kett_44, "kett_44.gif",R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(word);

    }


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

        // Shares the store link as plain text through a chooser and returns true.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // Opens a store page with ACTION_VIEW.
        if(id == R.id.action_versiongold){
            Intent i2 = new Intent(Intent.ACTION_VIEW);
            i2.setData( Uri.parse( "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro" ) );
            startActivity(i2);
        }
        if(id == R.id.otrasapps){
            Intent i3 = new Intent(Intent.ACTION_VIEW);
            i3.setData( Uri.parse( "https://play.google.com/store/apps/dev?id=6714107968326890021" ) );
            startActivity(i3);
        }
        // The up arrow closes this screen.
        if (item.getItemId() == android.R.id.home){ //respond to up
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        // Default handling for any other item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates one ad request, begins loading it into the banner, and attaches a listener.
     */
    private void setUpBottomBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();


        // Start loading the ad in the background.
        mBottomBanner.loadAd(adRequest);

        // The callbacks are empty; ad loads and closes cause no action.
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
        // Passes resume on to the banner when it was assigned.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes pause on to the banner.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner on destroy.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
