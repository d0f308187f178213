/*
 * Shows a fixed set of exercise Word items in a single-column RecyclerView through
 * RecyclerAdapter1, together with a banner ad. onCreateView builds the list, the adapter and the
 * ad. A row tap reaches itemClicked, which copies the chosen Word's fields into the "spWords"
 * preferences and then starts WordActivity. The banner's resume, pause and destroy calls follow
 * the fragment's lifecycle.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia7;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia7.adapter.RecyclerAdapter1;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag1 extends Fragment implements RecyclerAdapter1.ClickListener {

    private Context mContext;
    public static final String DEVICE_ID="YOUR_TEST_DEVICE_ID";
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private AdView mBottomBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // onCreateView can run again on the same fragment instance after its view is torn down.
        // The AdView kept from the previous view is therefore destroyed before the field points at
        // the new one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) v.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView)v.findViewById(R.id.reciclador);
        // The adapter gets the list while it is still empty. prepareWordsList fills it afterwards
        // without a notify call, so the rows rely on the adapter reading this same list object at
        // its first layout.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

        return v;
    }

    @Override
    public void itemClicked(View view, int position) {
        // position is used to index this fragment's own wordsList, so it matches the adapter's row
        // order only while both refer to the same list.
        Word selectedWord = wordsList.get(position);
        int word = selectedWord.getWord();
        int partOfSpeech = selectedWord.getPartOfSpeech();
        String gif = selectedWord.getGif();
        int data = selectedWord.getTexto();
        String editText = selectedWord.getEditText();
        String video = selectedWord.getVideo();

        // The key "pos" holds the partOfSpeech value, not the row position. commit writes
        // synchronously, so all six values are stored before WordActivity is started.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", data);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        mEditor.commit();

        startActivity(new Intent(getContext(),WordActivity.class));
    }

    private void prepareWordsList() {

        // Insertion order is display order. Each entry pairs a kett_N string resource with the
        // asset "kett_N.gif" and the string "Dia7Ejer_1_N", and every row here uses musculo_1.
        Word words = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_1, "kett_13.gif", R.string.kett_13, "Dia7Ejer_1_13");
        wordsList.add(words);

        words = new Word("EQpWi6POIj4", R.string.kett_31, R.string.musculo_1, "kett_31.gif", R.string.kett_31, "Dia7Ejer_1_31");
        wordsList.add(words);

        words = new Word("3df10cgkp6g", R.string.kett_42, R.string.musculo_1, "kett_42.gif", R.string.kett_42, "Dia7Ejer_1_42");
        wordsList.add(words);

        words = new Word("5yFAUd6YD6k", R.string.kett_43, R.string.musculo_1, "kett_43.gif", R.string.kett_43, "Dia7Ejer_1_43");
        wordsList.add(words);

        words = new Word("-7VhctSMwGs", R.string.kett_49, R.string.musculo_1, "kett_49.gif", R.string.kett_49, "Dia7Ejer_1_49");
        wordsList.add(words);

        words = new Word("NvVKX4EHYUs", R.string.kett_55, R.string.musculo_1, "kett_55.gif", R.string.kett_55, "Dia7Ejer_1_55");
        wordsList.add(words);

        words = new Word("qzUGMhjs1pM", R.string.kett_56, R.string.musculo_1, "kett_56.gif", R.string.kett_56, "Dia7Ejer_1_56");
        wordsList.add(words);

        words = new Word("esr0DEh3W8A", R.string.kett_57, R.string.musculo_1, "kett_57.gif", R.string.kett_57, "Dia7Ejer_1_57");
        wordsList.add(words);

        words = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_1, "kett_58.gif", R.string.kett_58, "Dia7Ejer_1_58");
        wordsList.add(words);

        words = new Word("_neTFREE60M", R.string.kett_59, R.string.musculo_1, "kett_59.gif", R.string.kett_59, "Dia7Ejer_1_59");
        wordsList.add(words);

        words = new Word("1k5dxjSrLxU", R.string.kett_60, R.string.musculo_1, "kett_60.gif", R.string.kett_60, "Dia7Ejer_1_60");
        wordsList.add(words);

    }

    private void setUpBottomBanner() {
        // The request names DEVICE_ID as a test device. The listener is attached after loadAd, and
        // both of its callbacks are empty.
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

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's resume and pause to the AdView, so the ad's activity follows
        // whether the fragment is in the foreground.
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
        // mBottomBanner is still null if onCreateView never ran for this instance; otherwise the
        // last banner is released here.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
