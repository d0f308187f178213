/*
 * Shows a one-column list of exercise entries with a bottom banner ad, and opens a detail screen
 * for a tapped entry. onCreateView sets up the ad, attaches RecyclerAdapter7 over wordsList with
 * this fragment as listener, and then fills wordsList with 18 fixed entries. itemClicked stores
 * the tapped entry's six values in the "spWords" preferences before starting WordActivity, which
 * gets no extras. The banner is released only when onCreateView runs again on the same fragment
 * instance or when onDestroy runs; onResume and onPause forward to whichever banner the field
 * holds.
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

public class MiRutina1Frag5 extends Fragment implements RecyclerAdapter7.ClickListener {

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

        // If the fragment instance outlives its view and onCreateView runs again, the field still
        // holds the previous view's banner; destroying it before taking the new one keeps one live
        // banner per fragment.
        if (mBottomBanner != null){
            mBottomBanner.destroy();
        }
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
     * The position indexes wordsList directly and must be within 0..size-1. For example, 0 selects
     * the kett_4 entry, 17 selects the kett_58 entry, and 18 would throw
     * IndexOutOfBoundsException.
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
        // Every tap overwrites the same six keys, so only the latest selection is kept.
        mEditor.putInt("word", word);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit writes synchronously before returning, so the values are on disk before
        // WordActivity is started below.
        mEditor.commit();

        // declare the intent to open the activity
        Intent detailPage = new Intent(getContext(), WordActivity.class);
        // start the activity
        startActivity(detailPage);

    }

    /**
     * Adds 18 fixed entries, all sharing R.string.musculo_6. Each entry's gif name and last string
     * follow its kett number; for example, kett_13 pairs with "kett_13.gif" and "Dia4Ejer_5_13".
     * The strings are stored exactly as written, and the list is never cleared, so a second call
     * would append duplicates.
     */
    private void prepareWordsList() {

        Word word = new Word("Ob9OM8py4J8", R.string.kett_4,
                R.string.musculo_6, "kett_4.gif", R.string.kett_4, "Dia4Ejer_5_4 ");
        wordsList.add(word);
        word = new Word("KsIFlhezicc", R.string.kett_5,
                R.string.musculo_6, "kett_5.gif", R.string.kett_5, "Dia4Ejer_5_5 ");
        wordsList.add(word);
        word = new Word("Ayz1a3fKnjY", R.string.kett_13,
                R.string.musculo_6, "kett_13.gif", R.string.kett_13, "Dia4Ejer_5_13");
        wordsList.add(word);
        word = new Word("Rpib55nDR8k", R.string.kett_15,
                R.string.musculo_6, "kett_15.gif", R.string.kett_15, "Dia4Ejer_5_15");
        wordsList.add(word);
        word = new Word("R_djLkhF6tw", R.string.kett_24,
                R.string.musculo_6, "kett_24.gif", R.string.kett_24, "Dia4Ejer_5_24");
        wordsList.add(word);
        word = new Word("EAND_VUyWZ4", R.string.kett_25,
                R.string.musculo_6, "kett_25.gif", R.string.kett_25, "Dia4Ejer_5_25");
        wordsList.add(word);
        word = new Word("ohQh3DSqkUs", R.string.kett_26,
                R.string.musculo_6, "kett_26.gif", R.string.kett_26, "Dia4Ejer_5_26");
        wordsList.add(word);
        word = new Word("5tIa5GDTtww", R.string.kett_27,
                R.string.musculo_6, "kett_27.gif", R.string.kett_27, "Dia4Ejer_5_27");
        wordsList.add(word);
        word = new Word("C3wArNwv0sg", R.string.kett_28,
                R.string.musculo_6, "kett_28.gif", R.string.kett_28, "Dia4Ejer_5_28");
        wordsList.add(word);

        word = new Word("lcEJo4Y-Qeg", R.string.kett_29,
                R.string.musculo_6, "kett_29.gif", R.string.kett_29, "Dia4Ejer_5_29");
        wordsList.add(word);
        word = new Word("y3GP6njsw4w", R.string.kett_30,
                R.string.musculo_6, "kett_30.gif", R.string.kett_30, "Dia4Ejer_5_30");
        wordsList.add(word);
        word = new Word("otxeIcC_p9s", R.string.kett_32,
                R.string.musculo_6, "kett_32.gif", R.string.kett_32, "Dia4Ejer_5_32");
        wordsList.add(word);
        word = new Word("va8t42M8tfc", R.string.kett_33,
                R.string.musculo_6, "kett_33.gif", R.string.kett_33, "Dia4Ejer_5_33");
        wordsList.add(word);
        word = new Word("-ftlLDp13LA", R.string.kett_34,
                R.string.musculo_6, "kett_34.gif", R.string.kett_34, "Dia4Ejer_5_34");
        wordsList.add(word);
        word = new Word("ZBYAWsCqz9w", R.string.kett_35,
                R.string.musculo_6, "kett_35.gif", R.string.kett_35, "Dia4Ejer_5_35");
        wordsList.add(word);
        word = new Word("LhvfOnaKiOI", R.string.kett_36,
                R.string.musculo_6, "kett_36.gif", R.string.kett_36, "Dia4Ejer_5_36");
        wordsList.add(word);

        word = new Word("VZC7FGWsfo8", R.string.kett_51,
                R.string.musculo_6, "kett_51.gif", R.string.kett_51, "Dia4Ejer_5_51");
        wordsList.add(word);
        word = new Word("hu24QdWiW2g", R.string.kett_58,
                R.string.musculo_6, "kett_58.gif", R.string.kett_58, "Dia4Ejer_5_58");
        wordsList.add(word);

    }

    private void setUpBottomBanner() {
        // Builds a single request and starts loading it into the banner; both listener callbacks
        // are empty, so load and close events trigger nothing.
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
     * Forwarded to the banner so it tracks the fragment's visible state; the null check covers a
     * call before onCreateView has assigned the field.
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
     * With no view-scoped cleanup, this is the only place the last banner is destroyed; the field
     * is not cleared afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null){
            mBottomBanner.destroy();
        }
    }
}
