/*
 * Shows one fixed day of a kettlebell routine as a single-column list of seven exercises, with a
 * header, a toolbar with back and menu actions, and a bottom banner ad. onCreate builds the views
 * and fills the list. A tap on a row runs itemClicked, which copies that exercise's fields into a
 * shared preference file and then opens DetailRutinasActivity, passing it no extras. The lifecycle
 * methods forward pause, resume and destroy to the banner.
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

/**
 * Registering itself as the adapter's click listener means a tapped row calls itemClicked with
 * that row's index into wordsList.
 */
public class R3Dia14Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Passed to addTestDevice when the banner request is built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    /**
     * Holds the exercises in display order; it is the list the adapter is constructed with, and
     * its indices are the positions itemClicked receives.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;

    private Toolbar mToolBar;
    private SharedPreferences mSharedPreferences;
    /**
     * A fresh editor is taken from mSharedPreferences on every click rather than kept between
     * clicks.
     */
    private SharedPreferences.Editor mEditor;
    private AdView mBottomBanner;
    private Context mContext;
    TextView t_level,t_nEjercicios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // The count shown in the header is hard-coded, so it must be kept equal by hand to the
        // number of entries prepareWordsList adds, seven here.
        t_nEjercicios.setText("7");

        ImageView levelimage = findViewById(R.id.image);
        levelimage.setImageResource(R.drawable.rutina_9);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The ad request goes out before the toolbar and list are set up.
        setUpBottomBanner();


        mToolBar = findViewById(R.id.toolbar);
        // The two action bar calls below depend on this call having installed the toolbar as the
        // support action bar.
        setSupportActionBar(mToolBar);
        // The up arrow's press arrives in onOptionsItemSelected as android.R.id.home, which
        // finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia14);


        // The detail screen is linked to this one only by this file name.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);

        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // position comes straight from the adapter; a value outside 0 to size minus 1 makes
        // List.get throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Every click writes the same eight keys, so the file only ever holds the most recently
        // tapped exercise.
        mEditor = mSharedPreferences.edit();


        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit stores the values before the detail activity is started below, so they are
        // already in place when it starts.
        mEditor.commit();

        // No extras are attached, so the chosen exercise reaches the detail screen only through
        // the preference file written above.
        Intent detailedActIntent = new Intent(this.getApplication(), DetailRutinasActivity.class);
        startActivity(detailedActIntent);

    }

    private void prepareWordsList() {

        // Each entry passes an id string, two string resources, a gif file name, then
        // R.string.hint_reps with a rep count and R.string.hint_series with a series count, the
        // counts given as strings. Here every series count is "4" and the rep counts run 12, 12,
        // 15, 20, 25, 30, 18.
        Word words = new Word("FHQ5o1tNVPg",  R.string.kett_52,    R.string.kett_52   , "kett_52.gif"  , R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(words);
        Word words1 = new Word("HryfzaDi9Vc",  R.string.kett_48,    R.string.kett_48   , "kett_48.gif"  , R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(words1);
        Word words2 = new Word("D_p_C020KSw",  R.string.kett_21,    R.string.kett_21,    "kett_21.gif" , R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(words2);
        Word words3 = new Word("7Ura3yhhMic",  R.string.kett_53,    R.string.kett_53,    "kett_53.gif" , R.string.hint_reps, "20", R.string.hint_series, "4");
        wordsList.add(words3);
        Word words4 = new Word("hu24QdWiW2g",  R.string.kett_58,    R.string.kett_58,    "kett_58.gif" , R.string.hint_reps, "25", R.string.hint_series, "4");
        wordsList.add(words4);
        Word words5 = new Word("y3GP6njsw4w",  R.string.kett_30,    R.string.kett_30,    "kett_30.gif" , R.string.hint_reps, "30", R.string.hint_series, "4");
        wordsList.add(words5);
        Word words6 = new Word("-ftlLDp13LA",  R.string.kett_34,    R.string.kett_34,    "kett_34.gif" , R.string.hint_reps, "18", R.string.hint_series, "4");
        wordsList.add(words6);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);

        // Returning true lets the items inflated from menu_share appear in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Share sends the app's store link as plain text through a chooser and consumes the event
        // by returning true.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,"Share with"));
            return true;

        } else if (id == R.id.action_versiongold) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(intent);
        }

        // Tested separately from the chain above, so it is reached for every item except share.
        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }

        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Ids for which no branch returned, including the two link items, go to the default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(R3Dia14Activityy.DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so loading or closing the ad changes nothing on this screen.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        };

        mBottomBanner.setAdListener(adListener);

    }


    @Override
    protected void onResume() {
        super.onResume();

        if (mBottomBanner != null) {
            // Resuming here and pausing in onPause keeps the banner in step with this screen's
            // visibility.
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
