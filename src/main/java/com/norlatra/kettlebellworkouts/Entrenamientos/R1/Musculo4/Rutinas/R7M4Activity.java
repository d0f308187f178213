/*
 * Shows a fixed list of eight exercises in a single-column RecyclerView, with a banner ad at the
 * bottom and a toolbar menu for sharing and opening store pages. onCreate binds the header views,
 * loads the ad, sets up the toolbar and adapter, and then fills wordsList through
 * prepareWordsList. A tap on a row reaches itemClicked through the adapter's ClickListener
 * callback. itemClicked copies that row's Word fields into the "spWords" preferences and then
 * starts DetailRutinasActivity. The lifecycle callbacks resume, pause and destroy the banner along
 * with the activity.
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
 * Registers itself as the adapter's click listener, so row taps arrive in itemClicked with their
 * adapter position.
 */
@SuppressWarnings("WeakerAccess")
public class R7M4Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    //Ads
    private AdView mBottomBanner;
    private Context mContext;
    /**
     * Passed to AdRequest.Builder.addTestDevice in setUpBottomBanner, so requests from the device
     * with this ID are marked as test requests.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";



    /**
     * Row positions index straight into this list, so its insertion order is the on-screen order.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private Toolbar mToolBar;
    AdapterRutina mRecyclerAdapter;
    TextView t_level,t_nEjercicios;
    /**
     * Opened on the "spWords" file. R8M4Activity and R9M4Activity use the same file and keys, so
     * each tap overwrites the last selection, whichever screen wrote it.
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
        // Hard-coded count that matches the eight entries added in prepareWordsList. Adding or
        // removing an exercise means changing this text too.
        t_nEjercicios.setText("8");

        ImageView image = (ImageView)findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Needs mBottomBanner from the line above. Without it, loadAd would throw a
        // NullPointerException.
        this.setUpBottomBanner();

        // Find the toolbar view inside the activity layout
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(mToolBar);
        // Only valid after setSupportActionBar. The up arrow it enables is handled by the
        // android.R.id.home branch in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas7);

        // Getting SharedPreferences Object
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        // Created empty and handed to the adapter. prepareWordsList fills it at the end of
        // onCreate, and itemClicked reads from it.
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // A grid with a span count of 1 lays out the rows as a single column.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);

        // Tells RecyclerView that its own size does not depend on the adapter's contents, so it
        // can skip re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs last, after the adapter and listener are attached.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // The position comes from the adapter. A value outside 0..size-1 would throw
        // IndexOutOfBoundsException.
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
        // Every key is rewritten on each tap, so no field from an earlier selection is left
        // behind.
        mEditor.putInt("titulo", title);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit writes synchronously before returning, so the values are stored before
        // startActivity runs. Its boolean result is ignored.
        mEditor.commit();
        // The intent carries no extras; the detail screen gets everything from the preferences
        // written above.
        Intent i = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(i);
    }

    /**
     * Each Word gets a video code, the same string resource twice, a gif file name,
     * R.string.hint_reps with "15", and R.string.hint_series with "1" for the first entry and "2"
     * for the other seven.
     */
    private void prepareWordsList() {

        String codigo_video ="9vhHh_nJ2r8";
        Word word = new Word(codigo_video,R.string.kett_41,R.string.kett_41, "kett_41.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);

        codigo_video = "5yFAUd6YD6k";
        word = new Word(codigo_video,R.string.kett_43,R.string.kett_43, "kett_43.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        codigo_video = "Ob9OM8py4J8";
        word = new Word(codigo_video,R.string.kett_4,R.string.kett_4, "kett_4.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);


        codigo_video = "KsIFlhezicc";
        word = new Word(codigo_video,R.string.kett_5,R.string.kett_5, "kett_5.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        codigo_video = "Ayz1a3fKnjY";
        word = new Word(codigo_video,R.string.kett_13,R.string.kett_13, "kett_13.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        codigo_video = "CnIzJGA5bNQ";
        word = new Word(codigo_video,R.string.kett_14,R.string.kett_14, "kett_14.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        codigo_video = "R_djLkhF6tw";
        word = new Word(codigo_video,R.string.kett_24,R.string.kett_24, "kett_24.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        // Eighth and last entry. Keep the t_nEjercicios text in onCreate equal to the number of
        // entries.
        codigo_video = "EAND_VUyWZ4";
        word = new Word(codigo_video,R.string.kett_25,R.string.kett_25, "kett_25.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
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

        // Sends a plain-text store link through a chooser, so the user picks the receiving app.
        // Returning true marks the item as handled.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // Opens a store page with ACTION_VIEW and lets the system pick the handler.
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
        // finish closes this screen and returns to the activity below it in the back stack.
        if (item.getItemId() == android.R.id.home){ //respond to up
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        // Items not handled above get the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called once from onCreate. It builds one ad request, starts loading it into the banner, and
     * attaches a listener.
     */
    private void setUpBottomBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();


        // Start loading the ad in the background.
        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so load and close events change nothing on screen.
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
        // Forwards the activity's resume to the banner; the null check skips this if the banner
        // was never assigned.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards onPause to the banner, mirroring onResume.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner when the activity is destroyed; the view is not used after this.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
