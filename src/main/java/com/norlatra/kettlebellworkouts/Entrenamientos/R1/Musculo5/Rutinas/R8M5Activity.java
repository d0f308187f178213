/*
 * Shows a fixed workout routine as a single-column list of five exercises, with a header, an ad
 * banner and a toolbar menu. onCreate sets up the header, banner, toolbar and RecyclerView,
 * registers this activity as the adapter's click listener, and then fills wordsList. A tap goes to
 * itemClicked, which copies the tapped Word into the private spWords preferences and only
 * afterwards starts DetailRutinasActivity, so those preferences are the state the two screens
 * share. The menu shares or opens store links, and the lifecycle callbacks pass pause, resume and
 * destroy on to the banner.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R1.Musculo5.Rutinas;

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

public class R8M5Activity extends AppCompatActivity implements AdapterRutina.ClickListener {


    private Context mContext;
    /**
     * Given to addTestDevice in setUpBottomBanner, so ad requests from that device are marked as
     * test requests.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private AdView mBottomBanner;
    private Toolbar mToolBar;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * itemClicked uses the tapped adapter position directly as an index into this list.
     */
    private List<Word> wordsList;
    TextView t_level;
    TextView t_nEjercicios;
    //Creo el onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);
        // Cabecera
        t_level = (TextView)findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_6);
        t_nEjercicios = (TextView)findViewById(R.id.t_nEjercicios);
        // Hard-coded to match the five entries added in prepareWordsList; it is not computed from
        // the list, so changing the list means changing this text by hand.
        t_nEjercicios.setText("5");
        ImageView img = (ImageView) findViewById(R.id.image);
        img.setImageResource(R.drawable.rutina_3);

        //Muestro el banner
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Must run after mBottomBanner is assigned above, or loadAd would be called on null.
        setUpBottomBanner();

        //Seteo la toolbar
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just before; the up
        // arrow enabled here arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas8);

        // Instancio el sharedPreferences para la activity detail.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //Inicializo mi lista
        wordsList = new ArrayList<>();
        //inicializo mi RecyclerView
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);

        //Inicializo mi adaptador
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        //Init listener.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one exercise per row.
        GridLayoutManager glm = new GridLayoutManager(this, 1);

        mRecyclerView.setLayoutManager(glm);


        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();


    }
    @Override
    public void itemClicked(View view, int position) {
//Get the word clicked
        Word word = wordsList.get(position);
        // wordsList holds five entries, so position must be 0 to 4; any other value makes get
        // throw IndexOutOfBoundsException.
        int nombre = word.getTitulo();
        int reps = word.getCantidad();
        int series = word.getSeries();
        String reps_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int desc = word.getTexto();
        // Save into mSharedPreferences.
        mEditor = mSharedPreferences.edit();
        // Every tap overwrites the same eight keys, so spWords holds only the most recently tapped
        // exercise.
        mEditor.putInt("titulo", nombre);
        mEditor.putInt("cantidad", reps);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", reps_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", desc);
        // commit writes synchronously, so the values are stored before startActivity below runs.
        mEditor.commit();

        // The intent carries no extras; the exercise data is left only in the spWords preferences.
        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);

    }
    //Creo la lista
    private void prepareWordsList() {

        // Insertion order fixes row positions: a tap on position 2 reads the third entry, the one
        // built from the kett_43 strings.
        Word word = new Word("otxeIcC_p9s", R.string.kett_32, R.string.kett_32, "kett_32.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("9vhHh_nJ2r8", R.string.kett_41, R.string.kett_41, "kett_41.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("5yFAUd6YD6k", R.string.kett_43, R.string.kett_43, "kett_43.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
        wordsList.add(word);
        word = new Word("FHQ5o1tNVPg", R.string.kett_52, R.string.kett_52, "kett_52.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(word);
        word = new Word("8dmGIBhpw-U", R.string.kett_54, R.string.kett_54, "kett_54.gif", R.string.hint_reps, "15", R.string.hint_series, "3");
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
        // Share and home return true at once; the two store-link branches start their activity
        // without returning, so they fall through to the later checks and the superclass call.
        int id = item.getItemId();
        //CApturo el evento click de play store y abro la app en playstore
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            // createChooser shows the app picker every time instead of using a remembered default
            // handler.
            startActivity(Intent.createChooser(shareIntent,"Share with"));
            return true;
        }
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(intent);
        }

        if (id == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            // Finishing removes this activity, returning to the screen below it in the back stack.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //Creo mi funcion Ad
    private void setUpBottomBanner() {
        AdRequest mBottomAdRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(mBottomAdRequest);
        // The listener's callbacks are empty, so load and close events trigger nothing.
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
        // Resuming lets the banner continue the ad refresh that onPause stopped; the null check
        // guards against an unset field.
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
            // Releases the AdView's resources; the banner must not be used after destroy.
            mBottomBanner.destroy();
        }
    }
}
