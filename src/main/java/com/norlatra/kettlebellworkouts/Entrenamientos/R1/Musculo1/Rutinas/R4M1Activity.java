/*
 * Lists a fixed four-exercise kettlebell routine in a single-column RecyclerView, under a header
 * showing the muscle group, the exercise count and an image, with a banner ad at the bottom.
 * onCreate builds the views, requests the ad, configures the toolbar and then fills the shared
 * list with prepareWordsList. When a card is tapped, itemClicked stores that exercise's fields
 * under fixed keys in the "spWords" preferences and starts DetailRutinasActivity, which receives
 * nothing else. The menu handler covers sharing, two store pages and the up arrow, while onResume,
 * onPause and onDestroy keep the banner in step with the activity.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R1.Musculo1.Rutinas;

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

public class R4M1Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Registers this device ID with addTestDevice so that it gets test ads.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private Toolbar mToolBar;
    private Context mContext;
    private AdView mBottomBanner;

    /**
     * The preferences file name and the keys written in itemClicked are the same as in the sibling
     * routine screens, so they all share one slot for the selected exercise.
     */
    private static final String NAME_SHARED_PREFERENCES = "spWords";

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    /**
     * The cards are shown in this list's order, and click positions index straight into it.
     */
    private List<Word> wordsList;

    TextView t_nEjercicios;
    TextView t_level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which look up views in this layout.
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_1);

        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // This literal has to agree with the four entries in prepareWordsList. Nothing computes it
        // from the list size.
        t_nEjercicios.setText("4");

        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_10);

        // Ads
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        //Toolbar
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar here, which the following getSupportActionBar calls
        // rely on.
        setSupportActionBar(mToolBar);
        //llamo al boton en mi toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas4);


        // Opened once and kept in a field so every click writes to the same private file.
        mSharedPreferences = getSharedPreferences(NAME_SHARED_PREFERENCES, Context.MODE_PRIVATE);
        //List
        wordsList = new ArrayList<>();
        //findViewById
        mRecyclerView = (RecyclerView)findViewById(R.id.reciclador);
        //Creamos un objeto del adaptador
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        //optimizacion de tamaño
        mRecyclerView.setHasFixedSize(true);
        //indicamos que implemente interface ClickListener
        mRecyclerAdapter.setListener(this);


        //Create and set layout manager in CardView if you want show 2 card in row you can use GridLayoutManager(this, 2)
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // With a span count of 1, each card takes the full width of the row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        //agrega al recyclerView el adapter
        mRecyclerView.setAdapter(mRecyclerAdapter);
        //Lamada al método para lenar la lista
        prepareWordsList();

    }
    @Override
    public void itemClicked(View view, int position) {
        // The position is taken as given from the adapter; an index past the list end throws from
        // get.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Base de datos
        mEditor = mSharedPreferences.edit();

        // The keys are overwritten on each tap, so only the most recently chosen exercise is kept.
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto", texto);

        // commit blocks until the write is done, which puts the values in place before
        // startActivity runs.
        mEditor.commit(); // no chequea si guarda algo

        // No extras are attached; the stored preferences are what carries the selection forward.
        Intent intent=new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);


    }

    private void prepareWordsList(){
        // Every entry repeats one string resource twice, names the GIF after it, and passes
        // hint_reps with "12" and hint_series with a set value. Here that value is "4" for the
        // first three entries and "3" for kett_22.
        Word word = new Word("qhByweCCXRY",
                R.string.kett_17,
                R.string.kett_17,
                "kett_17.gif",
                R.string.hint_reps,
                "12",
                R.string.hint_series,
                "4");
        wordsList.add(word);

        word = new Word("ch268V3bZPI",
                R.string.kett_18,
                R.string.kett_18,
                "kett_18.gif",
                R.string.hint_reps,
                "12",
                R.string.hint_series,
                "4");
        wordsList.add(word);

        word = new Word("D_p_C020KSw",
                R.string.kett_21,
                R.string.kett_21,
                "kett_21.gif",
                R.string.hint_reps,
                "12",
                R.string.hint_series,
                "4");
        wordsList.add(word);

        word = new Word("uT08VRW6rEU",
                R.string.kett_22,
                R.string.kett_22,
                "kett_22.gif",
                R.string.hint_reps,
                "12",
                R.string.hint_series,
                "3");
        wordsList.add(word);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // true tells the framework to display the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // An ACTION_SEND text/plain intent wrapped in a chooser, so the user picks the target
            // app on every share.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            ////////texto dentro del share
            String url = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";
            String text = url ;
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // Opens the store page through ACTION_VIEW. There is no return here, so execution
        // continues to the later checks and finally to super.
        if (id == R.id.action_versiongold){

            Intent i = new Intent(Intent.ACTION_VIEW);
            String url = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro";
            i.setData(Uri.parse(url));
            startActivity(i);
        }


        // Same view-intent pattern for the developer page; it too continues on to super
        // afterwards.
        if (id == R.id.otrasapps){

            Intent i = new Intent(Intent.ACTION_VIEW);
            String url = "https://play.google.com/store/apps/dev?id=6714107968326890021";
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        //flecha
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();          /* método que te lleva  a la actividad anterior. */
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner(){

        AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // The ad loads asynchronously into the banner looked up in onCreate.
        mBottomBanner.loadAd(request);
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
        // The null guard handles a banner that was never found or assigned; otherwise the ad view
        // resumes with the activity.
        if(mBottomBanner != null){
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mBottomBanner != null){
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad view when the activity is destroyed.
        if(mBottomBanner != null){
            mBottomBanner.destroy();
        }
    }
}
