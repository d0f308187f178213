/*
 * Shows a fixed kettlebell routine of four exercises as a single-column RecyclerView list under a
 * toolbar, with a banner ad at the bottom. onCreate wires the views, the adapter and the click
 * listener, then fills the list. A tap on a row reaches itemClicked, which copies that exercise's
 * fields into the "spWords" preferences file and opens DetailRutinasActivity with a plain Intent,
 * so the preferences are the only channel between the two screens. The options menu offers
 * sharing, two store links and up navigation, and the lifecycle callbacks forward resume, pause
 * and destroy to the ad view.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R1.Musculo6.Rutinas;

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
 * Registers itself with the adapter as the row click listener, so itemClicked is the only way an
 * exercise gets opened from this screen.
 */
public class R6M6Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Passed to AdRequest.Builder.addTestDevice in setUpBottomBanner, so requests from that device
     * are served as test ads.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private Context mContext;
    private RecyclerView mRecyclerView;
    private List<Word> wordsList;
    private Toolbar mToolBar;
    AdapterRutina mRecyclerAdapter;
    private SharedPreferences mSharedPreferences; //Activamos SharedPreferences
    /**
     * Replaced by a fresh editor on every click, so it carries nothing from one click to the next.
     */
    private SharedPreferences.Editor mEditor;
    private AdView mBottomBanner;
    TextView t_level;
    TextView t_nEjercicios;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_7);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // A literal count shown in the header; it matches the four entries added in
        // prepareWordsList and must be changed by hand whenever that list changes.
        t_nEjercicios.setText("4");

        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageResource(R.drawable.rutina_5);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Runs before the toolbar and the list are set up, so the ad request starts as soon as the
        // layout is inflated.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas6);

        // Must be opened before any row can be clicked, because itemClicked edits this file; every
        // activity that uses the name "spWords", these three included, reads and writes the same
        // keys.
        mSharedPreferences = getSharedPreferences("spWords",MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById (R.id.reciclador);
        mRecyclerAdapter  = new AdapterRutina(getApplicationContext(), wordsList);
        // Tells RecyclerView that its own size does not depend on the adapter contents, so item
        // changes do not force a layout pass of the whole view.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator ());
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }
    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly, so it must lie in 0..3 for this four-entry list;
        // any other value throws IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();

        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        //Creamos el editor y lo instanciamos
        mEditor = mSharedPreferences.edit();
        // These eight keys overwrite whatever the previous click stored, so the detail screen
        // always sees the exercise tapped last.
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);

        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        //Confirmamos los datos
        mEditor.commit();
        // No extras are attached; the detail screen depends on the synchronous commit above having
        // stored the values before it starts.
        startActivity(new Intent(getApplication(), DetailRutinasActivity.class));
    }
    /**
     * Builds the routine in display order, and row position N maps to list index N in itemClicked.
     * The constructor values come back through the Word getters read there. The same exercise
     * fills both the second and the third row.
     */
    private void prepareWordsList() {

        Word word = new Word("AawwuN61H8w", R.string.kett_10, R.string.kett_10, "kett_10.gif",R.string.hint_reps,"12", R.string.hint_series, "3");
        wordsList.add(word);
        Word word2 = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34, "kett_34.gif",R.string.hint_reps,"12", R.string.hint_series, "3");
        wordsList.add(word2);
        Word word3 = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34, "kett_34.gif",R.string.hint_reps,"12", R.string.hint_series, "3");
        wordsList.add(word3);
        Word word4 = new Word("lcEJo4Y-Qeg", R.string.kett_29, R.string.kett_29, "kett_29.gif",R.string.hint_reps,"12", R.string.hint_series, "3");
        wordsList.add(word4);


    }
    /**
     * Returning true makes the inflated share menu show in the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }
    /**
     * Only the share and up branches return true directly. After either store link starts its
     * viewer, control runs on through the remaining checks and returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // An ACTION_SEND with type text/plain carries the listing URL as EXTRA_TEXT;
            // createChooser makes the system show an app picker each time instead of using a saved
            // default.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // ACTION_VIEW on an https Uri opens whichever installed app handles that link, a browser
        // or the store app.
        if (id == R.id.action_versiongold) {
            Intent appStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(appStore);
        }

        if(id == R.id.otrasapps) {
            Intent appStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(appStore);
        }
        // finish() closes this screen and returns to the one that started it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Ids not matched above fall back to the default AppCompatActivity handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Methods to set up the bottom banner add.
     */
    private void setUpBottomBanner() {

        // loadAd starts fetching asynchronously, so onCreate does not wait for the banner.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd, and both callbacks are empty, so a load or a
        // close changes nothing on screen.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // TODO: Bottom banner is loaded; do something?
            }

            @Override
            public void onAdClosed() {
                // TODO: Banner closed because of click; do something?
            }
        });
    }
    /**
     * Resume, pause and destroy follow the activity lifecycle, so the banner does no work while
     * the screen is hidden and releases its resources when the screen goes away; each null check
     * skips the call if the field was never assigned.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resume Ad banners.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pause ad banners.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy Ad banners.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
