/*
 * Shows a single-column list of 17 kettlebell exercise entries, with an ad banner below it.
 * onCreateView loads the banner, opens the private "spWords" preferences and connects a
 * RecyclerAdapter1 to the fragment's list, then fills that list with fixed entries. A tap arrives
 * in itemClicked, which stores the chosen entry's six fields in the preferences and starts
 * WordActivity with no extras. The banner is not released when the view is torn down, so the field
 * keeps it until the next onCreateView or onDestroy.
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
 * Sets itself as the adapter's click listener in onCreateView, so row taps arrive in itemClicked.
 */
public class MiRutina1Frag4 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Holds the same id string that setUpBottomBanner passes directly to addTestDevice.
     */
    public static final String DEVICE_ID = "944CB6AB03D5515C6957F77DA377C749";

    /**
     * Never set to null in this class; it holds the latest view's banner until the next
     * onCreateView or onDestroy destroys it.
     */
    private AdView mBottomBanner;
    RecyclerAdapter1 mRecyclerAdapter;
    private Context mContext;
    /**
     * List order is the adapter position used by itemClicked, so reordering prepareWordsList
     * changes which entry a tap selects.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;

    /**
     * Opened in onCreateView, so no click can be handled before that method has run.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // If this fragment instance creates its view again, the field still holds the previous
        // view's banner, which is destroyed here before the new one replaces it.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        //SETEA EL BANNER EN LA PARTE INFERIOR
        mBottomBanner = (AdView) view.findViewById(R.id.av_bottom_banner);
        // Runs after the field is assigned, because setUpBottomBanner loads the ad straight into
        // it.
        setUpBottomBanner();

        // PREPARA VARIABLES PARA GUARDAR PREFERENCIAS
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // INICIALIZA EL ARRAYLIST y LOS ELEMENTOS DEL RECICLER VIEW
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        // CONFIGURA EL RECICLER VIEW
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid show one entry per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

        return view;
    }

    // CON ESTE METODO ENVIAMOS LA INFORMACION DE LA PALABRA SELECCIONADA AL WordActivity
    @Override
    public void itemClicked(View view, int position) {

        // Position 3 is the kett_7 entry, because kett_4 to kett_6 are left out of this list;
        // valid positions run from 0 to 16, and anything else makes ArrayList.get throw.
        Word word = wordsList.get(position);
        int currentWord = word.getWord();
        int currentWordPos = word.getPartOfSpeech();
        String currentWordGif = word.getGif();
        int currentLength = word.getTexto();
        String currentEditText = word.getEditText();
        String currentWordVideo = word.getVideo();

        // Writes to the same six keys as every other click, so only the latest selection stays
        // stored.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", currentWord);
        mEditor.putInt("pos", currentWordPos);
        mEditor.putString("gif", currentWordGif);
        mEditor.putInt("texto", currentLength);
        mEditor.putString("editText", currentEditText);
        mEditor.putString("video", currentWordVideo);
        // commit stores the values synchronously before WordActivity is started; its boolean
        // result is ignored.
        mEditor.commit();


        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    //METODO PREPARA LOS PARAMETROS PARA LLENAR LA LISTA
    private void prepareWordsList() {

        // Each entry uses one kett resource in two argument positions, musculo_5 throughout, a gif
        // name with the same number and a label ending in it.
        Word word = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.musculo_5, "kett_1.gif", R.string.kett_1, "Dia5Ejer_4_1");
        wordsList.add(word);
        word = new Word("46x4hZnHLmM", R.string.kett_2, R.string.musculo_5, "kett_2.gif", R.string.kett_2, "Dia5Ejer_4_2");
        wordsList.add(word);
        word = new Word("RVzNBEftHT0", R.string.kett_3, R.string.musculo_5, "kett_3.gif", R.string.kett_3, "Dia5Ejer_4_3");
        wordsList.add(word);
        word = new Word("4UFL2mXEDuQ", R.string.kett_7, R.string.musculo_5, "kett_7.gif", R.string.kett_7, "Dia5Ejer_4_7");
        wordsList.add(word);
        word = new Word("_cUcmWol0R0", R.string.kett_8, R.string.musculo_5, "kett_8.gif", R.string.kett_8, "Dia5Ejer_4_8");
        wordsList.add(word);
        word = new Word("udljh8XoL7A", R.string.kett_9, R.string.musculo_5, "kett_9.gif", R.string.kett_9, "Dia5Ejer_4_9");
        wordsList.add(word);
        word = new Word("AawwuN61H8w", R.string.kett_10, R.string.musculo_5, "kett_10.gif", R.string.kett_10, "Dia5Ejer_4_10");
        wordsList.add(word);
        word = new Word("Yq38Fm5PbmM", R.string.kett_11, R.string.musculo_5, "kett_11.gif", R.string.kett_11, "Dia5Ejer_4_11");
        wordsList.add(word);
        word = new Word("lA2ZCNK1oGQ", R.string.kett_12, R.string.musculo_5, "kett_12.gif", R.string.kett_12, "Dia5Ejer_4_12");
        wordsList.add(word);
        word = new Word("CnIzJGA5bNQ", R.string.kett_14, R.string.musculo_5, "kett_14.gif", R.string.kett_14, "Dia5Ejer_4_14");
        wordsList.add(word);
        word = new Word("Rpib55nDR8k", R.string.kett_15, R.string.musculo_5, "kett_15.gif", R.string.kett_15, "Dia5Ejer_4_15");
        wordsList.add(word);
        word = new Word("ch268V3bZPI", R.string.kett_18, R.string.musculo_5, "kett_18.gif", R.string.kett_18, "Dia5Ejer_4_18");
        wordsList.add(word);
        word = new Word("T0jRsGSovns", R.string.kett_19, R.string.musculo_5, "kett_19.gif", R.string.kett_19, "Dia5Ejer_4_19");
        wordsList.add(word);
        word = new Word("uT08VRW6rEU", R.string.kett_22, R.string.musculo_5, "kett_22.gif", R.string.kett_22, "Dia5Ejer_4_22");
        wordsList.add(word);
        word = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_5, "kett_25.gif", R.string.kett_25, "Dia5Ejer_4_25");
        wordsList.add(word);
        word = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_5, "kett_26.gif", R.string.kett_26, "Dia5Ejer_4_26");
        wordsList.add(word);
        word = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_5, "kett_33.gif", R.string.kett_33, "Dia5Ejer_4_33");
        wordsList.add(word);

    }

    //METODO PARA LA CONFIGURACION DEL BANERR
    private void setUpBottomBanner() {
        // Marks the given device as a test device on the request; loading starts before the
        // listener is attached.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("944CB6AB03D5515C6957F77DA377C749")
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so ad events trigger no action.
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
     * Destroys whatever banner the field still holds, which may belong to a view that has already
     * been removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
