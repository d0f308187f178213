/*
 * Shows day 5 of a workout routine as a one-column list of seven exercises, under a header, a
 * toolbar and an ad banner. onCreate fills the header, starts the banner, sets up the toolbar and
 * RecyclerView, and fills the list last. A tap on a row reaches itemClicked, which copies that
 * row's Word into the "spWords" preferences file and then opens DetailRutinasActivity with an
 * Intent that carries no extras. The lifecycle callbacks pass resume, pause and destroy on to the
 * banner.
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

public class R1Dia5Activityy extends AppCompatActivity implements AdapterRutina.ClickListener{

    /**
     * Found in onCreate and loaded by setUpBottomBanner; the lifecycle callbacks below check it
     * for null before each use.
     */
    private AdView  mBottomBanner;
    /**
     * Every banner request built in setUpBottomBanner marks this value as a test device.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    // Info
    TextView t_level;
    TextView t_nEjercicios;

    /**
     * Passed to the adapter in onCreate before prepareWordsList fills it; itemClicked indexes it
     * by the tapped position.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;

    /**
     * Replaced on every tap, so it only ever holds the editor from the last write.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Opened in onCreate and written only in itemClicked.
     */
    private SharedPreferences mSharedPreferences;

    private Context mContext;

    private Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina7);
        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // The count shown is fixed text and matches the seven entries prepareWordsList adds, so
        // change both together.
        t_nEjercicios.setText("7");
        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(R.drawable.rutina_7);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // Barra de herramientas
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Turning on the up arrow makes it arrive in onOptionsItemSelected as android.R.id.home,
        // which closes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia5);

        // SharedPreferences
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList); // El Adaptador
        mRecyclerView.setHasFixedSize(true); // El tamaño del RecyclerView no depende de su contenido
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Indicar como mostrar los elementos
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // The position indexes wordsList directly, so it must lie from 0 to 6 or get throws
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

        // All eight keys are written again on each tap, so no value from an earlier row is left
        // behind.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        // commit writes synchronously, so the values are stored before startActivity runs below.
        mEditor
                .putInt("series", series)
                .putString("cantidad_a", cantidad_a)
                .putString("series_a", series_a)
                .putString("gif", gif)
                .putString("video", video)
                .putInt("texto", texto)
                .commit();

        // The selected exercise reaches the next screen only through the preferences written
        // above, not through this Intent.
        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);

    }

    /**
     * Adds the rows in display order. An exercise may appear more than once with different values,
     * such as kett_58 at position 0 with "10" and at position 2 with "12". Each row is its own
     * Word, so a tap at position 2 stores that row's values and not those of position 0.
     */
    private void prepareWordsList() {

        Word word;
        // The last four arguments are two pairs of a string resource and a text literal, here
        // hint_reps with "10" and hint_series with "3".
        word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.kett_58,"kett_58.gif", R.string.hint_reps,"10",R.string.hint_series,"3");
        wordsList.add(word);
        word = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.kett_48,"kett_48.gif", R.string.hint_reps,"10",R.string.hint_series,"3");
        wordsList.add(word);
        word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.kett_58,"kett_58.gif", R.string.hint_reps,"12",R.string.hint_series,"3");
        wordsList.add(word);
        word = new Word("otxeIcC_p9s", R.string.kett_32, R.string.kett_32,"kett_32.gif", R.string.hint_reps,"12",R.string.hint_series,"3");
        wordsList.add(word);
        word = new Word("P1mq8oUlP-s", R.string.kett_37, R.string.kett_37,"kett_37.gif", R.string.hint_reps,"12",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("RVzNBEftHT0", R.string.kett_3, R.string.kett_3,"kett_3.gif", R.string.hint_reps,"12",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("3df10cgkp6g", R.string.kett_42, R.string.kett_42,"kett_42.gif", R.string.hint_reps,"18",R.string.hint_series,"3");
        wordsList.add(word);


    }


    // Menú
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Sends the store page address as plain text through a chooser, and returns true to mark
        // the item as handled.
        if (id == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share with"));
            return true;
        }
        // There is no return here, so after starting the view, control runs on through the later
        // checks to the superclass call.
        if (id == R.id.action_versiongold){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(intent);
        }
        if (id == R.id.otrasapps){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }
        // The up arrow logs a message and finishes, which goes back to the screen that started
        // this one.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //Publicidad
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The listener is set after loadAd and both callbacks are empty, so load and close events
        // change nothing on this screen.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdClosed() {

            }
        });
    }
    // Resume, pause, destroy banner
    @Override
    protected void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            // The banner is resumed and paused along with the activity, so it does no work while
            // the screen is hidden.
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
            // Frees the banner once the activity is destroyed.
            mBottomBanner.destroy();
        }
    }

}
