/*
 * Shows a second fixed list of 13 Word entries in a single-column RecyclerView with a banner ad
 * above or below it, and forwards a tapped entry to WordActivity. The flow matches its siblings in
 * this package: onCreateView builds the ad and the adapter, then fills the list. itemClicked
 * stores the chosen entry in the shared "spWords" preferences before launching WordActivity with a
 * bare Intent. The AdView is tied to the fragment's resume, pause and destroy callbacks.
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

/**
 * Implementing RecyclerAdapter7.ClickListener and calling setListener(this) routes every row tap
 * to itemClicked with that row's position.
 */
public class MiRutina1Frag2 extends Fragment implements RecyclerAdapter7.ClickListener{

    RecyclerView mRecyclerView;
    RecyclerAdapter7 mRecyclerAdapter;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;


    private List<Word> wordsList;

    private AdView mBottomBanner;
    /**
     * Used only in setUpBottomBanner, where it is registered as a test device on each AdRequest.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Guards against a rebuilt view: a banner left from an earlier onCreateView on this
        // instance is destroyed before the field is overwritten.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner= rootView.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();
        // getActivity() must be non-null here, which holds while onCreateView runs for an attached
        // fragment. The file name and keys are shared with the other two fragments.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.reciclador);

        // The adapter receives the still-empty list; entries are added to that same list object by
        // prepareWordsList further down.
        mRecyclerAdapter = new RecyclerAdapter7(this.getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // GridLayoutManager with a span count of 1 lays the rows out in one column.
        // setHasFixedSize above tells RecyclerView that content changes don't resize the view
        // itself.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return rootView;}
        @Override
        public void itemClicked(View view, int position){
            // An out-of-range position makes ArrayList.get throw IndexOutOfBoundsException.
            // Position 0 picks the entry built from R.string.kett_3, and position 12 picks the
            // last one, built from R.string.kett_58.
            Word word = wordsList.get(position);
            int mWord = word.getWord();
            int mPos = word.getPartOfSpeech();
            String mGif = word.getGif();
            int mTexto = word.getTexto();
            String mEditText = word.getEditText();
            String mVideo = word.getVideo();

            // A fresh editor is taken on every click, so nothing from a previous click lingers in
            // mEditor.
            mEditor = mSharedPreferences.edit();
            mEditor.putInt("word", mWord);
            mEditor.putInt("pos", mPos);
            mEditor.putString("gif", mGif);
            mEditor.putInt("texto", mTexto);
            mEditor.putString("editText", mEditText);
            mEditor.putString("video", mVideo);
            // The synchronous commit finishes writing before startActivity, so the six values are
            // on disk by the time the new activity is created.
            mEditor.commit();

           Intent intent = new Intent(getContext(), WordActivity.class);
            startActivity(intent);
        }

/**
 * Entries are added in display order with R.string.musculo_2 as the third argument. Apart from
 * that argument, the last two, built from kett_55 and kett_58, match entries in MiRutina1Frag1
 * except for the "Dia4Ejer_2_" prefix of the final string.
 */
private void prepareWordsList(){
    Word word = new Word ("RVzNBEftHT0", R.string.kett_3, R.string.musculo_2, "kett_3.gif", R.string.kett_3, "Dia4Ejer_2_3");
    wordsList.add(word);

    word = new Word ("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_2, "kett_4.gif", R.string.kett_4,  "Dia4Ejer_2_4");
    wordsList.add(word);

    word = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_2, "kett_5.gif", R.string.kett_5,  "Dia4Ejer_2_5");
    wordsList.add(word);

    word = new Word ("otxeIcC_p9s", R.string.kett_32, R.string.musculo_2, "kett_32.gif", R.string.kett_32,  "Dia4Ejer_2_32");
    wordsList.add(word);

    word = new Word ("va8t42M8tfc", R.string.kett_33, R.string.musculo_2, "kett_33.gif", R.string.kett_33,  "Dia4Ejer_2_33");
    wordsList.add(word);

    word = new Word ("I0KBw39joxQ", R.string.kett_44, R.string.musculo_2, "kett_44.gif", R.string.kett_44,  "Dia4Ejer_2_44");
    wordsList.add(word);

    word = new Word ("fb4CQzTxfHc", R.string.kett_45, R.string.musculo_2, "kett_45.gif", R.string.kett_45,  "Dia4Ejer_2_45");
    wordsList.add(word);

    word = new Word ("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_2, "kett_48.gif", R.string.kett_48,  "Dia4Ejer_2_48");
    wordsList.add(word);

    word = new Word ("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_2, "kett_51.gif", R.string.kett_51,  "Dia4Ejer_2_51");
    wordsList.add(word);

    word = new Word ("FHQ5o1tNVPg", R.string.kett_52, R.string.musculo_2, "kett_52.gif", R.string.kett_52,  "Dia4Ejer_2_52");
    wordsList.add(word);

    word = new Word ("7Ura3yhhMic", R.string.kett_53, R.string.musculo_2, "kett_53.gif", R.string.kett_53,  "Dia4Ejer_2_53");
    wordsList.add(word);

    word = new Word ("NvVKX4EHYUs", R.string.kett_55, R.string.musculo_2, "kett_55.gif", R.string.kett_55,  "Dia4Ejer_2_55");
    wordsList.add(word);

    word = new Word ("hu24QdWiW2g", R.string.kett_58, R.string.musculo_2, "kett_58.gif", R.string.kett_58,  "Dia4Ejer_2_58");
    wordsList.add(word);
}

    /**
     * Loads an ad built with DEVICE_ID as a test device into the banner from the current view. The
     * AdListener is attached after loadAd and overrides onAdLoaded and onAdClosed with empty
     * bodies.
     */
    private void setUpBottomBanner() {
        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(bannerRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {

            }
        });
    }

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
     * Destroys the AdView only when the fragment itself goes away. A view rebuilt in between is
     * handled by the check at the top of onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
