/*
 * Shows the seven exercises of a training day. When the user taps one, its fields are written to
 * shared preferences and a detail screen is launched to show it. onCreate sets the header, image,
 * banner ad and toolbar, then fills a single-column RecyclerView from prepareWordsList. Adapter
 * positions reported to itemClicked index the same wordsList the adapter was given, so entry order
 * matters. Menu items share the app, open two store pages or close the screen. The lifecycle
 * callbacks keep the banner paused, resumed or destroyed in step with the activity.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R9.Dias;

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

public class R3Dia10Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Passed to the ad request in setUpBottomBanner as a test device identifier.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    TextView t_level;
    TextView t_nEjercicios;
    private AdView mBottomBanner;

    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private List<Word> wordsList;

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private Context mContext;

    private Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // This header count is hardcoded. It agrees with the seven entries built in
        // prepareWordsList and has to be edited along with that list.
        t_nEjercicios.setText("7");

        ImageView mImage = findViewById(R.id.image);
        mImage.setImageResource(R.drawable.rutina_9);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The banner reference is stored so that the later lifecycle methods act on this same ad
        // view.
        setUpBottomBanner();

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);

        // The toolbar was registered just above, so the support action bar is available here. Its
        // up arrow is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia10);

        // itemClicked uses this private preferences file to hand the chosen exercise over to the
        // detail screen.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter gets the list reference while it is still empty; prepareWordsList adds the
        // entries at the end of onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // With one span, the grid lays out the entries as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // The adapter's position is used as a direct index into wordsList, so it only selects the
        // intended exercise while the list order stays as built below.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Every key replaces the value from the last tap, leaving just the current exercise
        // stored. commit saves synchronously before the next screen starts.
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

        // The intent carries no extras, so the detail screen gets the selection only through the
        // preferences above.
        startActivity(new Intent(getApplication(), DetailRutinasActivity.class));
    }

    // --- Método para cargar la data.
    private void prepareWordsList() {

        // Each entry is appended in the order it will appear, and tapped positions refer to this
        // order. Seven entries are built, which matches the count shown in the header.
        Word word = new Word("1P_aJ5SYO1M",R.string.kett_46, R.string.kett_46, "kett_46.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        Word word2 = new Word("fb4CQzTxfHc",R.string.kett_45, R.string.kett_45, "kett_45.gif", R.string.hint_reps, "12-10-10", R.string.hint_series, "4");
        wordsList.add(word2);
        Word word3 = new Word("hu24QdWiW2g",R.string.kett_58, R.string.kett_58, "kett_58.gif", R.string.hint_reps, "12-10-10", R.string.hint_series, "4");
        wordsList.add(word3);
        Word word4 = new Word("D_p_C020KSw",R.string.kett_21, R.string.kett_21, "kett_21.gif", R.string.hint_reps, "12-10-10", R.string.hint_series, "4");
        wordsList.add(word4);
        Word word5 = new Word("FHQ5o1tNVPg",R.string.kett_52, R.string.kett_52, "kett_52.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word5);
        Word word6 = new Word("xB0X1wKGfUA",R.string.kett_50, R.string.kett_50, "kett_50.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word6);
        Word word7 = new Word("9vhHh_nJ2r8",R.string.kett_41, R.string.kett_41, "kett_41.gif", R.string.hint_reps, "15", R.string.hint_reps, "30 Min");
        wordsList.add(word7);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Wraps the app's store link in a plain-text send intent and lets the user pick a
            // target from a chooser titled "Share with".
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // The two store-page items open a view intent and do not return. Control moves on through
        // the later checks and reaches the superclass call.
        if (id == R.id.action_versiongold) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro")));
        }

        if (id == R.id.otrasapps) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021")));
        }

        // This id arrives when the up arrow enabled in onCreate is tapped.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            // Closes this activity and removes it from the back stack.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        // The request registers DEVICE_ID as a test device. The listener added after loadAd only
        // passes both callbacks on to AdListener.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        mBottomBanner.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed(){
                super.onAdClosed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            // Restarts ad activity that was suspended in onPause.
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Suspends the banner while the activity is in the background.
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Frees the banner as the activity is torn down; nothing uses it after this point.
            mBottomBanner.destroy();
        }
    }
}
