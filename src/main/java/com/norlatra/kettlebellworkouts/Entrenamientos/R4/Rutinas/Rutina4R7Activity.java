/*
 * Shows one kettlebell routine as a single-column list of five exercises, with a header, a bottom
 * banner ad and a share menu. onCreate fills the header, loads the banner, installs the toolbar,
 * opens the "spWords" preferences and attaches an adapter to a list that prepareWordsList fills at
 * the end. A row tap reaches itemClicked, which writes that exercise's fields into "spWords" and
 * then opens DetailRutinasActivity, which reads them from there. The lifecycle overrides forward
 * resume, pause and destroy to the banner view.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R4.Rutinas;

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

public class Rutina4R7Activity extends AppCompatActivity implements AdapterRutina.ClickListener{


    /**
     * Registered as a test device on the ad request in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    TextView t_level;
    TextView t_nEjercicios;
    /**
     * Adapter data; itemClicked treats the tapped position as an index into it, so list order is
     * row order.
     */
    private List<Word> wordsList;
    private Context mContext;

    private SharedPreferences mSharedPreferences;
    /**
     * Holds only the editor from the latest click; a new one is taken on each tap.
     */
    private SharedPreferences.Editor mEditor;

    private Toolbar mToolBar;

    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView)findViewById(R.id.t_level);
        t_level.setText(R.string.rutina4);
        t_nEjercicios= (TextView) findViewById(R.id.t_nEjercicios);
        // Set by hand and must stay equal to the five entries added in prepareWordsList.
        t_nEjercicios.setText("5");

        ImageView iv = (ImageView) findViewById(R.id.image);
        iv.setImageResource(R.drawable.rutina_4);


        // Must be found before setUpBottomBanner, which loads the ad on it with no null check.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // setSupportActionBar comes first so the getSupportActionBar calls that follow act on this
        // toolbar and not on a possibly null bar.
        mToolBar = (Toolbar)findViewById(R.id.toolbar);
        //Incluimos el toolbar personalizado
        setSupportActionBar(mToolBar);
        //Mostramos el boton
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //cambiamos el título
        getSupportActionBar().setTitle(R.string.rutinas7);//Nombre del titulo

        //Con esto definimos la ventana donde se guardan las variables
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Empty when handed to the adapter; the exercises are added last in onCreate.
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // The RecyclerView's size is declared independent of its contents, avoiding a re-measure
        // on item changes.
        mRecyclerView.setHasFixedSize(true);
        // Sends row taps to itemClicked in this activity.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 lays the items out in a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Filling happens after setAdapter yet before onCreate returns and the first layout pass;
        // no change notification follows.
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {
        // Unchecked index: a position outside 0 to 4 makes get throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int titulo= word.getTitulo();

        int cantidad= word.getCantidad();

        int series=word.getSeries();

        String cantidad_a= word.getCantidad_a();

        String series_a=word.getSeries_a();

        String gif=word.getGif();

        String video=word.getVideo();

        int texto=word.getTexto();

        // Se almacenan los datos en el shared preferences para usarlos desde el Activity Detail
        mEditor = mSharedPreferences.edit();
        // Keys are shared with the other routine screens in the same "spWords" file, so each tap
        // replaces the last stored exercise.
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        // commit blocks until the write is done, so the detail screen started next finds the new
        // values; keep this before startActivity.
        mEditor.commit();
        startActivity(new Intent(getApplication(), DetailRutinasActivity.class));

    }

    private void prepareWordsList() {

        // Each entry pairs hint_reps with "15" and hint_series with "3". The first two reuse the
        // same exercises as the six-exercise routine screen, which passes "2" for them instead.
        Word word = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.kett_13, "kett_13.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word("CnIzJGA5bNQ", R.string.kett_14, R.string.kett_14, "kett_14.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word("Rpib55nDR8k", R.string.kett_15, R.string.kett_15, "kett_15.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word("0Y6BVKejS94", R.string.kett_16, R.string.kett_16, "kett_16.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word("7RMlkcP7BwQ", R.string.kett_20, R.string.kett_20, "kett_20.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);

    }

    //Metodos para el menú
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true displays the share menu, whose taps go to onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only share returns immediately; the two store-link branches start their activity and
        // fall through the home check to the superclass call.
        int id = item.getItemId();
        if (id == R.id.action_share) {
            //Compartir con
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
            return true;
        }else if (id==R.id.action_versiongold){
            //Abrir playstore con la aplicacion gold
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(intent);
        }
        if (id==R.id.otrasapps){
            //Abrir playstore con otras aplicaciones
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }
        //Si selecciono Atras
        if(item.getItemId()== android.R.id.home) {
            // Triggered by the up arrow enabled in onCreate; finish closes this screen instead of
            // navigating to a declared parent.
            Log.i("ActionBar","Atrás!");
            finish();//Volver Atras.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Metodo encargado de crear y gestionar el banner.
     */
    private void setUpBottomBanner() {
        // Built on each onCreate with the test device id added, so that device is served test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(Rutina4R7Activity.DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);

        // Attached after loadAd; with both callbacks empty, ad events have no effect.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                //Nothing
            }
        });
    }


    // Manejo de las actividades...
    @Override
    protected void onResume() {
        super.onResume();
        // Null check covers an unassigned banner; otherwise the ad resumes and pauses with the
        // activity.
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
        // Releases the banner as the activity ends; it is not touched again.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


}
