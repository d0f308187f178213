/*
 * Shows one kettlebell routine as a single-column list of eight exercises, with a header, a bottom
 * ad banner and a share and links menu. onCreate sets the header and toolbar, loads the banner and
 * fills wordsList, which AdapterRutina draws and reports taps on through itemClicked. On a tap,
 * the tapped Word is copied field by field into the "spWords" preferences before
 * DetailRutinasActivity is started, so that screen finds the selection in those preferences.
 * Banner resume, pause and destroy follow the activity's own lifecycle callbacks.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R1.Musculo4.Rutinas;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norlatra.kettlebellworkouts.Entrenamientos.Datos.DetailRutinasActivity;
import com.norlatra.kettlebellworkouts.Entrenamientos.Datos.Word;
import com.norlatra.kettlebellworkouts.Entrenamientos.R7.AdapterRutina;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class R6M4Activity extends android.support.v7.app.AppCompatActivity implements AdapterRutina.ClickListener {

    private android.content.Context mContext;
    /**
     * Assigned in onCreate; itemClicked needs it set before any row can be tapped.
     */
    private android.content.SharedPreferences mSharedPreferences;
    /**
     * Replaced by a new editor on every tap; its edits are discarded unless committed.
     */
    private android.content.SharedPreferences.Editor mEditor;

    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Row order on screen is list order, so an adapter position maps straight to an index here.
     */
    private List<Word> wordsList;

    private Toolbar mToolBar;
    private com.google.android.gms.ads.AdView mBottomBanner;

    TextView t_level;
    TextView t_nEjercicios;

    /**
     * Given to addTestDevice so the matching device receives test ads instead of live ones.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = (TextView)findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_5);
        t_nEjercicios = (TextView)findViewById(R.id.t_nEjercicios);
        // Typed in by hand to match the eight entries added in prepareWordsList; changing the list
        // means changing this text too.
        t_nEjercicios.setText("8");

        ImageView imageView = (ImageView)findViewById(R.id.image);
        imageView.setImageResource(R.drawable.rutina_7);


        // The banner request goes out before the toolbar and list are built.
        mBottomBanner = (AdView)findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mToolBar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // After setSupportActionBar the support action bar is the toolbar above, so this call has
        // a non-null target.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas6);
        // MODE_PRIVATE keeps the file to this app; readers of the selection must use the same
        // "spWords" name.
        mSharedPreferences = getSharedPreferences("spWords",Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView)findViewById(R.id.reciclador);
        // The adapter is given the list while it is still empty; prepareWordsList adds the rows to
        // this same object at the end of onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span gives a single column of full-width rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {
        // Reads the entry at the adapter position; a position outside 0..size-1 throws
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

        // Every tap overwrites the same eight keys, leaving only the latest selection stored.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto",texto);
        // The synchronous commit finishes before the detail activity is launched below, so the
        // values are already on disk when it starts.
        mEditor.commit();

        // No extras are attached; the selection reaches the detail screen through the preferences
        // alone.
        Intent detailActivity = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(detailActivity);
    }


    /**
     * Adds eight entries in display order, each with hints of "15" reps and "2" series; kett_49
     * appears at index 0 and again at index 6, so tapping either row stores identical values.
     */
    private void prepareWordsList() {
        Word word = new Word("-7VhctSMwGs", R.string.kett_49, R.string.kett_49, "kett_49.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("_neTFREE60M", R.string.kett_59, R.string.kett_59, "kett_59.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("NvVKX4EHYUs", R.string.kett_55, R.string.kett_55, "kett_55.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("0Y6BVKejS94", R.string.kett_16, R.string.kett_16, "kett_16.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("P1mq8oUlP-s", R.string.kett_37, R.string.kett_37, "kett_37.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.kett_58, "kett_58.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("-7VhctSMwGs", R.string.kett_49, R.string.kett_49, "kett_49.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("3df10cgkp6g", R.string.kett_42, R.string.kett_42, "kett_42.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true shows the inflated menu_share items in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {

            // Offers the store link as plain text through a chooser, and the true return marks the
            // click as handled.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(sendIntent, "Share with"));

            return true;
        }

        // Neither store-page branch returns, so after starting the viewer the method still runs
        // the home check and reaches super.onOptionsItemSelected.
        if (id == R.id.action_versiongold) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(browserIntent);
        }

        if (id == R.id.otrasapps) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(browserIntent);
        }

        // android.R.id.home is the up arrow enabled in onCreate; finishing closes this screen and
        // reveals the one beneath it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Unmatched items go to the default handling.
        return super.onOptionsItemSelected(item);
    }



    // Este método se usa para configurar el adView del menu inferior
    // Se añade el device ID para testear los banners, se cargan los anuncios
    // y el listener de AdMob
    private void setUpBottomBanner()
    {
        // addTestDevice marks the given id for test ads; loadAd then fetches asynchronously and
        // fills the banner once a response arrives.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // The listener's two callbacks only delegate to the base class, so no screen state reacts
        // to ad events.
        mBottomBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }

    // Para reanudar anuncios si es necesario
    @Override
    protected void onResume() {
        super.onResume();
        // The check skips the call when the layout had no banner view and the field stayed null.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    // Pause AdView.
    @Override
    protected void onPause() {
        super.onPause();
        // Stops the banner's background refresh while the screen is hidden.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the banner once the activity is being destroyed.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
