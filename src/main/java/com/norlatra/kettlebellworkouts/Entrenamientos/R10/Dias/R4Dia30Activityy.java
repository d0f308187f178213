/*
 * Shows one fixed workout day as a single-column list of eight kettlebell exercises, with a
 * header, an image, a toolbar and a bottom banner ad. onCreate fills the header views, loads the
 * banner, installs the toolbar, then attaches an AdapterRutina and fills wordsList, with the
 * activity registered as the adapter's click listener. A tapped row's Word fields are written to
 * the "spWords" preference file and DetailRutinasActivity is started with no extras, so those
 * preferences are the only data passed between the two screens here. The options menu shares a
 * text link or opens store pages, and the lifecycle callbacks forward to the banner.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R10.Dias;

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
import android.view.MenuInflater;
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
 * Implements AdapterRutina.ClickListener so the adapter can call itemClicked with the position of
 * the tapped row.
 */
public class R4Dia30Activityy extends AppCompatActivity implements AdapterRutina.ClickListener{

    TextView  t_level,t_nEjercicios;

    // ADS
    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice when the banner request is built; the value is used exactly as
     * given.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    /**
     * Holds the exercises in display order; itemClicked reads it by position, so row index and
     * list index must match.
     */
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    /**
     * Reassigned on each click from mSharedPreferences.edit() and only used inside itemClicked.
     */
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below (t_level, t_nEjercicios, image,
        // av_bottom_banner, toolbar, reciclador); a missing one makes findViewById return null and
        // the following call on it throws.
        setContentView(com.norlatra.kettlebellworkouts.R.layout.activity_rutinas_ejercicios);


        t_level=(TextView)findViewById(com.norlatra.kettlebellworkouts.R.id.t_level);
        t_level.setText(R.string.rutina10);
        t_nEjercicios=(TextView)findViewById(com.norlatra.kettlebellworkouts.R.id.t_nEjercicios);
        // The count is typed as text, not taken from wordsList.size(); it matches the eight
        // entries added in prepareWordsList and has to be edited by hand if that list changes.
        t_nEjercicios.setText("8");

        ImageView image = (ImageView)findViewById(R.id.image);

        image.setImageResource(R.drawable.rutina_10);


        // ADS
        mBottomBanner = (AdView)findViewById(R.id.av_bottom_banner);
        // mBottomBanner is assigned on the line before, so the banner exists when the request is
        // loaded.
        setUpBottomBanner();

        mToolBar = (Toolbar)findViewById(R.id.toolbar);


        // Must run before getSupportActionBar(), which would otherwise return null here and make
        // the next two calls throw.
        setSupportActionBar(mToolBar);


        // Shows the up arrow whose click arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia30);

        // Both day screens in this document open the same "spWords" file in private mode, so each
        // click overwrites the keys left by the previous selection.
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<Word>();
        mRecyclerView = (RecyclerView)findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 puts every row in one full-width column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Runs after setAdapter, adding the eight rows to the list the adapter was built with;
        // nothing else in this class adds to or removes from wordsList.
        prepareWordsList();

    }
    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter; one outside 0..7 throws IndexOutOfBoundsException
        // before anything is written.
        Word selectedItem = wordsList.get(position);
        int titulo = selectedItem.getTitulo();
        int cantidad = selectedItem.getCantidad();
        int series = selectedItem.getSeries();
        String cantidad_a = selectedItem.getCantidad_a();
        String series_a = selectedItem.getSeries_a();
        String gif=selectedItem.getGif();
        String video =selectedItem.getVideo();
        int texto =selectedItem.getTexto();

        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit() writes synchronously and returns once the file is updated, so the values are
        // stored before the next activity is started below.
        mEditor.commit();

        //open DetailRutinasActivity using Intents.
        Intent mIntent = new Intent(getApplication(), DetailRutinasActivity.class);
        // The Intent carries no extras; everything about the chosen exercise travels through the
        // preference keys written above.
        startActivity(mIntent);

    }
    private void prepareWordsList() {
        // Each entry passes a video string, the same string resource twice, a GIF file name, then
        // the reps hint with its count as text and the series hint with its count as text; w1 asks
        // for 15 reps over 3 series.
        Word w1 = new Word("hu24QdWiW2g",R.string.kett_58,R.string.kett_58,"kett_58.gif", R.string.hint_reps,"15", R.string.hint_series,"3");
        wordsList.add(w1);
        Word w2 = new Word("EQpWi6POIj4",R.string.kett_31,R.string.kett_31,"kett_31.gif", R.string.hint_reps,"12", R.string.hint_series,"3");
        wordsList.add(w2);
        Word w3 = new Word("2xcJNP3pWNU",R.string.kett_1,R.string.kett_1,"kett_1.gif", R.string.hint_reps,"20", R.string.hint_series,"3");
        wordsList.add(w3);
        Word w4 = new Word("T0jRsGSovns",R.string.kett_19,R.string.kett_19,"kett_19.gif", R.string.hint_reps,"25", R.string.hint_series,"3");
        wordsList.add(w4);
        Word w5 = new Word("esr0DEh3W8A",R.string.kett_57,R.string.kett_57,"kett_57.gif", R.string.hint_reps,"30", R.string.hint_series,"3");
        wordsList.add(w5);
        Word w6 = new Word("-ftlLDp13LA",R.string.kett_34,R.string.kett_34,"kett_34.gif", R.string.hint_reps,"18", R.string.hint_series,"3");
        wordsList.add(w6);
        Word w7 = new Word("LhvfOnaKiOI",R.string.kett_36,R.string.kett_36,"kett_36.gif", R.string.hint_reps,"15", R.string.hint_series,"3");
        wordsList.add(w7);
        // The last entry is the only one with 4 series instead of 3.
        Word w8 = new Word("qLWOZBXJqhE",R.string.kett_39,R.string.kett_39,"kett_39.gif", R.string.hint_reps,"20", R.string.hint_series,"4");
        wordsList.add(w8);
    }

    //  --------------- MENU  ---------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Get the MenuInflater from the mContexts
        MenuInflater mMenuInflater = getMenuInflater();
        // Inflate the menu with the items we have from the xml
        mMenuInflater.inflate(com.norlatra.kettlebellworkouts.R.menu.menu_share, menu);

        // Return true to display the menu
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Builds a plain-text ACTION_SEND carrying the store link and shows a chooser titled
        // "Share with", so the user picks the app that sends it.
        if (itemId == com.norlatra.kettlebellworkouts.R.id.action_share) {
            //create the send intent
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            //set the type
            shareIntent.setType("text/plain");
            //build the body of the message to be shared
            String shareMessage = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";
            //add the message
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
            //start the chooser for sharing
            startActivity(Intent.createChooser(shareIntent, "Share with"));
            return true;
        }
        // Opens a store link with ACTION_VIEW; the system picks the app that handles the URI.
        if (itemId == com.norlatra.kettlebellworkouts.R.id.action_versiongold) {
            Intent shareIntent = new Intent(Intent.ACTION_VIEW);
            String shareMessage = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro";
            shareIntent.setData(Uri.parse(shareMessage));
            startActivity(shareIntent);
        }
        if (itemId == com.norlatra.kettlebellworkouts.R.id.otrasapps) {
            Intent shareIntent = new Intent(Intent.ACTION_VIEW);
            String shareMessage = "https://play.google.com/store/apps/dev?id=6714107968326890021";
            shareIntent.setData(Uri.parse(shareMessage));
            startActivity(shareIntent);
        }

        // The up arrow enabled in onCreate finishes this activity, returning to whatever screen
        // started it.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            this.finish();
            return true;
        }

        // Items not matched above are left to the AppCompatActivity handling.
        return super.onOptionsItemSelected(item);
    }

    // ADS

    // ABAJO PEQUENO

    private void setUpBottomBanner(){


        // The builder registers DEVICE_ID as a test device before the request is built.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        // Both overrides only call the superclass, so ad load and close events change nothing in
        // this screen.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity resume to the banner, pairing with the pause in onPause.
        if(mBottomBanner != null){
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner while the activity is not in the foreground.
        if(mBottomBanner != null){
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mBottomBanner != null){
            // Releases the banner when the activity is destroyed; nothing uses it afterwards.
            mBottomBanner.destroy();
        }
    }


}
