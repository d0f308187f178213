/*
 * Shows one workout routine as a single-column list of fixed entries, with a level title, an entry
 * count, a header image, a bottom ad banner and a share menu. onCreate builds the screen, attaches
 * an AdapterRutina over wordsList, registers this activity as the adapter's click listener and
 * then fills the list. When a row is tapped, itemClicked copies that Word's fields into the
 * "spWords" preferences and starts DetailRutinasActivity with a bare intent, so the preferences
 * are the only data passed between the two screens. The banner's pause, resume and destroy calls
 * follow the activity lifecycle.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R4.Rutinas;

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

public class Rutina4R8Activity extends AppCompatActivity implements AdapterRutina.ClickListener{

    /**
     * Passed to addTestDevice in setUpBottomBanner, so ad requests from the device with this id
     * are served as test ads.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private AdView mBottomBanner;
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    /**
     * Backing list handed to mRecyclerAdapter; the positions reported to itemClicked index into
     * it, so its order is the on-screen order.
     */
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    /**
     * Reassigned on each click in itemClicked and holds nothing between clicks.
     */
    private SharedPreferences.Editor mEditor;
    private Context mContext;
    TextView t_level,t_nEjercicios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView)findViewById(R.id.t_level);
        t_level.setText(R.string.rutina4);
        t_nEjercicios = (TextView)findViewById(R.id.t_nEjercicios);
        // Hard-coded count that matches the seven entries prepareWordsList adds; it is not derived
        // from wordsList, so adding or removing an entry means changing this text too.
        t_nEjercicios.setText("7");
        ImageView background =(ImageView)findViewById(R.id.image);
        background.setImageResource(R.drawable.rutina_4);
        mBottomBanner = (AdView)findViewById(R.id.av_bottom_banner);
        // Must follow the assignment of mBottomBanner above, because setUpBottomBanner calls
        // loadAd on it directly.
        setUpBottomBanner();

        mToolBar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Only works after setSupportActionBar has installed mToolBar as the action bar; the up
        // arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas8);

        // The file name "spWords" must match the name used by
        // whatever screen reads the selected exercise back.
        mSharedPreferences = getSharedPreferences("spWords",Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        // Registers this activity so that row taps reach itemClicked.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, so it behaves as a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {

        // position comes from the adapter built on wordsList, so it is a list index; anything
        // outside 0 to 6 would throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Stores every field of the chosen Word under fixed keys; each tap overwrites the previous
        // selection, and any reader of the file has to use these same key names.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit writes synchronously, so the values are stored before DetailRutinasActivity is
        // started below.
        mEditor.commit();

        Intent activity = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(activity);

    }

    /**
     * Builds the routine's fixed content: seven Word entries, each given a leading id string, one
     * title resource passed twice, a GIF file name, and the pairs R.string.hint_reps with "15" and
     * R.string.hint_series with "2".
     */
    private void prepareWordsList() {
        Word word = new Word("EQpWi6POIj4",R.string.kett_31,R.string.kett_31,"kett_31.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("I0KBw39joxQ",R.string.kett_44,R.string.kett_44,"kett_44.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("fb4CQzTxfHc",R.string.kett_45,R.string.kett_45,"kett_45.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("1P_aJ5SYO1M",R.string.kett_46,R.string.kett_46,"kett_46.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("6jr0wSH1QXo",R.string.kett_47,R.string.kett_47,"kett_47.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("-7VhctSMwGs",R.string.kett_49,R.string.kett_49,"kett_49.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("_neTFREE60M",R.string.kett_59,R.string.kett_59,"kett_59.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Sends the app's store link as plain text through a chooser titled "Share with" and
        // reports the event as handled.
        if(id == R.id.action_share){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // Opens a second store listing through ACTION_VIEW, so whichever app handles the link
        // answers it.
        if (id == R.id.action_versiongold) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(sendIntent);
        }

        // Opens the developer's store page the same way.
        if (id == R.id.otrasapps) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(sendIntent);
        }

        // The up arrow closes this screen with finish() rather than navigating to a parent
        // activity.
        if(item.getItemId() == android.R.id.home){

            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Ids not matched above are passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner(){
        // Builds a request tagged with DEVICE_ID and starts loading before the listener is set;
        // both listener callbacks are empty, so load and close events do nothing here.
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
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the AdView so it stops its ad work while the screen is hidden
        // and restarts it on return.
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
        // Frees the AdView when the activity is destroyed.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
