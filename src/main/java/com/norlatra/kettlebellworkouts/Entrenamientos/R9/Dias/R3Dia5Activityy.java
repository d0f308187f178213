/*
 * Shows one day of a kettlebell routine as a single-column RecyclerView list, with a header, a
 * routine image, a toolbar and a bottom ad banner. onCreate builds the views, wires the
 * AdapterRutina to this activity as its click listener and fills the shared wordsList with eight
 * fixed Word entries. A tap on a row copies that Word's fields into the "spWords" preferences and
 * opens DetailRutinasActivity, so the preferences are how the chosen exercise passes between the
 * two screens. The toolbar menu offers sharing, store links and back navigation, and the lifecycle
 * callbacks keep the AdView in step with the activity.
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
import android.view.MenuInflater;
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

public class R3Dia5Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {
    /**
     * Added to each AdRequest as a test device, so ads served to that device are test ads.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    private AdView mBottomBanner;
    private Context mContext;
    private Toolbar mToolBar;
    /**
     * Holds the rows in display order; the position the adapter reports in itemClicked indexes
     * straight into this list.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced by a new editor on every tap, so no edit state carries over between taps.
     */
    private SharedPreferences.Editor mEditor;
    TextView t_level;
    TextView t_nEjercicios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);

        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Hard-coded to match the eight entries added in prepareWordsList; if entries are added or
        // removed there, this text must change with them.
        String texto = "8";
        t_nEjercicios.setText(texto);

        ImageView img = (ImageView) findViewById(R.id.image);
        img.setImageResource(R.drawable.rutina_9);

        // The banner must be looked up before setUpBottomBanner runs, since that method calls
        // loadAd on this field.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // setSupportActionBar on the line above installs the toolbar, which is why
        // getSupportActionBar can be used here without a null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia5);

        // Private-mode preferences file that itemClicked writes the chosen exercise into.
        mSharedPreferences = getSharedPreferences("spWords",MODE_PRIVATE);


        wordsList = new ArrayList<>();
            mRecyclerView = findViewById(R.id.reciclador);
            mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);
            mRecyclerView.setHasFixedSize(true);
            // Registering this activity as listener is what routes row taps to itemClicked.
            mRecyclerAdapter.setListener(this);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // A span count of 1 lays the grid out as a single column.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
            mRecyclerView.setAdapter(mRecyclerAdapter);
            // The list is filled after setAdapter, still inside onCreate and ahead of the first
            // layout pass, and no adapter notify call follows the additions.
            prepareWordsList();



    }

    @Override
    public void itemClicked(View view, int position) {
        // position must lie in 0 to size-1 of wordsList, which is 0 to 7 here; anything else
        // throws IndexOutOfBoundsException.
        Word wc = wordsList.get(position);
        int titulo = wc.getTitulo();
        int cantidad = wc.getCantidad();
        int series = wc.getSeries();
        String cantidad_a = wc.getCantidad_a();
        String series_a = wc.getSeries_a();

        String gif = wc.getGif();
        String video = wc.getVideo();
        int texto = wc.getTexto();



        mEditor=mSharedPreferences.edit();
        mEditor.putInt("titulo",titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto",texto);
        // commit writes synchronously, so all eight keys are stored before the detail activity is
        // started on the next line.
        mEditor.commit();
        startActivity(new Intent(getApplication(), DetailRutinasActivity.class));

    }

    /**
     * Each add creates a separate row, and the same exercise may appear twice with different
     * strings, as the kett_58 entries do with "10" and then "12".
     */
    private void prepareWordsList() {

        // DIA 5

        Word ejercicio_30 = new Word("EQpWi6POIj4", R.string.kett_31, R.string.kett_31,
                "kett_31.gif", R.string.hint_reps,"12",R.string.hint_series,"4");
        wordsList.add(ejercicio_30);

        Word ejercicio_31 = new Word("hu24QdWiW2g", R.string.kett_58, R.string.kett_58,
                "kett_58.gif", R.string.hint_reps,"10",R.string.hint_series,"4");
        wordsList.add(ejercicio_31);

        Word ejercicio_32 = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.kett_48,
                "kett_48.gif", R.string.hint_reps,"10",R.string.hint_series,"4");
        wordsList.add(ejercicio_32);

        Word ejercicio_33 = new Word("hu24QdWiW2g", R.string.kett_58, R.string.kett_58,
                "kett_58.gif", R.string.hint_reps,"12",R.string.hint_series,"4");
        wordsList.add(ejercicio_33);

        Word ejercicio_34 = new Word("otxeIcC_p9s", R.string.kett_32, R.string.kett_32,
                "kett_32.gif", R.string.hint_reps,"12",R.string.hint_series,"4");
        wordsList.add(ejercicio_34);

        Word ejercicio_35 = new Word("P1mq8oUlP-s", R.string.kett_37, R.string.kett_37,
                "kett_37.gif", R.string.hint_reps,"12",R.string.hint_series,"2");
        wordsList.add(ejercicio_35);

        Word ejercicio_36 = new Word("P1mq8oUlP-s", R.string.kett_37, R.string.kett_37,
                "kett_37.gif", R.string.hint_reps,"12",R.string.hint_series,"2");
        wordsList.add(ejercicio_36);

        Word ejercicio_37 = new Word("3df10cgkp6g", R.string.kett_42, R.string.kett_42,
                "kett_42.gif", R.string.hint_reps,"18",R.string.hint_series,"3");
        wordsList.add(ejercicio_37);



    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_share, menu);
        // Returning true makes the inflated share menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The chooser lets the user pick any app that accepts plain text.
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(share, "Share with"));
            return true;
        }


        // This branch and the next do not return, so after starting the browser intent control
        // goes on to the home check and then to the superclass call.
        if (id == R.id.action_versiongold){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(browserIntent);
        }
        if (id == R.id.otrasapps){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(browserIntent);
        }
            // The toolbar's up arrow arrives as android.R.id.home; finishing returns to whichever
            // screen started this one.
            if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        // The request is built once per activity creation and loaded immediately into the banner.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // The listener is set after loadAd, and both of its callbacks have empty bodies.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The AdView is resumed, paused and destroyed alongside the activity.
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
