/*
 * Shows a fixed routine of four exercises as a single-column list, under a header with a count and
 * an image, a toolbar with up navigation and menu actions, and a bottom banner ad. onCreate wires
 * these views, then fills wordsList through prepareWordsList. The adapter reports taps back
 * through itemClicked. A tap copies the chosen Word's fields into the private "spWords"
 * preferences and opens DetailRutinasActivity with an Intent that has no extras, so those
 * preferences are the only hand-off. The lifecycle overrides pass resume, pause and destroy on to
 * the banner.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R1.Musculo4.Rutinas;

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

public class R2M4Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Registered as a test device on the ad request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    private AdView mBottomBanner;
    /**
     * itemClicked uses the tapped position as an index into this list, so the order of entries in
     * prepareWordsList decides what positions 0, 1 and so on mean.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Toolbar mToolBar;
    TextView t_level, t_nEjercicios;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_5);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Fixed text that matches the four Words added in prepareWordsList; change both together
        // when an exercise is added or removed.
        t_nEjercicios.setText("4");
        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);

        mBottomBanner = (AdView) this.findViewById(R.id.av_bottom_banner);
        // The banner has to be found first, because setUpBottomBanner calls loadAd on this field
        // directly.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar; the up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas2);

        // The file is private to the app. Any screen that reads the tapped exercise must
        // open the same "spWords" file.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);

        RecyclerView.LayoutManager recentLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(recentLayoutManager);

        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter callback, and a value outside 0..3 makes get throw
        // IndexOutOfBoundsException; for example, tapping the second row gives position 1, the
        // Word built with "kett_5.gif".
        Word item = wordsList.get(position);

        //Getting variables information when item on RecyclerView clicked
        int titulo = item.getTitulo();
        int cantidad = item.getCantidad();
        int series = item.getSeries();
        String cantidad_a = item.getCantidad_a();
        String series_a = item.getSeries_a();
        String gif = item.getGif();
        String video = item.getVideo();
        int texto = item.getTexto();


        // A new editor on each tap rewrites every key, so the file holds only the most recently
        // tapped exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit writes synchronously, so the values are stored before the detail screen is
        // started below with an Intent that carries nothing else.
        mEditor.commit();

        Intent intent = new Intent(this.getApplication(), DetailRutinasActivity.class);
        startAnimatedActivity(intent);
    }

    private void startAnimatedActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Adds the four exercises in row order; each Word gets the same string resource twice, a GIF
     * file name, reps text "15" with hint_reps and series text with hint_series, here "4", "3",
     * "4", "3".
     */
    private void prepareWordsList() {

        Word i0 = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.kett_4, "kett_4.gif", R.string.hint_reps, "15", R.string.hint_series,"4");
        wordsList.add(i0);
        Word i3 = new Word("KsIFlhezicc", R.string.kett_5, R.string.kett_5, "kett_5.gif", R.string.hint_reps , "15", R.string.hint_series,"3");
        wordsList.add(i3);
        Word i4 = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.kett_6, "kett_6.gif", R.string.hint_reps , "15", R.string.hint_series,"4");
        wordsList.add(i4);
        Word i5 = new Word("lA2ZCNK1oGQ", R.string.kett_12, R.string.kett_12, "kett_12.gif", R.string.hint_reps , "15", R.string.hint_series,"3");
        wordsList.add(i5);

    }

    //Inflating menu (ActionBar)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    //Managing the action bar's clicks
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Sends the app's store link as plain text; createChooser shows the app picker every time
        // instead of a saved default.
        if(id == R.id.action_share) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(i, "Share with"));
            return true;
        }
        if(id == R.id.action_versiongold) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(i);
        }
        if(id == R.id.otrasapps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(i);
        }
        // Up arrow: finish closes this screen and returns to the one below it in the back stack.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests a banner with the test device set, then attaches a listener whose callbacks do
     * nothing.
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
        if (mBottomBanner != null) {
            // Resuming after super.onResume restarts the banner work that onPause stopped.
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
            // Releases the banner's resources once the activity is being destroyed.
            mBottomBanner.destroy();
        }
    }

}
