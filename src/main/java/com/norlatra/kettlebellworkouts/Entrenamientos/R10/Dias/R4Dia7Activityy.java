/*
 * Lists one day of a kettlebell routine: eight exercises in a single column, headed by a routine
 * label, a count, an image and a toolbar, with a bottom ad banner. onCreate builds the screen and
 * then populates wordsList through prepareWordsList. Tapping a row calls itemClicked, which saves
 * that row's fields in the shared "spWords" preferences and starts DetailRutinasActivity. The
 * options menu shares the app, opens links or leaves the screen, and the lifecycle overrides
 * forward pause, resume and destroy to the banner.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R10.Dias;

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

public class R4Dia7Activityy extends AppCompatActivity implements AdapterRutina.ClickListener{

    /**
     * Preferences named "spWords"; each tap writes the chosen exercise into it.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Obtained anew on each tap for one batch of puts.
     */
    private SharedPreferences.Editor mEditor;

    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private Context mContext;

    /**
     * The day's exercises in the order shown; a tap position is an index into this list.
     */
    private List<Word> wordsList;

    private RecyclerView mRecyclerView;
    /**
     * Created with wordsList while it is still empty and given this activity for taps.
     */
    AdapterRutina mRecyclerAdapter;

    private AdView mBottomBanner;
    private Toolbar mToolBar;

    TextView t_level;
    TextView t_nEjercicios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina10);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Fixed text that must match the eight entries prepareWordsList adds; nothing recomputes
        // it.
        t_nEjercicios.setText("8");

        ImageView ivdia = (ImageView) findViewById(R.id.image);
        ivdia.setImageResource(R.drawable.rutina_10);

        //banner
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // The ad load is started right after the banner view is found, ahead of the toolbar and
        // list setup.
        setUpBottomBanner();


        // Configuración del toolbar
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // Must precede getSupportActionBar so that the up arrow and title below apply to this
        // toolbar.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia7);


        // Private to the app; the other day screens use this same file and these same keys.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // With one span, the grid lays the rows out as one column.
        RecyclerView.LayoutManager eLayout = new GridLayoutManager(R4Dia7Activityy.this, 1);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(eLayout);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Called after setAdapter, adding to the same list object handed to the adapter.
        prepareWordsList();
    }

    /**
     * position goes straight into wordsList.get, so anything outside 0..7 throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void itemClicked(View view, int position) {

        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();


        // commit writes before returning, so the stored values are in place before the next
        // activity starts, replacing those from the previous tap.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        mEditor.commit();
        // The Intent carries no extras; the exercise is passed only through the preferences.
        startActivity(new Intent(getApplication(), DetailRutinasActivity.class));
    }

    /**
     * Adds the day's rows in order. Each Word gets a video id, a string resource given twice, a
     * gif file name, the reps hint with a count and the series hint with a count. The first row
     * reads 12 reps over 4 series.
     */
    private void prepareWordsList() {

        Word st1 = new Word("2xcJNP3pWNU",R.string.kett_1, R.string.kett_1 ,
                "kett_1.gif",R.string.hint_reps ,"12",R.string.hint_series,"4");
        wordsList.add(st1);

        Word st2 = new Word("KsIFlhezicc",R.string.kett_5, R.string.kett_5 ,
                "kett_5.gif",R.string.hint_reps ,"12",R.string.hint_series,"3");
        wordsList.add(st2);

        Word st3 = new Word("2J0cM8YEQDU",R.string.kett_6, R.string.kett_6 ,
                "kett_6.gif",R.string.hint_reps ,"12",R.string.hint_series,"3");
        wordsList.add(st3);

        Word st4 = new Word("-ftlLDp13LA",R.string.kett_34, R.string.kett_34 ,
                "kett_34.gif",R.string.hint_reps ,"12",R.string.hint_series,"3");
        wordsList.add(st4);

        // From this row onward the reps rise to 30, while the series stay at 3.
        Word st5 = new Word("LhvfOnaKiOI",R.string.kett_36, R.string.kett_36 ,
                "kett_36.gif",R.string.hint_reps ,"30",R.string.hint_series,"3");
        wordsList.add(st5);

        Word st6 = new Word("P1mq8oUlP-s",R.string.kett_37, R.string.kett_37 ,
                "kett_37.gif",R.string.hint_reps ,"30",R.string.hint_series,"3");
        wordsList.add(st6);

        // Repeats the second exercise, now at 15 reps over 4 series instead of 12 over 3.
        Word st7 = new Word("KsIFlhezicc",R.string.kett_5, R.string.kett_5 ,
                "kett_5.gif",R.string.hint_reps ,"15",R.string.hint_series,"4");
        wordsList.add(st7);

        Word st8 = new Word("y3GP6njsw4w",R.string.kett_30, R.string.kett_30 ,
                "kett_30.gif",R.string.hint_reps ,"15",R.string.hint_series,"4");
        wordsList.add(st8);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // true keeps the inflated menu shown.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }


    /**
     * The checks run in order. Share returns immediately. The two link items each start a view
     * Intent and then continue to the later checks and the superclass call. The home arrow
     * finishes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_share) {

            // ACTION_SEND with plain text goes through a chooser, so the target app is picked each
            // time.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));

            return true;

        }if (id == R.id.action_versiongold) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(i);
        }
        if (id == R.id.otrasapps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(i);
        }if (item.getItemId() == android.R.id.home) { // id 16908332
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Prepara el listener del banner inferior
     */
    private void setUpBottomBanner() {

        // addTestDevice marks requests coming from the device listed in DEVICE_ID as test
        // requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both overrides are empty, and the listener is set only after loadAd has been called.
        mBottomBanner.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }


    // Called when leaving the activity
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing is skipped when no banner view was found.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    // Called when returning to the activity
    @Override
    protected void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    // Called before the activity is destroyed
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the banner's resources; it cannot be used again after this.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
