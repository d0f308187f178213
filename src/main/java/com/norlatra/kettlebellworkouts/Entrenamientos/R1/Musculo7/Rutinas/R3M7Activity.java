/*
 * Shows a fixed routine of five kettlebell exercises as a one-column list, with a header, a
 * toolbar and a bottom ad banner. onCreate wires the views, hands an empty wordsList to
 * AdapterRutina, registers this activity as its click listener and only then fills the list. A tap
 * copies the chosen Word's fields into the "spWords" preferences and opens DetailRutinasActivity
 * with an Intent that carries no extras. The options menu shares or opens store pages or closes
 * the screen, and the ad view is paused, resumed and destroyed along with the activity.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R1.Musculo7.Rutinas;

import android.content.Context;
import android.content.Intent;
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

public class R3M7Activity extends AppCompatActivity implements AdapterRutina.ClickListener  {

    // BottomBanner
    private AdView mBottomBanner;

    /**
     * Passed to AdRequest.Builder.addTestDevice so that the device with this id is served test
     * ads; the same value is repeated in the other routine activities shown.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    private Context mContext;
    private Toolbar mToolBar;

    TextView t_level, t_nEjercicios;

    private android.content.SharedPreferences mSharedPreferences;
    private android.content.SharedPreferences.Editor mEditor;

    /**
     * Backing list for the adapter; the index of each entry is the position that itemClicked
     * receives.
     */
    private List<Word> wordsList;

    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_13);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Hard-coded rather than taken from wordsList.size(); it matches the five entries added in
        // prepareWordsList and has to be edited together with them.
        t_nEjercicios.setText("5");
        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_2);

        // AddBanner1
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Runs right after the lookup, so the ad request starts before the toolbar and list are
        // built; the lifecycle methods below only touch mBottomBanner after this assignment.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar; enabling up makes the arrow arrive as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //Atrás
        getSupportActionBar().setTitle(R.string.rutinas3);

        // The same file name is used by the other routine screens, so a tap in any of them
        // overwrites the same keys.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // A span count of 1 gives a single column, one exercise per row.
        RecyclerView.LayoutManager eLayoutManager = new GridLayoutManager(this, 1);

        mRecyclerView.setHasFixedSize(true);

        // The listener is set before any items exist; every row tap comes back to itemClicked.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(eLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled after it has been handed to the adapter and no change notification
        // follows, so this fill has to stay inside onCreate, before the list is first laid out.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {

        // position comes from the adapter; a value outside 0..4 would make get throw
        // IndexOutOfBoundsException.
        Word mWords = wordsList.get(position);
        int titulo = mWords.getTitulo();
        int cantidad = mWords.getCantidad();
        int series = mWords.getSeries();
        String cantidad_a = mWords.getCantidad_a();
        String series_a = mWords.getSeries_a();
        String gif = mWords.getGif();
        String video = mWords.getVideo();
        int texto = mWords.getTexto();

        // All eight values go under fixed keys, so the previous tap's values are replaced rather
        // than added to.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit writes synchronously and its boolean result is ignored; the values are stored
        // before startActivity runs.
        mEditor.commit();

        // getApplication() only supplies the package for the explicit component; startActivity is
        // still called on this activity, so the new screen goes onto this task's back stack.
        startActivity(new Intent(getApplication(), DetailRutinasActivity.class));
    }

    /**
     * Each entry repeats one exercise string resource twice and pairs it with a gif file of the
     * same base name; all five pair "15" with the reps hint and "3" with the series hint.
     */
    private void prepareWordsList() {
        Word mWordx = new Word(
                "-ftlLDp13LA",
                R.string.kett_34, R.string.kett_34, "kett_34.gif", R.string.hint_reps,"15", R.string.hint_series, "3"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "ZBYAWsCqz9w",
                R.string.kett_35, R.string.kett_35, "kett_35.gif", R.string.hint_reps, "15",R.string.hint_series, "3"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "46x4hZnHLmM",
                R.string.kett_2, R.string.kett_2, "kett_2.gif", R.string.hint_reps, "15",R.string.hint_series, "3"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "RVzNBEftHT0",
                R.string.kett_3, R.string.kett_3, "kett_3.gif", R.string.hint_reps, "15",R.string.hint_series, "3"
        );
        wordsList.add(mWordx);
        mWordx = new Word(
                "D_p_C020KSw",
                R.string.kett_21, R.string.kett_21, "kett_21.gif", R.string.hint_reps, "15",R.string.hint_series, "3"
        );
        wordsList.add(mWordx);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The share action sends plain text through a chooser and consumes the event.
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        }

        // This branch and the next one do not return, so after starting the view activity control
        // falls through to the home check and then to super.onOptionsItemSelected, whose result is
        // returned.
        if (id == R.id.action_versiongold) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            Uri uriUrl = Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro");
            webIntent.setData(uriUrl);
            startActivity(webIntent);
        }

        if (id == R.id.otrasapps) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            Uri uriUrl = Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021");
            webIntent.setData(uriUrl);
            startActivity(webIntent);
        }

        // Reached by the up arrow enabled in onCreate; finish closes this screen and returns to
        // the previous one on the back stack.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // The listener is registered after loadAd has been called, and both callbacks do nothing.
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
        // The null check covers calls where the banner was never assigned; resume restarts the ad
        // view paused in onPause.
        if (mBottomBanner != null) { mBottomBanner.resume(); }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the ad view while the screen is hidden keeps it idle until onResume.
        if (mBottomBanner != null) { mBottomBanner.pause(); }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy the AdView.
        if (mBottomBanner != null) { mBottomBanner.destroy(); }
    }

}
