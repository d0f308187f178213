/*
 * Shows one fixed kettlebell routine as a single-column list of eight exercise cards, with a
 * header, a toolbar and a bottom banner ad. onCreate sets up the layout, header, ad, toolbar and
 * RecyclerView, then fills the list the adapter was built on by calling prepareWordsList. Tapping
 * a card runs itemClicked, which copies that exercise's fields into the "spWords" preferences and
 * then opens DetailRutinasActivity with no extras, so the preferences are the hand-off between the
 * two screens. The options menu offers sharing and two store pages, and the lifecycle callbacks
 * pass pause, resume and destroy on to the banner.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R1.Musculo1.Rutinas;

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

public class R3M1Activity extends AppCompatActivity implements AdapterRutina.ClickListener {


    /**
     * Passed to AdRequest.Builder.addTestDevice, so the device with this ID is served test ads
     * instead of live ones.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private Toolbar mToolBar;
    private Context mContext;
    private AdView mBottomBanner;

    /**
     * Name of the preferences file used for the hand-off. The other routine screens in this
     * package use the same name and the same keys, so whichever card was tapped last decides what
     * is stored.
     */
    private static final String NAME_SHARED_PREFERENCES = "spWords";

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private RecyclerView mRecyclerView;
    AdapterRutina mRecyclerAdapter;
    /**
     * Backing list for the adapter, in display order. itemClicked indexes it with the adapter
     * position, so this order is the order the cards map to.
     */
    private List<Word> wordsList;

    TextView t_nEjercicios;
    TextView t_level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById call below looks up views
        // inside it.
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.musculo_1);

        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // The count is hardcoded text. It matches the eight entries added in prepareWordsList, so
        // adding or removing an entry means changing this value too.
        t_nEjercicios.setText("8");

        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_10);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        //Declaro el toolbar
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must run before the two getSupportActionBar calls below; without it
        // there would be no action bar for them to configure.
        setSupportActionBar(mToolBar);

        //llamo al boton en mi toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rutinas3);

        // MODE_PRIVATE limits the file to this app. The handle is opened once here and reused on
        // every click.
        mSharedPreferences = getSharedPreferences(NAME_SHARED_PREFERENCES, Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        //findViewById
        mRecyclerView = (RecyclerView)findViewById(R.id.reciclador);

        //Creamos un objeto del adaptador
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        //optimizacion de tamaño
        mRecyclerView.setHasFixedSize(true);

        //indicamos que implemente interface ClickListener
        mRecyclerAdapter.setListener(this);

        //Create and set layout manager in CardView if you want show 2 card in row you can use GridLayoutManager(this, 2)
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span per row makes the grid behave like a vertical list of full-width cards.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        //agrega al recyclerView el adapter
        mRecyclerView.setAdapter(mRecyclerAdapter);
        //Lamada al método para lenar la lista
        prepareWordsList();

    }

    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter's click callback. A value outside 0 to size-1 would make
        // get throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);


        int titulo = word.getTitulo();
        int cantidad = word.getCantidad();
        int series = word.getSeries();
        String cantidad_a = word.getCantidad_a();
        String series_a = word.getSeries_a();
        String gif = word.getGif();
        String video = word.getVideo();
        int texto = word.getTexto();



        // Base de datos
        mEditor = mSharedPreferences.edit();

        // Every click overwrites the same eight keys, so the preferences only ever hold the last
        // exercise tapped.
        mEditor.putInt("titulo", titulo);
        mEditor.putInt("cantidad",cantidad);
        mEditor.putInt("series",series);
        mEditor.putString("cantidad_a",cantidad_a);
        mEditor.putString("series_a",series_a);
        mEditor.putString("gif",gif);
        mEditor.putString("video",video);
        mEditor.putInt("texto", texto);

        // commit writes synchronously, so the values are stored before the next screen is started
        // below.
        mEditor.commit(); // no chequea si guarda algo

        // The intent carries no extras; the preferences written above are the only data this
        // screen passes on.
        Intent intent=new Intent(getApplication(), DetailRutinasActivity.class);
        startActivity(intent);

    }

    private void prepareWordsList(){
        // Each entry passes the same string resource twice, a GIF name matching that resource,
        // hint_reps followed by "12", and hint_series followed by "1" or "2". For example, the
        // entry for kett_28 uses "12" and "2".
        Word word = new Word("C3wArNwv0sg",
                R.string.kett_28,
                R.string.kett_28,
                "kett_28.gif",
                R.string.hint_reps,
                "12",
                R.string.hint_series,
                "2");
        wordsList.add(word);

        word = new Word("Ayz1a3fKnjY",
                R.string.kett_13,
                R.string.kett_13,
                "kett_13.gif",
                R.string.hint_reps,
                "12",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("otxeIcC_p9s",
                R.string.kett_32,
                R.string.kett_32,
                "kett_32.gif",
                R.string.hint_reps,
                "12",
                R.string.hint_series,
                "2");
        wordsList.add(word);

        word = new Word("va8t42M8tfc",
                R.string.kett_33,
                R.string.kett_33,
                "kett_33.gif",
                R.string.hint_reps,
                "12",
                R.string.hint_series,
                "2");
        wordsList.add(word);

        word = new Word("ZBYAWsCqz9w",
                R.string.kett_35,
                R.string.kett_35,
                "kett_35.gif",
                R.string.hint_reps,
                "12",
                R.string.hint_series,
                "2");
        wordsList.add(word);

        word = new Word("ch268V3bZPI",
                R.string.kett_18,
                R.string.kett_18,
                "kett_18.gif",
                R.string.hint_reps,
                "12",
                R.string.hint_series,
                "2");
        wordsList.add(word);

        word = new Word("uT08VRW6rEU",
                R.string.kett_22,
                R.string.kett_22,
                "kett_22.gif",
                R.string.hint_reps,
                "12",
                R.string.hint_series,
                "1");
        wordsList.add(word);

        word = new Word("-ftlLDp13LA",
                R.string.kett_34,
                R.string.kett_34,
                "kett_34.gif",
                R.string.hint_reps,
                "12",
                R.string.hint_series,
                "2");
        wordsList.add(word);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // This is an implicit ACTION_SEND with type text/plain. createChooser makes the system
            // show an app picker every time instead of reusing a default app.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            ////////texto dentro del share

            String url = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";
            // The shared text is only the store link, with nothing added to it.
            String text = url ;
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);

            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        // Opens the store page through ACTION_VIEW. Unlike the share branch, this one does not
        // return, so control runs on through the remaining checks to the superclass call.
        if (id == R.id.action_versiongold){

            Intent i = new Intent(Intent.ACTION_VIEW);
            String url = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro";
            i.setData(Uri.parse(url));
            startActivity(i);
        }

        // Same ACTION_VIEW pattern for a developer page, and it likewise continues on to the
        // superclass call.
        if (id == R.id.otrasapps){

            Intent i = new Intent(Intent.ACTION_VIEW);
            String url = "https://play.google.com/store/apps/dev?id=6714107968326890021";
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        //flecha
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpBottomBanner(){

        AdRequest request = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // loadAd starts an asynchronous fetch into the banner found in onCreate. Nothing else in
        // onCreate waits for it.
        mBottomBanner.loadAd(request);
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
        // The null check covers the case where the banner field was never assigned; otherwise the
        // AdView is resumed together with the activity.
        if(mBottomBanner != null){
            mBottomBanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mBottomBanner != null){
            // The banner is paused while the activity is not in the foreground.
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mBottomBanner != null){
            // destroy releases the banner once the activity is gone; it is not used again after
            // this.
            mBottomBanner.destroy();
        }
    }
}
