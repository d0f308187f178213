/*
 * Shows one kettlebell routine as a single-column list of seven exercises under a fixed header,
 * with a bottom ad banner and a share and links menu. onCreate builds the views, starts the
 * banner, and fills wordsList, which AdapterRutina renders and reports taps on through
 * itemClicked. A tap copies the tapped Word's fields into the "spWords" preferences and then opens
 * DetailRutinasActivity, so those preferences carry the data between the two screens. The banner's
 * resume, pause and destroy follow the activity lifecycle.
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

import com.google.android.gms.ads.AdView;
import com.norlatra.kettlebellworkouts.Entrenamientos.Datos.DetailRutinasActivity;
import com.norlatra.kettlebellworkouts.Entrenamientos.Datos.Word;
import com.norlatra.kettlebellworkouts.Entrenamientos.R7.AdapterRutina;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class R5M4Activity extends android.support.v7.app.AppCompatActivity implements AdapterRutina.ClickListener{

    private android.content.Context mContext;
    /**
     * Opened in onCreate on the "spWords" file; itemClicked relies on it already being set when
     * the first tap arrives.
     */
    private android.content.SharedPreferences mSharedPreferences;
    /**
     * Created fresh on each tap and holds the pending edits only until commit.
     */
    private android.content.SharedPreferences.Editor mEditor;

    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Backing list for the adapter; row i shows entry i, which is why itemClicked can read it with
     * the adapter position.
     */
    private List<Word> wordsList;

    private Toolbar mToolBar;
    private com.google.android.gms.ads.AdView mBottomBanner;

    TextView t_level, t_nEjercicios;

    /**
     * Passed to addTestDevice in setUpBottomBanner so the matching device is served test ads
     * rather than live ones.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);


        t_level = (TextView)findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_5);
        t_nEjercicios = (TextView)findViewById(R.id.t_nEjercicios);
        // Hard-coded count that matches the seven entries prepareWordsList adds; it must be
        // updated by hand whenever that list changes.
        t_nEjercicios.setText("7");

        ImageView imageView = (ImageView)findViewById(R.id.image);
        imageView.setImageResource(R.drawable.rutina_7);


        // Ad loading starts here, before the toolbar and list are configured.
        mBottomBanner = (AdView)findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mToolBar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar returns the toolbar installed just above, so it is non-null here;
        // the up arrow it enables is handled through android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas5);
        // Private to this app; any screen that reads the selected exercise must open the same file
        // name.
        mSharedPreferences = getSharedPreferences("spWords",Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView)findViewById(R.id.reciclador);
        // The adapter receives the application context and the still-empty list; prepareWordsList
        // fills that same list object at the end of onCreate, with no notify call.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

    }


    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter and indexes wordsList directly; a value outside
        // 0..size-1 would throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // All eight keys are rewritten on every tap, so the file reflects the most recently tapped
        // exercise.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto",texto);
        // commit writes synchronously, so the values are stored before DetailRutinasActivity is
        // started below.
        mEditor.commit();

        // The intent carries no extras; the tapped exercise's data travels through the preferences
        // written above.
        Intent detailActivity = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(detailActivity);
    }


    /**
     * Each entry passes the same string resource twice, a gif name built from that resource's
     * suffix, and hints of "15" reps and "2" series; the list is never cleared, so a second call
     * would duplicate every row.
     */
    private void prepareWordsList() {


        Word word = new Word("EQpWi6POIj4", R.string.kett_31, R.string.kett_31, "kett_31.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("I0KBw39joxQ", R.string.kett_44, R.string.kett_44, "kett_44.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.kett_45, "kett_45.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("1P_aJ5SYO1M", R.string.kett_46, R.string.kett_46, "kett_46.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("6jr0wSH1QXo", R.string.kett_47, R.string.kett_47, "kett_47.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("-7VhctSMwGs", R.string.kett_49, R.string.kett_49, "kett_49.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("_neTFREE60M", R.string.kett_59, R.string.kett_59, "kett_59.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true makes the menu_share items appear in the toolbar.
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

            // Sends the store link as plain text through a chooser listing apps that accept
            // ACTION_SEND, then returns true to consume the event.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(sendIntent, "Share with"));

            return true;
        }

        // This branch and the next open a store page in a viewing app but do not return, so
        // control continues to the later checks and finally to super.onOptionsItemSelected.
        if (id == R.id.action_versiongold) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(browserIntent);
        }

        if (id == R.id.otrasapps) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(browserIntent);
        }

        // The up arrow enabled in onCreate arrives as android.R.id.home; finish returns to
        // whichever activity started this one.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }


        // Items not matched above fall back to the framework default.
        return super.onOptionsItemSelected(item);
    }



    // Este método se usa para configurar el adView del menu inferior
    // Se añade el device ID para testear los banners, se cargan los anuncios
    // y el listener de AdMob
    private void setUpBottomBanner()
    {
        // The request is built once with the test device id; loadAd starts an asynchronous fetch
        // that fills the banner when it completes.
        com.google.android.gms.ads.AdRequest
                adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Both overridden callbacks only call the base AdListener, so ad events change nothing on
        // this screen.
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
        // mBottomBanner is null if the layout has no banner view, and the check skips the call in
        // that case.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    // Pause AdView.
    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Pausing stops the banner's background refresh while the activity is not in the
            // foreground.
            mBottomBanner.pause();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Releases the banner's resources when the activity is finishing or being recreated.
            mBottomBanner.destroy();
        }
    }



}
