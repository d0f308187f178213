/*
 * Shows the exercise list for day 21 of the same routine, built the same way as the other day
 * screens. onCreate sets the header, banner, toolbar and a one-column RecyclerView, then
 * prepareWordsList adds eight Word entries. A tap writes the chosen entry's fields into the
 * "spWords" preferences and starts DetailRutinasActivity without extras, so the next screen
 * depends on those stored keys. The menu offers sharing, two store pages and back navigation, and
 * the banner follows the activity lifecycle through onResume, onPause and onDestroy.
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

//Day 21
public class R2Dia21Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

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
     * Registered through addTestDevice when the banner request is built, so this device's requests
     * are flagged as tests.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById calls, which return null until a layout is set.
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina8);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // The "8" matches the eight entries in prepareWordsList; it is not computed from
        // wordsList.size(), so the two must be kept in step by hand.
        t_nEjercicios.setText("8");

        ImageView imagen = (ImageView) findViewById(R.id.image);
        imagen.setImageResource(R.drawable.rutina_8);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Runs after the banner lookup on the previous line, because setUpBottomBanner uses
        // mBottomBanner directly.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar only has a bar after setSupportActionBar. The up arrow enabled next
        // is delivered to onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia21);

        // All routine screens sharing the name "spWords" write to the same
        // file.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a single column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Populates wordsList after the adapter is set. itemClicked later reads from the same list
        // by position.
        prepareWordsList();
    }

    /**
     * position indexes wordsList directly, so valid values run 0..7; any other value throws from
     * ArrayList.get. Every tap rewrites the same eight keys, so earlier selections are lost.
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
        // commit blocks until the write finishes, so the stored exercise is in place before
        // startActivity launches the detail screen.
        mEditor.commit();

        // Only the activity class is set; the selected data reaches it solely through the
        // preferences saved above.
        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);
    }

    /**
     * Arguments per entry: a video ID string, one string resource passed twice, a GIF file name,
     * then hint_reps with a repetition text and hint_series with a series text. The insertion
     * order decides which entry each row position selects. kett_41 appears at positions 0 and 7
     * with different values, "12"/"4" and "15"/"30 Min", so the two rows store different data for
     * the same exercise.
     */
    private void prepareWordsList() {
        Word word = new Word("9vhHh_nJ2r8", R.string.kett_41,R.string.kett_41, "kett_41.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("7Ura3yhhMic", R.string.kett_53,R.string.kett_53, "kett_53.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("0Y6BVKejS94", R.string.kett_16,R.string.kett_16, "kett_16.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("Ob9OM8py4J8", R.string.kett_4,R.string.kett_4, "kett_4.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("D_p_C020KSw", R.string.kett_21,R.string.kett_21, "kett_21.gif", R.string.hint_reps, "15", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("FHQ5o1tNVPg", R.string.kett_52,R.string.kett_52, "kett_52.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        word = new Word("-7VhctSMwGs", R.string.kett_49,R.string.kett_49, "kett_49.gif", R.string.hint_reps, "12", R.string.hint_series, "4");
        wordsList.add(word);
        // Index 7, the last position itemClicked can receive here.
        word = new Word("9vhHh_nJ2r8", R.string.kett_41,R.string.kett_41, "kett_41.gif", R.string.hint_reps, "15", R.string.hint_reps, "30 Min");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // true tells the framework to display the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Sends the store link as plain text through a chooser, so the user picks the target
            // app. The method returns true before any other check runs.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // These two branches start a view Intent without returning, so execution falls through to
        // the home check and then to super.onOptionsItemSelected.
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

        // Triggered by the up arrow enabled in onCreate. finish ends this activity and returns to
        // whichever screen launched it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            this.finish();
            return true;
        }

        // Items not handled above, including both store links, are passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    //Método para el banner inferior
    private void setUpBottomBanner() {
        // Builds a request with DEVICE_ID as a test device and loads it, then attaches a listener.
        // The listener's onAdLoaded and onAdClosed are empty, so ad events trigger nothing in this
        // screen.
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
        // This callback and the two below pass resume, pause and destroy on to the banner, guarded
        // against a field that was never assigned.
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
