/*
 * Shows the exercise list for day 11 of routine 9 as a one-column RecyclerView. When a row is
 * tapped, the activity stores that exercise's fields in the "spWords" preferences file and opens
 * DetailRutinasActivity. onCreate fills the header, loads a banner ad, installs the toolbar,
 * attaches the adapter with this activity as its click listener, and only then adds the entries
 * through prepareWordsList. itemClicked reads back from the same wordsList by position, so row
 * positions must follow the order of the adds. Lifecycle callbacks forward resume, pause and
 * destroy to the banner, and the options menu handles sharing, two store pages and the up button.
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
 * Implements AdapterRutina.ClickListener so the adapter can report row taps through itemClicked
 * once setListener(this) runs in onCreate.
 */
public class R3Dia11Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {
    private Context mContext;

    private Toolbar mToolBar;
    private SharedPreferences mSharedPreferences;
    /**
     * Reassigned on every tap, so each click starts its own edit batch instead of reusing an
     * earlier one.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Holds the rows in display order; it is filled only by prepareWordsList and read by index in
     * itemClicked.
     */
    private List<Word> wordsList;

    private AdView mBottomBanner;

    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;

    TextView t_level;
    TextView t_nEjercicios;

    /**
     * Holds the same text as the local constant in setUpBottomBanner, which shadows this field
     * inside that method.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level=(TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);
        t_nEjercicios=(TextView) findViewById(R.id.t_nEjercicios);
        // A hard-coded count, not derived from wordsList; it matches the eight entries
        // prepareWordsList adds, so adding or removing an entry means changing this literal too.
        t_nEjercicios.setText("8");
        ImageView header_image = (ImageView) findViewById(R.id.image);
        header_image.setImageResource(R.drawable.rutina_9);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Must come after mBottomBanner is assigned on the line above, because setUpBottomBanner
        // dereferences it at once.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // getSupportActionBar() is non-null here because setSupportActionBar has just installed
        // the toolbar. Enabling home-as-up produces the android.R.id.home item handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia11);

        // The file is opened by name, and R3Dia13Activityy opens the same name and writes the same
        // keys, so taps in either screen overwrite each other's stored exercise.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<Word>();



        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        // A grid with span count 1 lays the rows out as a single vertical column.
        RecyclerView.LayoutManager llm = new GridLayoutManager(this, 1);

        // Tells RecyclerView that its own size does not depend on the adapter contents, so item
        // changes need not remeasure the view itself.
        mRecyclerView.setHasFixedSize(true);
        // Define Listeners
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(mRecyclerAdapter);


        // Fills the list after the adapter has been built with it and attached, with no change
        // notification afterwards. The add order here defines the positions itemClicked later
        // uses.
        prepareWordsList();

    }
    /**
     * Copies every field of the tapped Word into preferences, then launches the detail screen.
     * position indexes wordsList directly, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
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

        // The same eight keys are rewritten on every tap, so after tapping position 0 and then
        // position 1, the file holds only the second exercise's values.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit() writes synchronously and returns before startActivity below, so the stored
        // values are already in place when the next screen is launched.
        mEditor.commit();

        // The intent carries no extras; the exercise data travels only through the preferences
        // written above.
        Intent i = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(i);

    }
    /**
     * Adds the day's exercises in display order. Each Word takes a code string, two resource ids
     * (here the same kett_ string twice), an animation file name, and then a label resource with
     * its text value, twice. The kett_34 entry appears at positions 3 and 6 with identical values,
     * so tapping either one stores the same data.
     */
    private void prepareWordsList(){
        Word word = new Word("fTQqM4mvUCE", R.string.kett_40, R.string.kett_40, "kett_40.gif", R.string.hint_reps,"12",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.kett_58, "kett_58.gif", R.string.hint_reps,"20",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("46x4hZnHLmM", R.string.kett_2, R.string.kett_2, "kett_2.gif", R.string.hint_reps,"12",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34, "kett_34.gif", R.string.hint_reps,"12",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.kett_45, "kett_45.gif", R.string.hint_reps,"12",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("8dmGIBhpw-U", R.string.kett_54, R.string.kett_54, "kett_54.gif", R.string.hint_reps,"12",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34, "kett_34.gif", R.string.hint_reps,"12",R.string.hint_series, "4");
        wordsList.add(word);

        word = new Word("3df10cgkp6g", R.string.kett_42, R.string.kett_42, "kett_42.gif", R.string.hint_reps,"15",R.string.hint_reps, "30 Min");
        wordsList.add(word);



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }
    /**
     * Checks the ids in sequence. Share returns true after opening a chooser. The two store-page
     * branches start a view intent but do not return, so control continues to the home check and
     * ends in the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Sends the store page as plain text; createChooser makes the system ask which app to
            // share with each time.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        }
        if (id == R.id.action_versiongold) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(i);

        }
        if (id == R.id.otrasapps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(i);

        }


        // The up arrow enabled in onCreate arrives as android.R.id.home; finish() closes this
        // screen and returns to the previous one on the back stack.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds an ad request that registers one test device, so that device receives test ads, and
     * starts loading into the banner. The listener's two callbacks are empty, so load and close
     * events change nothing here.
     */
    private void setUpBottomBanner() {
        final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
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
    protected void onResume(){
        super.onResume();
        // The null check skips the call when the banner field was never set.
        if (mBottomBanner!= null){
            mBottomBanner.resume();
        }
    }
    @Override
    protected void onPause(){
        // Pauses the banner while the screen is not in the foreground.
        super.onPause();
        if (mBottomBanner!= null){
            mBottomBanner.pause();
        }
    }
    @Override
    protected void onDestroy(){
        // Destroys the banner when the activity ends so that the ad view releases its resources.
        super.onDestroy();
        if (mBottomBanner!= null){
            mBottomBanner.destroy();
        }
    }
}
