/*
 * Shows the first day of the same routine as a single-column list of eight exercises, with a
 * bottom banner ad and a share and store menu. onCreate sets the header texts and image, loads the
 * banner, installs the toolbar, binds AdapterRutina to wordsList and fills that list last. Tapping
 * an item stores that exercise's fields in the "spWords" preferences and then opens
 * DetailRutinasActivity, which receives nothing through its Intent. Resume, pause and destroy are
 * passed on to the banner view.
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
 * Acts as the adapter's click listener once onCreate calls setListener(this), so taps arrive in
 * itemClicked.
 */
public class R3Dia1Activityy extends AppCompatActivity implements AdapterRutina.ClickListener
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
     * Registered with each ad request as a test device; only that device gets test ads.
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
        // A literal that matches the eight entries added in prepareWordsList; it is not computed
        // from the list, so edit both together.
        t_nEjercicios.setText("8");

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Runs before the image is set here, but still after findViewById, which it depends on
        // because it uses mBottomBanner without a null check.
        setUpBottomBanner();

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.rutina_9);

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be installed before getSupportActionBar is used to enable up navigation
        // and set the title.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dia1);

        // The same preferences name and keys as the other day screens use, so a click here
        // replaces whatever any earlier click stored.
        mSharedPreferences = getSharedPreferences("spWords", MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
        mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 makes the grid a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Populates the list the adapter already holds by reference; there is no notify call, so
        // this must finish before the first layout pass after onCreate.
        prepareWordsList();
    }

    /**
     * Reads the Word at the adapter position; positions are valid from 0 to 7, and anything else
     * makes get throw.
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

        // A new editor is taken for every click and all eight values are written under fixed keys.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("titulo", word_titulo);
        mEditor.putInt("cantidad", word_cantidad);
        mEditor.putInt("series", word_series);
        mEditor.putString("cantidad_a", word_cantidad_a);
        mEditor.putString("series_a", word_series_a);
        mEditor.putString("gif", word_gif);
        mEditor.putString("video", word_video);
        mEditor.putInt("texto", word_texto);
        // commit is synchronous, so the data is stored before startActivity below; a false result
        // is not checked.
        mEditor.commit();

        // No extras are added; the detail screen gets the chosen exercise only from the
        // preferences.
        Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);

        startActivity(intent);
    }

    /*
     * Llena el ArrayList con los ejercicios del dia que muestra el RecyclerView
     */
    private void prepareWordsList()
    {
        // Most entries use "12" and "4" as their two amounts; the seventh uses "2" as its second
        // amount and the eighth uses "18" and "3".
        Word word1 = new Word("ZBYAWsCqz9w",
                R.string.kett_35, R.string.kett_35, "kett_35.gif", R.string.hint_reps, "12",
                R.string.hint_series, "4");
        wordsList.add(word1);
        Word word2 = new Word("9vhHh_nJ2r8",
                R.string.kett_41, R.string.kett_41, "kett_41.gif", R.string.hint_reps, "12",
                R.string.hint_series, "4");
        wordsList.add(word2);
        Word word3 = new Word("VZC7FGWsfo8",
                R.string.kett_51, R.string.kett_51, "kett_51.gif", R.string.hint_reps, "12",
                R.string.hint_series, "4");
        wordsList.add(word3);
        Word word4 = new Word("6jr0wSH1QXo",
                R.string.kett_47, R.string.kett_47, "kett_47.gif", R.string.hint_reps, "12",
                R.string.hint_series, "4");
        wordsList.add(word4);
        Word word5 = new Word("xB0X1wKGfUA",
                R.string.kett_50, R.string.kett_50, "kett_50.gif", R.string.hint_reps, "12",
                R.string.hint_series, "4");
        wordsList.add(word5);
        Word word6 = new Word("VZC7FGWsfo8",
                R.string.kett_51, R.string.kett_51, "kett_51.gif",R.string.hint_reps, "12",
                R.string.hint_series, "4");
        wordsList.add(word6);
        Word word7 = new Word("HryfzaDi9Vc",
                R.string.kett_48, R.string.kett_48, "kett_48.gif",R.string.hint_reps, "12",
                R.string.hint_series, "2");
        wordsList.add(word7);
        Word word8 = new Word("fTQqM4mvUCE",
                R.string.kett_40, R.string.kett_40, "kett_40.gif",R.string.hint_reps, "18",
                R.string.hint_series, "3");
        wordsList.add(word8);
    }
                                                                                       /** Aqui infla el menu que hemos creado anteriormente **/
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Supplies the share, gold version, other apps and up handling used in
        // onOptionsItemSelected; returning true displays the menu.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    /** Aqui escuchamos cuando el usuario selecciona una opcion del menu **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Share returns true at once; the two store branches do not return and continue to the
        // home check and to the superclass call.
        if (id == R.id.action_share)
        {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts" );
            sendIntent.setType("text/plain");
            // The chooser asks the user which app should send the plain-text message.
            startActivity(Intent.createChooser(sendIntent, "Share with"));
            return true;
        }

        /** Si el usuario toca en Version Gold u Otras Apps abrimos la tienda **/

        if (id == R.id.action_versiongold)
        {
            // The store address is opened by whichever app the system picks for ACTION_VIEW; with
            // no handler, startActivity throws and nothing here catches it.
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
            // Pressing the up arrow logs a line and closes this activity with finish, returning to
            // the previous screen in the back stack.
            Log.i("ActionBar", "Atrás!");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Metodo para cargar el Banner y testear si (DEVICE_ID) si no funciona la plublicidad **/
    private void setUpBottomBanner()
    {
        // One request, built with DEVICE_ID marked as a test device, is loaded immediately.
        AdRequest adRequestTwo = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequestTwo);
        // Attached after loading starts; the two empty callbacks mean load and close events have
        // no effect.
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
        // Resumes the banner along with the activity when a banner view exists.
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
            // Pauses the banner when the activity leaves the foreground.
            mBottomBanner.pause();
        }
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (mBottomBanner != null)
        {
            // Destroys the banner after super.onDestroy; it must not be touched afterwards.
            mBottomBanner.destroy();
        }
    }
}
