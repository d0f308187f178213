/*
 * Shows day 7 of the routine as a one-column list of eight exercises, with the same header,
 * toolbar, ad banner and menu as the other day screens. onCreate wires up the views and adapter
 * and then fills the list. A tap on a row hands that row's fields to DetailRutinasActivity only
 * through the shared "spWords" preferences, which are committed before the activity is started.
 * Resume, pause and destroy are passed on to the banner.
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

public class R1Dia7Activityy extends AppCompatActivity implements AdapterRutina.ClickListener{

    private AdView  mBottomBanner;
    /**
     * Every banner request built below marks this value as a test device.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    // Info
    TextView t_level;
    TextView t_nEjercicios;

    /**
     * Given to the adapter before prepareWordsList fills it; itemClicked looks up rows in it by
     * position.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;

    /**
     * Replaced on each tap by a new editor.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * This file name is shared with the other day screens, so each tap overwrites the same keys
     * whichever screen it comes from.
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
        // "8" is fixed text that matches the eight rows prepareWordsList adds; adding or removing
        // a row means changing it too.
        t_nEjercicios.setText("8");
        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(R.drawable.rutina_7);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // Barra de herramientas
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // With the up arrow on, a press reaches onOptionsItemSelected as android.R.id.home and
        // closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia7);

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

        // Only positions 0 to 7 are valid here; anything else makes get throw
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

        // All eight keys are written on each tap, so no value from an earlier row remains.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        // commit blocks until the write is done, so the stored values are complete before
        // startActivity below.
        mEditor
                .putInt("series", series)
                .putString("cantidad_a", cantidad_a)
                .putString("series_a", series_a)
                .putString("gif", gif)
                .putString("video", video)
                .putInt("texto", texto)
                .commit();

        // The Intent has no extras, so the chosen row is available only from the preferences just
        // written.
        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);

    }

    /**
     * Adds eight rows in display order. kett_5 appears at position 1 with "12" and "3" and again
     * at position 6 with "15" and "4". Each row is a separate Word, so what gets stored depends on
     * the tapped position and not on the exercise.
     */
    private void prepareWordsList() {

        Word word;
        // The last four arguments are two pairs of a string resource and a text literal, here
        // hint_reps with "12" and hint_series with "4".
        word = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.kett_1,"kett_1.gif", R.string.hint_reps,"12",R.string.hint_series,"4");
        wordsList.add(word);
        word = new Word("KsIFlhezicc", R.string.kett_5, R.string.kett_5,"kett_5.gif", R.string.hint_reps,"12",R.string.hint_series,"3");
        wordsList.add(word);
        word = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.kett_6,"kett_6.gif", R.string.hint_reps,"12",R.string.hint_series,"3");
        wordsList.add(word);
        word = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34,"kett_34.gif", R.string.hint_reps,"12",R.string.hint_series,"3");
        wordsList.add(word);
        // The literals are strings, so a value such as "30" is kept as text rather than parsed
        // here.
        word = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.kett_36,"kett_36.gif", R.string.hint_reps,"30",R.string.hint_series,"3");
        wordsList.add(word);
        word = new Word("P1mq8oUlP-s", R.string.kett_37, R.string.kett_37,"kett_37.gif", R.string.hint_reps,"30",R.string.hint_series,"3");
        wordsList.add(word);
        word = new Word("KsIFlhezicc", R.string.kett_5, R.string.kett_5,"kett_5.gif", R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(word);
        word = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30,"kett_30.gif", R.string.hint_reps,"15",R.string.hint_series,"4");
        wordsList.add(word);
    }


    // Menú
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Sends the store page address as plain text through a chooser and returns true, which
        // ends handling for this item.
        if (id == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share with"));
            return true;
        }
        // There is no return in this branch, so after the view starts, control falls through to
        // the checks below and to the superclass call.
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
        // The up arrow logs a message and finishes this screen.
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
        // The listener is attached after loadAd, and both of its callbacks do nothing.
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
        // The banner is resumed and paused along with the activity, so it stays idle while the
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Frees the banner's resources once the activity is destroyed.
            mBottomBanner.destroy();
        }
    }

}
