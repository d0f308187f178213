/*
 * Shows another day of the same routine as a single-column exercise list, sharing the layout,
 * banner and menu handling of the other day screens. onCreate fills the header, loads the ad
 * banner, sets up the toolbar, opens the "spWords" preferences and connects wordsList to the
 * RecyclerView; prepareWordsList then adds seven Word entries. A tap goes to itemClicked, which
 * stores the chosen entry's fields in the preferences and then opens DetailRutinasActivity. The
 * banner follows the activity's resume, pause and destroy calls.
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

public class R2Dia23Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    //TODO Declaraciones para recycler_view
    private RecyclerView mRecyclerView;
    /**
     * Held as a field so the adapter stays tied to wordsList for the whole activity.
     */
    AdapterRutina mRecyclerAdapter; // Need to declare outside onCreate() for use in other methods
    private Context mContext;
    private List<Word> wordsList; // Need to declare outside onCreate() for use in methods
    private SharedPreferences mSharedPreferences;
    /**
     * A new editor is taken from mSharedPreferences on every tap in itemClicked.
     */
    private SharedPreferences.Editor mEditor;

    TextView t_level;
    TextView t_nEjercicios;

    private AdView mBottomBanner;
    /**
     * Given to addTestDevice in setUpBottomBanner so that requests from the matching device count
     * as test requests.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    private Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //TODO:Enlace al Layout
        setContentView(R.layout.activity_rutinas_ejercicios);

        //TODO:Información de la rutina
        t_level = (TextView)findViewById(R.id.t_level);
        t_level.setText(R.string.rutina8);

        t_nEjercicios = (TextView)findViewById(R.id.t_nEjercicios);
        // Fixed at "7" to match the seven entries in prepareWordsList; it does not follow the list
        // size automatically.
        t_nEjercicios .setText("7");

        ImageView image = (ImageView) this.findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_8);

        //TODO: banner inferior
        mBottomBanner = (AdView)findViewById(R.id.av_bottom_banner);
        // The banner view must be found first, because setUpBottomBanner loads the ad on it
        // immediately.
        setUpBottomBanner();

        //TODO:Toolbar Personalizado
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // Needed before getSupportActionBar is used, so the up button and title apply to this
        // toolbar.
        setSupportActionBar(mToolBar);

        //TODO:método que le permite tener habilitado o hablilitar un botón dentro de la toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //TODO: jugando con el título de Toolbar
        getSupportActionBar().setTitle(R.string.dia23);

        //TODO: sticky sharedpreference
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //TODO: recycler_view ini
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);

        // The list object given here is the one prepareWordsList adds to once setup is done.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);

        // Taps on rows are reported back to itemClicked with their position.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // One span means a single column of rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Fills the list after the adapter is attached; the entries' order becomes the row order.
        prepareWordsList();
    }
    //TODO:Metodo para poder escoger el ejercicio deseado
    @Override
    public void itemClicked(View view, int position) {

        int i=position;

        // Position maps straight to an index in wordsList; an index outside 0 to 6 makes get
        // throw. For example, position 4 selects the kett_1 entry with "12" reps and "4" series.
        Word data = wordsList.get(i);

        int titulo = data.getTitulo();

        int cantidad = data.getCantidad();

        int series = data.getSeries();

        String cantidad_a = data.getCantidad_a();

        String series_a = data.getSeries_a();

        String gif = data.getGif();

        String video = data.getVideo();

        int texto = data.getTexto();


        //TODO: Aqui inicializamos
        mEditor = mSharedPreferences.edit();

        // The same eight keys are overwritten on every tap, so the preferences hold only the
        // latest choice.
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit stores synchronously, so the values are saved before startActivity runs.
        mEditor.commit();

        //TODO:Activity detalle

        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
        // The intent carries no extras; the selection was written to the preferences above.
        startActivity(intent);
    }

    private void prepareWordsList() {
        // Every entry here uses "12" reps and "4" series; only the exercise, its GIF and the first
        // string change.
        Word word = new Word("RVzNBEftHT0",R.string.kett_3,R.string.kett_3, "kett_3.gif",R.string.hint_reps, "12", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("46x4hZnHLmM",R.string.kett_2,R.string.kett_2, "kett_2.gif",R.string.hint_reps, "12", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("fb4CQzTxfHc",R.string.kett_45,R.string.kett_45, "kett_45.gif",R.string.hint_reps, "12", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("y3GP6njsw4w",R.string.kett_30,R.string.kett_30, "kett_30.gif",R.string.hint_reps, "12", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("2xcJNP3pWNU",R.string.kett_1,R.string.kett_1, "kett_1.gif",R.string.hint_reps, "12", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("P1mq8oUlP-s",R.string.kett_37,R.string.kett_37, "kett_37.gif",R.string.hint_reps, "12", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("fTQqM4mvUCE",R.string.kett_40,R.string.kett_40, "kett_40.gif",R.string.hint_reps, "12", R.string.hint_series,"4");
        wordsList.add(word);
    }

    //TODO: Se enlaza con el archivo menu menu_share.xml
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    //TODO: Aquí se programara para que los iconos del actionbar funcionen
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Builds a plain-text share of the store link and lets the user pick the target app
            // from a chooser.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody="https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
            return true;
        }

        // Opens a store page with ACTION_VIEW.
        if (id == R.id.action_versiongold) {
            Intent intentpro = new Intent(Intent.ACTION_VIEW);
            intentpro.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(intentpro);
        }

        if (id == R.id.otrasapps) {
            Intent intentotras = new Intent(Intent.ACTION_VIEW);
            intentotras.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intentotras);
        }
        // android.R.id.home is the system defined home/up button
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Any id not returned from above is passed on to the default handling.
        return super.onOptionsItemSelected(item);

    }

    //TODO:Ciclo de vida de AdMob Banners
    //TODO:Carga del anuncio Banner
    private void setUpBottomBanner() {
        // Built and loaded once during onCreate.
        AdRequest bottomBannerRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(bottomBannerRequest);
        // The listener's callbacks do nothing, so ad events cause no change on this screen.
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
        // Only forwards the lifecycle call when the banner field has been set.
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
            // Releases the banner when the activity is destroyed.
            mBottomBanner.destroy();
        }
    }
}
