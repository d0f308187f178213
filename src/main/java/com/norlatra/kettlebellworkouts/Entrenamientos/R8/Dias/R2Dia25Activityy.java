/*
 * Shows one day's kettlebell routine as a one-column list of eight exercises, with a header,
 * toolbar, bottom ad banner and an options menu. onCreate builds the views, opens the "spWords"
 * preferences and fills wordsList after the adapter is attached. Tapping a row calls itemClicked,
 * which copies that exercise's fields into the preferences and then opens DetailRutinasActivity.
 * The ad banner is paused, resumed and destroyed along with the activity.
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

public class R2Dia25Activityy extends AppCompatActivity implements AdapterRutina.ClickListener
{

    private Context mContext;

    /**
     * Built over wordsList in onCreate; this activity registers itself as the click listener, so
     * taps arrive in itemClicked.
     */
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Holds the exercises in the order prepareWordsList adds them; the position passed to
     * itemClicked indexes into this list.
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
        // The count is a literal, not wordsList.size(); prepareWordsList adds 8 entries, so adding
        // or removing one there means changing this text too.
        t_nEjercicios.setText("8");

        ImageView mi = (ImageView) findViewById(R.id.image);
        mi.setImageResource(R.drawable.rutina_8);


        //Banner
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar has to be installed as the action bar first, since the getSupportActionBar
        // calls below depend on it.
        setSupportActionBar(mToolBar);
        // mostrar el botón de retroceso en el Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //titulo del toolbar
        getSupportActionBar().setTitle(R.string.dia25);

        // Opened here so it is ready before any tap can reach itemClicked, which writes into this
        // file.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView= (RecyclerView) findViewById(R.id.reciclador);

        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 makes the grid a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Runs after setAdapter, adding entries to the same list object the adapter was built
        // with.
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position)
    {
        // Position must be within 0 to size-1; otherwise List.get throws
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

        // Every tap writes the same eight keys, so the file holds only the most recently tapped
        // exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);

        // commit writes synchronously, so the values are stored before startActivity below
        // launches the next screen; keep the write ahead of the launch.
        mEditor.commit();

        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        int id = item.getItemId();

        // Share sends a plain-text link through a system chooser and returns true, so handling
        // stops here.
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

        // This branch and the next open a web address with an ACTION_VIEW intent but do not
        // return, so control goes on through the later checks to super.onOptionsItemSelected.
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

        // The up arrow enabled in onCreate arrives with android.R.id.home; finish closes this
        // screen.
        if (item.getItemId()==android.R.id.home)
        {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Repetition and set values are passed as strings such as "12" or "15", so whatever text is
     * given is carried through unchanged.
     */
    private void prepareWordsList()
    {

        Word word = new Word("1P_aJ5SYO1M",R.string.kett_46,R.string.kett_46,"kett_46.gif",R.string.hint_reps, "12",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("hu24QdWiW2g",R.string.kett_58,R.string.kett_58,"kett_58.gif",R.string.hint_reps, "12",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("esr0DEh3W8A",R.string.kett_57,R.string.kett_57,"kett_57.gif",R.string.hint_reps, "12",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("0Y6BVKejS94",R.string.kett_16,R.string.kett_16,"kett_16.gif",R.string.hint_reps, "12",R.string.hint_series, "4");
        wordsList.add(word);

        // From this fifth entry on, the repetition value rises from "12" to "15"; the sets value
        // stays "4" for all eight entries.
        word = new Word("7RMlkcP7BwQ",R.string.kett_20,R.string.kett_20,"kett_20.gif",R.string.hint_reps, "15",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("Ob9OM8py4J8",R.string.kett_4,R.string.kett_4,"kett_4.gif",R.string.hint_reps, "15",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("KsIFlhezicc",R.string.kett_5,R.string.kett_5,"kett_5.gif",R.string.hint_reps, "15",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("2J0cM8YEQDU",R.string.kett_6,R.string.kett_6,"kett_6.gif",R.string.hint_reps, "15",R.string.hint_series, "4");
        wordsList.add(word);


    }

    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private AdView mBottomBanner;

    /**
     * addTestDevice registers the device with this ID as a test device, so that device receives
     * test ads; the listener overrides are empty, so load and close events change nothing.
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
        // The null check covers a layout without av_bottom_banner; forwarding resume, pause and
        // destroy keeps the banner in step with the activity.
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
