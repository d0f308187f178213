/*
 * Lists a short fixed kettlebell routine of four exercises in a single column and, on a tap, saves
 * the chosen exercise to the "spWords" preferences before starting DetailRutinasActivity. The
 * layout, header, banner ad and toolbar are set up first in onCreate. The adapter is then given
 * wordsList, which prepareWordsList fills afterwards, and itemClicked looks up entries in that
 * same list by position. The AdView loaded in onCreate is resumed, paused and destroyed along with
 * the activity.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R3.Rutinas;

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

public class Rutina3R9Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Used only when the banner request is built, to flag this device id as a test device.
     */
    public static final String DEVICE_ID  = "946BFE33D8DB70B5DC913567BC2473F3";
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    /**
     * Shared by the adapter, prepareWordsList and itemClicked, so the row at position n is always
     * wordsList.get(n).
     */
    private List<Word> wordsList;
    TextView t_level;
    TextView t_nEjercicios;
    private AdView mBottomBanner;
    private Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);
        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina3);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // The header count is typed by hand and agrees with the four entries in prepareWordsList;
        // it does not follow the list size by itself.
        t_nEjercicios.setText("4");
        ImageView mLevel = (ImageView) findViewById(R.id.image);
        mLevel.setImageResource(R.drawable.rutina_3);
        //Banner Inferior
        mBottomBanner= (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getSupportActionBar refers to mToolBar only because setSupportActionBar ran on the line
        // before; the up arrow enabled here is handled as android.R.id.home.
        getSupportActionBar().setTitle(R.string.rutinas9);


        mSharedPreferences = getSharedPreferences("spWords",MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid behave as a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Se llena la lista de ejercicios de la rutina
        prepareWordsList();
    }


    @Override
    public void itemClicked(View view, int position) {
        // An out-of-range position makes get throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();
        // The detail screen is started with no extras, and the chosen exercise is written to
        // spWords under fixed keys instead; a later tap replaces these values.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit blocks until the write finishes, so the values are on disk before the detail
        // activity is launched.
        mEditor.commit();
        Intent selectDetaillActivityIntent = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(selectDetaillActivityIntent);
    }

    private void prepareWordsList() {

        // These are the same four exercises that end Rutina3R8Activity's list, in the same order,
        // but each here uses "12" after the reps hint and "3" after the series hint.
        Word word = new Word("1k5dxjSrLxU", R.string.kett_60, R.string.kett_60, "kett_60.gif", R.string.hint_reps, "12", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word("KsIFlhezicc", R.string.kett_5, R.string.kett_5, "kett_5.gif", R.string.hint_reps, "12", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word("AawwuN61H8w", R.string.kett_10, R.string.kett_10, "kett_10.gif", R.string.hint_reps, "12", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.kett_1, "kett_1.gif", R.string.hint_reps, "12", R.string.hint_series, "3");
        wordsList.add(word);
    }
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    /**
     * Share builds an ACTION_SEND plain-text intent shown through a chooser and returns true; home
     * calls finish and returns true; anything left over goes to super.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        if (id == R.id.action_versiongold) {
            Intent web = new Intent(Intent.ACTION_VIEW);
            web.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(web);

        }
        if (id == R.id.otrasapps) {
            Intent web = new Intent(Intent.ACTION_VIEW);
            web.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(web);

        }
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The request flags DEVICE_ID as a test device before loadAd is called; the attached listener
     * overrides the loaded and closed callbacks with empty bodies.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }
            public void onAdClosed() {
            }
        });
    }

    @Override
    protected void onResume () {
        super.onResume();
        // resume, pause and destroy are passed on to the AdView only when it is bound, keeping the
        // banner in step with the activity's lifecycle.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }
    @Override
    protected void onPause () {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }
    @Override
    protected void onDestroy () {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
