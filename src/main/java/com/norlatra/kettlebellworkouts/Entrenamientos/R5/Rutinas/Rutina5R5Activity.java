/*
 * Shows one fixed kettlebell routine as a single-column list of eleven exercises, with a banner ad
 * and a toolbar menu. onCreate fills the header views, loads the banner, sets up the toolbar and
 * wires a RecyclerView whose AdapterRutina is given wordsList before prepareWordsList fills it. A
 * row tap makes itemClicked copy that Word's fields into the "spWords" preference file and start
 * DetailRutinasActivity with no extras, so those keys carry the chosen exercise between the
 * screens. The options menu shares a store link, opens store pages or finishes the screen, and the
 * lifecycle callbacks forward resume, pause and destroy to the banner.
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

public class Rutina5R5Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Passed to addTestDevice when setUpBottomBanner builds the banner request.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Constructed in onCreate over wordsList; taps come back to itemClicked through setListener.
     */
    AdapterRutina mRecyclerAdapter;

    /**
     * Filled once by prepareWordsList; itemClicked uses the adapter position as an index into it,
     * so list order and row order are the same.
     */
    private List<Word> wordsList;

    private RecyclerView mRecyclerView;

    /**
     * The private "spWords" file that itemClicked writes into.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * A new editor is taken on every tap.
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
        // Fixed count text that agrees with the eleven entries added in prepareWordsList, so the
        // two must be kept in step.
        t_nEjercicios.setText("11");

        ImageView image = (ImageView)findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_5);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // The banner field must be set before setUpBottomBanner runs, because that method calls
        // loadAd on it.
        setUpBottomBanner();

        // Add a toolbar to this activity
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // Making the toolbar the action bar lets the getSupportActionBar calls below set its up
        // arrow and title, and routes menu events to onOptionsItemSelected.
        setSupportActionBar(mToolBar);
                  
        // Configurar la barra de acción
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Same screen layout as the other routines; only the title, count, image and entries tell
        // them apart.
        getSupportActionBar().setTitle(R.string.minutos_15);
            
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



        // Called last, adding the entries to the list object the adapter already holds.
        prepareWordsList();
     
    }  

    /**
     * Handle the event when the user clicks an item in Adapter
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

        // commit blocks until the values are written, so they are stored before startActivity
        // runs; apply would return before the write finishes.
        mEditor.commit();
        
        // Iniciar la actividad DetailRutinasActivity
        Intent i = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(i);
    }

    /**
     * Add the routine's exercises to the list
     */
    private void prepareWordsList() {

        // Each entry takes a string id, the same exercise string resource twice, the matching gif
        // file name, and two hint labels with their values, 20 and 1 throughout. A Word may appear
        // more than once, and each occurrence is its own row in the order added.
        Word word;

        word = new Word("46x4hZnHLmM", R.string.kett_2, R.string.kett_2, "kett_2.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.kett_4, "kett_4.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30, "kett_30.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("AawwuN61H8w", R.string.kett_10, R.string.kett_10, "kett_10.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("Yq38Fm5PbmM", R.string.kett_11, R.string.kett_11, "kett_11.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("otxeIcC_p9s", R.string.kett_32, R.string.kett_32, "kett_32.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30, "kett_30.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30, "kett_30.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("ch268V3bZPI", R.string.kett_18, R.string.kett_18, "kett_18.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("9vhHh_nJ2r8", R.string.kett_41, R.string.kett_41, "kett_41.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
        wordsList.add(word);

        word = new Word("3df10cgkp6g", R.string.kett_42, R.string.kett_42, "kett_42.gif", R.string.hint_reps, "20", R.string.hint_series, "1");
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
            // createChooser asks the user which app receives the plain-text link.
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;

        }

        // This branch and the next do not return. After the store page is started, control moves
        // on to the home check and then to super.onOptionsItemSelected, whose result is returned.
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

        // The up arrow enabled in onCreate comes in as the platform home id; finish closes this
        // screen and returns to the one beneath it.
        if (item.getItemId() == android.R.id.home) {
            
            Log.i("ActionBar", "Atr\u00e1s!");
            finish();
            return true;
        }

        // Any item not matched above gets the default handling.
        return super.onOptionsItemSelected(item);
        
    }

    /**
     * Configure the bottom banner
     */
    private void setUpBottomBanner() {

        // Requisitar un test AdRequest generico. Mostrar en tu movil.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        // loadAd returns at once and the ad arrives later; the test device id marks which device
        // receives test ads.
        mBottomBanner.loadAd(adRequest);

        // The listener's callbacks are empty, so ad load and close events do nothing here.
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

        // Resumes the banner along with the activity.
        if (mBottomBanner != null) { mBottomBanner.resume(); }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses the banner while the activity is in the background.
        if (mBottomBanner != null) { mBottomBanner.pause(); }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the banner when the activity is destroyed; the view must not be used after this
        // call.
        if (mBottomBanner != null) { mBottomBanner.destroy(); }
    }
    
}
