/*
 * Displays a fixed routine of eleven kettlebell exercises in a single-column list. The header
 * shows a level label, the exercise count and an image, and the toolbar carries share and store
 * actions beside a bottom banner ad. onCreate wires the views and AdapterRutina to an empty
 * wordsList, then prepareWordsList fills it. Tapping a row calls itemClicked, which writes that
 * exercise's fields into the "spWords" preferences file and then starts DetailRutinasActivity.
 * Banner calls are forwarded in onResume, onPause and onDestroy.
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

public class R9M7Activity extends AppCompatActivity implements AdapterRutina.ClickListener {
    private Context mContext;

    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    /**
     * Row order on screen follows insertion order here, and itemClicked uses the adapter's row
     * position as an index into this list.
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
        // Hard-coded to match the eleven entries prepareWordsList adds. The two are not linked, so
        // a change to the routine must update this text too.
        t_nEjercicios.setText("11");
        ImageView imgGlob = (ImageView) findViewById(R.id.image);
        imgGlob.setImageResource(R.drawable.rutina_2);


        //Build Admob Banners Ads//
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Runs right after mBottomBanner is looked up, because setUpBottomBanner calls loadAd on
        // it without checking for null.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar exists only because setSupportActionBar installed mToolBar one line
        // earlier; the enabled up arrow is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setTitle(R.string.rutinas9);

        // The shared "spWords" file and its keys are also written by the
        // other routine screens.
        mSharedPreferences = getSharedPreferences("spWords",Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView =(RecyclerView)findViewById(R.id.reciclador);
        // Built with the application context and the list that is still empty at this point.
        // setListener then makes this activity the receiver of item clicks.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One column, so each exercise takes a full-width row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Fills the list instance the adapter already holds, after setAdapter has attached it to
        // the RecyclerView.
        prepareWordsList();


    }


    @Override
    public void itemClicked(View view, int position) {

        // The clicked row's position selects the Word; with eleven entries, valid positions run
        // from 0 to 10.
        Word w = wordsList.get(position);

        int titulo = w.getTitulo();
        int cantidad = w.getCantidad();
        int series = w.getSeries();
        String cantidad_a = w.getCantidad_a();
        String series_a = w.getSeries_a();
        String gif = w.getGif();
        String video = w.getVideo();
        int texto = w.getTexto();

        // A new editor per tap. All eight keys are rewritten every time, so the file always
        // describes the most recently tapped exercise.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);

        // commit blocks until the write finishes, so the stored values are in place before
        // startActivity runs.
        mEditor.commit();


        // Llamar actividad
        Intent in = new Intent(getApplication(),DetailRutinasActivity.class);
        // No extras are attached; the chosen exercise reaches the next screen only through the
        // "spWords" values committed above.
        startActivity(in);
    }

    /**
     * Adds eleven exercises in on-screen order. Each Word takes a video id, a string resource
     * given twice, the GIF file named after that resource, then the reps hint with "15" and the
     * series hint with a count.
     */
    private void prepareWordsList(){
        Word w = new Word("46x4hZnHLmM",R.string.kett_2,R.string.kett_2,"kett_2.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(w);

         w = new Word("RVzNBEftHT0",R.string.kett_3,R.string.kett_3,"kett_3.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(w);

        w = new Word("D_p_C020KSw",R.string.kett_21,R.string.kett_21,"kett_21.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(w);

        // Series counts differ per exercise: seven of the eleven entries use "2" and four, this
        // one included, use "1".
        w = new Word("uT08VRW6rEU",R.string.kett_22,R.string.kett_22,"kett_22.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(w);

        w = new Word("OaSPOaoKvGY",R.string.kett_23,R.string.kett_23,"kett_23.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(w);

        w = new Word("C3wArNwv0sg",R.string.kett_28,R.string.kett_28,"kett_28.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(w);

        w = new Word("P1mq8oUlP-s",R.string.kett_37,R.string.kett_37,"kett_37.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(w);

        w = new Word("fTQqM4mvUCE",R.string.kett_40,R.string.kett_40,"kett_40.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(w);

        w = new Word("NvVKX4EHYUs",R.string.kett_55,R.string.kett_55,"kett_55.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(w);

        w = new Word("_cUcmWol0R0",R.string.kett_8,R.string.kett_8,"kett_8.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(w);

        w = new Word("y3GP6njsw4w",R.string.kett_30,R.string.kett_30,"kett_30.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(w);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the share, store and back actions that onOptionsItemSelected matches by id.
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
            // The chooser lets the user pick any app that handles ACTION_SEND for text/plain, with
            // the store link as the shared text.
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

        // Re-reads the same id. The up arrow set up in onCreate arrives as android.R.id.home, and
        // finish returns to the previous screen.
        int menuItemThatWasSelected = item.getItemId();
        // BACK PAGE
        if (menuItemThatWasSelected == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        // Unmatched ids are passed to AppCompatActivity.
        return super.onOptionsItemSelected(item);
    }

    /* ----------------------------------------------------------------------
    * @BUILD BANNER ADS:
    * ---------------------------------------------------------------------- */
    private void setUpBottomBanner() {
        // The request lists DEVICE_ID as a test device, so that device is served test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so a loaded or closed ad triggers no further action here.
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
        // Pausing, resuming and destroying the AdView with the activity keeps the banner in step
        // with the screen; each call is skipped if no banner view was found.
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
     * Test device identifier, used only in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

}
