/*
 * Shows day 29 of the seventh routine as a one-column list of seven kettlebell exercises, and
 * opens a detail screen for whichever row is tapped. onCreate fills the header views, loads a
 * bottom banner ad, sets up the toolbar, opens the "spWords" preferences and connects the
 * RecyclerView to wordsList. It then calls prepareWordsList last to append the exercises. When the
 * adapter reports a click, itemClicked writes that exercise's fields into "spWords" and only
 * afterwards starts DetailRutinasActivity, with no Intent extras. The options menu offers sharing,
 * store links and Up navigation, and the lifecycle callbacks pass resume, pause and destroy on to
 * the banner.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R7.Dias;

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
 * Registered with the adapter as its click listener in onCreate, which is how itemClicked is
 * reached.
 */
public class R1Dia29Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {


    //AdView
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    /**
     * Banner taken from the layout; the lifecycle callbacks null-check it before use.
     */
    private AdView mBottomBanner;
    private Context mContext;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private Toolbar mToolBar;
    /**
     * Rows for this day, in the order prepareWordsList appends them; itemClicked indexes it with
     * the adapter position, so positions are taken to follow this order.
     */
    private List<Word> wordsList;
    /**
     * The "spWords" store opened in onCreate; itemClicked writes the same fixed keys on every tap,
     * so each tap replaces the previous exercise's values.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    TextView t_level;
    TextView t_nEjercicios;

    /** Initializing some activity stuff */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = (TextView)findViewById(R.id.t_level);
        t_level.setText(R.string.rutina7);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Hard-coded count that matches the seven entries prepareWordsList adds; the two must be
        // kept in step by hand.
        t_nEjercicios.setText("7");
        ImageView levelImage = (ImageView) findViewById(R.id.image);
        levelImage.setImageResource(R.drawable.rutina_7);


        // Para publicidad
        mBottomBanner = (AdView) findViewById( R.id.av_bottom_banner );
        // setUpBottomBanner uses mBottomBanner without a null check, so the layout must contain
        // av_bottom_banner.
        setUpBottomBanner();

        //Toolbar!!!!!
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar() returns the toolbar here because setSupportActionBar was called on
        // the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia29);



        // Obtaining SharedPreferences and initializing data
        mSharedPreferences = getSharedPreferences( "spWords", Context.MODE_PRIVATE );






        wordsList = new ArrayList<>();


        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; the rows are appended by
        // prepareWordsList at the end of onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }



    @Override
    public void itemClicked(View view, int position) {

        // Throws IndexOutOfBoundsException if position falls outside 0 to 6, the range of the
        // seven appended entries.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();



        // Guardando los valores
        mEditor = mSharedPreferences.edit();
        // Every key is rewritten on each tap, so none of these fields keeps a value from an
        // earlier exercise.
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        mEditor.commit(); // Commit with mechanism that SharedPreferences provides us



        // Started only after commit() has returned, so the values are already stored when the new
        // activity launches.
        Intent i = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(i);


    }

    /**
     * Appends seven Word entries. Each is built from a video id, the exercise's string resource
     * passed twice, a gif file name, and two resource and string pairs. Entries 3 and 6 are
     * identical (kett_34, "12", "4"), so tapping either one stores the same values.
     */
    private void prepareWordsList(){

        //1.-
        Word word = new Word("ch268V3bZPI", R.string.kett_18, R.string.kett_18, "kett_18.gif", R.string.hint_reps, "20", R.string.hint_series, "4");
        wordsList.add(word);
        //2.-
        word = new Word("46x4hZnHLmM", R.string.kett_2, R.string.kett_2, "kett_2.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        //3.-
        word = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34, "kett_34.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        //4.-
        word = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.kett_45, "kett_45.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        //5.-
        word = new Word("8dmGIBhpw-U", R.string.kett_54, R.string.kett_54, "kett_54.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        //6.-
        word = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34, "kett_34.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        //7.-
        word = new Word("3df10cgkp6g", R.string.kett_42, R.string.kett_42, "kett_42.gif", R.string.hint_reps, "15", R.string.hint_reps, "30 Min");
        wordsList.add(word);

    }



    /*Menu*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true lets the items inflated from menu_share be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sends the store link as plain text through a chooser, and returns true to mark the item
        // as handled.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // Opens the link in whichever app handles the VIEW action for it.
        if (id == R.id.action_versiongold) {
            Intent marketintent = new Intent(Intent.ACTION_VIEW);
            marketintent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(marketintent);
        }
        if ( id == R.id.otrasapps ) {
            Intent marketintent = new Intent( Intent.ACTION_VIEW );
            marketintent.setData( Uri.parse( "https://play.google.com/store/apps/dev?id=6714107968326890021" ) );
            startActivity(marketintent);
        }


        // The Up arrow enabled in onCreate arrives as android.R.id.home; finish() closes this
        // screen and returns to the previous one on the back stack.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        // Ids not matched above go to the default handling.
        return super.onOptionsItemSelected(item);
    }


    /** Set up bottom banner */
    private void setUpBottomBanner() {
        // addTestDevice marks the device with DEVICE_ID as a test device, so that device receives
        // test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice( R1Dia29Activityy.DEVICE_ID )
                .build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener( new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    // GESTIÓN DEL CICLO DE VIDA DEL ADVIEW (BANNERS)
    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback calls super first and then forwards to the banner, guarded
        // against a banner that was never assigned.
        if ( mBottomBanner != null ) mBottomBanner.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if ( mBottomBanner != null) mBottomBanner.pause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the banner's resources together with the activity.
        if ( mBottomBanner != null ) mBottomBanner.destroy();

    }


}
