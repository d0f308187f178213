/*
 * Presents the exercise list for day 26 of the same routine. onCreate fills the header, starts the
 * banner ad, configures the toolbar, attaches wordsList to a one-column RecyclerView, and has
 * prepareWordsList add six Word rows. A row tap arrives in itemClicked, which stores that row's
 * fields under fixed keys in "spWords" and then launches DetailRutinasActivity. Menu items share a
 * text, open store pages or close the screen, and onResume, onPause and onDestroy pass the
 * matching call on to the AdView.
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

public class R1Dia26Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    private Toolbar mToolBar;
    /**
     * Built in onCreate around wordsList, and it calls back into itemClicked through
     * setListener(this).
     */
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Positions reported by the adapter are used directly as indexes into this list.
     */
    private List<Word> wordsList;
    private Context mContext;
    /**
     * Holds the "spWords" file that itemClicked fills before opening the detail screen.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Given to addTestDevice when the banner request is built, so that device gets test ads.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    private AdView mBottomBanner;

    TextView t_level;
    TextView t_nEjercicios;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina7);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Hard-coded to match the six entries prepareWordsList adds; the text does not follow the
        // list's real size.
        t_nEjercicios.setText("6");
        ImageView tp = (ImageView) findViewById(R.id.image);
        tp.setImageResource(R.drawable.rutina_7);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Must follow the findViewById call above, since setUpBottomBanner uses mBottomBanner
        // directly.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);// Iniciamos la Toolbar

        setSupportActionBar(mToolBar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //icono de la toolbar
        getSupportActionBar().setTitle(R.string.dia26);

        // The same private file name is used by the other day screens, so their writes land on the
        // same keys.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // With one span, the grid lays the rows out as a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Fills the list that the adapter was given a few lines earlier.
        prepareWordsList();
    }

    /**
     * position comes from the adapter; wordsList.get throws if it falls outside the six entries.
     */
    @Override
    public void itemClicked(View view, int position) {

        Word w = wordsList.get(position);
        int titulo = w.getTitulo();
        int cantidad = w.getCantidad();
        int series = w.getSeries();
        String cantidad_a = w.getCantidad_a();
        String series_a = w.getSeries_a();

        String gif = w.getGif();
        String video = w.getVideo();
        int texto = w.getTexto();

        // Each tap replaces all eight keys, so only the most recent choice survives.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);

        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);

        // commit blocks until the write finishes, which guarantees the detail screen sees the new
        // values; nothing is put on the intent itself.
        mEditor.commit();

        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);
    }


    /**
     * Adds six rows: three with descending values ("12-10-10" twice, then "15-12-10"), two with
     * "12" and one with "2 Min", each paired with "4".
     */
    private void prepareWordsList() {

        // Arguments, in order: video id, one string resource passed twice, GIF file name, then two
        // label resource/text pairs.
        Word w1 = new Word("1P_aJ5SYO1M", R.string.kett_46, R.string.kett_46, "kett_46.gif", R.string.hint_reps, "12-10-10", R.string.hint_series, "4");
        wordsList.add(w1);

        Word w2 = new Word("5yFAUd6YD6k", R.string.kett_43, R.string.kett_43, "kett_43.gif", R.string.hint_reps, "12-10-10", R.string.hint_series, "4");
        wordsList.add(w2);

        Word w3 = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.kett_4, "kett_4.gif", R.string.hint_reps, "15-12-10", R.string.hint_series, "4");
        wordsList.add(w3);

        Word w4 = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.kett_51, "kett_51.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(w4);

        Word w5 = new Word("ZBYAWsCqz9w", R.string.kett_35, R.string.kett_35, "kett_35.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(w5);

        Word w6 = new Word("otxeIcC_p9s", R.string.kett_32, R.string.kett_32, "kett_32.gif", R.string.hint_reps, "2 Min", R.string.hint_series, "4");
        wordsList.add(w6);
    }

    /**
     * The true result tells the framework to show the inflated menu_share items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    // ACCIONES DE LA TOOLBAR
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each if tests one menu id; share and home return true, and the store branches fall to
        // the super call at the end.
        int id = item.getItemId();

        if (id == R.id.action_share) {

            // Sends plain text through a chooser, so the user selects the receiving app.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");//selección del tipo de dato a compartir
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");//agregamos la información
            startActivity(Intent.createChooser(intent, "Share with"));//share es el titulo del cuadro de dialogo

            return true;
        }

        // A VIEW intent on the store listing lets the system pick the handling app.
        if (id == R.id.action_versiongold) {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(viewIntent);
        }

        // Another VIEW intent, this one for the developer's list of apps in the store.
        if (id == R.id.otrasapps) {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(viewIntent);
        }

        // Closes this activity, and the back stack shows the previous one.
        if (item.getItemId() == android.R.id.home) {//OPCIÓN ATRÁS O BACK
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Any other id goes to AppCompatActivity's default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the banner ad at the bottom of the screen.
     */
    private void setUpBottomBanner() {

        // Registers DEVICE_ID as a test device, builds the request, and the next line loads it
        // into the banner.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);

        // The listener's two overrides do nothing, so ad load and close events have no visible
        // effect.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // hemos cargado el banner.
            }

            @Override
            public void onAdClosed() {
                // El usuario vuelve de un activity que  le había abierto el anuncio
            }
        });
    }

    /**
     * Restarts the banner when the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Pauses the ad while the activity is not visible.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }

    /**
     * Tears the banner down as the activity ends; it is not used afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }

    }

}
