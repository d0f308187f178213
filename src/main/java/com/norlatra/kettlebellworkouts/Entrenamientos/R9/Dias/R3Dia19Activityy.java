/*
 * Shows one day of a workout routine as a single-column list of eleven exercises, with a bottom
 * banner ad and an options menu. onCreate fills the header views, loads the banner, installs the
 * toolbar, connects AdapterRutina to wordsList with this activity as its click listener, and only
 * then fills the list. A tap goes through itemClicked, which copies the chosen Word's fields into
 * the "spWords" preferences and then opens DetailRutinasActivity with an Intent that carries no
 * extras. The lifecycle callbacks forward resume, pause and destroy to the banner view.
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
 * Implements AdapterRutina.ClickListener so the adapter can call itemClicked; the registration
 * happens in onCreate through setListener(this).
 */
public class R3Dia19Activityy extends AppCompatActivity implements AdapterRutina.ClickListener
{
    private Context mContext;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private List<Word> wordsList;
    AdapterRutina mRecyclerAdapter;
    private Toolbar mToolBar;
    TextView t_nEjercicios, t_level;

    /**
     * Passed to the ad request builder as a test device, so that device gets test ads instead of
     * live ones while other devices are unaffected.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ejercicios);

        t_level = (TextView) findViewById(R.id.t_level);
        t_level.setText(R.string.rutina9);
        t_nEjercicios = (TextView) findViewById(R.id.t_nEjercicios);
        // The exercise count is a literal, not wordsList.size(); prepareWordsList adds eleven
        // entries, so the two must be changed together.
        t_nEjercicios.setText("11");
        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_9);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Must follow the findViewById above, because setUpBottomBanner dereferences mBottomBanner
        // directly.
        setUpBottomBanner();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // The getSupportActionBar calls below act on this toolbar only once it has been installed
        // here, so this line must come first.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia19);

        // Private preferences file that itemClicked writes the selected exercise into under fixed
        // keys.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A GridLayoutManager with span count 1 lays the items out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Fills wordsList only after the adapter was built on that same reference, and no notify
        // call follows, so the entries must be in place before the RecyclerView first lays out.
        prepareWordsList();
    }

    /**
     * Looks up the tapped Word by adapter position; a position outside 0 to 10 would make get
     * throw IndexOutOfBoundsException.
     */
    @Override
    public void itemClicked(View view, int position)
    {
        Word clickedWord = wordsList.get(position);
        int word_titulo = clickedWord.getTitulo();
        int word_cantidad = clickedWord.getCantidad();
        int word_series = clickedWord.getSeries();
        String word_cantidad_a = clickedWord.getCantidad_a();
        String word_series_a = clickedWord.getSeries_a();
        String word_gif = clickedWord.getGif();
        String word_video = clickedWord.getVideo();
        int word_texto = clickedWord.getTexto();

        // Each click overwrites the same eight keys, so the preferences only ever hold the most
        // recently tapped exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", word_titulo);
        mEditor.putInt("cantidad", word_cantidad);
        mEditor.putInt("series", word_series);
        mEditor.putString("cantidad_a", word_cantidad_a);
        mEditor.putString("series_a", word_series_a);
        mEditor.putString("gif", word_gif);
        mEditor.putString("video", word_video);
        mEditor.putInt("texto", word_texto);
        // commit writes synchronously before the next screen is started, so the values are stored
        // by the time it opens; its boolean result is ignored.
        mEditor.commit();

        // The Intent carries no extras; the selected exercise is handed on only through the
        // preferences written above.
        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);

        startActivity(intent);
    }

    /*
     * Llena el ArrayList con los ejercicios del dia que muestra el RecyclerView
     */
    private void prepareWordsList()
    {
        // Each Word gets eight constructor arguments, among them a gif file name and two amount
        // strings; the first four entries use "12" and "4", and the later ones change the first
        // amount to 25, 15 or 10 while keeping "4".
        Word word1 = new Word("y3GP6njsw4w",
                R.string.kett_30, R.string.kett_30, "kett_30.gif", R.string.hint_reps, "12",
                R.string.hint_series, "4");
        wordsList.add(word1);
        Word word2 = new Word("2xcJNP3pWNU",
                R.string.kett_1, R.string.kett_1, "kett_1.gif", R.string.hint_reps, "12",
                R.string.hint_series, "4");
        wordsList.add(word2);
        Word word3 = new Word("RVzNBEftHT0",
                R.string.kett_3, R.string.kett_3, "kett_3.gif", R.string.hint_reps, "12",
                R.string.hint_series, "4");
        wordsList.add(word3);
        Word word4 = new Word("46x4hZnHLmM",
                R.string.kett_2, R.string.kett_2, "kett_2.gif", R.string.hint_reps, "12",
                R.string.hint_series, "4");
        wordsList.add(word4);
        Word word5 = new Word("LhvfOnaKiOI",
                R.string.kett_36, R.string.kett_36, "kett_36.gif",R.string.hint_reps, "25",
                R.string.hint_series, "4");
        wordsList.add(word5);
        Word word6 = new Word("P1mq8oUlP-s",
                R.string.kett_37, R.string.kett_37, "kett_37.gif",R.string.hint_reps, "25",
                R.string.hint_series, "4");
        wordsList.add(word6);
        Word word7 = new Word("-7VhctSMwGs",
                R.string.kett_49, R.string.kett_49, "kett_49.gif",R.string.hint_reps, "25",
                R.string.hint_series, "4");
        wordsList.add(word7);
        Word word8 = new Word("fTQqM4mvUCE",
                R.string.kett_40, R.string.kett_40, "kett_40.gif",R.string.hint_reps, "15",
                R.string.hint_series, "4");
        wordsList.add(word8);
        Word word9 = new Word("1P_aJ5SYO1M",
                R.string.kett_46, R.string.kett_46, "kett_46.gif",R.string.hint_reps, "10",
                R.string.hint_series, "4");
        wordsList.add(word9);
        Word word10 = new Word("6jr0wSH1QXo",
                R.string.kett_47, R.string.kett_47, "kett_47.gif",R.string.hint_reps, "15",
                R.string.hint_series, "4");
        wordsList.add(word10);
        Word word11 = new Word("HryfzaDi9Vc",
                R.string.kett_48, R.string.kett_48, "kett_48.gif",R.string.hint_reps, "15",
                R.string.hint_series, "4");
        wordsList.add(word11);

    }
                                                                                       /** Aqui infla el menu que hemos creado anteriormente **/
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflating menu_share supplies the share, gold version and other apps items that
        // onOptionsItemSelected handles; returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    /** Aqui escuchamos cuando el usuario selecciona una opcion del menu **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Only the share and home branches return true directly; the two store branches start
        // their activity and then fall through to the home check and to
        // super.onOptionsItemSelected, whose result is returned.
        if (id == R.id.action_share)
        {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts" );
            sendIntent.setType("text/plain");
            // createChooser makes the system show an app picker with this title instead of going
            // straight to a default app.
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        /** Si el usuario toca en Version Gold u Otras Apps abrimos la tienda **/

        if (id == R.id.action_versiongold)
        {
            // ACTION_VIEW with a web address lets the system choose the handling app; if none
            // exists, startActivity throws ActivityNotFoundException, which is not caught here.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
            startActivity(intent);
        }

        if (id == R.id.otrasapps)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
            startActivity(intent);
        }

        /** Aqul es para que funcione la opcion de retroceder **/
        if (item.getItemId() == android.R.id.home)
        {
            // android.R.id.home is the id reported by the up arrow enabled in onCreate; finish
            // closes this screen rather than navigating to a parent.
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Metodo para cargar el Banner y testear si (DEVICE_ID) si no funciona la plublicidad **/
    private void setUpBottomBanner()
    {
        // Builds a single request with DEVICE_ID registered as a test device and starts loading at
        // once.
        AdRequest adRequestTwo = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequestTwo);
        // The listener is attached after loadAd and both callbacks are empty, so load and close
        // events change nothing.
        mBottomBanner.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {}

            @Override
            public void onAdClosed()
            {}
        });
    }
    @Override
    protected void onResume()
    {
        // Resumes the banner together with the activity; the null check skips this when no banner
        // view was found.
        super.onResume();
        if (mBottomBanner != null)
        {
            mBottomBanner.resume();
        }
    }
    @Override
    protected void onPause()
    {
        super.onPause();

        if (mBottomBanner != null)
        {
            // Pauses the banner while the activity is not in the foreground.
            mBottomBanner.pause();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (mBottomBanner != null)
        {
            // Releases the banner after super.onDestroy; the view must not be used after this
            // call.
            mBottomBanner.destroy();
        }
    }
}
