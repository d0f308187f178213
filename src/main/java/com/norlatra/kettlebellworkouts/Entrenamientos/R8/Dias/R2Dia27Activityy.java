/*
 * Lists a later day's kettlebell routine of six exercises in one column, under a header, toolbar
 * and options menu, with a bottom ad banner. During onCreate the views are bound, the "spWords"
 * preferences opened, and wordsList filled after the adapter is set. Selecting a row runs
 * itemClicked, which saves that exercise's fields to the preferences and then opens
 * DetailRutinasActivity. The banner's pause, resume and destroy calls follow the activity
 * lifecycle.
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

public class R2Dia27Activityy extends AppCompatActivity implements AdapterRutina.ClickListener
{

    private Context mContext;

    /**
     * Constructed with wordsList; setListener(this) routes row taps to itemClicked.
     */
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * itemClicked indexes this list by the tapped position, so the add order in prepareWordsList
     * is the lookup order.
     */
    private List<Word> wordsList;
    TextView t_level, t_nEjercicios;
    private Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina8);

        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Written as a literal; it matches the 6 add calls in prepareWordsList only while both are
        // kept in step.
        t_nEjercicios.setText("6");

        ImageView mi = (ImageView) findViewById(R.id.image);
        mi.setImageResource(R.drawable.rutina_8);


        //Banner
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // Installs the toolbar so the following getSupportActionBar calls return it.
        setSupportActionBar(mToolBar);
        // mostrar el botón de retroceso en el Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //titulo del toolbar
        getSupportActionBar().setTitle(R.string.dia27);

        // Set up before any click can happen, since itemClicked writes its fields here.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView= (RecyclerView) findViewById(R.id.reciclador);

        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // The list is filled afterwards, into the same object passed to the adapter constructor.
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position)
    {
        // The position has to be a valid index into wordsList, or List.get throws
        // IndexOutOfBoundsException.
        Word oWord = wordsList.get(position);

        int titulo = oWord.getTitulo();
        int cantidad = oWord.getCantidad();
        int series = oWord.getSeries();
        String cantidad_a = oWord.getCantidad_a();
        String series_a = oWord.getSeries_a();
        String gif = oWord.getGif();
        String video = oWord.getVideo();
        int texto = oWord.getTexto();

        // Each selection rewrites the same eight keys, replacing whatever the previous tap stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);

        // commit returns only after the write, so the values are saved before startActivity opens
        // the next screen.
        mEditor.commit();

        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        int id = item.getItemId();

        // Shares a plain-text link through the system chooser and returns true, which ends
        // handling.
        if (id == R.id.action_share) {
            // Primero creamos un intent.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);

            // En el intent especificamos el tipo de archivo comoo MIME-type
            sendIntent.setType("text/plain");

            // texto Compartir
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");

            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // Launches a web address but does not return, so the home check and super still run
        // afterwards.
        if (id == R.id.action_versiongold) {
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(viewIntent);
        }

        if (id == R.id.otrasapps) {
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(viewIntent);
        }

        // The up arrow enabled in onCreate sends android.R.id.home; finish closes the screen.
        if (item.getItemId()==android.R.id.home)
        {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Counts are passed as strings such as "12-10-10", "12" or "15", so mixed formats display as
     * given.
     */
    private void prepareWordsList()
    {

        // The first three entries share "12-10-10", the next two a flat "12", with "4" as the sets
        // value in those five.
        Word word = new Word("fb4CQzTxfHc",R.string.kett_45,R.string.kett_45,"kett_45.gif",R.string.hint_reps, "12-10-10",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("hu24QdWiW2g",R.string.kett_58,R.string.kett_58,"kett_58.gif",R.string.hint_reps, "12-10-10",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("D_p_C020KSw",R.string.kett_21,R.string.kett_21,"kett_21.gif",R.string.hint_reps, "12-10-10",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("FHQ5o1tNVPg",R.string.kett_52,R.string.kett_52,"kett_52.gif",R.string.hint_reps, "12",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("xB0X1wKGfUA",R.string.kett_50,R.string.kett_50,"kett_50.gif",R.string.hint_reps, "12",R.string.hint_series, "4");
        wordsList.add(word);

        // The final entry's last string is "30 Min" instead of "4".
        word = new Word("9vhHh_nJ2r8",R.string.kett_41,R.string.kett_41,"kett_41.gif",R.string.hint_reps, "15",R.string.hint_reps, "30 Min");
        wordsList.add(word);


    }

    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private AdView mBottomBanner;

    /**
     * addTestDevice registers the device with this ID as a test device so it gets test ads; the
     * listener overrides are empty, leaving load and close events unhandled.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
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
        // The null check covers a layout missing av_bottom_banner; resume, pause and destroy are
        // passed on so the banner tracks the activity's state.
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
            mBottomBanner.destroy();
        }


    }


}
