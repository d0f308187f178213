/*
 * Shows a fixed list of seven kettlebell exercises in a single-column RecyclerView. The list sits
 * under a header set from R.string.rutina7, the rutina_7 image and a toolbar titled with
 * R.string.dia17, with a bottom banner ad. onCreate wires views, adapter and click listener, then
 * prepareWordsList fills the list. A tap in itemClicked stores the chosen Word in the "spWords"
 * preferences and starts DetailRutinasActivity with no extras. The menu opens share or store
 * intents or finishes the screen, and the lifecycle callbacks forward to the banner.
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

public class R1Dia17Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Passed to addTestDevice in setUpBottomBanner so ad requests from this screen mark this
     * device id as a test device.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    TextView t_level;
    TextView t_nEjercicios;

    /**
     * Index in this list is the position itemClicked receives, so the add order in
     * prepareWordsList fixes both row order and lookup.
     */
    private List<Word>wordsList;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private Toolbar mToolBar;
    private AdView mBottomBanner;

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private Context mContext;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);
        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina7);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Literal count kept by hand; it matches the seven entries added in prepareWordsList.
        t_nEjercicios.setText("7");
        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);

        //Configuración Admob Banner
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Issued before the toolbar and list are built, as soon as the banner view is found.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia17);

        //Obtengo los datos guardados en mi preferences
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        // The adapter gets wordsList while empty; the same object is filled by prepareWordsList
        // after setAdapter, with no change notification, before onCreate returns.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();
    }
    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList with no bounds check; anything outside 0..6 throws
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
        // The selection travels to the detail screen only through these fixed preference keys, not
        // Intent extras, and each tap overwrites the previous values.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt( "titulo", titulo);
        mEditor.putInt( "cantidad", cantidad);
        mEditor.putInt( "series", series);
        mEditor.putString( "cantidad_a", cantidad_a);
        mEditor.putString( "series_a", series_a);
        mEditor.putString( "gif", gif);
        mEditor.putString( "video", video);
        mEditor.putInt( "texto", texto);
        // commit is synchronous, so the values are stored before startActivity runs below.
        mEditor.commit();// grabo en mi preferences
        Intent i = new Intent( getApplication(), DetailRutinasActivity.class);
        startActivity(i);
    }

    /**
     * Rep values are strings so an entry can hold a sequence such as "15-12-12" as well as a
     * single count. The first five entries use that sequence; series is "4" for all but the last,
     * which has "18" reps and series "3".
     */
    private void prepareWordsList(){
        Word word = new Word("esr0DEh3W8A", R.string.kett_57, R.string.kett_57, "kett_57.gif",R.string.hint_reps,"15-12-12",R.string.hint_series,"4");
        wordsList.add(word);
        Word word1 = new Word("uT08VRW6rEU", R.string.kett_22, R.string.kett_22, "kett_22.gif",R.string.hint_reps,"15-12-12",R.string.hint_series,"4");
        wordsList.add(word1);
        Word word2 = new Word("xB0X1wKGfUA", R.string.kett_50, R.string.kett_50, "kett_50.gif",R.string.hint_reps,"15-12-12",R.string.hint_series,"4");
        wordsList.add(word2);
        Word word3 = new Word("FHQ5o1tNVPg", R.string.kett_52, R.string.kett_52, "kett_52.gif",R.string.hint_reps,"15-12-12",R.string.hint_series,"4");
        wordsList.add(word3);
        Word word4 = new Word("6jr0wSH1QXo", R.string.kett_47, R.string.kett_47, "kett_47.gif",R.string.hint_reps,"15-12-12",R.string.hint_series,"4");
        wordsList.add(word4);
        Word word5 = new Word("3df10cgkp6g", R.string.kett_42, R.string.kett_42, "kett_42.gif",R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(word5);
        Word word6 = new Word("fTQqM4mvUCE", R.string.kett_40, R.string.kett_40, "kett_40.gif",R.string.hint_reps,"18",R.string.hint_series,"3");
        wordsList.add(word6);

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
            Intent shareIntent = new Intent (Intent. ACTION_SEND);
            shareIntent.setType ("text/plain");
            String shareSubject = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";
            shareIntent.putExtra (Intent.EXTRA_TEXT, shareSubject);
            startActivity (Intent.createChooser (shareIntent, "Share with"));
            return true;
        }
        // This branch and the next do not return, so after starting the view intent control
        // reaches the switch, whose default hands the item to the superclass and returns its
        // result.
        if (id == R.id.action_versiongold) {
            Intent i = new Intent (Intent. ACTION_VIEW);
            i.setData (Uri.parse
                    ("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity (i);
        }
        if (id == R.id.otrasapps) {
            Intent i = new Intent (Intent. ACTION_VIEW);
            i.setData (Uri.parse
                    ("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity (i);
        }


        switch (item.getItemId()) {
            // Up navigation just finishes this activity, returning to whatever is below it in the
            // back stack.
            case android.R.id.home:
                Log.i ("ActionBar", "Atrás!");
                finish();
                return true;
            default:
                return super.onOptionsItemSelected (item);
        }

    }

    /**
     * Loads a single ad request that marks DEVICE_ID as a test device; both listener callbacks are
     * empty and change nothing.
     */
    private void setUpBottomBanner() {
        AdRequest b1adRequest = new AdRequest.Builder()
                .addTestDevice (DEVICE_ID).build();
        // cargo el AD request en la vista
        mBottomBanner.loadAd (b1adRequest);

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
        // The banner follows the activity's resume, pause and destroy; the null checks skip it if
        // the view was never assigned.
        if (mBottomBanner != null) {
            mBottomBanner.resume ();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause ();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy ();
        }
    }
}
