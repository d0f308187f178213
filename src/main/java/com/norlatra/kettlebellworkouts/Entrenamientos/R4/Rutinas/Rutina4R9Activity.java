/*
 * Shows one workout routine as a single-column list of eight fixed entries, along with a level
 * title, an entry count, a header image, a bottom ad banner and a share menu. onCreate lays out
 * the screen, binds an AdapterRutina to wordsList, makes this activity the adapter's click
 * listener and then fills the list. A tapped row makes itemClicked write that Word's fields into
 * the "spWords" preferences and start DetailRutinasActivity with an intent that carries no extras,
 * so the stored preferences are how the selection reaches that screen. The banner is paused,
 * resumed and destroyed along with the activity.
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

public class Rutina4R9Activity extends AppCompatActivity implements AdapterRutina.ClickListener{

    /**
     * Given to addTestDevice in setUpBottomBanner, so ad requests from the device with this id
     * receive test ads.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private AdView mBottomBanner;
    private Toolbar mToolBar;
    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    /**
     * Backing list given to mRecyclerAdapter; positions passed to itemClicked index into it, so
     * list order is display order.
     */
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced on every click in itemClicked; it keeps nothing from one click to the next.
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
        // Hard-coded to match the eight entries added in prepareWordsList; nothing computes it
        // from wordsList, so changing the entries means changing this text as well.
        t_nEjercicios.setText("8");
        ImageView background =(ImageView)findViewById(R.id.image);
        background.setImageResource(R.drawable.rutina_4);
        mBottomBanner = (AdView)findViewById(R.id.av_bottom_banner);
        // Depends on mBottomBanner being assigned on the line above, since setUpBottomBanner loads
        // the ad into it at once.
        setUpBottomBanner();

        mToolBar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        // Valid only once setSupportActionBar has made mToolBar the action bar; the up arrow
        // turned on here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas9);

        // The "spWords" name must match the file read by the
        // screen that shows the selected exercise.
        mSharedPreferences = getSharedPreferences("spWords",Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        // Makes this activity the listener, which is how row taps reach itemClicked.
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // With a span count of 1 the grid has one column and acts as a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {

        // position is an index into wordsList because the adapter was built on it; values outside
        // 0 to 7 would throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();

        // Saves every field of the tapped Word under fixed keys; a later tap replaces the earlier
        // values, and anything reading the file needs these exact key names.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad", cantidad);
        mEditor.putInt("series", series);
        mEditor.putString("cantidad_a", cantidad_a);
        mEditor.putString("series_a", series_a);
        mEditor.putString("gif", gif);
        mEditor.putString("video", video);
        mEditor.putInt("texto", texto);
        // commit stores the values synchronously, so they are written before DetailRutinasActivity
        // is started below.
        mEditor.commit();

        Intent activity = new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(activity);

    }

    /**
     * Creates the routine's fixed content: eight Word entries, each with a leading id string, a
     * title resource given twice, a GIF file name, R.string.hint_reps paired with "15" and
     * R.string.hint_series paired with "2", except the first entry, which pairs it with "1".
     */
    private void prepareWordsList() {
        Word word = new Word("9vhHh_nJ2r8",R.string.kett_41,R.string.kett_41,"kett_41.gif",R.string.hint_reps,"15",R.string.hint_series,"1");
        wordsList.add(word);
        word = new Word("5yFAUd6YD6k",R.string.kett_43,R.string.kett_43,"kett_43.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("Ob9OM8py4J8",R.string.kett_4,R.string.kett_4,"kett_4.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("KsIFlhezicc",R.string.kett_5,R.string.kett_5,"kett_5.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("Ayz1a3fKnjY",R.string.kett_13,R.string.kett_13,"kett_13.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("CnIzJGA5bNQ",R.string.kett_14,R.string.kett_14,"kett_14.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("R_djLkhF6tw",R.string.kett_24,R.string.kett_24,"kett_24.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
        wordsList.add(word);
        word = new Word("EAND_VUyWZ4",R.string.kett_25,R.string.kett_25,"kett_25.gif",R.string.hint_reps,"15",R.string.hint_series,"2");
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

        // Shares the app's store link as plain text through a chooser titled "Share with" and
        // marks the event handled.
        if(id == R.id.action_share){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }
        // Opens a second store listing with ACTION_VIEW, leaving it to whichever app handles the
        // link.
        if (id == R.id.action_versiongold) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(sendIntent);
        }

        // Opens the developer's store page in the same way.
        if (id == R.id.otrasapps) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(sendIntent);
        }

        // The up arrow ends this screen with finish() instead of moving to a parent activity.
        if(item.getItemId() == android.R.id.home){

            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }

        // Any id not matched above goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner(){
        // Builds a request tagged with DEVICE_ID and starts the load before setting the listener;
        // both callbacks are empty, so loaded and closed events have no effect here.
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
        // Passes the lifecycle on to the AdView so its ad work stops while the screen is hidden
        // and starts again on return.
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
        // Releases the AdView when the activity is destroyed.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
