/*
 * Shows the exercise list for day 1 of this routine. onCreate fills the header, toolbar, bottom
 * banner ad and a one-column RecyclerView, then prepareWordsList adds seven Word entries. Tapping
 * a row runs itemClicked, which copies that entry's fields into the "spWords" preferences under
 * fixed keys and opens DetailRutinasActivity with no extras, so the selection travels only through
 * that file and each tap overwrites the last one. The options menu handles sharing, two store
 * pages and back navigation, and the lifecycle methods forward resume, pause and destroy to the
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

//Day 1

public class R2Dia1Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    private Context mContext;
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Toolbar mToolBar;
    TextView t_level;
    TextView t_nEjercicios;
    /**
     * Passed to addTestDevice in setUpBottomBanner, so ad requests from the device with this
     * identifier are marked as test requests.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below; otherwise each lookup returns
        // null and the following setText or setImageResource call throws.
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina8);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Hard-coded count shown in the header. It equals the seven entries that prepareWordsList
        // adds, so it has to be changed by hand whenever that list changes.
        t_nEjercicios.setText("7");

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // setUpBottomBanner calls loadAd on mBottomBanner, so the lookup on the previous line must
        // run first.
        setUpBottomBanner();

        ImageView imagen = (ImageView) findViewById(R.id.image);
        imagen.setImageResource(R.drawable.rutina_8);

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must come before getSupportActionBar, which would otherwise have no
        // toolbar to return. Enabling home-as-up makes the toolbar's back arrow reach
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia1);

        // itemClicked writes the selected exercise into this "spWords"
        // file.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Entries are added after the adapter is attached. itemClicked looks up tapped positions
        // in this same wordsList.
        prepareWordsList();
    }

    /**
     * Uses the tapped position as an index into wordsList; a position outside 0..6 makes
     * ArrayList.get throw IndexOutOfBoundsException. All eight fields go under fixed keys, so only
     * the most recent tap is kept in the file.
     */
    @Override
    public void itemClicked(View view, int position) {

        Word word = wordsList.get(position);

        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit writes synchronously and returns before startActivity runs, so the values are
        // already stored when the next screen starts.
        mEditor.commit();

        // No extras are attached, so the detail screen receives the selection only through the
        // preferences written above.
        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);
    }

    /**
     * Each entry passes a video ID string, the same string resource twice, a GIF file name, then
     * hint_reps with a repetition text and hint_series with a series text. For example, the first
     * entry gives "12" and "4". The order of additions fixes which entry a tapped position
     * selects. kett_51 is added at positions 1 and 4 with identical arguments, so tapping either
     * row stores the same values.
     */
    private void prepareWordsList() {
        Word word = new Word("9vhHh_nJ2r8", R.string.kett_41,R.string.kett_41, "kett_41.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("VZC7FGWsfo8", R.string.kett_51,R.string.kett_51, "kett_51.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("6jr0wSH1QXo", R.string.kett_47,R.string.kett_47, "kett_47.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("xB0X1wKGfUA", R.string.kett_50,R.string.kett_50, "kett_50.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("VZC7FGWsfo8", R.string.kett_51,R.string.kett_51, "kett_51.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("HryfzaDi9Vc", R.string.kett_48,R.string.kett_48, "kett_48.gif", R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(word);
        // This is index 6, the highest position itemClicked can receive for this list of seven.
        word = new Word("fTQqM4mvUCE", R.string.kett_40,R.string.kett_40, "kett_40.gif", R.string.hint_reps, "18", R.string.hint_series, "3");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // ACTION_SEND with text/plain inside a chooser lets the user pick any app that accepts
            // shared text. Returning true marks the event as handled.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // This branch and the next one open a view Intent but do not return. Control therefore
        // continues through the home check to super.onOptionsItemSelected.
        if (id == R.id.action_versiongold) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(intent);
        }
        if (id == R.id.otrasapps) {
            Intent open = new Intent(Intent.ACTION_VIEW);
            open.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(open);
        }

        // This id arrives because setDisplayHomeAsUpEnabled(true) was set in onCreate. finish
        // closes this screen and returns to the activity that started it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //Método para el banner inferior
    private void setUpBottomBanner() {
        // The request registers DEVICE_ID as a test device and is loaded before the listener is
        // attached. Both listener callbacks are empty, so load and close events have no effect
        // here.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
// Load ads into Banner Ads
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

    //Gestión del ciclo de vida del banner inferior
    @Override
    protected void onResume() {
        super.onResume();
        // This callback and the two below forward the matching lifecycle event to the banner. The
        // null check skips the call if the view was never assigned.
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
