/*
 * Shows a fixed single-column list of kettlebell exercise entries above a bottom ad banner, and
 * opens WordActivity for the tapped entry. onCreateView inflates the layout, starts the banner,
 * opens the "spWords" preferences, wires a RecyclerAdapter7 to wordsList and then fills that list.
 * When the adapter reports a tap, itemClicked copies the chosen Word's fields into those
 * preferences and starts WordActivity, so the entry travels through shared preferences rather than
 * Intent extras. The lifecycle callbacks pause, resume and destroy the banner in step with the
 * fragment and its view.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.norlatra.kettlebellworkouts.MiRutina.Dia2.adapter.RecyclerAdapter7;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself with its adapter as the click listener, so a tap on a row calls
 * itemClicked with that row's position.
 */
public class MiRutina1Frag4 extends Fragment implements RecyclerAdapter7.ClickListener {

    private Context mContext;
    /**
     * A new adapter is created on each onCreateView, given wordsList and this fragment as
     * listener.
     */
    RecyclerAdapter7 mRecyclerAdapter;
    /**
     * Holds the entries in display order; a new empty list replaces it each time the view is
     * built, so a rebuilt view does not get duplicate rows from a second prepareWordsList call.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice when each ad request is built, so a device with this ID is served
     * test ads.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    // Datos
    private SharedPreferences mSharedPreferences;
    /**
     * Taken fresh from mSharedPreferences on each tap and only used inside itemClicked.
     */
    private SharedPreferences.Editor mEditor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Para incrustar el fragment en el frameLayout del activity ejercicio
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        // Banner inferior
        mBottomBanner = (AdView) view.findViewById(R.id.av_bottom_banner);
        // Runs before the list is set up, so the banner starts loading while the list is still
        // empty.
        setUpBottomBanner();

        // Datos
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        // Tells RecyclerView that changes in adapter content do not change its own size, so it can
        // skip relaying out its parent.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 turns the grid into a single column, one entry per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Fills wordsList after setAdapter with no notify call; itemClicked later indexes this
        // same list by the adapter's position, so both must keep the same order.
        prepareWordsList();

        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // The position must lie within 0..16 for the 17 entries added here, otherwise List.get
        // throws IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int miWord = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // Each tap overwrites the same six keys, so the preferences hold only the most recently
        // tapped entry.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", miWord);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() writes synchronously, so the values are stored before WordActivity is started
        // on the next line.
        mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));

    }


    private void prepareWordsList() {
        // Arguments as passed here: a code string, the kett_N string resource, musculo_5 (shared
        // by every entry in this list), the matching GIF file name, the same kett_N resource
        // again, and a key "Dia2Ejer_4_" followed by the same N.
        Word word9 = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.musculo_5, "kett_1.gif", R.string.kett_1, "Dia2Ejer_4_1");
        // The order of the add calls, not the variable numbers, sets the row order: word9 is row 0
        // and word29 is row 16.
        this.wordsList.add(word9);

        Word word = new Word("46x4hZnHLmM", R.string.kett_2, R.string.musculo_5, "kett_2.gif", R.string.kett_2, "Dia2Ejer_4_2");
        this.wordsList.add(word);

        Word word3 = new Word("RVzNBEftHT0", R.string.kett_3, R.string.musculo_5, "kett_3.gif", R.string.kett_3, "Dia2Ejer_4_3");
        this.wordsList.add(word3);

        Word word8 = new Word("4UFL2mXEDuQ", R.string.kett_7, R.string.musculo_5, "kett_7.gif", R.string.kett_7, "Dia2Ejer_4_7");
        this.wordsList.add(word8);

        Word word28 = new Word("_cUcmWol0R0", R.string.kett_8, R.string.musculo_5, "kett_8.gif", R.string.kett_8, "Dia2Ejer_4_8");
        this.wordsList.add(word28);

        Word word22 = new Word("udljh8XoL7A", R.string.kett_9, R.string.musculo_5, "kett_9.gif", R.string.kett_9, "Dia2Ejer_4_9");
        this.wordsList.add(word22);

        Word word11 = new Word("AawwuN61H8w", R.string.kett_10, R.string.musculo_5, "kett_10.gif", R.string.kett_10, "Dia2Ejer_4_10");
        this.wordsList.add(word11);

        Word word18 = new Word("Yq38Fm5PbmM", R.string.kett_11, R.string.musculo_5, "kett_11.gif", R.string.kett_11, "Dia2Ejer_4_11");
        this.wordsList.add(word18);

        Word word17 = new Word("lA2ZCNK1oGQ", R.string.kett_12, R.string.musculo_5, "kett_12.gif", R.string.kett_12, "Dia2Ejer_4_12");
        this.wordsList.add(word17);

        Word word16 = new Word("CnIzJGA5bNQ", R.string.kett_14, R.string.musculo_5, "kett_14.gif", R.string.kett_14, "Dia2Ejer_4_14");
        this.wordsList.add(word16);

        Word word15 = new Word("Rpib55nDR8k", R.string.kett_15, R.string.musculo_5, "kett_15.gif", R.string.kett_15, "Dia2Ejer_4_15");
        this.wordsList.add(word15);

        Word word10 = new Word("ch268V3bZPI", R.string.kett_18, R.string.musculo_5, "kett_18.gif", R.string.kett_18, "Dia2Ejer_4_18");
        this.wordsList.add(word10);

        Word word14 = new Word("T0jRsGSovns", R.string.kett_19, R.string.musculo_5, "kett_19.gif", R.string.kett_19, "Dia2Ejer_4_19");
        this.wordsList.add(word14);

        Word word13 = new Word("uT08VRW6rEU", R.string.kett_22, R.string.musculo_5, "kett_22.gif", R.string.kett_22, "Dia2Ejer_4_22");
        this.wordsList.add(word13);

        Word word23 = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_5, "kett_25.gif", R.string.kett_25, "Dia2Ejer_4_25");
        this.wordsList.add(word23);

        Word word2 = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_5, "kett_26.gif", R.string.kett_26, "Dia2Ejer_4_26");
        this.wordsList.add(word2);

        Word word29 = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_5, "kett_33.gif", R.string.kett_33, "Dia2Ejer_4_33");
        this.wordsList.add(word29);
    }

    private void setUpBottomBanner() {

        // Built on every onCreateView, so each new view of the fragment asks for a fresh ad.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        // Set an AdListener for the AdView.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });

    }


    // Called when the fragment is paused
    @Override
    public void onPause() {
        super.onPause();
        // The guard skips a fragment whose view was never built or whose banner onDestroyView has
        // already released.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    // Called when the fragment is resumed
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    // Called when the fragment's view is destroyed
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // destroy() releases the banner when the fragment's view goes away. The null guard covers a
        // fragment whose view was never built.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            // Clearing the field makes the onPause and onResume guards skip the released banner
            // until the next onCreateView assigns a new one.
            mBottomBanner = null;
        }
    }

}
