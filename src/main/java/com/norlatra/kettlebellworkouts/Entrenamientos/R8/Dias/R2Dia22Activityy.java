/*
 * Shows one training day of a kettlebell routine as a single-column list of exercises, with a
 * header, a bottom ad banner and a toolbar menu. onCreate binds the header views, loads the
 * banner, installs the toolbar, opens the "spWords" preferences and attaches wordsList to the
 * RecyclerView, then prepareWordsList fills that list with eight Word entries. Tapping a row
 * reaches itemClicked, which writes that entry's fields into the preferences before starting
 * DetailRutinasActivity. The banner is resumed, paused and destroyed along with the activity.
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

public class R2Dia22Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    //TODO Declaraciones para recycler_view
    private RecyclerView mRecyclerView;
    /**
     * Kept as a field so the adapter and the list it was built on live as long as the activity.
     */
    AdapterRutina mRecyclerAdapter; // Need to declare outside onCreate() for use in other methods
    private Context mContext;
    private List<Word> wordsList; // Need to declare outside onCreate() for use in methods
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced by a fresh editor on each tap in itemClicked rather than created once.
     */
    private SharedPreferences.Editor mEditor;

    TextView t_level;
    TextView t_nEjercicios;

    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice in setUpBottomBanner so that requests from the matching device are
     * marked as test requests.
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
        // Hard-coded to match the eight entries added in prepareWordsList; it is not derived from
        // wordsList, so both must be changed together.
        t_nEjercicios .setText("8");

        ImageView image = (ImageView) this.findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_8);

        //TODO: banner inferior
        mBottomBanner = (AdView)findViewById(R.id.av_bottom_banner);
        // Must run after mBottomBanner is looked up, since setUpBottomBanner calls loadAd on it
        // directly.
        setUpBottomBanner();

        //TODO:Toolbar Personalizado
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // Has to come before getSupportActionBar below, which then returns the action bar backed
        // by this toolbar.
        setSupportActionBar(mToolBar);

        //TODO:método que le permite tener habilitado o hablilitar un botón dentro de la toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //TODO: jugando con el título de Toolbar
        getSupportActionBar().setTitle(R.string.dia22);

        //TODO: sticky sharedpreference
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //TODO: recycler_view ini
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);

        // The adapter receives the same list object that prepareWordsList fills at the end of
        // onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);

        // Registers this activity so row taps are delivered to itemClicked with the row position.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 lays the rows out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after setAdapter, so the rows come from entries added to the list the adapter
        // already holds.
        prepareWordsList();
    }
    //TODO:Metodo para poder escoger el ejercicio deseado
    @Override
    public void itemClicked(View view, int position) {

        int i=position;

        // The position indexes wordsList directly, so it must be below its size or get throws
        // IndexOutOfBoundsException; for example, position 2 selects the kett_21 entry with "20"
        // reps and "4" series.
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

        // Every tap writes the same eight keys, so only the most recently chosen exercise is kept
        // in "spWords".
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit writes synchronously, so all eight values are stored before the detail activity
        // is started on the next line.
        mEditor.commit();

        //TODO:Activity detalle

        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
        // No extras are attached; the detail screen is started after the preferences were written
        // above.
        startActivity(intent);
    }

    private void prepareWordsList() {
        // The order of these adds sets each row's position, which itemClicked uses to look the
        // entry up again.
        Word word = new Word("hu24QdWiW2g",R.string.kett_58,R.string.kett_58, "kett_58.gif",R.string.hint_reps, "12", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("EQpWi6POIj4",R.string.kett_31,R.string.kett_31, "kett_31.gif",R.string.hint_reps, "15", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("D_p_C020KSw",R.string.kett_21,R.string.kett_21, "kett_21.gif",R.string.hint_reps, "20", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("HryfzaDi9Vc",R.string.kett_48,R.string.kett_48, "kett_48.gif",R.string.hint_reps, "25", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("P1mq8oUlP-s",R.string.kett_37,R.string.kett_37, "kett_37.gif",R.string.hint_reps, "30", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("Ayz1a3fKnjY",R.string.kett_13,R.string.kett_13, "kett_13.gif",R.string.hint_reps, "18", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("7RMlkcP7BwQ",R.string.kett_20,R.string.kett_20, "kett_20.gif",R.string.hint_reps, "15", R.string.hint_series,"4");
        wordsList.add(word);

        word = new Word("fTQqM4mvUCE",R.string.kett_40,R.string.kett_40, "kett_40.gif",R.string.hint_reps, "20", R.string.hint_series,"4");
        wordsList.add(word);
    }

    //TODO: Se enlaza con el archivo menu menu_share.xml
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    //TODO: Aquí se programara para que los iconos del actionbar funcionen
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Sends the store link as plain text through a chooser so the user picks the app to
            // share with.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody="https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
            return true;
        }

        // Opens a store page through ACTION_VIEW, leaving the choice of handler to the system.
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

        // Ids not returned from above go to the default handling.
        return super.onOptionsItemSelected(item);

    }

    //TODO:Ciclo de vida de AdMob Banners
    //TODO:Carga del anuncio Banner
    private void setUpBottomBanner() {
        // The request is built once and loaded as soon as the banner view has been found in
        // onCreate.
        AdRequest bottomBannerRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(bottomBannerRequest);
        // Both callbacks are empty, so loading and closing the ad trigger no action here.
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
        // Guards the lifecycle calls in case the banner field was never assigned.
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
            // Destroying the banner with the activity releases its resources once this screen is
            // gone.
            mBottomBanner.destroy();
        }
    }
}
