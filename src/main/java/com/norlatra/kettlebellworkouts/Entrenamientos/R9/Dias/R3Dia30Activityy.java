/*
 * Shows one day's kettlebell routine as a single-column list of exercises under a header with a
 * label, an exercise count, an image and a bottom banner ad. onCreate builds the views, starts the
 * ad load and fills wordsList. Tapping a row makes itemClicked copy that exercise's fields into
 * the "spWords" preferences and open DetailRutinasActivity. The menu shares a store link, opens
 * store pages or closes the screen, and the lifecycle overrides pass resume, pause and destroy on
 * to the banner.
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
import com.norlatra.kettlebellworkouts.Entrenamientos.Datos.DetailRutinasActivity;
import com.norlatra.kettlebellworkouts.Entrenamientos.Datos.Word;
import com.norlatra.kettlebellworkouts.Entrenamientos.R7.AdapterRutina;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter as the click listener, so row taps reach itemClicked with the
 * row's position.
 */
public class R3Dia30Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {
    AdapterRutina mRecyclerAdapter;
    /**
     * Exercises in display order; itemClicked reads it by adapter position, so it must hold the
     * same rows the adapter shows.
     */
    private List<Word> wordsList;

    private SharedPreferences mSharedPreferences;
    /**
     * Re-created from mSharedPreferences on each tap and used only until commit.
     */
    private SharedPreferences.Editor mEditor;

    private Context mContext;
    private Toolbar mToolBar;

    private com.google.android.gms.ads.AdView mBottomBanner;
    private RecyclerView mRecyclerView;

    TextView t_level;
    TextView t_nEjercicios;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);

        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Hard-coded count that equals the nine entries prepareWordsList adds; it is not computed
        // from the list, so the two must change together.
        t_nEjercicios.setText("9");

        ImageView image = (ImageView) findViewById(R.id.image);

        image.setImageResource(R.drawable.rutina_9);

        mBottomBanner = (com.google.android.gms.ads.AdView) findViewById(R.id.av_bottom_banner);
        // Must follow the lookup above, because setUpBottomBanner uses mBottomBanner directly.
        setUpBottomBanner();
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar, so these calls
        // must stay below it; the up arrow comes back as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia30);

        // Both day screens use this file name and private mode, so any of them overwrites the same
        // stored selection.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);


        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as one vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {
        Word mWord = wordsList.get(position);

        int titulo_c = mWord.getTitulo();
        int numero_c = mWord.getCantidad();
        int numeroseries_c = mWord.getSeries();
        String cantidad_a = mWord.getCantidad_a();
        String series_a = mWord.getSeries_a();
        String gif_c = mWord.getGif();
        String url_s = mWord.getVideo();
        int text_s = mWord.getTexto();

        // Fixed keys mean each tap replaces the previous values, so only the latest selected
        // exercise is stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo_c);
        mEditor.putInt("cantidad", numero_c);
        mEditor.putInt("series", numeroseries_c);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);

        mEditor.putString("gif", gif_c);

        mEditor.putString("video", url_s);
        mEditor.putInt("texto", text_s);

        // commit() writes synchronously, so the values are saved before DetailRutinasActivity
        // starts; apply() would return before the disk write ends.
        mEditor.commit();
        startActivity(new Intent(getApplication(), DetailRutinasActivity.class));
    }

    private void prepareWordsList() {

        // One Word per row: a video id, two string resources, a gif file name, then the reps hint
        // with its count and the series hint with its count, e.g. 12 and 4 here.
        Word mWord = new Word("EQpWi6POIj4", R.string.kett_31, R.string.kett_31,"kett_31.gif",R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(mWord);
        mWord = new Word("hu24QdWiW2g", R.string.kett_58, R.string.kett_58,"kett_58.gif",R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(mWord);
        // Same values as the first row, so rows 0 and 2 store identical data when tapped.
        mWord = new Word("EQpWi6POIj4", R.string.kett_31, R.string.kett_31,"kett_31.gif",R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(mWord);
        mWord = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.kett_1,"kett_1.gif",R.string.hint_reps, "20", R.string.hint_series, "4");
        wordsList.add(mWord);
        mWord = new Word("T0jRsGSovns", R.string.kett_19, R.string.kett_19,"kett_19.gif",R.string.hint_reps, "25", R.string.hint_series, "4");
        wordsList.add(mWord);
        mWord = new Word("esr0DEh3W8A", R.string.kett_57, R.string.kett_57,"kett_57.gif",R.string.hint_reps, "30", R.string.hint_series, "4");
        wordsList.add(mWord);
        mWord = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34,"kett_34.gif",R.string.hint_reps, "18", R.string.hint_series, "4");
        wordsList.add(mWord);
        mWord = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.kett_36,"kett_36.gif",R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(mWord);
        mWord = new Word("qLWOZBXJqhE", R.string.kett_39, R.string.kett_39,"kett_39.gif",R.string.hint_reps, "20", R.string.hint_series, "4");
        wordsList.add(mWord);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Sends the store URL as plain text, and createChooser asks the user each time which
            // app receives it.
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        if (id == R.id.action_versiongold) {

            Intent versiongold = new Intent(Intent.ACTION_VIEW);
            versiongold.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(versiongold);
        }

        if (id == R.id.otrasapps) {

            Intent versiongold = new Intent(Intent.ACTION_VIEW);
            versiongold.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(versiongold);
        }

        // finish() closes this screen and returns to the previous activity.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Passed to addTestDevice when the banner's ad request is built.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both overrides only call the superclass, so the listener adds no behavior.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the AdView stops its work while the activity is not in the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destroy() the AdView must not be used again.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
