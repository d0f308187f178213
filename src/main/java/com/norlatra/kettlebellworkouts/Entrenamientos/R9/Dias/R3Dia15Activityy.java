/*
 * Shows one fixed day of a kettlebell routine as a single-column list of sixteen exercises, with a
 * header, a toolbar with back and menu actions, and a bottom banner ad. onCreate builds the views
 * and fills the list. Tapping a row runs itemClicked, which writes that exercise's fields into a
 * shared preference file and then starts DetailRutinasActivity, whose Intent carries no extras.
 * The lifecycle methods forward pause, resume and destroy to the banner.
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
 * Acting as the adapter's click listener is how row taps reach itemClicked, with the row's index
 * into wordsList.
 */
public class R3Dia15Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Passed to addTestDevice when setUpBottomBanner builds the ad request.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    /**
     * Exercises in the order shown; the adapter is constructed with this list, and positions from
     * a click index into it.
     */
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private RecyclerView mRecyclerView;

    private Toolbar mToolBar;
    private SharedPreferences mSharedPreferences;
    /**
     * A new editor is obtained for each click and only used inside itemClicked.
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
        // The header count is a fixed string, not derived from the list, so adding or removing an
        // entry in prepareWordsList needs this "16" changed to match.
        t_nEjercicios.setText("16");

        ImageView levelimage = findViewById(R.id.image);
        levelimage.setImageResource(R.drawable.rutina_9);

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // The banner request is sent before the toolbar and list are set up.
        setUpBottomBanner();


        mToolBar = findViewById(R.id.toolbar);
        // The calls on getSupportActionBar below rely on this call having made the toolbar the
        // support action bar.
        setSupportActionBar(mToolBar);
        // Enables the up arrow, which reaches onOptionsItemSelected as android.R.id.home and
        // closes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia15);


        // The same file name is how the selection gets to the detail
        // screen.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.reciclador);

        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a plain one-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // The adapter supplies position; anything outside 0 to 15 here makes List.get throw
        // IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Each click overwrites the same eight keys, so only the last tapped exercise is ever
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
        // commit stores the values before startActivity is called below, so the detail screen is
        // started only after they are in place.
        mEditor.commit();

        // Nothing is put in the Intent, so the selection reaches the detail screen only through
        // the preference file written above.
        Intent detailedActIntent = new Intent(this.getApplication(), DetailRutinasActivity.class);
        startActivity(detailedActIntent);

    }

    private void prepareWordsList() {

        // Entries take an id string, two string resources, a gif file name, then
        // R.string.hint_reps with a rep count and R.string.hint_series with a series count, both
        // counts as strings. Every series count here is "2", and rep counts cycle 12, 12, 15, 20,
        // 25, 30, 18, 15, 20, 25, 30, 18, 15, 20, 25, 30.
        Word words = new Word("RVzNBEftHT0",  R.string.kett_3,    R.string.kett_3   , "kett_3.gif"  , R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(words);
        Word words1 = new Word("Rpib55nDR8k",  R.string.kett_15,    R.string.kett_15   , "kett_15.gif"  , R.string.hint_reps, "12", R.string.hint_series, "2");
        wordsList.add(words1);
        Word words2 = new Word("2J0cM8YEQDU",  R.string.kett_6,    R.string.kett_6,    "kett_6.gif" , R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(words2);
        // The kett_30 exercise appears three times, at indices 3, 11 and 15, with rep counts 20,
        // 18 and 30, so one exercise can occupy several rows that are told apart only by position.
        Word words3 = new Word("y3GP6njsw4w",  R.string.kett_30,    R.string.kett_30,    "kett_30.gif" , R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(words3);
        Word words4 = new Word("-ftlLDp13LA",  R.string.kett_34,    R.string.kett_34,    "kett_34.gif" , R.string.hint_reps, "25", R.string.hint_series, "2");
        wordsList.add(words4);

        Word words5 = new Word("NvVKX4EHYUs",  R.string.kett_55,    R.string.kett_55   , "kett_55.gif"  , R.string.hint_reps, "30", R.string.hint_series, "2");
        wordsList.add(words5);
        Word words6 = new Word("Ob9OM8py4J8",  R.string.kett_4,    R.string.kett_4   , "kett_4.gif"  , R.string.hint_reps, "18", R.string.hint_series, "2");
        wordsList.add(words6);
        Word words7 = new Word("va8t42M8tfc",  R.string.kett_33,    R.string.kett_33,    "kett_33.gif" , R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(words7);
        Word words8 = new Word("1P_aJ5SYO1M",  R.string.kett_46,    R.string.kett_46,    "kett_46.gif" , R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(words8);
        Word words9 = new Word("2xcJNP3pWNU",  R.string.kett_1,    R.string.kett_1,    "kett_1.gif" , R.string.hint_reps, "25", R.string.hint_series, "2");
        wordsList.add(words9);

        Word words10 = new Word("7RMlkcP7BwQ",  R.string.kett_20,    R.string.kett_20    , "kett_20.gif"  , R.string.hint_reps, "30", R.string.hint_series, "2");
        wordsList.add(words10);
        // Same id, resources and gif as index 3, but with 18 reps; a tap here stores 18 as the rep
        // count.
        Word words11 = new Word("y3GP6njsw4w",  R.string.kett_30,    R.string.kett_30    , "kett_30.gif"  , R.string.hint_reps, "18", R.string.hint_series, "2");
        wordsList.add(words11);
        Word words12 = new Word("KsIFlhezicc",  R.string.kett_5,    R.string.kett_5,    "kett_5.gif" , R.string.hint_reps, "15", R.string.hint_series, "2");
        wordsList.add(words12);
        Word words13 = new Word("fTQqM4mvUCE",  R.string.kett_40,    R.string.kett_40,    "kett_40.gif" , R.string.hint_reps, "20", R.string.hint_series, "2");
        wordsList.add(words13);
        Word words14 = new Word("AawwuN61H8w",  R.string.kett_10,    R.string.kett_10,    "kett_10.gif" , R.string.hint_reps, "25", R.string.hint_series, "2");
        wordsList.add(words14);

        // The last entry, index 15, gives the list its sixteen rows, matching the header count set
        // in onCreate.
        Word words15 = new Word("y3GP6njsw4w",  R.string.kett_30,    R.string.kett_30   , "kett_30.gif"  , R.string.hint_reps, "30", R.string.hint_series, "2");
        wordsList.add(words15);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);

        // Returning true makes the menu_share items show in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Share puts the app's store link into a plain text send Intent, shows a chooser, and
        // returns true.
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

        // Not part of the chain above, so it is checked for every item other than share.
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

        // Items for which no branch returned, the two link items among them, fall through to the
        // default handling.
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(R3Dia15Activityy.DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Neither callback does anything, so ad load and close events have no effect here.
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
            // Resuming here and pausing in onPause keeps the banner in step with whether this
            // screen is shown.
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
            // Releases the banner's resources when the activity is destroyed.
            mBottomBanner.destroy();
        }

    }


}
