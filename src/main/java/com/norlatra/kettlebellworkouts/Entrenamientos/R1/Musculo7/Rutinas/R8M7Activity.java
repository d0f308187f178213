/*
 * Shows one fixed kettlebell routine as a single-column list of five exercises. Above the list are
 * a level label, an exercise count and an image, with a toolbar offering share and store links and
 * a bottom banner ad. onCreate builds the views, attaches AdapterRutina to wordsList and then
 * fills that list. A tapped row comes back through itemClicked, which copies the chosen Word into
 * the "spWords" preferences file and opens DetailRutinasActivity. The banner's resume, pause and
 * destroy calls follow the activity lifecycle.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R1.Musculo7.Rutinas;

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

public class R8M7Activity extends AppCompatActivity implements AdapterRutina.ClickListener {
    private Context mContext;

    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    /**
     * Holds the routine's Word entries in display order; row positions reported by the adapter are
     * read back as indices into this same list.
     */
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    TextView t_level,t_nEjercicios;

    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView)findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_13);
        t_nEjercicios = (TextView)findViewById(R.id.t_nEjercicios);
        // The count is fixed text, not wordsList.size(). It matches the five entries added in
        // prepareWordsList, so adding or removing an exercise means changing both.
        t_nEjercicios.setText("5");
        ImageView imgGlob = (ImageView) findViewById(R.id.image);
        imgGlob.setImageResource(R.drawable.rutina_2);


        //Build Admob Banners Ads//
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // mBottomBanner must be assigned before this call, since setUpBottomBanner uses it
        // directly.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Valid only after setSupportActionBar above. The up arrow enabled here reaches
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas8);

        // The sibling routine screens write the same keys to this same
        // file.
        mSharedPreferences = getSharedPreferences("spWords",Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView =(RecyclerView)findViewById(R.id.reciclador);
        // The adapter gets the same list instance that prepareWordsList fills below. Registering
        // this activity as listener routes row taps to itemClicked.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 turns the grid into a plain one-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();


    }


    @Override
    public void itemClicked(View view, int position) {

        // position indexes wordsList directly, so position 0 gives the first Word added in
        // prepareWordsList.
        Word w = wordsList.get(position);

        int titulo = w.getTitulo();
        int cantidad = w.getCantidad();
        int series = w.getSeries();
        String cantidad_a = w.getCantidad_a();
        String series_a = w.getSeries_a();
        String gif = w.getGif();
        String video = w.getVideo();
        int texto = w.getTexto();

        // The selection is handed over through the "spWords" file instead of Intent extras. Each
        // tap overwrites all eight keys, so only the last chosen exercise is stored.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);

        // commit writes synchronously, so the values are saved before the detail screen is started
        // below.
        mEditor.commit();


        // Llamar actividad
        Intent in = new Intent(getApplication(),DetailRutinasActivity.class);
        // The Intent carries no extras; the exercise data travels only through the preferences
        // written above.
        startActivity(in);
    }

    /**
     * Adds five exercises in display order, all in one shape. Each has a video id and one string
     * resource passed twice, then the GIF file named after that resource's number. The reps hint
     * with "15" and the series hint with a count follow.
     */
    private void prepareWordsList(){
        Word w = new Word("qhByweCCXRY",R.string.kett_17,R.string.kett_17,"kett_17.gif",R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(w);

         w = new Word("otxeIcC_p9s",R.string.kett_32,R.string.kett_32,"kett_32.gif",R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(w);

        w = new Word("va8t42M8tfc",R.string.kett_33,R.string.kett_33,"kett_33.gif",R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(w);

        w = new Word("-ftlLDp13LA",R.string.kett_34,R.string.kett_34,"kett_34.gif",R.string.hint_reps,"15",R.string.hint_series,"3");
        wordsList.add(w);

        // The last exercise uses "2" after the series hint, where the four before it use "3".
        w = new Word("ZBYAWsCqz9w",R.string.kett_35,R.string.kett_35,"kett_35.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(w);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_share, whose items are matched by id in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Create the text message with a string.
            Intent sendIntent = new Intent();
            // ACTION_SEND with text/plain offers the store link to any app that accepts plain
            // text. createChooser shows the picker each time instead of a remembered default.
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts") ;

            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        if (id == R.id.action_versiongold){
            // Open the pro version in the store
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(browserIntent);
        }

        if (id == R.id.otrasapps){
            // Open the developer's page with other apps
            Intent browserIntent33 = new Intent(Intent.ACTION_VIEW);
            browserIntent33.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(browserIntent33);
        }

        // Same value as id. The back arrow enabled in onCreate arrives as android.R.id.home and
        // closes this screen.
        int menuItemThatWasSelected = item.getItemId();
        // BACK PAGE
        if (menuItemThatWasSelected == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        // Ids not matched above go to the base class.
        return super.onOptionsItemSelected(item);
    }

    /* ----------------------------------------------------------------------
    * @BUILD BANNER ADS:
    * ---------------------------------------------------------------------- */
    private void setUpBottomBanner() {
        // Registering DEVICE_ID as a test device makes that device receive test ads rather than
        // live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The listener is set after loadAd and both callbacks are empty, so load and close events
        // change nothing on screen.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }


            @Override
            public void onAdClosed() {
            }
        });


    }

    /* -----------------------------------------------------
    * RESUME, PAUSE, DESTROY*
    * ---------------------------------------------------- */
    @Override
    protected void onResume() {
        // The banner is resumed, paused and destroyed along with the activity; the null checks
        // cover a layout where findViewById found no banner.
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner .pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


    /**
     * Read only by setUpBottomBanner, as the test device identifier for the ad request.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

}
