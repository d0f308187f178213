/*
 * Shows another day's fixed list of kettlebell exercises as one column under the same routine
 * header and a banner ad, and opens a detail screen on a tap. onCreate sets up the header, banner,
 * toolbar and list, makes this activity the adapter's click listener and fills the list last.
 * itemClicked looks up the tapped entry by position, stores its fields under fixed keys in the
 * private "spWords" preferences, commits them and then starts the detail activity with an empty
 * intent. Menu items share the store link, open store pages or close the screen, and the banner is
 * paused, resumed and destroyed with the activity.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R8.Dias;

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
 * Registered with its own adapter as the listener, so item taps are routed to itemClicked.
 */
public class R2Dia14Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    public static final String DEVICE_ID = "944CB6AB03D5515C6957F77DA377C749";
    TextView t_level, t_nEjercicios;
    AdapterRutina mRecyclerAdapter;
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    /**
     * Positions received by itemClicked index this list in the order prepareWordsList adds to it.
     */
    private List<Word> wordsList;
    private Context mContext;

    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;
    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina8);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Hard-coded to match the six entries prepareWordsList adds; adding or removing an entry
        // means changing this text too.
        t_nEjercicios.setText("6");
        ImageView img = (ImageView) findViewById(R.id.image);
        img.setImageResource(R.drawable.rutina_8);
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // The ad request goes out before the toolbar and list exist.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // The up arrow enabled here is what later arrives as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia14);

        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        // setHasFixedSize is set before the adapter is attached below.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Entries are added after the adapter and listener are in place.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // Position 0, for example, is the kett_48 entry built with "12", the first one added.
        Word getWord = wordsList.get(position);

        int mTitulo = getWord.getTitulo();
        int mCantidad = getWord.getCantidad();
        int mSeries = getWord.getSeries();
        String mCantidad_a = getWord.getCantidad_a();
        String mSeries_a = getWord.getSeries_a();
        String mImg = getWord.getGif();
        String mVideo = getWord.getVideo();
        int mTexto = getWord.getTexto();

        // A fresh editor per tap; the keys below replace whatever an earlier tap stored.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("titulo", mTitulo);

        mEditor.putInt("cantidad", mCantidad);
        mEditor.putInt("series", mSeries);
        mEditor.putString("cantidad_a", mCantidad_a);
        mEditor.putString("series_a", mSeries_a);

        mEditor.putString("gif", mImg);
        mEditor.putString("video", mVideo);

        mEditor.putInt("texto", mTexto);

        // The synchronous commit finishes before startActivity, so the stored fields are in place
        // when the detail screen is launched.
        mEditor.commit();

        // No extras are added; the detail screen is given the selection only through the shared
        // preferences.
        Intent showDetail = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(showDetail);

    }

    /**
     * Six entries; the kett_58 and kett_34 exercises also appear in the previous day with
     * different counts, "25" and "18" here.
     */
    private void prepareWordsList() {

        Word word = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.kett_48, "kett_48.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("D_p_C020KSw", R.string.kett_21, R.string.kett_21, "kett_21.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("7Ura3yhhMic", R.string.kett_53, R.string.kett_53, "kett_53.gif", R.string.hint_reps, "20", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.kett_58, "kett_58.gif", R.string.hint_reps, "25", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30, "kett_30.gif", R.string.hint_reps, "30", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34, "kett_34.gif", R.string.hint_reps, "18", R.string.hint_series, "4");
        wordsList.add(word);

    }

    // Creamos el menú...
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflamos el menu; Esto añade items a ActionBar si está presente.
        getMenuInflater().inflate(R.menu.menu_share, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Shares the plain-text store link and returns immediately.
        if (id == R.id.action_share) {
            Intent j = new Intent(Intent.ACTION_SEND);
            j.setType("text/plain");
            j.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(j, "Share with"));
            return true;

        } else if (id == R.id.action_versiongold) {
            // No return follows, so after opening this page the remaining checks run and the
            // method ends with the superclass call.
            Intent intentt = new Intent(Intent.ACTION_VIEW);
            intentt.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(intentt);
        }
        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }
        // finish() ends this activity when the up arrow is pressed.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Unhandled items and the two store-page items all end here.
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("944CB6AB03D5515C6957F77DA377C749")
                .build();
        // The request is loaded before the listener below is attached.
        mBottomBanner.loadAd(adRequest);

        // Both callbacks do nothing.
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
        // Each lifecycle call is forwarded to the banner only when it is not null.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
