/*
 * Shows one fixed kettlebell routine of ten exercises as a single-column RecyclerView. A header
 * above the list shows the muscle group, the exercise count and a picture. onCreate sets up the
 * views, the bottom ad banner and the toolbar, then opens the "spWords" preferences and fills the
 * list handed to the adapter. A tap on a row reaches itemClicked, which stores that row's Word
 * fields in the preferences and then starts DetailRutinasActivity to show them. The options menu
 * handles sharing, two store pages and Up navigation, and the activity lifecycle is passed on to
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
 * Registered as the adapter's click listener in onCreate, so taps on rows arrive in itemClicked
 * with the row's position.
 */
public class R8M3Activity extends AppCompatActivity implements AdapterRutina.ClickListener{

        Context mContext;
        private Toolbar mToolBar;
        AdapterRutina mRecyclerAdapter;
        private RecyclerView mRecyclerView;

        /**
         * Holds the rows in display order. A position received in itemClicked indexes straight
         * into this list, so the two must stay in step.
         */
        private List<Word> wordsList;

        /**
         * Obtained once in onCreate. Each tap builds a new editor from it and stores it in
         * mEditor.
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

            // This layout must contain every view looked up below, because each result is cast and
            // used directly without a null check.
            setContentView(R.layout.activity_rutinas_ejercicios);

            t_level = (TextView)findViewById(R.id.t_level);
            t_level.setText(R.string.musculo_12);

            t_nEjercicios = (TextView)findViewById(R.id.t_nEjercicios);
            // The count is hard-coded and not read from wordsList. It says "10" because
            // prepareWordsList adds ten exercises, so adding or removing one means updating this
            // text as well.
            t_nEjercicios.setText("10");
            ImageView img =  (ImageView)findViewById(R.id.image);
            img.setImageResource(R.drawable.rutina_4);


            // find banner
            mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
            // setup it
            setUpBottomBanner();


            mToolBar = (Toolbar)findViewById(R.id.toolbar);
            setSupportActionBar(mToolBar);
            // These calls rely on setSupportActionBar having run first, otherwise
            // getSupportActionBar has no toolbar to return. Enabling home-as-up produces the
            // android.R.id.home item handled in onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.rutinas8);




            //Preferences
            mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);



            //RecyclerView
            wordsList = new ArrayList<Word>();
            mRecyclerView = (RecyclerView) findViewById(R.id.reciclador);
            mRecyclerAdapter = new AdapterRutina(getApplicationContext(), wordsList);

            mRecyclerView.setHasFixedSize(true);
            mRecyclerAdapter.setListener(this);

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // A span count of 1 gives a single column, so the grid behaves as a plain vertical
            // list.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            mRecyclerView.setAdapter(mRecyclerAdapter);

            // The list is filled last, after the adapter is attached and the listener is set,
            // while still inside onCreate.
            prepareWordsList();

        }




        //AdapterRutina.ClickListener: store the chosen exercise and open its detail
        @Override
        public void itemClicked(View v, int x) {

            // Valid positions here run from 0 to 9. A position outside that range makes get throw
            // IndexOutOfBoundsException.
            Word word = wordsList.get(x);
            int titulo = word.getTitulo();
            int cantidad = word.getCantidad();
            int series = word.getSeries();
            String cantidad2 = word.getCantidad_a();
            String series2 = word.getSeries_a();
            String gif = word.getGif();
            String video = word.getVideo();
            int txt_detail = word.getTexto();

            // All eight keys are rewritten on each tap, so the preferences describe only the most
            // recently chosen exercise.
            mEditor = mSharedPreferences.edit();
            mEditor.putInt("titulo", titulo);
            mEditor.putInt("cantidad", cantidad);
            mEditor.putInt("series", series);
            mEditor.putString("cantidad_a", cantidad2);
            mEditor.putString("series_a", series2);
            mEditor.putString("gif", gif);
            mEditor.putString("video", video);
            mEditor.putInt("texto", txt_detail);
            // commit blocks until the values are saved, so by the time the detail screen is
            // started the data is already written.
            mEditor.commit();

            // No extras are attached. The detail screen gets the exercise only through the
            // preferences saved above.
            Intent intent = new Intent(getApplication(), DetailRutinasActivity.class);
            startActivity(intent);

        }


        //Cargar la lista
        private void prepareWordsList(){
                // Every row uses "15" for the reps value, but the series value varies. The first
                // three rows and the last four get "2", while the three middle rows get "1", so
                // rows 0 to 9 read 2,2,2,1,1,1,2,2,2,2.
                Word word = new Word("CnIzJGA5bNQ", R.string.kett_14 , R.string.kett_14 , "kett_14.gif", R.string.hint_reps,"15", R.string.hint_series, "2");
                wordsList.add(word);
                word = new Word("va8t42M8tfc", R.string.kett_33 , R.string.kett_33 , "kett_33.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
                wordsList.add(word);
                word = new Word("jydCIH1X5eY", R.string.kett_38 , R.string.kett_38 , "kett_38.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
                wordsList.add(word);
                word = new Word("VZC7FGWsfo8", R.string.kett_51 , R.string.kett_51 , "kett_51.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
                wordsList.add(word);
                word = new Word("0Y6BVKejS94", R.string.kett_16 , R.string.kett_16 , "kett_16.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
                wordsList.add(word);
                word = new Word("AawwuN61H8w", R.string.kett_10 , R.string.kett_10 , "kett_10.gif", R.string.hint_reps, "15", R.string.hint_series, "1");
                wordsList.add(word);
                word = new Word("2J0cM8YEQDU", R.string.kett_6 , R.string.kett_6 , "kett_6.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
                wordsList.add(word);
                word = new Word("y3GP6njsw4w", R.string.kett_30 , R.string.kett_30 , "kett_30.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
                wordsList.add(word);
                word = new Word("Ob9OM8py4J8", R.string.kett_4 , R.string.kett_4 , "kett_4.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
                wordsList.add(word);
                word = new Word("KsIFlhezicc", R.string.kett_5 , R.string.kett_5 , "kett_5.gif", R.string.hint_reps, "15", R.string.hint_series, "2");
                wordsList.add(word);

        }



        //menu compartir
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // Returning true makes the inflated share menu appear.
            getMenuInflater().inflate(R.menu.menu_share, menu);
            return true;
        }


        @Override
        public boolean onOptionsItemSelected(MenuItem item) {

                // Get the ID of the item being pressed:
            int itemId = item.getItemId();

            //Acción Compartir
            if (itemId == R.id.action_share) {


                // Sends the store link as plain text, and createChooser makes the system ask the
                // user which app to share with each time.
                Intent CompartirIntent = new Intent(Intent.ACTION_SEND);

                CompartirIntent.setType("text/plain");

                String body = "https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts";

                CompartirIntent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(CompartirIntent, "Share with"));

                return true;

            }

            //Acción Ir a Versión Gold
            if (itemId == R.id.action_versiongold) {


                // Opens the URI with ACTION_VIEW, so whichever installed app handles https links
                // shows the page.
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






            // The Up arrow shown in the toolbar arrives as android.R.id.home. finish closes this
            // screen and returns to the one below it in the back stack.
            if (item.getItemId() == android.R.id.home) {

                Log.i("ActionBar", "Atrás!");
                finish();
                return true;

            }





            // Any item not matched above is left to the superclass.
            return super.onOptionsItemSelected(item);

        }



        //AdView Bottom Banner
        private void setUpBottomBanner() {

            // Requests from the device whose hashed ID equals DEVICE_ID are flagged as test
            // requests, while other devices receive normal ads.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(DEVICE_ID)
                    .build();

            mBottomBanner.loadAd(adRequest);
            // Both callbacks are empty, so ad load and close events have no effect in this
            // activity.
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
            // Forwarding resume, pause and destroy to the AdView lets it halt ad refresh while the
            // activity is not visible and release its resources when the activity is torn down.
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
