/*
 * Shows one day's fixed kettlebell routine as a single-column list and opens a detail screen for
 * the tapped exercise. onCreate fills the header texts and image, starts the bottom banner ad,
 * sets up the toolbar, and then builds the list that backs the adapter. A tap copies that
 * exercise's fields into the "spWords" preferences and only then starts DetailRutinasActivity, so
 * that preferences file is the only channel between the two screens. The options menu fires share
 * or store-page intents, and the lifecycle callbacks pass resume, pause and destroy on to the
 * banner.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R9.Dias;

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

public class R3Dia17Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Passed to the ad request builder so that requests from the matching device are served as
     * test ads.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private AdView mBottomBanner;
    private SharedPreferences mSharedPreferences;
    /**
     * Reassigned on every tap, so it holds no state from one tap to the next.
     */
    private SharedPreferences.Editor mEditor;
    private Context mContext;
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private List<Word> wordsList;
    /**
     * Header views showing the routine level and the number of exercises.
     */
    TextView t_level, t_nEjercicios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);

        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // This count is hard-coded, and prepareWordsList adds eight entries, so the two must be
        // changed together.
        t_nEjercicios.setText("8");

        ImageView mImage = (ImageView) findViewById(R.id.image);
        mImage.setImageResource(R.drawable.rutina_9);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // setSupportActionBar on the line above installs the toolbar, which is why
        // getSupportActionBar returns a bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia17);

        // Same file name and mode that itemClicked writes to. The detail screen is started with no
        // extras, so this file carries the selection.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        // The adapter receives the same list object that prepareWordsList fills in place later, so
        // wordsList must not be replaced with a new instance.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with one span lays the items out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);


        // Runs after the adapter is attached, and the entries are appended to the list the adapter
        // was given.
        prepareWordsList();
    }



    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter and indexes wordsList directly, so the order of the list
        // is the order on screen.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Every tap overwrites the same eight keys, so only the exercise selected last stays
        // stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit writes synchronously, so the values are saved before the detail screen starts and
        // reads them.
        mEditor.commit();

        Intent intent = new Intent(getApplication(),
                DetailRutinasActivity.class);
        startActivity(intent);
    }

    /**
     * Appends the day's exercises in display order. By position, each Word gets a video id, the
     * same string resource twice, a gif file name, a reps hint resource with its text, and a
     * series hint resource with its text. The texts are plain strings such as "12", "15-12-12" or
     * "4".
     */
    private void prepareWordsList() {
        Word word = new Word("qzUGMhjs1pM", R.string.kett_56, R.string.kett_56,
                "kett_56.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("esr0DEh3W8A", R.string.kett_57, R.string.kett_57,
                "kett_57.gif", R.string.hint_reps, "15-12-12", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("uT08VRW6rEU", R.string.kett_22, R.string.kett_22,
                "kett_22.gif", R.string.hint_reps, "15-12-12", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("xB0X1wKGfUA", R.string.kett_50, R.string.kett_50,
                "kett_50.gif", R.string.hint_reps, "15-12-12", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("FHQ5o1tNVPg", R.string.kett_52, R.string.kett_52,
                "kett_52.gif", R.string.hint_reps, "15-12-12", R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("6jr0wSH1QXo", R.string.kett_47, R.string.kett_47,
                "kett_47.gif", R.string.hint_reps, "15-12-12", R.string.hint_series, "4");
        wordsList.add(word);


        word = new Word("3df10cgkp6g", R.string.kett_42, R.string.kett_42,
                "kett_42.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word);

        // The last entry uses 18 reps and 3 series, where the others use 4 series.
        word = new Word("fTQqM4mvUCE", R.string.kett_40, R.string.kett_40,
                "kett_40.gif", R.string.hint_reps, "18", R.string.hint_series, "3");
        wordsList.add(word);

    }


    //MENÚ DE AÑADIR COMPARTIR Y OTRAS APPS

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_share, menu);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Share sends the store listing link as plain text through a chooser and consumes the
        // event.
        if (id == R.id.action_share) {

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            String strShareBody = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";
            share.putExtra(Intent.EXTRA_TEXT, strShareBody);
            startActivity(Intent.createChooser(share, "Share with"));

            return true;
        }

        // Opens the paid version's store page. This branch has no return, so control goes on
        // through the later checks to the superclass call.
        if (id == R.id.action_versiongold) {

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"
            ));
            startActivity(i);

        }

        // Opens the developer's store page. Like the branch above, it falls through to the final
        // return.
        if (id == R.id.otrasapps) {

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(
                    "https://play.google.com/store/apps/dev?id=6714107968326890021"
            ));
            startActivity(i);


        }


        //Atras botón back action
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow, enabled in onCreate, closes this screen and goes back to the
            // previous one.
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Items not handled above get the default handling.
        return super.onOptionsItemSelected(item);


    }


    private void setUpBottomBanner() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // The listener is set after loadAd. Its callbacks are empty, so ad events trigger nothing
        // here.
        mBottomBanner.loadAd(adRequest);

        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }


            public void onAdClosed() {
            }

        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Resume, pause and destroy are forwarded so the banner stops its work while the screen is
        // hidden and is released when the activity ends.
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
