/*
 * Presents a kettlebell routine of four exercises as a single-column list, topped by a level
 * label, an exercise count and an image, with a banner ad underneath. In onCreate the header, the
 * banner, the toolbar and the adapter are set up in that order, and prepareWordsList fills the
 * list last. Row taps come into itemClicked through the adapter's ClickListener. itemClicked
 * stores the tapped entry's fields in the preferences file and then starts DetailRutinasActivity
 * with an empty Intent. The options menu handles sharing, store pages and back navigation, and the
 * lifecycle methods drive the banner.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R3.Rutinas;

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

public class Rutina3R7Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Set in onCreate and written on every tap, so taps depend on onCreate having completed.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Holds only the editor from the most recent tap; each tap makes a new one.
     */
    private SharedPreferences.Editor mEditor;

    private Context mContext;

    /**
     * Gets this activity as its listener, the route by which a tapped row calls itemClicked.
     */
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Entries in the order shown. itemClicked reads them by tap position, so this order must match
     * the adapter's rows.
     */
    private List<Word> wordsList;

    private AdView mBottomBanner;

    private Toolbar mToolBar;

    //admob
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    //stats
    TextView t_level;
    /**
     * Given a literal count rather than the list size; keep it in step with prepareWordsList.
     */
    TextView t_nEjercicios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        //stats
        t_level=(TextView)findViewById(R.id.t_level);
        t_level.setText(R.string.rutina3);

        t_nEjercicios=(TextView)findViewById(R.id.t_nEjercicios);
        // Four, equal to the number of add calls in prepareWordsList.
        t_nEjercicios.setText("4");

        ImageView mImage=(ImageView)findViewById(R.id.image);
        mImage.setImageResource(R.drawable.rutina_3);

        //admob
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Uses the banner looked up just above; the ad request is sent before the toolbar and list
        // are set up.
        setUpBottomBanner();

        //toolbar
        mToolBar= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Works because setSupportActionBar has just installed the toolbar. The up arrow it
        // enables is delivered to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas7);

        // All routine screens write to this same file and keys.
        mSharedPreferences=getSharedPreferences("spWords",Context.MODE_PRIVATE);
        wordsList =new ArrayList<>();
        mRecyclerView=(RecyclerView)findViewById(R.id.reciclador);
        // Built with the application context and the very list that prepareWordsList fills below.
        mRecyclerAdapter=new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        //reciclador
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //Reciclador 1 columna
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Adds the entries after the adapter is attached; a repeat call would append four more
        // instead of resetting the list.
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {
        // No bounds check is made. Four entries allow positions 0 to 3, and anything else throws
        // IndexOutOfBoundsException.
        Word mWord = wordsList.get(position);
        int mTitulo=mWord.getTitulo();
        int mCantidad=mWord.getCantidad();
        int mSeries=mWord.getSeries();
        String mCantidad_a=mWord.getCantidad_a();
        String mSeries_a=mWord.getSeries_a();
        String mGif=mWord.getGif();
        String mVideo=mWord.getVideo();
        int mTexto=mWord.getTexto();

        // The eight values are batched in this editor, so one commit replaces the last tap's set
        // together.
        mEditor= mSharedPreferences.edit();
        mEditor.putInt("titulo", mTitulo);
        mEditor.putInt("cantidad", mCantidad);
        mEditor.putInt("series", mSeries);
        mEditor.putString("cantidad_a", mCantidad_a);
        mEditor.putString("series_a", mSeries_a);
        mEditor.putString("gif", mGif);
        mEditor.putString("video", mVideo);
        mEditor.putInt("texto", mTexto);
        // Writes synchronously, so the values are stored before startActivity runs. The success
        // flag is not used.
        mEditor.commit();

        // The Intent carries no data; the next screen can learn the chosen exercise only from the
        // stored preferences.
        startActivity(new Intent(getApplication(),DetailRutinasActivity.class));
    }

    /**
     * Each Word gets a video id, one string resource twice, a gif file name, then hint_reps with
     * "15" and hint_series with "4".
     */
    private void prepareWordsList() {
        Word word= new Word("C3wArNwv0sg", R.string.kett_28, R.string.kett_28, "kett_28.gif", R.string.hint_reps , "15", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("lcEJo4Y-Qeg", R.string.kett_29, R.string.kett_29, "kett_29.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.kett_13, "kett_13.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("qhByweCCXRY", R.string.kett_17, R.string.kett_17, "kett_17.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word);

    }

    /**
     * Inflates the same menu on every call and returns true so it is displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each if checks this id against one menu entry. Only share and home return true; the two
        // store-page branches continue to the later checks and end at super's result.
        int id = item.getItemId();

        //compartir app
        if (id == R.id.action_share) {

            // Shares the store link as plain text, and the chooser asks which app receives it.
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(share, "Share with"));

            return true;
        }

        //abrir en google play la version pro
        if (id == R.id.action_versiongold) {

            Intent gp2 = new Intent(Intent.ACTION_VIEW);
            gp2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(gp2);
        }

        //Otras apps
        if (id == R.id.otrasapps) {

            Intent otrasapps = new Intent(Intent.ACTION_VIEW);
            otrasapps.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(otrasapps);
        }
        //Opcion Atras
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            // Ends this activity, and the screen that opened it comes back into view.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests an ad and only then sets a listener whose two callbacks are empty, so ad events
     * lead to no action.
     */
    private void setUpBottomBanner() {
        // Load the bottom banner ad
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // The request above treats only the device given to addTestDevice as a test device.
        mBottomBanner.loadAd(adRequest);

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
        // Keeps the banner paused and resumed in step with the activity, so it is idle while the
        // screen is hidden.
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

    /** Called before the activity is destroyed. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Runs after super.onDestroy, and the field still refers to the destroyed banner
            // afterwards.
            mBottomBanner.destroy();
        }
    }

}
