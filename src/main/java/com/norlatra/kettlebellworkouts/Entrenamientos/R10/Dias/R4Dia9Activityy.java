/*
 * Shows one workout day as a fixed list of six exercises in a one-column RecyclerView, under a
 * header with a level title, an exercise count and an image, plus a bottom banner ad. Tapping a
 * row copies that row's Word fields into the "spWords" SharedPreferences and then starts
 * DetailRutinasActivity with an intent that carries no extras. The options menu offers a share
 * chooser, two store pages and back navigation. The banner is paused, resumed and destroyed in
 * step with the activity lifecycle.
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
 * Implements the adapter's ClickListener so AdapterRutina can report row taps to itemClicked.
 */
public class R4Dia9Activityy extends AppCompatActivity implements AdapterRutina.ClickListener {
  private SharedPreferences mSharedPreferences;
  private SharedPreferences.Editor mEditor;
  private Toolbar mToolBar;
  private RecyclerView mRecyclerView;
  AdapterRutina mRecyclerAdapter;
  private List<Word> wordsList;
  private Context mContext;
  private AdView mBottomBanner;
  /**
   * Used only in setUpBottomBanner, where it registers this device as an ad test device.
   */
  public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
  TextView t_level;
  TextView t_nEjercicios;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rutinas_ejercicios);
    t_level = findViewById(R.id.t_level);
    t_level.setText(R.string.rutina10);
    t_nEjercicios = findViewById(R.id.t_nEjercicios);
    // The count is hard-coded and matches the six entries added in prepareWordsList, so change
    // both together.
    t_nEjercicios.setText("6");
    ImageView mImage = findViewById(R.id.image);
    mImage.setImageResource(R.drawable.rutina_10);
    mBottomBanner = (AdView) this.findViewById(R.id.av_bottom_banner);
    setUpBottomBanner();
    // Configuración del Toolbar
    mToolBar = findViewById(R.id.toolbar);
    setSupportActionBar(mToolBar);
    // getSupportActionBar only returns the toolbar after setSupportActionBar has run, so these two
    // calls must stay in this order.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.dia9);
    // Opened here so the preferences exist before any row can be tapped, because itemClicked
    // writes to them.
    mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);
    //Proceso de carga
    wordsList = new ArrayList<Word>();
    mRecyclerView = findViewById(R.id.reciclador);
    // The adapter keeps the same wordsList reference. prepareWordsList fills it later in onCreate,
    // before the first layout pass, so no notify call follows.
    mRecyclerAdapter = new AdapterRutina(getApplicationContext(),wordsList);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerAdapter.setListener(this);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    // A span count of 1 makes the grid lay out as a plain vertical list.
    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
    mRecyclerView.setAdapter(mRecyclerAdapter);
    prepareWordsList();
  }
  @Override
  public void itemClicked(View view, int position) {
    // The position indexes wordsList, the same list the adapter displays.
    Word data = wordsList.get(position);

    int titulo = data.getTitulo();
    int cantidad = data.getCantidad();
    int series = data.getSeries();
    String cantidad_a = data.getCantidad_a();
    String series_a = data.getSeries_a();
    String gif = data.getGif();
    String video = data.getVideo();
    int texto = data.getTexto();

    // A fresh editor is taken on every tap, and each tap overwrites the previous entry's keys.
    mEditor = mSharedPreferences.edit();

    mEditor.putInt("titulo", titulo);
    mEditor.putInt("cantidad", cantidad);
    mEditor.putInt("series", series);
    mEditor.putString("cantidad_a", cantidad_a);
    mEditor.putString("series_a", series_a);
    mEditor.putString("gif", gif);
    mEditor.putString("video", video);
    mEditor.putInt("texto", texto);
    // commit writes synchronously, so the values are stored before the next activity is started.
    // Its boolean result is ignored.
    mEditor.commit();

    // No extras are attached; the only data handed over is the set of preference keys written
    // above.
    Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
    startActivity(intent);
  }

  /**
   * Adds the entries in display order, and row position N maps to the Nth add. The quoted reps
   * values are free text, which is why "2 Min" can sit beside "12-10-10".
   */
  private void prepareWordsList() {
    Word wordEntity;
    //Entrada 1
    wordEntity = new Word(
            "1P_aJ5SYO1M",
            R.string.kett_46,
            R.string.kett_46,
            "kett_46.gif",
            R.string.hint_reps,
            "12-10-10",
            R.string.hint_series,
            "4");
    wordsList.add(wordEntity);
    //Entrada 2
    wordEntity = new Word(
            "5yFAUd6YD6k",
            R.string.kett_43,
            R.string.kett_43,
            "kett_43.gif",
            R.string.hint_reps,
            "12-10-10",
            R.string.hint_series,
            "4");
    wordsList.add(wordEntity);
    //Entrada 3
    wordEntity = new Word(
            "Ob9OM8py4J8",
            R.string.kett_4,
            R.string.kett_4,
            "kett_4.gif",
            R.string.hint_reps,
            "15-12-10",
            R.string.hint_series,
            "4");
    wordsList.add(wordEntity);
    //Entrada 4
    wordEntity = new Word(
            "VZC7FGWsfo8",
            R.string.kett_51,
            R.string.kett_51,
            "kett_51.gif",
            R.string.hint_reps,
            "12",
            R.string.hint_series,
            "4");
    wordsList.add(wordEntity);
    //Entrada 5
    wordEntity = new Word(
            "ZBYAWsCqz9w",
            R.string.kett_35,
            R.string.kett_35,
            "kett_35.gif",
            R.string.hint_reps,
            "12",
            R.string.hint_series,
            "4");
    wordsList.add(wordEntity);
    //Entrada 6
    wordEntity = new Word(
            "otxeIcC_p9s",
            R.string.kett_32,
            R.string.kett_32,
            "kett_32.gif",
            R.string.hint_reps,
            "2 Min",
            R.string.hint_series,
            "4");
    wordsList.add(wordEntity);

  }
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_share, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The share branch returns right away. The two store-page branches start their activity and
    // then fall through to the switch and the super call.
    if (id == R.id.action_share) {
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts");
      sendIntent.setType("text/plain");
      startActivity(Intent.createChooser(sendIntent, "Share with"));
      return true;
    }
    if (id == R.id.action_versiongold) {
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_VIEW);
      sendIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
      startActivity(sendIntent);

    }
    if (id == R.id.otrasapps) {
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_VIEW);
      sendIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
      startActivity(sendIntent);

    }
    // The toolbar's up arrow arrives as android.R.id.home and simply finishes this activity.
    switch (item.getItemId()) {
      case android.R.id.home:
        Log.i("ActionBar", "Atrás!");
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);

  }
  /**
   * The request is built with the test-device id before the ad is loaded.
   */
  private void setUpBottomBanner() {
    AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(DEVICE_ID)  // This is the device id of the test phone
        .build();
    mBottomBanner.loadAd(adRequest);
    // Both listener callbacks are empty, so loading or closing the ad triggers no app behavior.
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
    // The null checks keep these lifecycle calls from failing if the layout has no banner view.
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
    if (mBottomBanner != null) {
      // The ad view is destroyed after super.onDestroy, which releases it when the activity goes
      // away.
      mBottomBanner.destroy();
    }
  }
}
