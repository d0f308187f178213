/*
 * Shows the exercises of one training day, saves the tapped exercise to shared preferences and
 * then opens a detail screen. onCreate fills the header texts and image, loads a banner ad, sets
 * up the toolbar with an up arrow and fills a one-column RecyclerView through prepareWordsList.
 * itemClicked maps the adapter position back into wordsList, so the adapter and this activity rely
 * on the same list and its order. The options menu offers sharing, two store pages and back. The
 * lifecycle callbacks pause, resume and release the banner along with the activity.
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

public class R2Dia9Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Registered as a test device on the ad request that setUpBottomBanner builds.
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
        t_level.setText(R.string.rutina8);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // This count is hardcoded. It matches the six entries added in prepareWordsList and must
        // be updated by hand whenever that list changes.
        t_nEjercicios.setText("6");

        ImageView mImage = findViewById(R.id.image);
        mImage.setImageResource(R.drawable.rutina_8);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The banner is kept in a field so that onResume, onPause and onDestroy can reach the same
        // view later.
        setUpBottomBanner();

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);

        // getSupportActionBar returns the toolbar registered on the line above. The up arrow it
        // shows arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia9);

        // This private preferences file carries the selection to the detail screen; itemClicked
        // writes into it.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter receives this same list instance while it is still empty; prepareWordsList
        // fills it as the last step of onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single-column vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // The position from the adapter indexes wordsList directly, so it points at the right
        // exercise only while the list keeps the order built in prepareWordsList.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Each key overwrites the value from the previous tap, so the file only ever holds the
        // latest chosen exercise. commit writes synchronously before the detail screen is started.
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

        // No extras are attached, so the selection travels only through the preferences written
        // above.
        startActivity(new Intent(getApplication(), DetailRutinasActivity.class));
    }

    // --- Método para cargar la data.
    private void prepareWordsList() {

        // Entries are added in display order, and a tapped position indexes that order. Six
        // entries are created, matching the count set in onCreate.
        Word word = new Word("1P_aJ5SYO1M",R.string.kett_46, R.string.kett_46, "kett_46.gif", R.string.hint_reps, "12-10-10", R.string.hint_series, "4");
        wordsList.add(word);
        Word word2 = new Word("5yFAUd6YD6k",R.string.kett_43, R.string.kett_43, "kett_43.gif", R.string.hint_reps, "12-10-10", R.string.hint_series, "4");
        wordsList.add(word2);
        Word word3 = new Word("Ob9OM8py4J8",R.string.kett_4, R.string.kett_4, "kett_4.gif", R.string.hint_reps, "15-12-10", R.string.hint_series, "4");
        wordsList.add(word3);
        Word word5 = new Word("VZC7FGWsfo8",R.string.kett_51, R.string.kett_51, "kett_51.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word5);
        Word word6 = new Word("ZBYAWsCqz9w",R.string.kett_35, R.string.kett_35, "kett_35.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word6);
        Word word7 = new Word("otxeIcC_p9s",R.string.kett_32, R.string.kett_32, "kett_32.gif", R.string.hint_reps, "2 Min", R.string.hint_series, "4");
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
            // Sends the app's store link as plain text through a system chooser titled "Share
            // with".
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // The two store-page entries open through ACTION_VIEW without returning. They pass through
        // the remaining checks and end in the superclass call.
        if (id == R.id.action_versiongold) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro")));
        }

        if (id == R.id.otrasapps) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021")));
        }

        // The up arrow enabled in onCreate arrives with this id.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            // Closes this activity and removes it from the back stack.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        // addTestDevice marks DEVICE_ID as a test device. The listener attached after loadAd only
        // forwards both callbacks to the base class.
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
            // Resumes ad activity that onPause suspended.
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Pauses the banner while the activity is not in the foreground.
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Releases the banner when the activity is destroyed; the view is not used after this.
            mBottomBanner.destroy();
        }
    }
}
