/*
 * Shows a fixed routine of six kettlebell exercises in a one-column list, under a header and
 * toolbar and above a bottom ad banner. onCreate creates the views, passes the empty wordsList to
 * AdapterRutina, makes this activity the click listener and only afterwards adds the entries.
 * Tapping a row stores that Word's eight fields in the "spWords" preferences and starts
 * DetailRutinasActivity with no extras. The options menu shares, opens store pages or finishes the
 * screen, and the ad view is resumed, paused and destroyed with the activity.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R1.Musculo7.Rutinas;

import android.content.Context;
import android.content.Intent;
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

public class R5M7Activity extends AppCompatActivity implements AdapterRutina.ClickListener   {

    // BottomBanner
    private AdView mBottomBanner;

    /**
     * Id given to addTestDevice so that this device is sent test ads; the same literal appears in
     * the other routine activities shown.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    /**
     * Header views filled once in onCreate with fixed text.
     */
    TextView t_level, t_nEjercicios;

    private Context mContext;

    private Toolbar mToolBar;

    private android.content.SharedPreferences mSharedPreferences;
    private android.content.SharedPreferences.Editor mEditor;

    /**
     * Entries in display order; an entry's index is the position itemClicked gets for its row.
     */
    private List<Word> wordsList;

    private RecyclerView mRecyclerView;

    AdapterRutina mRecyclerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_13);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Typed in by hand, not read from wordsList.size(); it equals the six entries
        // prepareWordsList adds and must be kept in step with them.
        t_nEjercicios.setText("6");
        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_2);

        // AddBanner1
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // The ad request starts before the toolbar and list exist; the lifecycle overrides below
        // use the banner assigned here.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Non-null because the toolbar was just installed as the action bar; with up enabled, the
        // arrow reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //Atrás
        getSupportActionBar().setTitle(R.string.rutinas5);

        // Same preference file as the other routine screens, so a tap on any of them replaces the
        // same keys.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // One span, so each row takes the full width.
        RecyclerView.LayoutManager eLayoutManager = new GridLayoutManager(this, 1);

        mRecyclerView.setHasFixedSize(true);

        // Set before items are added; every row tap calls itemClicked.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(eLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The adapter already holds this list and nothing notifies it afterwards, so the fill
        // relies on running within onCreate, before the first layout pass.
        prepareWordsList();

    }
    @Override
    public void itemClicked(View view, int position) {

        // get throws IndexOutOfBoundsException for positions outside 0..5.
        Word mWords = wordsList.get(position);
        int titulo = mWords.getTitulo();
        int cantidad = mWords.getCantidad();
        int series = mWords.getSeries();
        String cantidad_a = mWords.getCantidad_a();
        String series_a = mWords.getSeries_a();
        String gif = mWords.getGif();
        String video = mWords.getVideo();
        int texto = mWords.getTexto();

        // The keys are fixed, so the last tap's values always replace the previous ones.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // Synchronous write, so the data is stored before startActivity; the returned boolean is
        // ignored.
        mEditor.commit();

        // getApplication() serves only as the package context for the explicit Intent; the launch
        // itself goes through this activity and stacks on top of it.
        startActivity(new Intent(getApplication(), DetailRutinasActivity.class));
    }

    /**
     * Six entries, each naming one exercise string resource twice with a gif of the same base
     * name; all pair "15" with the reps hint, with series of "3" for the first and third and "2"
     * for the rest.
     */
    private void prepareWordsList() {
        Word mWordx = new Word(
                "ch268V3bZPI",
                R.string.kett_18, R.string.kett_18, "kett_18.gif", R.string.hint_reps, "15",R.string.hint_series, "3"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "C3wArNwv0sg",
                R.string.kett_28, R.string.kett_28, "kett_28.gif", R.string.hint_reps, "15",R.string.hint_series, "2"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "lcEJo4Y-Qeg",
                R.string.kett_29, R.string.kett_29, "kett_29.gif", R.string.hint_reps, "15",R.string.hint_series, "3"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "NvVKX4EHYUs",
                R.string.kett_55, R.string.kett_55, "kett_55.gif", R.string.hint_reps, "15",R.string.hint_series, "2"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "_cUcmWol0R0",
                R.string.kett_8, R.string.kett_8, "kett_8.gif", R.string.hint_reps, "15",R.string.hint_series, "2"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "y3GP6njsw4w",
                R.string.kett_30, R.string.kett_30, "kett_30.gif", R.string.hint_reps, "15",R.string.hint_series, "2"
        );
        wordsList.add(mWordx);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true displays the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Shares a plain-text message through a chooser and reports the event as handled.
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        }

        // Neither this branch nor the next returns, so after the view activity starts, control
        // goes on to the home check and then returns super.onOptionsItemSelected.
        if (id == R.id.action_versiongold) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            Uri uriUrl = Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro");
            webIntent.setData(uriUrl);
            startActivity(webIntent);
        }

        if (id == R.id.otrasapps) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            Uri uriUrl = Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021");
            webIntent.setData(uriUrl);
            startActivity(webIntent);
        }

        // The up arrow closes this activity with finish, returning to the screen below it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        // The request flags DEVICE_ID as a test device and loading begins at once.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Installed after loadAd is called; the two callbacks have empty bodies.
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
        // Resumes the ad view paused in onPause when a banner exists.
        if (mBottomBanner != null) { mBottomBanner.resume(); }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the ad view for as long as the screen is in the background.
        if (mBottomBanner != null) { mBottomBanner.pause(); }
    }
    @Override
    protected void onDestroy() {
        // The ad view is destroyed after the superclass call and is not used again.
        super.onDestroy();
        // Destroy the AdView.
        if (mBottomBanner != null) { mBottomBanner.destroy(); }
    }
}
