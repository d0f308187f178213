/*
 * Shows a one-column list of exercise entries with a banner ad at the bottom, and opens a detail
 * screen when an entry is tapped. onCreateView inflates the layout, starts loading the ad, wires
 * RecyclerAdapter7 to wordsList with this fragment as its click listener, and then fills wordsList
 * with fixed entries. A tap arrives in itemClicked. It copies the chosen Word's six values into
 * the "spWords" preferences file and then starts WordActivity with a bare Intent, so the values
 * are passed through shared storage and not as extras. The banner follows the fragment lifecycle:
 * it is resumed, paused, and destroyed together with the view.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia4;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia4.adapter.RecyclerAdapter7;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag4 extends Fragment implements RecyclerAdapter7.ClickListener {

    /**
     * Registered as a test device on every ad request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    /**
     * Backing list for the adapter; its index order is the on-screen position order that
     * itemClicked looks up.
     */
    private List<Word> wordsList;
    private Context mContext;
    /**
     * Set in onCreateView and reset to null in onDestroyView after being destroyed, which is the
     * case the null checks in the lifecycle methods allow for.
     */
    private AdView mBottomBanner;

    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Opened in onCreateView and used by itemClicked, so a click can only be handled after
     * onCreateView has run.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        mBottomBanner = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();


        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.reciclador);

        // The adapter gets the still-empty list; prepareWordsList later adds to this same list
        // object instead of replacing it.
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        // Declares that adapter content changes do not change the RecyclerView's own size, so it
        // can skip a full relayout on item updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // columns in grid will be 1
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after setAdapter with no notify call, so the entries reach the screen only if the
        // adapter reads from the list object it was given.
        prepareWordsList();




        return rootView;
    }

    /**
     * The position comes from the adapter and indexes wordsList directly, so it must be within
     * 0..size-1. For example, 0 selects the kett_1 entry, 16 selects the kett_33 entry, and 17
     * would throw IndexOutOfBoundsException.
     */
    @Override
    public void itemClicked(View view, int position) {

        List<Word> words = wordsList;

        int word = words.get(position).getWord();
        int partOfSpeech = words.get(position).getPartOfSpeech() ;
        String gif = words.get(position).getGif() ;
        int texto = words.get(position).getTexto();
        String editText = words.get(position).getEditText();
        String video = words.get(position).getVideo();

        //  GUARDAR LAS CARACTERISTICAS DE LA PALABRA ELEGIDA EN EL ISHAREDPARAMETERS
        mEditor = mSharedPreferences.edit();
        // Every tap writes the same six keys, so only the most recent selection is kept in the
        // file.
        mEditor.putInt("word", word);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit writes synchronously before returning, so the values are stored before
        // WordActivity is started below.
        mEditor.commit();

        // declare the intent to open the activity
        Intent detailPage = new Intent(getContext(), WordActivity.class);
        // start the activity
        startActivity(detailPage);

    }

    /**
     * Adds 17 fixed entries, all sharing R.string.musculo_5. Each entry's gif name and last string
     * follow the kett number of its string resources; for example, kett_7 pairs with "kett_7.gif"
     * and "Dia4Ejer_4_7". The list is never cleared here, so a second call would append
     * duplicates.
     */
    private void prepareWordsList() {

        Word word = new Word("2xcJNP3pWNU", R.string.kett_1,
                R.string.musculo_5, "kett_1.gif", R.string.kett_1, "Dia4Ejer_4_1");
        wordsList.add(word);
        word = new Word("46x4hZnHLmM", R.string.kett_2,
                R.string.musculo_5, "kett_2.gif", R.string.kett_2, "Dia4Ejer_4_2");
        wordsList.add(word);
        word = new Word("RVzNBEftHT0", R.string.kett_3,
                R.string.musculo_5, "kett_3.gif", R.string.kett_3, "Dia4Ejer_4_3");
        wordsList.add(word);
        word = new Word("4UFL2mXEDuQ", R.string.kett_7,
                R.string.musculo_5, "kett_7.gif", R.string.kett_7, "Dia4Ejer_4_7");
        wordsList.add(word);

        word = new Word("_cUcmWol0R0", R.string.kett_8,
                R.string.musculo_5, "kett_8.gif", R.string.kett_8, "Dia4Ejer_4_8");
        wordsList.add(word);
        word = new Word("udljh8XoL7A", R.string.kett_9,
                R.string.musculo_5, "kett_9.gif", R.string.kett_9, "Dia4Ejer_4_9");
        wordsList.add(word);
        word = new Word("AawwuN61H8w", R.string.kett_10,
                R.string.musculo_5, "kett_10.gif", R.string.kett_10, "Dia4Ejer_4_10");
        wordsList.add(word);
        word = new Word("Yq38Fm5PbmM", R.string.kett_11,
                R.string.musculo_5, "kett_11.gif", R.string.kett_11, "Dia4Ejer_4_11");
        wordsList.add(word);
        word = new Word("lA2ZCNK1oGQ", R.string.kett_12,
                R.string.musculo_5, "kett_12.gif", R.string.kett_12, "Dia4Ejer_4_12");
        wordsList.add(word);
        word = new Word("CnIzJGA5bNQ", R.string.kett_14,
                R.string.musculo_5, "kett_14.gif", R.string.kett_14, "Dia4Ejer_4_14");
        wordsList.add(word);
        word = new Word("Rpib55nDR8k", R.string.kett_15,
                R.string.musculo_5, "kett_15.gif", R.string.kett_15, "Dia4Ejer_4_15");
        wordsList.add(word);
        word = new Word("ch268V3bZPI", R.string.kett_18,
                R.string.musculo_5, "kett_18.gif", R.string.kett_18, "Dia4Ejer_4_18");
        wordsList.add(word);
        word = new Word("T0jRsGSovns", R.string.kett_19,
                R.string.musculo_5, "kett_19.gif", R.string.kett_19, "Dia4Ejer_4_19");
        wordsList.add(word);
        word = new Word("uT08VRW6rEU", R.string.kett_22,
                R.string.musculo_5, "kett_22.gif", R.string.kett_22, "Dia4Ejer_4_22");
        wordsList.add(word);

        word = new Word("EAND_VUyWZ4", R.string.kett_25,
                R.string.musculo_5, "kett_25.gif", R.string.kett_25, "Dia4Ejer_4_25");
        wordsList.add(word);
        word = new Word("ohQh3DSqkUs", R.string.kett_26,
                R.string.musculo_5, "kett_26.gif", R.string.kett_26, "Dia4Ejer_4_26");
        wordsList.add(word);
        word = new Word("va8t42M8tfc", R.string.kett_33,
                R.string.musculo_5, "kett_33.gif", R.string.kett_33, "Dia4Ejer_4_33");
        wordsList.add(word);

    }

    private void setUpBottomBanner() {
        // Builds a single request and starts loading it into the banner; both listener callbacks
        // below are empty, so load and close events trigger nothing.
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

    /**
     * Forwarded to the banner so it tracks the fragment's visible state; the null check covers the
     * time after onDestroyView has released it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null){
            mBottomBanner.resume();
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null){
            mBottomBanner.pause();
        }
    }

    /**
     * Destroys the banner before the base teardown and clears the field, so onDestroy's null check
     * skips a second destroy and a recreated view gets a fresh banner.
     */
    @Override
    public void onDestroyView() {
        if (mBottomBanner != null){
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    /**
     * Acts only if the banner was not already released and nulled in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null){
            mBottomBanner.destroy();
        }
    }
}
