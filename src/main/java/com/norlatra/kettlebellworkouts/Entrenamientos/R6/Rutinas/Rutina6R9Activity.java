/*
 * Shows one kettlebell routine as a single-column list of six exercises. The screen also has a
 * header image, a level label, an exercise count and a bottom banner ad. onCreate wires the views
 * and an AdapterRutina, registers itself as the adapter's click listener, and then fills the list
 * the adapter shares. A tap on a row copies that exercise's fields into the "spWords" preferences
 * and opens DetailRutinasActivity. The toolbar menu offers sharing, two store pages and back
 * navigation, and the lifecycle callbacks pause, resume and destroy the banner along with the
 * activity.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R6.Rutinas;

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

public class Rutina6R9Activity extends AppCompatActivity implements AdapterRutina.ClickListener {
    public static final String DEVICE_ID = "944CB6AB03D5515C6957F77DA377C749";
    private AdView mBottomBanner;
    private RecyclerView mRecyclerView;
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Toolbar mToolBar;
    TextView t_nEjercicios;
    TextView t_level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.minutos_25);

        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // The count is a fixed string, so it must be edited by hand to match the number of entries
        // prepareWordsList adds, which is six here.
        t_nEjercicios.setText("6");

        ImageView mImDelay = (ImageView) findViewById(R.id.image);
        mImDelay.setImageResource(R.drawable.rutina_6);

        // mBottomBanner must be assigned before setUpBottomBanner runs, because that method loads
        // the ad into this field.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // setSupportActionBar must run first so that getSupportActionBar returns the bar backed by
        // this toolbar. The up arrow enabled here is handled as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas9);

        // Opened once here and reused by itemClicked for every tap.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        // The adapter keeps a reference to this same list rather than a copy, so the entries
        // prepareWordsList adds later are the ones it binds. The list must stay an ArrayList
        // because the adapter's constructor casts it to one.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        // The adapter stores the listener in a static field, so this activity receives row taps
        // until another AdapterRutina sets a different listener.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled after setAdapter but still inside onCreate, before the RecyclerView's
        // first layout pass, so no notify call is made.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // The position reported by the adapter indexes wordsList directly, because the adapter
        // binds this same list in the same order.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // The detail screen reads the selected exercise from these preferences
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);

        // commit writes synchronously, so the values are stored before the detail screen starts on
        // the next line. Each tap overwrites the keys written by the previous tap.
        mEditor.commit();
        // No extras are attached, so everything the detail screen needs has to be in the
        // preferences written above.
        startActivity(new Intent(getApplication(), DetailRutinasActivity.class));
    }

    private void prepareWordsList() {
        // The list order is the display order. Each ".gif" name must match a file in the app's
        // assets, because AdapterRutina opens getGif() from there. All six entries pair hint_reps
        // with "20" and hint_series with "2".
        Word word = new Word("CnIzJGA5bNQ", R.string.kett_14, R.string.kett_14, "kett_14.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("P1mq8oUlP-s", R.string.kett_37, R.string.kett_37, "kett_37.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("3df10cgkp6g", R.string.kett_42, R.string.kett_42, "kett_42.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.kett_45, "kett_45.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.kett_51, "kett_51.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("qzUGMhjs1pM", R.string.kett_56, R.string.kett_56, "kett_56.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_share supplies the item ids handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.action_share) {
            // Sends the store link as plain text through a chooser, so the user picks the app that
            // shares it.
            Intent i = new Intent(Intent.ACTION_SEND);

            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");

            startActivity(Intent.createChooser(i, "Share with"));

            return true;
        }

        // Opens a store page with ACTION_VIEW, which lets the system pick the app that handles the
        // link.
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

        // Triggered by the up arrow. finish closes this screen and returns to the one that started
        // it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Any other item is passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        AdRequest adRequest;

        // The test device registered here has the same value as DEVICE_ID.
        adRequest = new AdRequest.Builder()
                .addTestDevice("944CB6AB03D5515C6957F77DA377C749")
                .build();

        setUpBannerAd(mBottomBanner, adRequest);
    }

    private void setUpBannerAd(AdView adView, AdRequest adRequest) {
        // The ad is requested before the listener is attached.
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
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
        // The banner is resumed, paused and destroyed together with the activity, and each call is
        // guarded in case the view was never found.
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
