/*
 * Lists seven fixed exercises in a single-column RecyclerView, under a toolbar with share and
 * store-link menu items and above a bottom banner ad. onCreate sets the header texts and image,
 * loads the ad, sets up the toolbar and adapter, and then calls prepareWordsList to fill
 * wordsList. When a row is tapped, the adapter calls itemClicked, which writes that Word's fields
 * into the shared "spWords" preferences and opens DetailRutinasActivity. onResume, onPause and
 * onDestroy pass the activity lifecycle on to the banner.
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

/**
 * Implements AdapterRutina.ClickListener so the adapter can report row taps with their position.
 */
@SuppressWarnings("WeakerAccess")
public class R8M4Activity extends AppCompatActivity implements AdapterRutina.ClickListener {

    //Ads
    private AdView mBottomBanner;
    private Context mContext;
    /**
     * Given to addTestDevice when the banner request is built, so requests from that device are
     * marked as test requests.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";



    /**
     * The display order of the rows and the index used by itemClicked both come from this list.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private Toolbar mToolBar;
    AdapterRutina mRecyclerAdapter;
    TextView t_level,t_nEjercicios;
    /**
     * Uses the same "spWords" file and keys as R7M4Activity and R9M4Activity, so the most recent
     * tap on any of these screens sets what the detail screen reads.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView)findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_5);
        t_nEjercicios = (TextView)findViewById(R.id.t_nEjercicios);
        // Must match the seven Word entries in prepareWordsList; nothing computes it from the
        // list.
        t_nEjercicios.setText("7");

        ImageView image = (ImageView)findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_7);


        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Has to run after mBottomBanner is found on the previous line, because setUpBottomBanner
        // calls loadAd on it.
        this.setUpBottomBanner();

        // Find the toolbar view inside the activity layout
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(mToolBar);
        // getSupportActionBar returns the toolbar set just above. The up arrow enabled here
        // finishes the activity in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas8);

        // Getting SharedPreferences Object
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);

        // Empty when the adapter is built; prepareWordsList adds the entries at the end of
        // onCreate.
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        // A span count of 1 gives one item per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);

        // Declares that the RecyclerView's own size does not change with its contents, which saves
        // re-measuring it.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Adds the entries after the adapter and listener are in place.
        prepareWordsList();
    }

    @Override
    public void itemClicked(View view, int position) {
        // An out-of-range position would throw IndexOutOfBoundsException.
        Word currentWord = wordsList.get(position);
        int title = currentWord.getTitulo();
        int cantidad = currentWord.getCantidad();
        int series = currentWord.getSeries();
        String cantidad_a = currentWord.getCantidad_a();
        String series_a = currentWord.getSeries_a();
        String gif = currentWord.getGif();
        String video = currentWord.getVideo();
        int texto = currentWord.getTexto();

        // The detail screen reads the selected exercise from shared preferences
        mEditor = mSharedPreferences.edit();
        // All eight keys are overwritten on each tap, replacing any earlier selection.
        mEditor.putInt("titulo", title);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit writes synchronously, so the detail screen finds the new values once it starts.
        mEditor.commit();
        // No extras are attached; the detail screen reads the preferences instead.
        Intent i = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(i);
    }

    /**
     * Seven entries, each with a video code, one string resource passed twice, a gif file name,
     * R.string.hint_reps with "15", and R.string.hint_series with "2".
     */
    private void prepareWordsList() {

        String codigo_video ="lcEJo4Y-Qeg";
        Word word = new Word(codigo_video,R.string.kett_29,R.string.kett_29, "kett_29.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        codigo_video ="I0KBw39joxQ";
        word = new Word(codigo_video,R.string.kett_44,R.string.kett_44, "kett_44.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        codigo_video ="fb4CQzTxfHc";
        word = new Word(codigo_video,R.string.kett_45,R.string.kett_45, "kett_45.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        codigo_video ="1P_aJ5SYO1M";
        word = new Word(codigo_video,R.string.kett_46,R.string.kett_46, "kett_46.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        codigo_video ="6jr0wSH1QXo";
        word = new Word(codigo_video,R.string.kett_47,R.string.kett_47, "kett_47.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        codigo_video ="hu24QdWiW2g";
        word = new Word(codigo_video,R.string.kett_58,R.string.kett_58, "kett_58.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);

        // Last entry. Changing the count here requires changing the t_nEjercicios text too.
        codigo_video ="-7VhctSMwGs";
        word = new Word(codigo_video,R.string.kett_49,R.string.kett_49, "kett_49.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);



    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Shares the store link as plain text through a chooser and reports the item as handled.
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // Opens a store page with ACTION_VIEW.
        if(id == R.id.action_versiongold){
            Intent i2 = new Intent(Intent.ACTION_VIEW);
            i2.setData( Uri.parse( "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro" ) );
            startActivity(i2);
        }
        if(id == R.id.otrasapps){
            Intent i3 = new Intent(Intent.ACTION_VIEW);
            i3.setData( Uri.parse( "https://play.google.com/store/apps/dev?id=6714107968326890021" ) );
            startActivity(i3);
        }
        // Handles the up arrow by finishing this activity.
        if (item.getItemId() == android.R.id.home){ //respond to up
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        // Passes unhandled items to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a single ad request, starts the banner load, and sets a listener.
     */
    private void setUpBottomBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();


        // Start loading the ad in the background.
        mBottomBanner.loadAd(adRequest);

        // The listener's callbacks are empty, so ad events have no effect here.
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
        // Resumes the banner with the activity when the banner was assigned.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner together with the activity.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the banner as the activity is torn down.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
