/*
 * Shows one fixed kettlebell routine as a single-column list of eight exercises, with a banner ad
 * and a toolbar menu. onCreate fills the header views, loads the banner, sets up the toolbar and
 * wires a RecyclerView whose AdapterRutina is given wordsList, which prepareWordsList then fills.
 * When a row is tapped, itemClicked reads the Word at that position, writes its fields to the
 * "spWords" preference file and opens DetailRutinasActivity, so those preference keys are the
 * state the two screens share. The options menu shares a store link, opens store pages or closes
 * the screen, and the lifecycle callbacks pass resume, pause and destroy on to the banner.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R5.Rutinas;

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

public class Rutina5R4Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Passed to addTestDevice when setUpBottomBanner builds the banner request.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Built in onCreate over wordsList; it reports row taps back to this activity through
     * setListener.
     */
    AdapterRutina mRecyclerAdapter;

    /**
     * Filled once by prepareWordsList; the position passed to itemClicked indexes straight into
     * it, so its order is the order of the rows.
     */
    private List<Word> wordsList;

    private RecyclerView mRecyclerView;

    /**
     * Opened in onCreate on the private "spWords" file; itemClicked writes the tapped exercise
     * into it.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced with a fresh editor on every tap.
     */
    private SharedPreferences.Editor mEditor;

    private Context mContext;
    private Toolbar mToolBar;

    TextView t_level;
    TextView t_nEjercicios;
    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView)findViewById(R.id.t_level);
        t_level.setText(R.string.rutina5);

        t_nEjercicios = (TextView)findViewById(R.id.t_nEjercicios);
        // Fixed count text that agrees with the eight entries prepareWordsList adds, so a change
        // to that list needs a matching change here.
        t_nEjercicios.setText("8");

        ImageView image = (ImageView)findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_5);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // The banner has to be looked up before setUpBottomBanner runs, because that method calls
        // loadAd on this field directly.
        setUpBottomBanner();

        // Add a toolbar to this activity
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar lets the getSupportActionBar calls below
        // configure it, and routes the menu and up-arrow events to onOptionsItemSelected.
        setSupportActionBar(mToolBar);

        // Configurar la barra de acción
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.minutos_10);

        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<Word>();

        // Obtener la referencia del reciclador
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);

        // Crear el reciclador adaptador
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        // Set the listener
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Usar un gestor de disposicion en cuadricula (GridLayoutManager) de una columna
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Establecer el adaptador para el reciclador
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs last, adding the entries to the same list object the adapter was built with.
        prepareWordsList();

    }

    /**
     * Called by AdapterRutina with the tapped row's position. Each tap overwrites the same eight
     * keys, so the file only holds the latest exercise. DetailRutinasActivity is started with no
     * extras, which leaves those keys as the only handoff.
     */
    @Override
    public void itemClicked(View view, int position) {

        // Obtener la palabra que corresponde a la posicion
        Word word = wordsList.get(position);

        // Obtener informacion de la palabra
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();


        // Guardar la informacion de la palabra en las preferencias
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);

        // commit writes synchronously, so the values are stored before the detail screen is
        // started; apply would write them in the background.
        mEditor.commit();

        // Iniciar la actividad DetailRutinasActivity
        Intent i = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(i);
    }

    /**
     * Add the routine's exercises to the list
     */
    private void prepareWordsList() {

        // Each entry gets a string id, the same exercise string resource twice, its gif file name,
        // and two hint labels with their values, 20 and 1 for every exercise here. Rows appear in
        // the order they are added.
        Word word;

        word = new Word("RVzNBEftHT0", R.string.kett_3, R.string.kett_3, "kett_3.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("ch268V3bZPI", R.string.kett_18, R.string.kett_18, "kett_18.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("qLWOZBXJqhE", R.string.kett_39, R.string.kett_39, "kett_39.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("I0KBw39joxQ", R.string.kett_44, R.string.kett_44, "kett_44.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("xB0X1wKGfUA", R.string.kett_50, R.string.kett_50, "kett_50.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("NvVKX4EHYUs", R.string.kett_55, R.string.kett_55, "kett_55.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30, "kett_30.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("4UFL2mXEDuQ", R.string.kett_7, R.string.kett_7, "kett_7.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

    }

    /**
     * Inflate the menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * Handle item selection
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Hadle action bar item CLicks here //

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {

            // Share the App
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            // The chooser lets the user pick which app receives the plain-text link.
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;

        }

        // Unlike the share branch, this branch and the next do not return. After starting the
        // store page, control goes on to the home check and ends with whatever
        // super.onOptionsItemSelected returns.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(intent);
        }

        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }

        // The up arrow enabled in onCreate arrives with the platform home id; finishing goes back
        // to the previous screen on the back stack.
        if (item.getItemId() == android.R.id.home) {

            Log.i("ActionBar", "Atr\u00e1s!");
            finish();
            return true;
        }

        // Items not handled above fall back to the default handling.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Configure the bottom banner
     */
    private void setUpBottomBanner() {

        // Requisitar un test AdRequest generico. Mostrar en tu movil.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        // The load runs asynchronously, and the request carries the test device id so that device
        // gets test ads.
        mBottomBanner.loadAd(adRequest);

        // Both callbacks are empty, so load and close events cause no action here.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdClosed() {}
        });
    }

    // The next 3 methods are necessary to handle the Ad when the app is paused or resumed
    @Override
    protected void onResume() {
        super.onResume();

        // Lets the banner resume its work together with the activity.
        if (mBottomBanner != null) { mBottomBanner.resume(); }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses the banner while the activity is not in the foreground.
        if (mBottomBanner != null) { mBottomBanner.pause(); }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the banner's resources; it must not be used after this.
        if (mBottomBanner != null) { mBottomBanner.destroy(); }
    }

}
