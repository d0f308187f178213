/*
 * Shows a fixed routine of six kettlebell exercises in a single-column list with a header, a
 * toolbar and a bottom ad banner. onCreate builds the views, gives AdapterRutina the still-empty
 * wordsList, sets this activity as the click listener and then fills the list. A row tap copies
 * that Word's fields into the shared "spWords" preferences and starts DetailRutinasActivity
 * without extras, so the preferences are what carries the selection across. Menu items share, open
 * store pages or go back, and the ad view follows the activity's resume, pause and destroy calls.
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

public class R4M7Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    // BottomBanner
    private AdView mBottomBanner;

    /**
     * Test-device id handed to addTestDevice in setUpBottomBanner so the device with this id
     * receives test ads.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    private Context mContext;
    private Toolbar mToolBar;

    TextView t_level, t_nEjercicios;

    private android.content.SharedPreferences mSharedPreferences;
    private android.content.SharedPreferences.Editor mEditor;

    /**
     * Holds the entries in display order; index i is the row at adapter position i.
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
        // Literal count, not derived from wordsList.size(); it equals the six entries added in
        // prepareWordsList and must change with them.
        t_nEjercicios.setText("6");
        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_2);

        // AddBanner1
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Loads the ad before the toolbar and list are set up; onResume, onPause and onDestroy
        // expect mBottomBanner to have been assigned here.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Safe to dereference because setSupportActionBar has just set the toolbar; up navigation
        // delivers android.R.id.home to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //Atrás
        getSupportActionBar().setTitle(R.string.rutinas4);

        // Shared file name with the other routine screens, so each tap in any of them overwrites
        // the same keys.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // Span count 1 lays the grid out as one column.
        RecyclerView.LayoutManager eLayoutManager = new GridLayoutManager(this, 1);

        mRecyclerView.setHasFixedSize(true);

        // Registered before the list has items; taps are routed to itemClicked.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(eLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Filling after setAdapter works only because no notification is needed before the first
        // layout; entries added later than onCreate would also need the adapter to be told.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // An out-of-range position, anything outside 0..5 here, makes get throw
        // IndexOutOfBoundsException.
        Word mWords = wordsList.get(position);
        int titulo = mWords.getTitulo();
        int cantidad = mWords.getCantidad();
        int series = mWords.getSeries();
        String cantidad_a = mWords.getCantidad_a();
        String series_a = mWords.getSeries_a();
        String gif = mWords.getGif();
        String video = mWords.getVideo();
        int texto = mWords.getTexto();

        // A fresh editor per tap; the fixed keys replace whatever a previous tap stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit is synchronous, so the values are stored before the detail screen is started; its
        // boolean result is not checked.
        mEditor.commit();

        // The application object only names the package for the explicit Intent; calling
        // startActivity on this activity keeps the new screen on the same back stack.
        startActivity(new Intent(getApplication(), DetailRutinasActivity.class));
    }

    /**
     * Six entries, each using one exercise string resource twice plus a gif file with the same
     * base name; every entry pairs "15" with the reps hint, and the series value alternates "3",
     * "2", "3", "2", "3", "2".
     */
    private void prepareWordsList() {
        Word mWordx = new Word(
                "uT08VRW6rEU",
                R.string.kett_22, R.string.kett_22, "kett_22.gif", R.string.hint_reps, "15",R.string.hint_series,"3"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "OaSPOaoKvGY",
                R.string.kett_23, R.string.kett_23, "kett_23.gif", R.string.hint_reps, "15",R.string.hint_series,"2"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "C3wArNwv0sg",
                R.string.kett_28, R.string.kett_28, "kett_28.gif", R.string.hint_reps, "15",R.string.hint_series,"3"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "P1mq8oUlP-s",
                R.string.kett_37, R.string.kett_37, "kett_37.gif", R.string.hint_reps, "15",R.string.hint_series,"2"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "fTQqM4mvUCE",
                R.string.kett_40, R.string.kett_40, "kett_40.gif", R.string.hint_reps, "15",R.string.hint_series,"3"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "NvVKX4EHYUs",
                R.string.kett_55, R.string.kett_55, "kett_55.gif", R.string.hint_reps, "15",R.string.hint_series,"2"
        );
        wordsList.add(mWordx);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // true keeps the menu shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sends plain text via a chooser and returns true to mark the event handled.
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        }

        // No return follows, so after starting the view activity this branch and the next continue
        // to the home check and end in super.onOptionsItemSelected.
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

        // Fired by the up arrow; finish ends this activity and the previous one on the back stack
        // is shown again.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        // The built request marks DEVICE_ID as a test device before loadAd is called.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Set after loadAd; both overridden callbacks are empty.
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
        // Resumes the ad view that onPause paused; the null check skips it when no banner was
        // assigned.
        if (mBottomBanner != null) { mBottomBanner.resume(); }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the ad view idle while this screen is not in the foreground.
        if (mBottomBanner != null) { mBottomBanner.pause(); }
    }
    @Override
    protected void onDestroy() {
        // The ad view is destroyed after super.onDestroy and is not touched again.
        super.onDestroy();
        // Destroy the AdView.
        if (mBottomBanner != null) { mBottomBanner.destroy(); }
    }

}
