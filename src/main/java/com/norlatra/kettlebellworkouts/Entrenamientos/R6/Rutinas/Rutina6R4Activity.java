/*
 * Shows a four-exercise kettlebell routine in a one-column list under a header, toolbar and bottom
 * ad banner. onCreate builds the screen in a fixed order: header texts and image, banner load,
 * toolbar, the "spWords" preferences, adapter wiring, and finally the exercise list. Tapping an
 * exercise stores its Word fields in "spWords" and opens DetailRutinasActivity, passing nothing in
 * the Intent itself. The menu offers sharing, two store pages and Up navigation, while the
 * lifecycle methods forward pause, resume and destroy to the banner.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R6.Rutinas;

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

public class Rutina6R4Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    private Context mContext;
    private Toolbar mToolBar;
    private AdView mBottomBanner;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Shared by reference with AdapterRutina; itemClicked reads from it by position and
     * prepareWordsList is its only writer.
     */
    private List<Word> wordsList;
    /**
     * Used only by setUpBottomBanner to tag the ad request.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    TextView t_level, t_nEjercicios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id found below must exist in this layout, or the setText, setImageResource and
        // adapter calls on the result throw.
        setContentView(R.layout.activity_rutinas_ejercicios);

        //Asignamos variables a los dos textview que aparecen en ella, el nivel y el nro de ejercicios
        t_level = findViewById(R.id.t_level);
        t_level.setText(R.string.minutos_10);

        t_nEjercicios = findViewById(R.id.t_nEjercicios);
        // Matches the four Word entries added in prepareWordsList; keep the two in step.
        t_nEjercicios.setText("4");

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_6);

        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Runs right after mBottomBanner is looked up, since loadAd needs the view.
        setUpBottomBanner();

        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Valid only because setSupportActionBar was called on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas4);

        // Same preferences name that itemClicked writes the tapped exercise into.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.reciclador);
        // The adapter gets the still-empty list, which prepareWordsList fills at the end of
        // onCreate.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // The position indexes wordsList directly, so with four entries only 0..3 are valid.
        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();

        String gif = word.getGif();
        String video = word.getVideo();

        int texto = word.getTexto();

        // Each tap overwrites the same keys, so "spWords" holds only the most recently tapped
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
        // The synchronous commit finishes before startActivity, so the stored values are in place
        // when the next screen starts.
        mEditor.commit();

        // Carries no extras; the exercise data travels only through "spWords".
        Intent i = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(i);
    }

    private void prepareWordsList() {
        // Positional Word arguments must follow the constructor's order; every entry here passes
        // "20" and "2" and reuses one string resource twice.
        Word word = new Word("I0KBw39joxQ", R.string.kett_44, R.string.kett_44, "kett_44.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.kett_45, "kett_45.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("1P_aJ5SYO1M", R.string.kett_46, R.string.kett_46, "kett_46.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);

        word = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.kett_51, "kett_51.gif", R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        this.getMenuInflater().inflate(R.menu.menu_share, menu);return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Offers the store link as plain text through a system chooser and consumes the click.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        }

        // This branch and the one below have no return, so after starting the view Intent control
        // reaches the home check and super.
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

        //Cerrar la ventana actual
        int itemID = item.getItemId();
        // The Up arrow enabled in onCreate arrives as android.R.id.home; finish closes this
        // screen.
        if (itemID == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a request tagged with DEVICE_ID, loads it into the banner, then attaches a listener
     * whose two callbacks are empty.
     */
    private void setUpBottomBanner() {
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // Load ads into Banner Ads
        mBottomBanner.loadAd(adRequest);

        // Set an AdListener for the Banner ads.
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

        // mBottomBanner is set in onCreate, so the check only matters if the lookup returned null.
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

        // Frees the banner when the activity ends.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
