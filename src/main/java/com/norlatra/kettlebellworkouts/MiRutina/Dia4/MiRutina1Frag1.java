/*
 * Builds a fixed list of 11 Word entries, shows it in a single-column RecyclerView under a banner
 * ad, and hands the tapped entry to WordActivity. onCreateView sets up the ad, opens the "spWords"
 * preferences, wires RecyclerAdapter7 to the list with this fragment as its click listener, and
 * then fills the list. A click copies six fields of the chosen Word into "spWords" and only then
 * starts WordActivity. The lifecycle overrides pause, resume and destroy the AdView along with the
 * fragment.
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

public class MiRutina1Frag1 extends Fragment implements RecyclerAdapter7.ClickListener{

    RecyclerView mRecyclerView;
    RecyclerAdapter7 mRecyclerAdapter;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;


    /**
     * Backing list for the adapter. It is recreated on every onCreateView, and prepareWordsList's
     * order of adds decides which adapter position maps to which entry.
     */
    private List<Word> wordsList;

    private AdView mBottomBanner;
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // onCreateView can run again on the same fragment instance when its view is rebuilt, and
        // this field still holds the old view's AdView. Destroying it first releases that banner
        // before the field is pointed at the new one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner= rootView.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();
        // The sibling fragments open this same "spWords" file and use the same keys, so it only
        // ever holds the most recent selection from any of them.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.reciclador);

        mRecyclerAdapter = new RecyclerAdapter7(this.getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column of rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled after it was handed to the adapter and after setAdapter, with no
        // notify call. The rows therefore rely on the adapter reading this list when it lays out.
        prepareWordsList();

        return rootView;}
        @Override
        public void itemClicked(View view, int position){
            // position must lie between 0 and wordsList.size() - 1, or ArrayList.get throws
            // IndexOutOfBoundsException. Position 2, for example, selects the third entry added,
            // the one built from R.string.kett_42.
            Word word = wordsList.get(position);
            int mWord = word.getWord();
            int mPos = word.getPartOfSpeech();
            String mGif = word.getGif();
            int mTexto = word.getTexto();
            String mEditText = word.getEditText();
            String mVideo = word.getVideo();

            mEditor = mSharedPreferences.edit();
            mEditor.putInt("word", mWord);
            mEditor.putInt("pos", mPos);
            mEditor.putString("gif", mGif);
            mEditor.putInt("texto", mTexto);
            mEditor.putString("editText", mEditText);
            mEditor.putString("video", mVideo);
            // commit writes synchronously, so all six keys are stored before WordActivity is
            // started. They replace whatever an earlier click left.
            mEditor.commit();

           // The Intent carries no extras; the selection reaches WordActivity only through the
           // preferences written above.
           Intent intent = new Intent(getContext(), WordActivity.class);
            startActivity(intent);
        }

/**
 * Each entry passes the same R.string.kett_N as its second and fifth argument, R.string.musculo_1
 * as its third, "kett_N.gif" as its fourth and "Dia4Ejer_1_N" as its last, with N running 13, 31,
 * 42, 43, 49 and 55 to 60.
 */
private void prepareWordsList(){
    Word word = new Word ("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_1, "kett_13.gif", R.string.kett_13, "Dia4Ejer_1_13");
    wordsList.add(word);

    word = new Word ("EQpWi6POIj4", R.string.kett_31, R.string.musculo_1, "kett_31.gif", R.string.kett_31, "Dia4Ejer_1_31");
    wordsList.add(word);

    word = new Word ("3df10cgkp6g", R.string.kett_42, R.string.musculo_1, "kett_42.gif", R.string.kett_42,  "Dia4Ejer_1_42");
    wordsList.add(word);

    word = new Word ("5yFAUd6YD6k", R.string.kett_43, R.string.musculo_1, "kett_43.gif", R.string.kett_43,  "Dia4Ejer_1_43");
    wordsList.add(word);

    word = new Word ("-7VhctSMwGs", R.string.kett_49, R.string.musculo_1, "kett_49.gif", R.string.kett_49,  "Dia4Ejer_1_49");
    wordsList.add(word);

    word = new Word ("NvVKX4EHYUs", R.string.kett_55, R.string.musculo_1, "kett_55.gif", R.string.kett_55,  "Dia4Ejer_1_55");
    wordsList.add(word);

    word = new Word ("qzUGMhjs1pM", R.string.kett_56, R.string.musculo_1, "kett_56.gif", R.string.kett_56,  "Dia4Ejer_1_56");
    wordsList.add(word);

    word = new Word ("esr0DEh3W8A", R.string.kett_57, R.string.musculo_1, "kett_57.gif", R.string.kett_57,  "Dia4Ejer_1_57");
    wordsList.add(word);

    word = new Word ("hu24QdWiW2g", R.string.kett_58, R.string.musculo_1, "kett_58.gif", R.string.kett_58,  "Dia4Ejer_1_58");
    wordsList.add(word);

    word = new Word ("_neTFREE60M", R.string.kett_59, R.string.musculo_1, "kett_59.gif", R.string.kett_59,  "Dia4Ejer_1_59");
    wordsList.add(word);

    word = new Word ("1k5dxjSrLxU", R.string.kett_60, R.string.musculo_1, "kett_60.gif", R.string.kett_60,  "Dia4Ejer_1_60");
    wordsList.add(word);
}

    /**
     * Must run after mBottomBanner is assigned in onCreateView. The request marks DEVICE_ID as a
     * test device, and the listener attached after loadAd has empty callbacks.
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

    /**
     * mBottomBanner stays null until onCreateView has run; the checks here and in onPause and
     * onDestroy keep these forwards from failing when it never did.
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
