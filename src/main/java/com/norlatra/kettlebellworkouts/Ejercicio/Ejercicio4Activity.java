/*
 * Lists the kettlebell exercises for the musculo_5 group in a two-column grid and opens a detail
 * screen when one is tapped. A bottom banner is loaded in onCreate, along with an interstitial. A
 * single-thread timer rebuilds the interstitial every 90 seconds while it has not loaded, and
 * itemClicked shows it after launching WordActivity. The tapped exercise's fields travel through
 * the shared "spWords" preferences, stored just before the launch.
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

public class Ejercicio4Activity extends AppCompatActivity
        implements RecyclerAdapter.ClickListener {


    /**
     * Swapped for a new instance by each timer tick that finds it unloaded; itemClicked shows
     * whatever instance is current at the time of the click.
     */
    private InterstitialAd mInterstitialAd;
    private Context mContext;

    /**
     * The private "spWords" preferences file; every tap rewrites the same five keys, so it holds
     * only the latest exercise.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Added to the banner request so this device receives test ads.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    private Toolbar mToolBar;

    /**
     * Filled by prepareWordsList; positions delivered to itemClicked index into it in insertion
     * order.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    RecyclerAdapter mRecyclerAdapter;

    private ArrayList<Pair> piecesAndButtons = new ArrayList<>();

    private AdView mBottomBanner;

    /**
     * Drives the periodic interstitial check; stopped in onDestroy.
     */
    private ScheduledExecutorService scheduler;


    /**
     Preparar la actividad
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ejercicio_gym);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        prepareAd();
        // Ticks run on the scheduler's own thread, so the isLoaded check is handed to the UI
        // thread. The first tick comes 90 seconds after onCreate, then one every 90 seconds.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Log.i("hello", "world");

                runOnUiThread(new Runnable() {
                    public void run() {
                        // A new InterstitialAd is prepared only when the current one has not
                        // loaded, so a loaded ad is kept until it is shown.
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Same musculo_5 string that each Word below carries as its muscle group.
        getSupportActionBar().setTitle(R.string.musculo_5);

        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);

        // Built over the still-empty list; prepareWordsList fills it before onCreate returns.
        mRecyclerAdapter = new RecyclerAdapter(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(Ejercicio4Activity.this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so the 17 entries fill nine rows, the last holding only one item.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
    }

    /**
     * Each call creates a new InterstitialAd, sets its unit id, loads it once with a plain request
     * and again through requestNewInterstitial with the test device added.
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
     * Local DEVICE_ID hides the field of the same name and value.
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


        // The position must be within 0..16 for the 17 entries, otherwise get throws.
        Word word = wordsList.get(po);

        int wordsResourceID = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int text = word.getTexto();
        String video = word.getVideo();


        // A new editor each tap; commit stores the values synchronously before WordActivity is
        // started.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordsResourceID);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", text);
        mEditor.putString("video", video);
        mEditor.commit();



        startActivity(new Intent(getApplication(), WordActivity.class));
        // Shown right after WordActivity is requested, on the instance currently held in
        // mInterstitialAd.
        mInterstitialAd.show();

    } // end of itemClicked

    /*
      Prepara la lista de palabras
     */
    private void prepareWordsList() {

        // Insertion order defines the grid: indexes 0 to 2 are kett_1 to kett_3, index 3 is kett_7
        // because 4 to 6 are omitted, and the last, index 16, is kett_33. Each entry repeats its
        // kett_N string in two int fields.
        Word word = new Word("2xcJNP3pWNU", R.string.kett_1,
                R.string.musculo_5, "kett_1.gif", R.string.kett_1);
        wordsList.add(word);

        word = new Word("46x4hZnHLmM", R.string.kett_2,
                R.string.musculo_5, "kett_2.gif", R.string.kett_2);
        wordsList.add(word);

        word = new Word("RVzNBEftHT0", R.string.kett_3,
                R.string.musculo_5, "kett_3.gif", R.string.kett_3);
        wordsList.add(word);


        word = new Word("4UFL2mXEDuQ", R.string.kett_7,
                R.string.musculo_5, "kett_7.gif", R.string.kett_7);
        wordsList.add(word);

        word = new Word("_cUcmWol0R0", R.string.kett_8,
                R.string.musculo_5, "kett_8.gif", R.string.kett_8);
        wordsList.add(word);

        word = new Word("udljh8XoL7A", R.string.kett_9,
                R.string.musculo_5, "kett_9.gif", R.string.kett_9);
        wordsList.add(word);

        word = new Word("AawwuN61H8w", R.string.kett_10,
                R.string.musculo_5, "kett_10.gif", R.string.kett_10);
        wordsList.add(word);

        word = new Word("Yq38Fm5PbmM", R.string.kett_11,
                R.string.musculo_5, "kett_11.gif", R.string.kett_11);
        wordsList.add(word);


        word = new Word("lA2ZCNK1oGQ", R.string.kett_12,
                R.string.musculo_5, "kett_12.gif", R.string.kett_12);
        wordsList.add(word);

        word = new Word("CnIzJGA5bNQ", R.string.kett_14,
                R.string.musculo_5, "kett_14.gif", R.string.kett_14);
        wordsList.add(word);

        word = new Word("Rpib55nDR8k", R.string.kett_15,
                R.string.musculo_5, "kett_15.gif", R.string.kett_15);
        wordsList.add(word);

        word = new Word("ch268V3bZPI", R.string.kett_18,
                R.string.musculo_5, "kett_18.gif", R.string.kett_18);
        wordsList.add(word);

        word = new Word("T0jRsGSovns", R.string.kett_19,
                R.string.musculo_5, "kett_19.gif", R.string.kett_19);
        wordsList.add(word);



        word = new Word("uT08VRW6rEU", R.string.kett_22,
                R.string.musculo_5, "kett_22.gif", R.string.kett_22);
        wordsList.add(word);




        word = new Word("EAND_VUyWZ4", R.string.kett_25,
                R.string.musculo_5, "kett_25.gif", R.string.kett_25);
        wordsList.add(word);

        word = new Word("ohQh3DSqkUs", R.string.kett_26,
                R.string.musculo_5, "kett_26.gif", R.string.kett_26);
        wordsList.add(word);


        word = new Word("va8t42M8tfc", R.string.kett_33,
                R.string.musculo_5, "kett_33.gif", R.string.kett_33);
        wordsList.add(word);



    } // end of prepareWordsList

    /**
     * Resumes the banner with the activity, matching the pause in onPause.
     */
    @Override
    public void onResume() {


        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        } // end if
    } // end of onResume

    /**
     * The banner request includes the test device; both listener methods are empty, so ad events
     * cause no action.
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
     * Destroys the banner and calls shutdownNow on the scheduler, so no more 90-second ticks are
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
        // Share sends the store link as plain text through a chooser and returns true.
        if (itemId == R.id.action_share) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");

            String shareBody = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share with"));
            return true;
        }

        // Neither this branch nor the next returns, so after starting the viewer the code reaches
        // the home check and then returns super's result.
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
        // The up arrow finishes this activity, going back to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
} // end of Ejercicio4Activity
