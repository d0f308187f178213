/*
 * Shows a single-column list of 28 kettlebell exercise entries, with an ad banner below it.
 * onCreateView loads the banner, opens the private "spWords" preferences and connects a
 * RecyclerAdapter1 to the fragment's own list, which prepareWordsList then fills with fixed
 * entries. When the adapter reports a tap through itemClicked, that entry's six fields are written
 * to the preferences and WordActivity is started. The Intent carries no extras, so the preferences
 * are the only thing that holds the selection. The lifecycle overrides pass resume, pause and
 * destroy on to the banner, and each one checks first that the banner is not null.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norlatra.kettlebellworkouts.MiRutina.Dia5.adapter.RecyclerAdapter1;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets itself as the adapter's click listener in onCreateView, so taps on rows arrive in
 * itemClicked.
 */
public class MiRutina1Frag3 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Holds the same id string that setUpBottomBanner passes directly to addTestDevice.
     */
    public static final String DEVICE_ID = "944CB6AB03D5515C6957F77DA377C749";

    /**
     * Created for each view in onCreateView and set to null in onDestroyView, so every lifecycle
     * method checks for null before using it.
     */
    private AdView mBottomBanner;
    RecyclerAdapter1 mRecyclerAdapter;
    private Context mContext;
    /**
     * The order of this list is the adapter position that itemClicked looks up, so reordering
     * prepareWordsList changes which entry a tap selects.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    /**
     * Opened in onCreateView on the private "spWords" file; itemClicked writes through it, so
     * onCreateView must run before any click.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        //SETEA BANNING EN LA PARTE INFERIOR
        mBottomBanner = (AdView) view.findViewById(R.id.av_bottom_banner);
        // The banner field must be assigned before this call, because setUpBottomBanner loads the
        // ad straight into it.
        setUpBottomBanner();

        // PREPARA VARIABLES PARA GUARDAR PREFERENCIAS
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // INICIALIZA EL ARRAYLIST y LOS ELEMENTOS DEL RECICLER VIEW
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        // CONFIGURA EL RECICLER VIEW
        mRecyclerView.setHasFixedSize(true);
        // Sends the adapter's click callbacks to this fragment's itemClicked.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid show one entry per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Fills the list after the adapter is set; the entries are fixed, so every new view
        // rebuilds the same 28 entries.
        prepareWordsList();

        return view;
    }

    // CON ESTE METODO ENVIAMOS LA INFORMACION DE LA PALABRA SELECCIONADA AL WordActivity
    @Override
    public void itemClicked(View view, int position) {

        // The position indexes wordsList directly: position 11 is the kett_15 entry, because the
        // first eleven entries are kett_1 to kett_11. A position outside 0 to 27 makes
        // ArrayList.get throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int currentWord = word.getWord();
        int currentWordPos = word.getPartOfSpeech();
        String currentWordGif = word.getGif();
        int currentLength = word.getTexto();
        String currentEditText = word.getEditText();
        String currentWordVideo = word.getVideo();

        // Every click overwrites the same six keys, so only the latest selection stays stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", currentWord);
        mEditor.putInt("pos", currentWordPos);
        mEditor.putString("gif", currentWordGif);
        mEditor.putInt("texto", currentLength);
        mEditor.putString("editText", currentEditText);
        mEditor.putString("video", currentWordVideo);
        // commit writes synchronously, so the values are stored before WordActivity is started;
        // its boolean result is not checked.
        mEditor.commit();


        // No extras are added, so the chosen entry reaches the next screen only through the
        // "spWords" preferences.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    //METODO PREPARA LOS PARAMETROS PARA LLENAR LA LISTA
    private void prepareWordsList() {

        // Each entry passes one kett string resource in two argument positions, musculo_12 for
        // every entry, a gif file name with the same number and a label ending in that number.
        Word word = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.musculo_12, "kett_1.gif", R.string.kett_1, "Dia5Ejer_3_1 ");
        wordsList.add(word);
        word = new Word("46x4hZnHLmM", R.string.kett_2, R.string.musculo_12, "kett_2.gif", R.string.kett_2, "Dia5Ejer_3_2 ");
        wordsList.add(word);
        word = new Word("RVzNBEftHT0", R.string.kett_3, R.string.musculo_12, "kett_3.gif", R.string.kett_3, "Dia5Ejer_3_3 ");
        wordsList.add(word);
        word = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_12, "kett_4.gif", R.string.kett_4, "Dia5Ejer_3_4 ");
        wordsList.add(word);
        word = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_12, "kett_5.gif", R.string.kett_5, "Dia5Ejer_3_5 ");
        wordsList.add(word);
        word = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.musculo_12, "kett_6.gif", R.string.kett_6, "Dia5Ejer_3_6 ");
        wordsList.add(word);
        word = new Word("4UFL2mXEDuQ", R.string.kett_7, R.string.musculo_12, "kett_7.gif", R.string.kett_7, "Dia5Ejer_3_7 ");
        wordsList.add(word);
        word = new Word("_cUcmWol0R0", R.string.kett_8, R.string.musculo_12, "kett_8.gif", R.string.kett_8, "Dia5Ejer_3_8 ");
        wordsList.add(word);
        word = new Word("udljh8XoL7A", R.string.kett_9, R.string.musculo_12, "kett_9.gif", R.string.kett_9, "Dia5Ejer_3_9 ");
        wordsList.add(word);
        word = new Word("AawwuN61H8w", R.string.kett_10, R.string.musculo_12, "kett_10.gif", R.string.kett_10, "Dia5Ejer_3_10");
        wordsList.add(word);
        word = new Word("Yq38Fm5PbmM", R.string.kett_11, R.string.musculo_12, "kett_11.gif", R.string.kett_11, "Dia5Ejer_3_11");
        wordsList.add(word);
        word = new Word("Rpib55nDR8k", R.string.kett_15, R.string.musculo_12, "kett_15.gif", R.string.kett_15, "Dia5Ejer_3_15");
        wordsList.add(word);
        word = new Word("0Y6BVKejS94", R.string.kett_16, R.string.musculo_12, "kett_16.gif", R.string.kett_16, "Dia5Ejer_3_16");
        wordsList.add(word);
        word = new Word("qhByweCCXRY", R.string.kett_17, R.string.musculo_12, "kett_17.gif", R.string.kett_17, "Dia5Ejer_3_17");
        wordsList.add(word);
        word = new Word("ch268V3bZPI", R.string.kett_18, R.string.musculo_12, "kett_18.gif", R.string.kett_18, "Dia5Ejer_3_18");
        wordsList.add(word);
        word = new Word("T0jRsGSovns", R.string.kett_19, R.string.musculo_12, "kett_19.gif", R.string.kett_19, "Dia5Ejer_3_19");
        wordsList.add(word);
        word = new Word("7RMlkcP7BwQ", R.string.kett_20, R.string.musculo_12, "kett_20.gif", R.string.kett_20, "Dia5Ejer_3_20");
        wordsList.add(word);
        word = new Word("D_p_C020KSw", R.string.kett_21, R.string.musculo_12, "kett_21.gif", R.string.kett_21, "Dia5Ejer_3_21");
        wordsList.add(word);
        word = new Word("uT08VRW6rEU", R.string.kett_22, R.string.musculo_12, "kett_22.gif", R.string.kett_22, "Dia5Ejer_3_22");
        wordsList.add(word);
        word = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_12, "kett_25.gif", R.string.kett_25, "Dia5Ejer_3_25");
        wordsList.add(word);
        word = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_12, "kett_26.gif", R.string.kett_26, "Dia5Ejer_3_26");
        wordsList.add(word);
        word = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_12, "kett_33.gif", R.string.kett_33, "Dia5Ejer_3_33");
        wordsList.add(word);
        word = new Word("I0KBw39joxQ", R.string.kett_44, R.string.musculo_12, "kett_44.gif", R.string.kett_44, "Dia5Ejer_3_44");
        wordsList.add(word);
        word = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.musculo_12, "kett_45.gif", R.string.kett_45, "Dia5Ejer_3_45");
        wordsList.add(word);
        word = new Word("1P_aJ5SYO1M", R.string.kett_46, R.string.musculo_12, "kett_46.gif", R.string.kett_46, "Dia5Ejer_3_46");
        wordsList.add(word);
        word = new Word("6jr0wSH1QXo", R.string.kett_47, R.string.musculo_12, "kett_47.gif", R.string.kett_47, "Dia5Ejer_3_47");
        wordsList.add(word);
        word = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_12, "kett_48.gif", R.string.kett_48, "Dia5Ejer_3_48");
        wordsList.add(word);
        word = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_12, "kett_51.gif", R.string.kett_51, "Dia5Ejer_3_51");
        wordsList.add(word);
    }

    //METODO PARA LA CONFIGURACION DEL BANERR
    private void setUpBottomBanner() {
        // Marks the given device as a test device on the request; the ad is loaded before the
        // listener is attached.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("944CB6AB03D5515C6957F77DA377C749")
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so load and close events trigger no action.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            public void onAdClosed() {
            }
        });
    }


    /**
     * Resume and pause are passed on so the banner follows the fragment's own lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Destroys the banner while its view still exists and clears the field, so onResume, onPause
     * and onDestroy skip it afterwards.
     */
    @Override
    public void onDestroyView() {
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    /**
     * Once onDestroyView has cleared the field this check is false; it only destroys a banner the
     * field still holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
