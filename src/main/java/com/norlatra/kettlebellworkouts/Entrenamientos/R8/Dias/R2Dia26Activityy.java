/*
 * Shows another day's kettlebell routine as a single-column list of six exercises, with a header,
 * toolbar, bottom ad banner and options menu. onCreate sets up the views and the "spWords"
 * preferences, then fills wordsList once the adapter is in place. A tap on a row reaches
 * itemClicked, which stores that exercise's fields in the preferences before starting
 * DetailRutinasActivity. onResume, onPause and onDestroy pass the activity's lifecycle on to the
 * banner.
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

public class R2Dia26Activityy extends AppCompatActivity implements AdapterRutina.ClickListener
{

    private Context mContext;

    /**
     * Receives wordsList at construction and reports taps back through this activity's
     * itemClicked.
     */
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Its order is the order of the add calls in prepareWordsList, and itemClicked reads it by
     * position.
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
        // A hard-coded count matching the 6 entries prepareWordsList adds; it does not follow the
        // list, so update it when the list changes.
        t_nEjercicios.setText("6");

        ImageView mi = (ImageView) findViewById(R.id.image);
        mi.setImageResource(R.drawable.rutina_8);


        //Banner
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before getSupportActionBar, which only returns this toolbar after it has been
        // set as the action bar.
        setSupportActionBar(mToolBar);
        // mostrar el botón de retroceso en el Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //titulo del toolbar
        getSupportActionBar().setTitle(R.string.dia26);

        // The preferences must exist before the first tap, because itemClicked edits them.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView= (RecyclerView) findViewById(R.id.reciclador);

        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // prepareWordsList is called after this, so rows are added to the list instance the
        // adapter already holds.
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position)
    {
        // An out-of-range position makes List.get throw IndexOutOfBoundsException.
        Word oWord = wordsList.get(position);

        int titulo = oWord.getTitulo();
        int cantidad = oWord.getCantidad();
        int series = oWord.getSeries();
        String cantidad_a = oWord.getCantidad_a();
        String series_a = oWord.getSeries_a();
        String gif = oWord.getGif();
        String video = oWord.getVideo();
        int texto = oWord.getTexto();

        // A fresh editor per tap overwrites the same eight keys, so earlier selections are not
        // kept.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);

        // Because commit is synchronous, the stored fields are in place before the next screen is
        // started below.
        mEditor.commit();

        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // true tells the framework to display the menu inflated above.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        int id = item.getItemId();

        // The share item builds a text/plain ACTION_SEND intent, lets the user pick a target
        // through a chooser, and consumes the event.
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

        // Opens a web address; with no return here, the remaining id checks still run before the
        // call reaches super.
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

        // Reached through the up arrow enabled in onCreate; finish ends this activity.
        if (item.getItemId()==android.R.id.home)
        {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Values such as "12-10-10" or "2 Min" are plain strings, so ranges and durations pass through
     * as written.
     */
    private void prepareWordsList()
    {

        // The first three entries use a descending string such as "12-10-10"; the fourth and fifth
        // use a single "12".
        Word word = new Word("1P_aJ5SYO1M",R.string.kett_46,R.string.kett_46,"kett_46.gif",R.string.hint_reps, "12-10-10",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("5yFAUd6YD6k",R.string.kett_43,R.string.kett_43,"kett_43.gif",R.string.hint_reps, "12-10-10",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("Ob9OM8py4J8",R.string.kett_4,R.string.kett_4,"kett_4.gif",R.string.hint_reps, "15-12-10",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("VZC7FGWsfo8",R.string.kett_51,R.string.kett_51,"kett_51.gif",R.string.hint_reps, "12",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("ZBYAWsCqz9w",R.string.kett_35,R.string.kett_35,"kett_35.gif",R.string.hint_reps, "12",R.string.hint_series, "4");
        wordsList.add(word);

        // The last entry carries a duration, "2 Min", instead of a count; all six keep "4" as the
        // sets value.
        word = new Word("otxeIcC_p9s",R.string.kett_32,R.string.kett_32,"kett_32.gif",R.string.hint_reps, "2 Min",R.string.hint_series, "4");
        wordsList.add(word);


    }

    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private AdView mBottomBanner;

    /**
     * The builder marks the device with this ID as a test device so it is served test ads; the
     * empty listener callbacks mean load and close events do nothing.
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
        // Guards against a layout with no banner view; each lifecycle call is forwarded so the
        // banner pauses, resumes and is released with the activity.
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
