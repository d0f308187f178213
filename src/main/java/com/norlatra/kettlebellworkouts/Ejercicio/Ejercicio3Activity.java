/*
 * Shows a two-column grid of kettlebell exercises for one muscle group and opens a detail screen
 * for the one tapped. onCreate sets up a bottom banner and loads an interstitial. It also starts a
 * background timer that every 90 seconds replaces the interstitial if it has not loaded; the click
 * handler later shows it. The chosen exercise is handed on by writing its fields into the private
 * "spWords" preferences before WordActivity starts, instead of through Intent extras. The
 * lifecycle callbacks pause, resume and destroy the banner, and onDestroy also stops the timer.
 */
package com.norlatra.kettlebellworkouts.Ejercicio;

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
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norlatra.kettlebellworkouts.Ejercicio.adapter.RecyclerAdapter;
import com.norlatra.kettlebellworkouts.Ejercicio.model.Word;
import com.norlatra.kettlebellworkouts.Ejercicio.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Actividad de la lista de palabras
 *
 */

public class Ejercicio3Activity extends AppCompatActivity
        implements RecyclerAdapter.ClickListener {


    /**
     * Replaced by prepareAd on each timer tick where the current instance has not loaded, so
     * show() in itemClicked acts on whichever instance is current at the time of the click.
     */
    private InterstitialAd mInterstitialAd;
    private Context mContext;

    /**
     * Opened in onCreate on the "spWords" file in private mode; every click overwrites the same
     * five keys, so only the last chosen exercise is kept.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Device id added to the banner's ad request so that device is served test ads.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    private Toolbar mToolBar;

    /**
     * Filled once by prepareWordsList; itemClicked treats the adapter position it receives as an
     * index into this list.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    RecyclerAdapter mRecyclerAdapter;

    private ArrayList<Pair> piecesAndButtons = new ArrayList<>();

    private AdView mBottomBanner;

    /**
     * Single-thread scheduler that drives the interstitial refresh; it is shut down in onDestroy.
     */
    private ScheduledExecutorService scheduler;


    /**
     Preparar la actividad
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById lookups below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_ejercicio_gym);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        prepareAd();
        // The timer runs off the UI thread, so the ad check is posted back with runOnUiThread.
        // With fixed rate, an initial delay of 90 and a period of 90 seconds, it fires at about
        // 90, 180 and 270 s after onCreate, and so on.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Log.i("hello", "world");

                runOnUiThread(new Runnable() {
                    public void run() {
                        // A new instance is prepared only when the current one has not loaded,
                        // so a loaded ad is kept until it is shown.
                        if (!mInterstitialAd.isLoaded()) {
                            Log.d("TAG", " Interstitial not loaded");
                            prepareAd();
                        } // end if
                    } // end of run

                }); // end of runOnUiThread

            }
        }, 90, 90, TimeUnit.SECONDS);

        mSharedPreferences = getSharedPreferences("spWords",
                Context.MODE_PRIVATE);

        // Añadir toolbar
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Shows the up arrow, whose android.R.id.home click is handled in onOptionsItemSelected by
        // finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title uses the same musculo_12 string that is passed into every Word below.
        getSupportActionBar().setTitle(R.string.musculo_12);

        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);

        // The adapter gets wordsList while it is still empty; prepareWordsList fills it later in
        // this same onCreate.
        mRecyclerAdapter = new RecyclerAdapter(getApplicationContext(), wordsList);

        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter content
        // changes.
        mRecyclerView.setHasFixedSize(true);

        // Registers this activity so item taps reach itemClicked with the adapter position.
        mRecyclerAdapter.setListener(Ejercicio3Activity.this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns: positions 0 and 1 fill the first row, 2 and 3 the second, and so on.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    /**
     * Builds a fresh interstitial and sets its unit id. It sends a plain load request, then,
     * through requestNewInterstitial, a second request on the same instance with the test device
     * added. Called once from onCreate and again from the timer.
     */
    public void prepareAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new
                AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        requestNewInterstitial();

    }

    /**
     * This local DEVICE_ID shadows the class constant, which holds the same value.
     */
    private void requestNewInterstitial() {
        final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mInterstitialAd.loadAd(adRequest);

    }

    /**
     * Al apretar una palabra
     *
     * @param view The vista
     * @param po   La posicion
     */
    @Override
    public void itemClicked(View view, int po) {


        // po must lie in 0..size-1, otherwise get throws IndexOutOfBoundsException.
        Word word = wordsList.get(po);

        int wordsResourceID = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int text = word.getTexto();
        String video = word.getVideo();


        // commit writes synchronously, so all five values are stored before WordActivity is
        // launched below.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordsResourceID);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", text);
        mEditor.putString("video", video);
        mEditor.commit();



        startActivity(new Intent(getApplication(), WordActivity.class));
        // The interstitial is shown right after WordActivity is requested, using the instance the
        // timer last left in mInterstitialAd.
        mInterstitialAd.show();

    } // end of itemClicked

    /*
      Prepara la lista de palabras
     */
    private void prepareWordsList() {

        // The order of the adds sets the grid positions. Indexes 0 to 10 are kett_1 to kett_11 and
        // index 11 is kett_15, since 12 to 14 are skipped; there are 28 entries in all. Each entry
        // uses its kett_N string for two int fields and musculo_12 for the muscle group.
        Word word = new Word("2xcJNP3pWNU", R.string.kett_1,
                R.string.musculo_12, "kett_1.gif", R.string.kett_1);
        wordsList.add(word);

        word = new Word("46x4hZnHLmM", R.string.kett_2,
                R.string.musculo_12, "kett_2.gif", R.string.kett_2);
        wordsList.add(word);

        word = new Word("RVzNBEftHT0", R.string.kett_3,
                R.string.musculo_12, "kett_3.gif", R.string.kett_3);
        wordsList.add(word);

        word = new Word("Ob9OM8py4J8", R.string.kett_4,
                R.string.musculo_12, "kett_4.gif", R.string.kett_4);
        wordsList.add(word);

        word = new Word("KsIFlhezicc", R.string.kett_5,
                R.string.musculo_12, "kett_5.gif", R.string.kett_5);
        wordsList.add(word);

        word = new Word("2J0cM8YEQDU", R.string.kett_6,
                R.string.musculo_12, "kett_6.gif", R.string.kett_6);
        wordsList.add(word);

        word = new Word("4UFL2mXEDuQ", R.string.kett_7,
                R.string.musculo_12, "kett_7.gif", R.string.kett_7);
        wordsList.add(word);

        word = new Word("_cUcmWol0R0", R.string.kett_8,
                R.string.musculo_12, "kett_8.gif", R.string.kett_8);
        wordsList.add(word);

        word = new Word("udljh8XoL7A", R.string.kett_9,
                R.string.musculo_12, "kett_9.gif", R.string.kett_9);
        wordsList.add(word);

        word = new Word("AawwuN61H8w", R.string.kett_10,
                R.string.musculo_12, "kett_10.gif", R.string.kett_10);
        wordsList.add(word);

        word = new Word("Yq38Fm5PbmM", R.string.kett_11,
                R.string.musculo_12, "kett_11.gif", R.string.kett_11);
        wordsList.add(word);

        word = new Word("Rpib55nDR8k", R.string.kett_15,
                R.string.musculo_12, "kett_15.gif", R.string.kett_15);
        wordsList.add(word);

        word = new Word("0Y6BVKejS94", R.string.kett_16,
                R.string.musculo_12, "kett_16.gif", R.string.kett_16);
        wordsList.add(word);

        word = new Word("qhByweCCXRY", R.string.kett_17,
                R.string.musculo_12, "kett_17.gif", R.string.kett_17);
        wordsList.add(word);

        word = new Word("ch268V3bZPI", R.string.kett_18,
                R.string.musculo_12, "kett_18.gif", R.string.kett_18);
        wordsList.add(word);

        word = new Word("T0jRsGSovns", R.string.kett_19,
                R.string.musculo_12, "kett_19.gif", R.string.kett_19);
        wordsList.add(word);

        word = new Word("7RMlkcP7BwQ", R.string.kett_20,
                R.string.musculo_12, "kett_20.gif", R.string.kett_20);
        wordsList.add(word);

        word = new Word("D_p_C020KSw", R.string.kett_21,
                R.string.musculo_12, "kett_21.gif", R.string.kett_21);
        wordsList.add(word);

        word = new Word("uT08VRW6rEU", R.string.kett_22,
                R.string.musculo_12, "kett_22.gif", R.string.kett_22);
        wordsList.add(word);

        word = new Word("EAND_VUyWZ4", R.string.kett_25,
                R.string.musculo_12, "kett_25.gif", R.string.kett_25);
        wordsList.add(word);

        word = new Word("ohQh3DSqkUs", R.string.kett_26,
                R.string.musculo_12, "kett_26.gif", R.string.kett_26);
        wordsList.add(word);

        word = new Word("va8t42M8tfc", R.string.kett_33,
                R.string.musculo_12, "kett_33.gif", R.string.kett_33);
        wordsList.add(word);

        word = new Word("I0KBw39joxQ", R.string.kett_44,
                R.string.musculo_12, "kett_44.gif", R.string.kett_44);
        wordsList.add(word);

        word = new Word("fb4CQzTxfHc", R.string.kett_45,
                R.string.musculo_12, "kett_45.gif", R.string.kett_45);
        wordsList.add(word);

        word = new Word("1P_aJ5SYO1M", R.string.kett_46,
                R.string.musculo_12, "kett_46.gif", R.string.kett_46);
        wordsList.add(word);

        word = new Word("6jr0wSH1QXo", R.string.kett_47,
                R.string.musculo_12, "kett_47.gif", R.string.kett_47);
        wordsList.add(word);

        word = new Word("HryfzaDi9Vc", R.string.kett_48,
                R.string.musculo_12, "kett_48.gif", R.string.kett_48);
        wordsList.add(word);

        word = new Word("VZC7FGWsfo8", R.string.kett_51,
                R.string.musculo_12, "kett_51.gif", R.string.kett_51);
        wordsList.add(word);

    } // end of prepareWordsList

    /**
     * Resumes the banner along with the activity; this pairs with the pause in onPause.
     */
    @Override
    public void onResume() {


        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        } // end if
    } // end of onResume

    /**
     * Loads the banner with a test-device request. Both listener callbacks are empty, so load and
     * close events trigger nothing here.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.

            } // end of onAdLoaded

            @Override
            public void onAdClosed() {
                // Code to be executed when the ad is closed.
            } // end of onAdClosed
        }); // end of mBottomBanner.setAdListener()
    } // end of setUpBottomBanner



    @Override
    public void onPause() {


        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        } // end if
    } // end of onPause

    /**
     * Releases the banner and stops the timer with shutdownNow, so no further 90-second checks are
     * scheduled for this activity.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        } // end if

        if (scheduler != null) {
            scheduler.shutdownNow();
        } // end if
    }
    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        // Share returns true right after opening a chooser that carries the store link as plain
        // text.
        if (itemId == R.id.action_share) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");

            String shareBody = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share with"));
            return true;
        }

        // This branch and the next one do not return, so after opening the page, control falls
        // through to the home check and then returns super's result.
        if (itemId == R.id.action_versiongold) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(intent);
        }
        if (itemId == R.id.otrasapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }
        // The up arrow closes this screen and returns to the previous one in the back stack.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
} // end of Ejercicio3Activity
