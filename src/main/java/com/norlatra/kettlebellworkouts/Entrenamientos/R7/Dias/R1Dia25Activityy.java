/*
 * Shows one day's exercise list. onCreate fills the header views, loads a bottom banner ad, sets
 * up the toolbar, binds a single-column RecyclerView to wordsList, and then has prepareWordsList
 * fill that list with eight hard-coded Word entries. The activity registers itself as the
 * adapter's ClickListener, so a tapped row reaches itemClicked. itemClicked copies that Word's
 * fields into the "spWords" preferences file and opens DetailRutinasActivity with no intent
 * extras. The toolbar menu offers sharing, two store pages and back navigation, and the lifecycle
 * callbacks forward resume, pause and destroy to the banner.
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

public class R1Dia25Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    private Toolbar mToolBar;
    /**
     * Receives the same list object as wordsList in onCreate, and the activity registers itself as
     * its click listener.
     */
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * itemClicked reads the entry at the clicked position from this list, so it relies on the
     * adapter listing rows in this same order.
     */
    private List<Word> wordsList;
    private Context mContext;
    /**
     * Opened on the "spWords" file in onCreate; itemClicked writes the chosen exercise here.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Passed to AdRequest.Builder.addTestDevice so that this device is served test ads instead of
     * live ones.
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
        // The count is a literal, not wordsList.size(): prepareWordsList adds eight entries, so
        // adding or removing one means updating this text too.
        t_nEjercicios.setText("8");
        ImageView tp = (ImageView) findViewById(R.id.image);
        tp.setImageResource(R.drawable.rutina_7);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Called right after the AdView lookup because setUpBottomBanner dereferences
        // mBottomBanner without a null check.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);// Iniciamos la Toolbar

        setSupportActionBar(mToolBar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //icono de la toolbar
        getSupportActionBar().setTitle(R.string.dia25);

        // MODE_PRIVATE keeps the file to this app; the sibling day activities open the same
        // "spWords" name and write the same keys.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 makes the grid a single vertical column, one row per Word.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Populates the list object already handed to the adapter above.
        prepareWordsList();
    }

    /**
     * The adapter calls this with the tapped row's position; a position outside wordsList would
     * make get throw IndexOutOfBoundsException.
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

        // Every key is overwritten on each tap, so the file holds only the last exercise chosen
        // from any of these day screens.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);

        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);

        // commit writes synchronously, so the values are stored before DetailRutinasActivity
        // starts; the intent below carries no extras, which makes these keys the only hand-off.
        mEditor.commit();

        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);
    }


    /**
     * Builds this day's eight rows in display order: the first four carry "12" and the last four
     * "15", each paired with "4" for the first entry and "3" for the rest.
     */
    private void prepareWordsList() {

        // Each Word takes a video id, the same string resource twice, a GIF file name, and then
        // two label/value pairs whose values are plain strings such as "12" and "4".
        Word w1 = new Word("1P_aJ5SYO1M", R.string.kett_46, R.string.kett_46, "kett_46.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(w1);

        Word w2 = new Word("hu24QdWiW2g", R.string.kett_58, R.string.kett_58, "kett_58.gif", R.string.hint_reps, "12", R.string.hint_series, "3");
        wordsList.add(w2);

        Word w3 = new Word("esr0DEh3W8A", R.string.kett_57, R.string.kett_57, "kett_57.gif", R.string.hint_reps, "12", R.string.hint_series, "3");
        wordsList.add(w3);

        Word w4 = new Word("va8t42M8tfc", R.string.kett_33, R.string.kett_33, "kett_33.gif", R.string.hint_reps, "12", R.string.hint_series, "3");
        wordsList.add(w4);

        Word w5 = new Word("7RMlkcP7BwQ", R.string.kett_20, R.string.kett_20, "kett_20.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(w5);

        Word w6 = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.kett_4, "kett_4.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(w6);

        Word w7 = new Word("KsIFlhezicc", R.string.kett_5, R.string.kett_5, "kett_5.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(w7);

        Word w8 = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.kett_6, "kett_6.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(w8);
    }

    /**
     * Returning true makes the menu_share items appear in the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    // ACCIONES DE LA TOOLBAR
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The ids are compared one after another; the share and home branches return true at once,
        // while the two store branches continue on to the final super call.
        int id = item.getItemId();

        // Wrapping the send intent in a chooser makes the user pick the target app each time.
        if (id == R.id.action_share) {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");//selección del tipo de dato a compartir
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");//agregamos la información
            startActivity(Intent.createChooser(intent, "Share with"));//share es el titulo del cuadro de dialogo

            return true;
        }

        // Opens the store listing through a generic VIEW intent, so whichever app handles that
        // address takes over.
        if (id == R.id.action_versiongold) {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(viewIntent);
        }

        // Uses the same VIEW pattern, pointed at the developer's page of apps in the store.
        if (id == R.id.otrasapps) {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(viewIntent);
        }

        // finish closes this screen and returns to the activity below it in the back stack.
        if (item.getItemId() == android.R.id.home) {//OPCIÓN ATRÁS O BACK
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Ids not matched above get the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the banner ad at the bottom of the screen.
     */
    private void setUpBottomBanner() {

        // The builder registers DEVICE_ID as a test device before build, and loadAd then starts
        // the request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so load and close events change nothing on screen.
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
     * Resumes the banner after super, undoing the pause applied in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Pauses the banner whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }

    /**
     * Releases the banner's resources once the activity is being destroyed; the view is not
     * touched after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }

    }

}
