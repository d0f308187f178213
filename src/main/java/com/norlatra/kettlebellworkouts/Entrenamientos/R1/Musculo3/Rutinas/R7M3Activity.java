/*
 * Shows one fixed kettlebell routine of five exercises as a single-column RecyclerView. A header
 * above the list shows the muscle group, the exercise count and a picture. onCreate builds the
 * views, the bottom ad banner and the toolbar, then opens the "spWords" preferences and fills the
 * list the adapter was given. Tapping a row comes back through itemClicked, which copies that
 * row's Word fields into the preferences and then opens DetailRutinasActivity. The options menu
 * offers sharing, two store pages and Up navigation, and the lifecycle methods are passed on to
 * the banner.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R1.Musculo3.Rutinas;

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
 * The adapter reports taps through itemClicked, so this activity must be registered as its
 * listener, which onCreate does before the list is filled.
 */
public class R7M3Activity extends AppCompatActivity implements AdapterRutina.ClickListener{

        Context mContext;
        private Toolbar mToolBar;
        AdapterRutina mRecyclerAdapter;
        private RecyclerView mRecyclerView;

        /**
         * Backing list for the rows. Its indices are the positions handed to itemClicked, so its
         * order must match what the adapter shows.
         */
        private List<Word> wordsList;

        /**
         * Opened once in onCreate and reused on every tap. mEditor is created fresh for each tap.
         */
        private SharedPreferences mSharedPreferences;
        private SharedPreferences.Editor mEditor;

        TextView t_level, t_nEjercicios;



        //AdView
        public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
        private AdView mBottomBanner;


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The layout must provide t_level, t_nEjercicios, image, av_bottom_banner, toolbar and
            // reciclador, because each is cast and used at once without a null check.
            setContentView(R.layout.activity_rutinas_ejercicios);


            t_level = (TextView)findViewById(R.id.t_level);
            t_level.setText(R.string.musculo_12);

            t_nEjercicios = (TextView)findViewById(R.id.t_nEjercicios);
            // The count is fixed text, not derived from wordsList. It reads "5" because
            // prepareWordsList adds five exercises, so both must change together.
            t_nEjercicios.setText("5");
            ImageView img =  (ImageView)findViewById(R.id.image);
            img.setImageResource(R.drawable.rutina_4);


            // find banner
            mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
            // setup it
            setUpBottomBanner();


            mToolBar = (Toolbar)findViewById(R.id.toolbar);
            setSupportActionBar(mToolBar);
            // getSupportActionBar returns the toolbar only after setSupportActionBar, so these
            // calls must stay after it. The Up arrow enabled here is handled as android.R.id.home
            // in onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.rutinas7);





            //Preferences
            mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);




            //RecyclerView
            wordsList = new ArrayList<Word>();
            mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
            mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

            mRecyclerView.setHasFixedSize(true);
            mRecyclerAdapter.setListener(this);

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // A grid with a span count of 1 places one row per line, like a vertical list.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            mRecyclerView.setAdapter(mRecyclerAdapter);



            prepareWordsList();

        }




        //AdapterRutina.ClickListener: store the chosen exercise and open its detail
        @Override
        public void itemClicked(View v, int x) {

            // x comes from the adapter, and get throws IndexOutOfBoundsException if x falls
            // outside 0 to size-1, which is 0 to 4 here.
            Word word = wordsList.get(x);
            int titulo = word.getTitulo();
            int cantidad = word.getCantidad();
            int series = word.getSeries();
            String cantidad2 = word.getCantidad_a();
            String series2 = word.getSeries_a();
            String gif = word.getGif();
            String video = word.getVideo();
            int txt_detail = word.getTexto();

            // Every tap overwrites the same eight keys, so the preferences only ever hold the last
            // tapped exercise.
            mEditor = mSharedPreferences.edit();
            mEditor.putInt("titulo", titulo);
            mEditor.putInt("cantidad", cantidad);
            mEditor.putInt("series", series);
            mEditor.putString("cantidad_a", cantidad2);
            mEditor.putString("series_a", series2);
            mEditor.putString("gif", gif);
            mEditor.putString("video", video);
            mEditor.putInt("texto", txt_detail);
            // commit writes synchronously and returns only after the values are stored, so the
            // detail screen starts after the write has finished.
            mEditor.commit();

            // The intent carries no extras. The chosen exercise reaches the next screen only
            // through the "spWords" preferences written above.
            Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
            startActivity(intent);

        }


        //Cargar la lista
        private void prepareWordsList(){
                // Each Word is built from an identifier string, the exercise's string resource
                // passed twice and its GIF file name. These are followed by the reps hint with
                // "20-15-12" and the series hint with "3", and all five rows share those two
                // values.
                Word word = new Word("7RMlkcP7BwQ", R.string.kett_20 , R.string.kett_20 , "kett_20.gif", R.string.hint_reps,"20-15-12", R.string.hint_series, "3");
                wordsList.add(word);
                word = new Word("I0KBw39joxQ", R.string.kett_44 , R.string.kett_44 , "kett_44.gif", R.string.hint_reps, "20-15-12", R.string.hint_series, "3");
                wordsList.add(word);
                word = new Word("0Y6BVKejS94", R.string.kett_16 , R.string.kett_16 , "kett_16.gif", R.string.hint_reps, "20-15-12", R.string.hint_series, "3");
                wordsList.add(word);
                word = new Word("-7VhctSMwGs", R.string.kett_49 , R.string.kett_49 , "kett_49.gif", R.string.hint_reps, "20-15-12", R.string.hint_series, "3");
                wordsList.add(word);
                word = new Word("Ob9OM8py4J8", R.string.kett_4 , R.string.kett_4 , "kett_4.gif", R.string.hint_reps, "20-15-12", R.string.hint_series, "3");
                wordsList.add(word);

        }



        //menu compartir
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // Returning true makes the inflated menu appear.
            getMenuInflater().inflate(R.menu.menu_share, menu);
            return true;
        }


        @Override
        public boolean onOptionsItemSelected(MenuItem item) {

                // Get the ID of the item being pressed:
            int itemId = item.getItemId();

            //Acción Compartir
            if (itemId == R.id.action_share) {


                // ACTION_SEND with type text/plain shares the store link as text, and the chooser
                // lets the user pick the target app each time.
                Intent CompartirIntent = new Intent(Intent.ACTION_SEND);

                CompartirIntent.setType("text/plain");

                String body = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";

                CompartirIntent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(CompartirIntent, "Share with"));

                return true;

            }

            //Acción Ir a Versión Gold
            if (itemId == R.id.action_versiongold) {


                // ACTION_VIEW on an https URI opens the link in whichever app handles it.
                Intent GoldIntent = new Intent(Intent.ACTION_VIEW);
                GoldIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro"));
                startActivity(GoldIntent);

            }

            //Acción Ir a Otras Apps
            if (itemId == R.id.otrasapps) {


                Intent Otras_appsIntent = new Intent(Intent.ACTION_VIEW);
                Otras_appsIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=6714107968326890021"));
                startActivity(Otras_appsIntent);

            }




            // The Up arrow enabled in onCreate arrives as android.R.id.home. Finishing the
            // activity returns to whatever screen is below it in the back stack.
            if (item.getItemId() == android.R.id.home) {

                Log.i("ActionBar", "Atrás!");
                finish();
                return true;

            }




            // Items not handled above go to the superclass handler.
            return super.onOptionsItemSelected(item);

        }



        //AdView Bottom Banner
        private void setUpBottomBanner() {

            // addTestDevice marks requests from the device whose hashed ID equals DEVICE_ID as
            // test requests. Other devices get normal ads.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(DEVICE_ID)
                    .build();

            mBottomBanner.loadAd(adRequest);
            // Both overrides are empty, so load and close events cause nothing here.
            mBottomBanner.setAdListener(new AdListener(){

                @Override
                public void onAdClosed() {}

                @Override
                public void onAdLoaded() {}

            });

        }


        //AdView Bottom Banner resume, pause, destroy
        @Override
        protected void onResume() {
            super.onResume();
            // Passing resume, pause and destroy on to the AdView lets it stop ad refresh while the
            // screen is hidden and free its resources when the activity ends.
            if (mBottomBanner != null)   mBottomBanner.resume();
        }

        @Override
        protected void onPause() {
            super.onPause();
            if (mBottomBanner != null)   mBottomBanner.pause();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            if (mBottomBanner != null)   mBottomBanner.destroy();
        }






    }
