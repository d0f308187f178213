/*
 * Shows a fixed list of fifteen kettlebell exercises in a single-column RecyclerView. The list
 * sits under a header set from R.string.rutina7, the rutina_7 image and a toolbar titled with
 * R.string.dia15, with a banner ad at the bottom. onCreate builds the views, hands wordsList to
 * AdapterRutina with this activity as its click listener, then fills the list from
 * prepareWordsList. A tap reaches itemClicked, which copies the tapped Word into the "spWords"
 * preferences and opens DetailRutinasActivity with no extras. The options menu opens share or
 * store intents or closes the screen, and the lifecycle callbacks forward to the banner.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R7.Dias;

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

public class R1Dia15Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {

    /**
     * Passed to AdRequest.Builder.addTestDevice in setUpBottomBanner, so requests built there mark
     * this device id as a test device.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    TextView t_level;
    TextView t_nEjercicios;

    /**
     * Backing data for the adapter: its index is the position that itemClicked receives, so the
     * order of adds in prepareWordsList is both the order rows appear and the order they are
     * looked up.
     */
    private List<Word>wordsList;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    private Toolbar mToolBar;
    private AdView mBottomBanner;

    private SharedPreferences mSharedPreferences;
    /**
     * Reassigned on every tap; each Editor is used for one batch of puts and a single commit.
     */
    private SharedPreferences.Editor mEditor;

    private Context mContext;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);
        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina7);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // Written as a literal, so it has to be kept in step by hand with the fifteen entries
        // added in prepareWordsList.
        t_nEjercicios.setText("15");
        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);

        //Configuración Admob Banner
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Runs before the toolbar and list are set up, so the ad request is issued as soon as the
        // banner view is found.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Shows the Up arrow, whose android.R.id.home press is handled in onOptionsItemSelected by
        // finishing this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia15);

        //Obtengo los datos guardados en mi preferences
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        // The adapter receives wordsList while it is still empty; prepareWordsList fills that same
        // list object at the end of onCreate, after setAdapter and with no change notification, so
        // the rows come from the list as it stands once onCreate returns.
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // position indexes wordsList directly with no bounds check; a value outside 0..14 throws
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
        // The selection is passed through the "spWords" preferences under
        // these fixed keys, not as Intent extras; each tap overwrites the previous one.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt( "titulo", titulo);
        mEditor.putInt( "cantidad", cantidad);
        mEditor.putInt( "series", series);
        mEditor.putString( "cantidad_a", cantidad_a);
        mEditor.putString( "series_a", series_a);
        mEditor.putString( "gif", gif);
        mEditor.putString( "video", video);
        mEditor.putInt( "texto", texto);
        // commit writes synchronously and returns after the file update, so the values are stored
        // before startActivity runs.
        mEditor.commit();// grabo en mi preferences
        Intent i = new Intent( getApplication(), DetailRutinasActivity.class);
        startActivity(i);
    }

    /**
     * Order matters because itemClicked looks entries up by index. The kett_30 entry, with the
     * same video and gif, appears at positions 2, 10, 13 and 14 and differs only in its rep string
     * ("20", "18", "25", "30"). Tapping position 13 therefore stores "25" with otherwise the same
     * values as position 2. Every entry uses series "2".
     */
    private void prepareWordsList(){
        Word word = new Word("Rpib55nDR8k", R.string.kett_15, R.string.kett_15, "kett_15.gif",R.string.hint_reps,"12",R.string.hint_series,"2");
        wordsList.add(word);
        Word word1 = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.kett_6, "kett_6.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word1);
        Word word2 = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30, "kett_30.gif",R.string.hint_reps,"20",R.string.hint_series,"2");
        wordsList.add(word2);
        Word word3 = new Word("-ftlLDp13LA", R.string.kett_34, R.string.kett_34, "kett_34.gif",R.string.hint_reps,"25",R.string.hint_series,"2");
        wordsList.add(word3);
        Word word4 = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.kett_45, "kett_45.gif",R.string.hint_reps,"30",R.string.hint_series,"2");
        wordsList.add(word4);
        Word word5 = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.kett_4, "kett_4.gif",R.string.hint_reps,"18",R.string.hint_series,"2");
        wordsList.add(word5);
        Word word6= new Word("qzUGMhjs1pM", R.string.kett_56, R.string.kett_56, "kett_56.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word6);
        Word word7 = new Word("1P_aJ5SYO1M", R.string.kett_46, R.string.kett_46, "kett_46.gif",R.string.hint_reps,"20",R.string.hint_series,"2");
        wordsList.add(word7);
        Word word8 = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.kett_1, "kett_1.gif",R.string.hint_reps,"25",R.string.hint_series,"2");
        wordsList.add(word8);
        Word word9 = new Word("7RMlkcP7BwQ", R.string.kett_20, R.string.kett_20, "kett_20.gif",R.string.hint_reps,"30",R.string.hint_series,"2");
        wordsList.add(word9);
        Word word10 = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30, "kett_30.gif",R.string.hint_reps,"18",R.string.hint_series,"2");
        wordsList.add(word10);
        Word word11= new Word("KsIFlhezicc", R.string.kett_5, R.string.kett_5, "kett_5.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word11);
        Word word12 = new Word("fTQqM4mvUCE", R.string.kett_40, R.string.kett_40, "kett_40.gif",R.string.hint_reps,"20",R.string.hint_series,"2");
        wordsList.add(word12);
        Word word13 = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30, "kett_30.gif",R.string.hint_reps,"25",R.string.hint_series,"2");
        wordsList.add(word13);
        Word word14 = new Word("y3GP6njsw4w", R.string.kett_30, R.string.kett_30, "kett_30.gif",R.string.hint_reps,"30",R.string.hint_series,"2");
        wordsList.add(word14);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Share sends the store link as plain text through a chooser and reports the item as
        // handled.
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent (Intent. ACTION_SEND);
            shareIntent.setType ("text/plain");
            String shareSubject = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";
            shareIntent.putExtra (Intent.EXTRA_TEXT, shareSubject);
            startActivity (Intent.createChooser (shareIntent, "Share with"));
            return true;
        }
        // This branch and the next start a view intent but do not return, so control falls into
        // the switch below, whose default passes the item to the superclass and returns its
        // result.
        if (id == R.id.action_versiongold) {
            Intent i = new Intent (Intent. ACTION_VIEW);
            i.setData (Uri.parse
                    ("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity (i);
        }
        if (id == R.id.otrasapps) {
            Intent i = new Intent (Intent. ACTION_VIEW);
            i.setData (Uri.parse
                    ("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity (i);
        }


        switch (item.getItemId()) {
            // Up navigation just finishes this activity, returning to whatever is below it in the
            // back stack.
            case android.R.id.home:
                Log.i ("ActionBar", "Atrás!");
                finish();
                return true;
            default:
                return super.onOptionsItemSelected (item);
        }

    }

    /**
     * Loads one ad request that marks DEVICE_ID as a test device; the listener's callbacks are
     * empty, so load and close events have no effect here.
     */
    private void setUpBottomBanner() {
        AdRequest b1adRequest = new AdRequest.Builder()
                .addTestDevice (DEVICE_ID).build();
        // cargo el AD request en la vista
        mBottomBanner.loadAd (b1adRequest);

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
        // The banner is resumed, paused and destroyed along with the activity; the null checks
        // skip the forwarding if the view was never assigned.
        if (mBottomBanner != null) {
            mBottomBanner.resume ();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause ();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy ();
        }
    }
}
