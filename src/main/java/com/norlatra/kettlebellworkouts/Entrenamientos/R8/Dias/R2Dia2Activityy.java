/*
 * Builds the day-2 screen of routine 8 from a fixed list of seven exercises shown in a one-column
 * RecyclerView, under a header with the routine name, an image and the exercise count, above a
 * bottom banner ad. Tapping a row makes itemClicked copy that Word's fields into the private
 * "spWords" preferences and then start DetailRutinasActivity with an Intent that has no extras, so
 * that preferences file carries the choice to the next screen. The options menu shares the app
 * link or opens store pages. The lifecycle methods pass resume, pause and destroy on to the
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

public class R2Dia2Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Given to addTestDevice in setUpBottomBanner so that the device with this id gets test ads
     * instead of live ones.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private AdView mBottomBanner;


    /**
     * Shared by onCreate, which opens it, and itemClicked, which makes a new editor from it on
     * every tap.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private RecyclerView mRecyclerView;
    private Context mContext;
    /**
     * Filled by prepareWordsList and given by reference to the adapter. A row's adapter position
     * is its index here, so reordering the list reorders the screen.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private Toolbar mToolBar;
    TextView t_level;
    TextView t_nEjercicios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);
        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina8);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Must agree with the seven entries added in prepareWordsList; the value is not counted
        // from the list.
        t_nEjercicios.setText("7");

        ImageView imagen = (ImageView) findViewById(R.id.image);
        imagen.setImageResource(R.drawable.rutina_8);
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // Registering the toolbar first is required, because getSupportActionBar on the next lines
        // returns the bar set here.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia2);

        // MODE_PRIVATE means only this app can read this preferences file.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Called after setAdapter but before onCreate returns, so all seven rows are in the list
        // before the first layout pass.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // Row positions run from 0 to 6. A position outside that range would make get throw
        // IndexOutOfBoundsException.
        Word word=  wordsList.get(position);
        int nTitulo = word.getTitulo();
        int nCantidad = word.getCantidad();
        int nSeries = word.getSeries();
        String nCantidad_a = word.getCantidad_a();
        String nSeries_a = word.getSeries_a();
        String gif = word.getGif();
        String nVideo = word.getVideo();
        int texto = word.getTexto();

        // Each tap rewrites the same eight keys, so only the last exercise tapped, from this or
        // any other screen using "spWords", stays stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo",nTitulo);
        mEditor.putInt("cantidad", nCantidad);
        mEditor.putInt("series",nSeries);
        mEditor.putString("cantidad_a", nCantidad_a);
        mEditor.putString("series_a", nSeries_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",nVideo);
        mEditor.putInt("texto", texto);
        // commit returns only after the write has finished, so the values are saved before the
        // detail activity is launched below.
        mEditor.commit();

        // Nothing is put in the Intent; the detail screen gets the chosen exercise only from the
        // preferences written above.
        startActivity(new Intent(getApplication(),DetailRutinasActivity.class));
    }




    /**
     * Adds the day's exercises in display order from literal strings and R.string ids, in the
     * order the Word constructor expects.
     */
    private void prepareWordsList(){
        Word word = new Word("va8t42M8tfc",R.string.kett_33, R.string.kett_33, "kett_33.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("EQpWi6POIj4",R.string.kett_31, R.string.kett_31, "kett_31.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("-ftlLDp13LA",R.string.kett_34, R.string.kett_34, "kett_34.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("FHQ5o1tNVPg",R.string.kett_52, R.string.kett_52, "kett_52.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word);
        // kett_33 is added at positions 0, 4 and 5 as three separate Words with different text
        // values, so tapping position 5, for example, stores the entry with "18" and "2".
        word = new Word("va8t42M8tfc",R.string.kett_33, R.string.kett_33, "kett_33.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("va8t42M8tfc",R.string.kett_33, R.string.kett_33, "kett_33.gif", R.string.hint_reps, "18", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("9vhHh_nJ2r8",R.string.kett_41, R.string.kett_41, "kett_41.gif", R.string.hint_reps, "18", R.string.hint_series, "3");
        wordsList.add(word);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Shares the app's store link as plain text through a chooser titled "Share with", and
        // returns true to mark the item handled.
        if (id == R.id.action_share) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // After starting the viewer this branch does not return, so control goes through the
        // remaining checks and reaches super.onOptionsItemSelected.
        if (id == R.id.action_versiongold) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(i);

        }

        if (id == R.id.otrasapps) {
            Intent s = new Intent(Intent.ACTION_VIEW);
            s.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(s);

        }

        // The Up arrow, turned on in onCreate, closes this activity, which brings back the screen
        // beneath it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }


        // Items that did not return above, including both link items, go on to the superclass.
        return super.onOptionsItemSelected(item);
    }


    private void setUpBottomBanner() {
        // Built once per onCreate. Only the listed test device is marked to receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        // Both overrides are empty, so ad load and close events have no effect here.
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
        // Resumes and pauses the banner along with the activity, as the Mobile Ads AdView expects.
        // The null check keeps these calls off a missing view.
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
        // Destroys the banner together with the activity, so that it is not kept alive after this
        // screen is gone.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
