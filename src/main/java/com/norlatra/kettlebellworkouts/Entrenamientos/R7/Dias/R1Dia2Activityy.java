/*
 * Shows day 2 of the seventh routine as a single-column list of seven exercises, and saves the
 * tapped one for a detail screen. onCreate sets up the header, the banner ad, the toolbar and the
 * "spWords" preferences, and attaches an adapter built on wordsList. As its final step it calls
 * prepareWordsList to append the rows. itemClicked reads the Word at the clicked position and
 * stores its fields under fixed keys. It commits them before it starts DetailRutinasActivity,
 * whose Intent carries no extras. Menu handling covers share, store links and Up, and the banner
 * follows the activity's resume, pause and destroy.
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
 * Acts as the adapter's click listener once onCreate passes this to setListener.
 */
public class R1Dia2Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {


    //AdView
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    /**
     * Looked up in onCreate; every later use is behind a null check except the setup call.
     */
    private AdView mBottomBanner;
    private Context mContext;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private Toolbar mToolBar;
    /**
     * Backing list shared by the adapter setup and itemClicked, which reads it by position.
     */
    private List<Word> wordsList;
    /**
     * Preferences file "spWords" in private mode, where itemClicked records the tapped exercise.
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
        // Shows the exercise count as fixed text; it is not derived from wordsList, so adding or
        // removing an entry means changing it too.
        t_nEjercicios.setText("7");
        ImageView levelImage = (ImageView) findViewById(R.id.image);
        levelImage.setImageResource(R.drawable.rutina_7);


        // Para publicidad
        mBottomBanner = (AdView) findViewById( R.id.av_bottom_banner );
        // Requires av_bottom_banner in the layout, because setUpBottomBanner calls loadAd on the
        // view without checking it.
        setUpBottomBanner();

        //Toolbar!!!!!
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Safe to dereference only because the toolbar was installed as the action bar on the
        // previous line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia2);



        // Obtaining SharedPreferences and initializing data
        mSharedPreferences = getSharedPreferences( "spWords", Context.MODE_PRIVATE );






        wordsList = new ArrayList<>();


        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        // The adapter starts from an empty list; prepareWordsList fills it as the last step of
        // onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span gives one row per exercise, stacked vertically.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }



    @Override
    public void itemClicked(View view, int position) {

        // position must lie between 0 and 6 for the seven entries, or get throws
        // IndexOutOfBoundsException.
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
        // All eight keys are written on each tap, so the store holds a complete set for the latest
        // exercise.
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        mEditor.commit(); // Commit with mechanism that SharedPreferences provides us



        // Launched after commit() has finished writing, so the stored values are in place first.
        Intent i = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(i);


    }

    /**
     * Builds the day's seven entries in display order. Entries 1 and 7 are the same exercise
     * (kett_3) with different numbers: "12" and "4" for the first, "18" and "3" for the last.
     * Tapping row 1 or row 7 therefore stores different values for that exercise.
     */
    private void prepareWordsList(){

        //1.-
        Word word = new Word("RVzNBEftHT0", R.string.kett_3, R.string.kett_3, "kett_3.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        //2.-
        word = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.kett_4, "kett_4.gif", R.string.hint_reps, "12", R.string.hint_series, "3");
        wordsList.add(word);
        //3.-
        word = new Word("KsIFlhezicc", R.string.kett_5, R.string.kett_5, "kett_5.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
        //4.-
        word = new Word("7RMlkcP7BwQ", R.string.kett_20, R.string.kett_20, "kett_20.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word);
        //5.-
        word = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.kett_1, "kett_1.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        //6.-
        word = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30, "kett_30.gif", R.string.hint_reps, "18", R.string.hint_series, "2");
        wordsList.add(word);
        //7.-
        word = new Word("RVzNBEftHT0", R.string.kett_3, R.string.kett_3, "kett_3.gif", R.string.hint_reps, "18", R.string.hint_series, "3");
        wordsList.add(word);

    }



    /*Menu*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true makes the menu_share items appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Shares the store link as plain text via a chooser and reports the item as handled.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // Hands the link to whichever app resolves the VIEW action.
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


        // Up arrow from the action bar; finish() ends this activity so the previous screen shows
        // again.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        // Unmatched ids fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }


    /** Set up bottom banner */
    private void setUpBottomBanner() {
        // The builder registers DEVICE_ID as a test device before the request is built, so that
        // device is served test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice( R1Dia2Activityy.DEVICE_ID )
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
        // Resumes the banner after super.onResume(), guarded against a missing view.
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
        // Frees the banner when the activity is destroyed.
        if ( mBottomBanner != null ) mBottomBanner.destroy();

    }


}
