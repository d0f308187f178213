/*
 * Lists the seven exercises of day 2 of a kettlebell routine in one column, with a header, a
 * toolbar titled for the day and a bottom banner ad. onCreate sets up the views and loads the rows
 * last. A tap on a row goes to itemClicked, which saves that row's fields in the "spWords"
 * preferences before starting DetailRutinasActivity. Lifecycle callbacks forward pause, resume and
 * destroy to the banner, and the menu handles share, two URL pages and the up arrow.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R10.Dias;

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

public class R4Dia2Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Handed to addTestDevice when the banner request is built, so this ID is registered as a test
     * device.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private Context mContext;

    private AdView mBottomBanner;
    /**
     * Rows in the order shown; itemClicked uses its position argument as an index into this list.
     */
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;

    private Toolbar mToolBar;

    TextView t_level;
    TextView t_nEjercicios;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before the lookups, which search this layout for their views.
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina10);

        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Hard-coded count that agrees with the seven rows prepareWordsList adds; keep the two in
        // step.
        t_nEjercicios.setText("7");

        ImageView image = (ImageView)findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_10);

        mBottomBanner = (AdView)findViewById(R.id.av_bottom_banner);
        // Depends on the assignment just above, since setUpBottomBanner calls loadAd on
        // mBottomBanner without a check.
        setUpBottomBanner();


        mToolBar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Only valid after setSupportActionBar, which installs the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia2);


        //Obtenemos los sharedpreferences
        mSharedPreferences = getSharedPreferences("spWords",
                Context.MODE_PRIVATE);


        // Empty until prepareWordsList runs at the end of onCreate.
        wordsList = new ArrayList<Word>();



        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador); //Obtenemos el recycler
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList); //creamos el adptader
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this); // actuara como el watcher
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span gives a plain one-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);


        // Fills wordsList, the same list given to AdapterRutina above, with the day's seven rows.
        prepareWordsList(); //se cargan los datos en el adapter para cargarlos en el reciclador
    }



    @Override
    public void itemClicked(View view, int position) {

        // Valid positions are 0 to 6 here; anything else throws IndexOutOfBoundsException from
        // get.
        Word word = wordsList.get(position);

        int pos_titulo = word.getTitulo();
        int pos_cantidad = word.getCantidad();
        int pos_series = word.getSeries();
        String pos_cantidad_a = word.getCantidad_a();
        String pos_series_a = word.getSeries_a();
        String pos_gif = word.getGif();
        String pos_video = word.getVideo();
        int pos_texto = word.getTexto();


        // The eight keys are rewritten on every tap, so only the last tapped row is kept.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo",pos_titulo);
        mEditor.putInt("cantidad",pos_cantidad);
        mEditor.putInt("series",pos_series);
        mEditor.putString("cantidad_a",pos_cantidad_a);
        mEditor.putString("series_a",pos_series_a);
        mEditor.putString("gif",pos_gif);
        mEditor.putString("video",pos_video);
        mEditor.putInt("texto",pos_texto);
        // Synchronous write, finished before startActivity; the returned boolean is not checked.
        mEditor.commit();

        // No extras are attached, so the saved preference keys are the only link to the tapped
        // row.
        Intent  intent = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);

    }



    private void prepareWordsList() {
        // Rows 0 and 6 share the same video, resources and gif, but differ in their text values
        // ("12"/"4" against "18"/"3"), so position decides which one is saved.
        Word word = new Word("RVzNBEftHT0",R.string.kett_3, R.string.kett_3, "kett_3.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);

        // The series text differs from row to row here, running 4, 3, 3, 2, 2, 2, 3 down the list.
        word  = new Word("Ob9OM8py4J8",R.string.kett_4, R.string.kett_4, "kett_4.gif", R.string.hint_reps, "12", R.string.hint_series, "3");
        wordsList.add(word);

        word  = new Word("KsIFlhezicc",R.string.kett_5, R.string.kett_5,  "kett_5.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);

        word  = new Word("7RMlkcP7BwQ",R.string.kett_20, R.string.kett_20,  "kett_20.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word);

        word  = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.kett_1, "kett_1.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word  = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30, "kett_30.gif", R.string.hint_reps, "18", R.string.hint_series, "2");
        wordsList.add(word);

        word  = new Word("RVzNBEftHT0", R.string.kett_3, R.string.kett_3, "kett_3.gif", R.string.hint_reps, "18", R.string.hint_series, "3");
        wordsList.add(word);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);


        // true makes the inflated menu_share items appear in the toolbar.
        return true;
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()){

            case R.id.action_share:
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
                startActivity(Intent.createChooser(i, "Share with"));
                // The early return keeps the share item from reaching the home check.
                return true;

            case R.id.action_versiongold:
                Intent intent5 = new Intent(Intent.ACTION_VIEW);
                intent5.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
                startActivity(intent5);
                // break leads to the home check and then to super.onOptionsItemSelected, whose
                // result is returned.
                break;

            case R.id.otrasapps:
                Intent intent6 = new Intent(Intent.ACTION_VIEW);
                intent6.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
                startActivity(intent6);
                break;

        }
        // The up arrow enabled in onCreate ends this activity with finish.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the banner with a request naming DEVICE_ID as a test device, then attaches a listener
     * whose two callbacks do nothing.
     */
    private void setUpBottomBanner() {
        //Load the Ad
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // Start loading the Ad
        mBottomBanner.loadAd(request);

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


    //Activity Overrides

    @Override
    protected void onResume() {
        super.onResume();
        // Guards each banner call in case mBottomBanner was never set; the same check is repeated
        // in onPause and onDestroy.
        if(mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mBottomBanner !=null) {
            mBottomBanner.destroy();
        }
    }

}
