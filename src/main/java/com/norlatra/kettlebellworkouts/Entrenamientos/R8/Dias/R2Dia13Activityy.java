/*
 * Shows one day's fixed list of kettlebell exercises in a single column under a routine header and
 * a banner ad, and opens a detail screen when an entry is tapped. onCreate builds the views,
 * registers this activity as the adapter's click listener and then fills the list in a set order,
 * so a tapped position indexes that order. A tap copies the chosen entry's fields into the private
 * "spWords" preferences store and only then starts the detail activity, putting nothing in the
 * intent itself. The options menu handles sharing, store pages and back navigation, and the banner
 * follows the activity's resume, pause and destroy calls.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R8.Dias;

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
 * Acts as the ClickListener of the adapter it creates, so taps on list items arrive at itemClicked
 * with their position.
 */
public class R2Dia13Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    public static final String DEVICE_ID = "944CB6AB03D5515C6957F77DA377C749";
    TextView t_level, t_nEjercicios;
    AdapterRutina mRecyclerAdapter;
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    /**
     * Entries are appended in prepareWordsList, and positions passed to itemClicked are used as
     * indexes into this list.
     */
    private List<Word> wordsList;
    private Context mContext;

    private SharedPreferences.Editor mEditor;
    /**
     * Opened in onCreate; itemClicked creates its editor from it, so a tap cannot be handled
     * before onCreate has run.
     */
    private SharedPreferences mSharedPreferences;
    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina8);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // The count is a literal and is not derived from wordsList; prepareWordsList adds 8
        // entries here, so the two must be changed together.
        t_nEjercicios.setText("8");
        ImageView img = (ImageView) findViewById(R.id.image);
        img.setImageResource(R.drawable.rutina_8);
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // The banner is found and its ad request sent before the toolbar and list are set up.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar() returns the toolbar installed just above; enabling home-as-up
        // makes its arrow deliver android.R.id.home to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia13);

        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 lays the items out in one column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled only after the adapter and listener are attached.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // For example, position 0 is the first entry added in prepareWordsList, the one built with
        // kett_58 and "15".
        Word getWord = wordsList.get(position);

        int mTitulo = getWord.getTitulo();
        int mCantidad = getWord.getCantidad();
        int mSeries = getWord.getSeries();
        String mCantidad_a = getWord.getCantidad_a();
        String mSeries_a = getWord.getSeries_a();
        String mImg = getWord.getGif();
        String mVideo = getWord.getVideo();
        int mTexto = getWord.getTexto();

        // Every tap writes the same keys again, so the store holds only the fields of the most
        // recently tapped entry.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", mTitulo);

        mEditor.putInt("cantidad", mCantidad);
        mEditor.putInt("series", mSeries);
        mEditor.putString("cantidad_a", mCantidad_a);
        mEditor.putString("series_a", mSeries_a);

        mEditor.putString("gif", mImg);
        mEditor.putString("video", mVideo);

        mEditor.putInt("texto", mTexto);

        // commit() writes synchronously, so the values are stored before the detail activity is
        // started below.
        mEditor.commit();

        // The intent carries no extras; the selection reaches the next screen only through the
        // preferences written above.
        Intent showDetail = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(showDetail);

    }

    /**
     * Each Word takes a short id string, one string resource passed twice, a gif file name, then
     * two pairs of a hint resource and a number as text; every entry here passes "4" after
     * hint_series.
     */
    private void prepareWordsList() {

        Word word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.kett_58, "kett_58.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("EQpWi6POIj4", R.string.kett_31, R.string.kett_31, "kett_31.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.kett_1, "kett_1.gif", R.string.hint_reps, "20", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("T0jRsGSovns", R.string.kett_19, R.string.kett_19, "kett_19.gif", R.string.hint_reps, "25", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("esr0DEh3W8A", R.string.kett_57, R.string.kett_57, "kett_57.gif", R.string.hint_reps, "30", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34, "kett_34.gif", R.string.hint_reps, "18", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.kett_36, "kett_36.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("qLWOZBXJqhE", R.string.kett_39, R.string.kett_39, "kett_39.gif", R.string.hint_reps, "20", R.string.hint_series, "4");
        wordsList.add(word);

    }

    // Creamos el menú...
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflamos el menu; Esto añade items a ActionBar si está presente.
        getMenuInflater().inflate(R.menu.menu_share, menu);

        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Sharing sends the plain-text store link through a chooser and returns true at once, so
        // none of the later checks run.
        if (id == R.id.action_share) {
            Intent j = new Intent(Intent.ACTION_SEND);
            j.setType("text/plain");
            j.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(j, "Share with"));
            return true;

        } else if (id == R.id.action_versiongold) {
            // This branch opens a store page but does not return, so control continues through the
            // checks below and ends at the superclass call.
            Intent intentt = new Intent(Intent.ACTION_VIEW);
            intentt.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(intentt);
        }
        if (id == R.id.otrasapps) {
            // Opens a store listing page in a viewer app; like the branch above, it falls through
            // to the superclass call.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }
        // Reached through the up arrow enabled in onCreate; finish() closes this screen.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Items without an early return, including both store-link branches, reach the default
        // handling here.
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        // The builder marks one device, by its id string, as a test device before the request is
        // built.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("944CB6AB03D5515C6957F77DA377C749")
                .build();
        mBottomBanner.loadAd(adRequest);

        // The listener is attached after loadAd, and both callbacks are empty, so load and close
        // events change nothing here.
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
        // The banner is assigned in onCreate; each lifecycle call is skipped if it is null.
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
            // Releases the banner when the activity is torn down, after the superclass handling.
            mBottomBanner.destroy();
        }
    }
}
