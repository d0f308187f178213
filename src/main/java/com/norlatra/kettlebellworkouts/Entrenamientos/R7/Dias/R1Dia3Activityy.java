/*
 * Lists the seven exercises for one day of a routine in a single-column RecyclerView, below a
 * header image, a title and a count, with a toolbar menu and a bottom banner ad. onCreate inflates
 * the layout, sets up the banner and the toolbar, attaches an AdapterRutina with this activity as
 * its click listener, and then fills wordsList. A tapped card reaches itemClicked, which saves
 * that exercise's fields to the "spWords" preferences and starts DetailRutinasActivity without
 * extras. Menu items either start share or view intents, or close the screen through the up arrow.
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

/**
 * The ClickListener implementation lets the adapter call itemClicked once onCreate has registered
 * this activity with setListener.
 */
public class R1Dia3Activityy extends AppCompatActivity
        implements AdapterRutina.ClickListener{

    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;

    AdapterRutina mRecyclerAdapter;
    /**
     * Source for both the adapter and itemClicked. Indices from the adapter are read straight from
     * this list.
     */
    private List<Word> wordsList;
    private Context mContext;

    /**
     * t_nEjercicios receives a literal count in onCreate, not a value computed from wordsList.
     */
    TextView t_level, t_nEjercicios;

    //Para guardar datos en Preferencias compartidas
    private SharedPreferences mSharedPreferences;
    /**
     * Reassigned by each itemClicked call from mSharedPreferences.edit().
     */
    private SharedPreferences.Editor mEditor;

    //Ads
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    /**
     * Null-checked by each lifecycle override before the banner call is forwarded.
     */
    private AdView mBottomBanner;

      @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

          // Has to come first, because the findViewById calls below look inside this layout.
          setContentView(R.layout.activity_rutinas_ejercicios);

          t_level = (TextView) findViewById(R.id.t_level);
          t_level.setText(R.string.rutina7);

          t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
          // Literal "7" agrees with the seven add calls in prepareWordsList. Nothing ties the two
          // together, so both must change together.
          t_nEjercicios.setText("7");

          //Imagenes
          ImageView image = (ImageView) findViewById(R.id.image);
          image.setImageResource(R.drawable.rutina_7);


          //Ads
          mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
          // Runs only after mBottomBanner has been looked up on the previous line.
          setUpBottomBanner();

          //Configurar Toolbar
          mToolBar = (Toolbar) findViewById(R.id.toolbar);
          setSupportActionBar(mToolBar);
          // Valid only after setSupportActionBar, which installs the toolbar that
          // getSupportActionBar returns.
          getSupportActionBar().setDisplayHomeAsUpEnabled(true);
          getSupportActionBar().setTitle(R.string.dia3);

          //Nombre de preferencias compartidas es spWords
          mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

          // Empty when passed to the adapter; prepareWordsList fills it as the last step of
          // onCreate.
          wordsList = new ArrayList<>();



          //Encuentra el reciclador
          mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);

          //Crea un adaptador para el reciclador
          mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

          //Asignas configuraciones a tu reciclador
          mRecyclerView.setHasFixedSize(true);

          //Listener
          mRecyclerAdapter.setListener(this);

          //Animación por defecto
          mRecyclerView.setItemAnimator(new DefaultItemAnimator());

          //Pon un manejador de diseño a tu reciclador
          mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

          //Pon un adaptador a tu reciclador
          mRecyclerView.setAdapter(mRecyclerAdapter);

          //Traeme las palabras y las preParadas de las palabras

          prepareWordsList();

    }


    //Clic en el CardView
    @Override
    public void itemClicked(View view, int position) {

        // A position outside 0..6 would throw IndexOutOfBoundsException here.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        //Guarda los datos del ejercicio para la pantalla de detalle
        mEditor = mSharedPreferences.edit();

        // The same keys are overwritten on every tap, so only the latest exercise survives in
        // "spWords".
        mEditor.putInt("titulo", titulo );
        mEditor.putInt("cantidad", cantidad );
        mEditor.putInt("series", series );
        mEditor.putString("cantidad_a", cantidad_a );
        mEditor.putString("series_a", series_a );
        mEditor.putString("gif", gif );
        mEditor.putString("video", video );
        mEditor.putInt("texto", texto );

        // Synchronous write, so the values are stored before startActivity runs below.
        mEditor.commit();

        // Carries no extras; the selection is passed only through the preferences.
        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);

        startActivity(intent);
    }


    //pon las palabras en el reciclador
    private void prepareWordsList() {


        // Positions 0 and 4 repeat the same video id, resource ids and gif (kett_4), and so do
        // positions 1 and 5 (kett_5). They remain separate Word objects that differ only in the
        // count string, "12" versus "30" and "15" versus "18", so tapping each one stores its own
        // value.
        Word word = new Word ("Ob9OM8py4J8", R.string.kett_4, R.string.kett_4, "kett_4.gif", R.string.hint_reps, "12", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word ("KsIFlhezicc", R.string.kett_5, R.string.kett_5, "kett_5.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word ("2J0cM8YEQDU", R.string.kett_6, R.string.kett_6, "kett_6.gif", R.string.hint_reps, "20", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word ("RVzNBEftHT0", R.string.kett_3, R.string.kett_3, "kett_3.gif", R.string.hint_reps, "25", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word ("Ob9OM8py4J8", R.string.kett_4, R.string.kett_4, "kett_4.gif", R.string.hint_reps, "30", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word ("KsIFlhezicc", R.string.kett_5, R.string.kett_5, "kett_5.gif", R.string.hint_reps, "18", R.string.hint_series, "3");
        wordsList.add(word);

        word = new Word ("7RMlkcP7BwQ", R.string.kett_20, R.string.kett_20, "kett_20.gif", R.string.hint_reps, "18", R.string.hint_series, "3");
        wordsList.add(word);

    }

    //Menu de la Barra de herramientas
    //Crear Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_share, menu);
        // true makes the inflated menu_share items visible.
        return true;
    }

    //Evento cuando se da click en el menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //Compartir
        if(id == R.id.action_share) {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Sends a fixed store link as plain text through the chooser and reports the event as
            // handled.
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(intent, "Share with"));

            return true;
        }

        //Link a la THE PRO
        if(id == R.id.action_versiongold) {

            // This branch does not return, so after starting the view intent the method falls
            // through to the checks below and returns the superclass result.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(intent);

        }

        //Link a todas las apps
        if(id == R.id.otrasapps) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);

        }

        // The up arrow enabled in onCreate arrives with this id, and finish() closes the screen.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }


        // Handles ids not matched above, including the two store-link items after they start their
        // intents.
        return super.onOptionsItemSelected(item);
    }


    //Ads
    private void setUpBottomBanner() {
        // DEVICE_ID is added as a test device on the request before build.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);

        // Set after loadAd, with empty callbacks, so ad events cause no action.
        mBottomBanner.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // aviso cuando el anuncio se ha cargado
            }
            public void onAdClosed() {}
        });
    }

    //Ads
    @Override
    protected void onResume() {
        // Resumes the banner along with the activity.
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    //Ads
    @Override
    protected void onPause() {
        // Pauses the banner when the activity pauses.
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    //Ads
    @Override
    protected void onDestroy() {
        // Frees the banner when the activity is destroyed.
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
