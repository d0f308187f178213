/*
 * Shows a fixed list of Word entries in a single-column RecyclerView through RecyclerAdapter1,
 * with a banner ad at the bottom. The list is built in code after the adapter is attached. Tapping
 * a row copies that entry's fields into the "spWords" shared preferences and then opens
 * WordActivity. The banner's pause, resume and destroy calls follow the fragment's lifecycle
 * callbacks.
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

public class MiRutina1Frag1 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Passed to addTestDevice when the banner's ad request is built.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private SharedPreferences.Editor mEditor;
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private List<Word> wordsList;
    private AdView mBottomBanner;
    private SharedPreferences mSharedPreferences;
    private Context mContext;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // If the view is created again on the same fragment instance, the previous AdView is
        // released before the field points at the new layout's banner.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) v.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mSharedPreferences = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView =(RecyclerView) v.findViewById(R.id.reciclador);

        // The adapter receives the same list object that prepareWordsList fills and itemClicked
        // indexes, so adapter positions and list indices line up.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(),wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 gives one card per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after setAdapter with no notify call, and the entries are added before the
        // RecyclerView's first layout pass.
        prepareWordsList();

        return v;
    }

    @Override
    public void itemClicked(View view, int position) {

        // The position comes from the adapter, and the entry at that index supplies the six values
        // saved below.
        Word word = wordsList.get(position);

        int mWord = word.getWord();
        int mPOS = word.getPartOfSpeech();
        String mGif = word.getGif();
        int mTexto= word.getTexto();
        String mEditext= word.getEditText();
        String mVideo = word.getVideo();

        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word",mWord);
        mEditor.putInt("pos",mPOS);
        mEditor.putString("gif", mGif);
        mEditor.putInt("texto", mTexto);
        mEditor.putString("editText",mEditext);
        mEditor.putString("video",mVideo);
        // commit writes synchronously, so the values are stored before the next activity starts.
        // Each tap overwrites the same six keys.
        mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));

    }

    /**
     * Insertion order is the row order on screen, eleven entries in all. Each string resource id
     * passed twice per entry is handed to Word unchanged.
     */
    private void prepareWordsList() {

        Word word = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_1, "kett_13.gif", R.string.kett_13, "Dia5Ejer_1_13");
        wordsList.add(word);

        word = new Word("EQpWi6POIj4", R.string.kett_31, R.string.musculo_1, "kett_31.gif", R.string.kett_31, "Dia5Ejer_1_31");
        wordsList.add(word);

        word = new Word("3df10cgkp6g", R.string.kett_42, R.string.musculo_1, "kett_42.gif", R.string.kett_42,"Dia5Ejer_1_42");
        wordsList.add(word);

        word = new Word("5yFAUd6YD6k", R.string.kett_43, R.string.musculo_1, "kett_43.gif", R.string.kett_43, "Dia5Ejer_1_43");
        wordsList.add(word);

        word = new Word("-7VhctSMwGs", R.string.kett_49, R.string.musculo_1, "kett_49.gif", R.string.kett_49,"Dia5Ejer_1_49");
        wordsList.add(word);

        word = new Word("NvVKX4EHYUs", R.string.kett_55, R.string.musculo_1, "kett_55.gif", R.string.kett_55,"Dia5Ejer_1_55");
        wordsList.add(word);

        word = new Word("qzUGMhjs1pM", R.string.kett_56, R.string.musculo_1, "kett_56.gif", R.string.kett_56, "Dia5Ejer_1_56");
        wordsList.add(word);

        word = new Word("esr0DEh3W8A", R.string.kett_57, R.string.musculo_1, "kett_57.gif", R.string.kett_57, "Dia5Ejer_1_57");
        wordsList.add(word);

        word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_1, "kett_58.gif", R.string.kett_58, "Dia5Ejer_1_58");
        wordsList.add(word);

        word = new Word("_neTFREE60M", R.string.kett_59, R.string.musculo_1, "kett_59.gif", R.string.kett_59, "Dia5Ejer_1_59");
        wordsList.add(word);

        word = new Word("1k5dxjSrLxU", R.string.kett_60, R.string.musculo_1, "kett_60.gif", R.string.kett_60, "Dia5Ejer_1_60");
        wordsList.add(word);
    }

    private void setUpBottomBanner()
    {
        AdRequest adRequest = new AdRequest
                .Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // The request is sent before the listener is attached, and the listener's callbacks are
        // both empty.
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            public void onAdLoaded() {


            }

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

    @Override
    public void onDestroy() {
        // Releases the banner when the fragment itself ends, including one kept from the last
        // onCreateView.
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
