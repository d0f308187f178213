/*
 * Lists the exercises of a later day of the same routine in a one-column RecyclerView, beneath a
 * header with the routine name, exercise count and image, plus a toolbar and ad banner. onCreate
 * creates the views and the adapter, registers the activity as the adapter's click listener and
 * then adds seven Word entries to the list the adapter was given. Tapping a row stores the Word's
 * title, amounts, series, gif, video and text in the "spWords" preferences with a synchronous
 * commit and then launches DetailRutinasActivity to show it. Menu handling and the ad lifecycle
 * follow the same pattern as the other day screens.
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
import android.view.MenuInflater;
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

public class R3Dia6Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {
    /**
     * Registers this device with the ad request builder so that it receives test ads.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    private AdView mBottomBanner;
    private Context mContext;
    private Toolbar mToolBar;
    /**
     * Shared between prepareWordsList, which fills it, the adapter, which displays it, and
     * itemClicked, which reads the tapped entry.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private SharedPreferences mSharedPreferences;
    /**
     * Obtained anew from mSharedPreferences on each tap.
     */
    private SharedPreferences.Editor mEditor;
    TextView t_level;
    TextView t_nEjercicios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);

        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Kept equal to the seven Word entries that prepareWordsList adds; both need to change
        // together.
        String texto = "7";
        t_nEjercicios.setText(texto);

        ImageView img = (ImageView) findViewById(R.id.image);
        img.setImageResource(R.drawable.rutina_9);


        // Looked up first because setUpBottomBanner immediately loads an ad into this view.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia6);

        // Same private preferences file name the tap handler writes to, so later reads of
        // "spWords" see the last tapped exercise.
        mSharedPreferences = getSharedPreferences("spWords",MODE_PRIVATE);


        wordsList = new ArrayList<>();
            mRecyclerView = findViewById(R.id.reciclador);
            // The adapter is given the application context and the still-empty list that
            // prepareWordsList fills below.
            mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerAdapter.setListener(this);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // One span gives a plain vertical list of rows.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
            mRecyclerView.setAdapter(mRecyclerAdapter);
            // Runs during onCreate before the RecyclerView is first laid out; no notify call is
            // made after the entries are added.
            prepareWordsList();



    }

    @Override
    public void itemClicked(View view, int position) {
        // With seven entries, valid positions are 0 through 6.
        Word wc = wordsList.get(position);
        int titulo = wc.getTitulo();
        int cantidad = wc.getCantidad();
        int series = wc.getSeries();
        String cantidad_a = wc.getCantidad_a();
        String series_a = wc.getSeries_a();

        String gif = wc.getGif();
        String video = wc.getVideo();
        int texto = wc.getTexto();



        // Every field of the Word is written under a fixed key, overwriting the values stored by
        // the previous tap.
        mEditor=mSharedPreferences.edit();
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        // commit blocks until the data is written, so the values are in place before startActivity
        // launches the detail screen.
        mEditor.commit();
        startActivity(new Intent(getApplication(), DetailRutinasActivity.class));

    }

    /**
     * Entries with identical arguments, such as the two kett_51 rows, still appear as separate
     * rows.
     */
    private void prepareWordsList() {

        // DIA 6

        Word ejercicio_38 = new Word("8dmGIBhpw-U", R.string.kett_54, R.string.kett_54,
                "kett_54.gif", R.string.hint_reps,"12",R.string.hint_series,"4");
        wordsList.add(ejercicio_38);

        Word ejercicio_39 = new Word("1k5dxjSrLxU", R.string.kett_60, R.string.kett_60,
                "kett_60.gif", R.string.hint_reps,"12",R.string.hint_series,"4");
        wordsList.add(ejercicio_39);

        Word ejercicio_40 = new Word("otxeIcC_p9s", R.string.kett_32, R.string.kett_32,
                "kett_32.gif", R.string.hint_reps,"12",R.string.hint_series,"4");
        wordsList.add(ejercicio_40);

        Word ejercicio_41 = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.kett_51,
                "kett_51.gif", R.string.hint_reps,"12",R.string.hint_series,"4");
        wordsList.add(ejercicio_41);

        Word ejercicio_42 = new Word("qLWOZBXJqhE", R.string.kett_39, R.string.kett_39,
                "kett_39.gif", R.string.hint_reps,"12",R.string.hint_series,"4");
        wordsList.add(ejercicio_42);

        Word ejercicio_43 = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.kett_51,
                "kett_51.gif", R.string.hint_reps,"12",R.string.hint_series,"4");
        wordsList.add(ejercicio_43);

        // This entry passes R.string.hint_reps in both hint positions, and its last string is "20
        // Min" rather than a bare count, so code reading these strings cannot assume digits.
        Word ejercicio_44 = new Word("fTQqM4mvUCE", R.string.kett_40, R.string.kett_40,
                "kett_40.gif", R.string.hint_reps,"15",R.string.hint_reps,"20 Min");
        wordsList.add(ejercicio_44);




    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_share, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Share returns true at once, so none of the later checks run for it.
        if (id == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(share, "Share with"));
            return true;
        }


        // Neither this branch nor the next one returns, so control reaches the home check and
        // finally the superclass handler.
        if (id == R.id.action_versiongold){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(browserIntent);
        }
        if (id == R.id.otrasapps){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(browserIntent);
        }
            // Up navigation just finishes this activity rather than building a new back stack.
            if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        // The request is loaded right after it is built; the listener is attached only afterwards.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks guard the pause, resume and destroy calls that forward the activity
        // lifecycle to the AdView.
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
