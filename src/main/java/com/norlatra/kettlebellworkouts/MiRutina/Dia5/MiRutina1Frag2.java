/*
 * Lists thirteen Word entries in a single-column RecyclerView with a bottom banner ad. The list is
 * filled after the adapter is attached, and row taps are handled in itemClicked. The banner is
 * paused, resumed and released along with the fragment, and it is destroyed and cleared with the
 * view, so the later onDestroy finds nothing left to release.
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
 * Same screen as MiRutina1Frag1 with a different exercise set. Rows go through RecyclerAdapter1,
 * and a tap saves the row's fields to "spWords" before WordActivity opens.
 */
public class MiRutina1Frag2 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Given to addTestDevice in setUpBottomBanner's ad request.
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

        // Unlike MiRutina1Frag1, no earlier banner is destroyed here, because onDestroyView has
        // already released and cleared it when the previous view was torn down.
        mBottomBanner = (AdView) v.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mSharedPreferences = getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView =(RecyclerView) v.findViewById(R.id.reciclador);

        // The adapter gets the same list object that prepareWordsList fills and itemClicked reads.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(),wordsList);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));

        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Fills the list after setAdapter with no notify call, so the rows exist before the first
        // layout pass.
        prepareWordsList();

        return v;
    }

    @Override
    public void itemClicked(View view, int position) {

        // The position indexes the list built in prepareWordsList, since the adapter was given
        // that same object.
        Word word = wordsList.get(position);

        int mWord = word.getWord();
        int mPOS = word.getPartOfSpeech();
        String mGif = word.getGif();
        int mTexto = word.getTexto();
        String mEditext = word.getEditText();
        String mVideo = word.getVideo();

        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word",mWord);
        mEditor.putInt("pos",mPOS);
        mEditor.putString("gif", mGif);
        mEditor.putInt("texto",mTexto);
        mEditor.putString("editText",mEditext);
        mEditor.putString("video",mVideo);
        // With commit rather than apply, the write completes before startActivity, and each tap
        // replaces the same six keys.
        mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));

    }

    /**
     * Insertion order sets row positions. The kett_55 and kett_58 entries reuse the same first
     * argument and gif name as in MiRutina1Frag1, and only the last argument differs.
     */
    private void prepareWordsList() {

        Word word = new Word("RVzNBEftHT0", R.string.kett_3, R.string.musculo_2, "kett_3.gif", R.string.kett_3, "Dia5Ejer_2_3");
        wordsList.add(word);

        word = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_2, "kett_4.gif", R.string.kett_4, "Dia5Ejer_2_4");
        wordsList.add(word);

        word = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_2, "kett_5.gif", R.string.kett_5,"Dia5Ejer_2_5");
        wordsList.add(word);

        word = new Word("otxeIcC_p9s", R.string.kett_32, R.string.musculo_2, "kett_32.gif", R.string.kett_32, "Dia5Ejer_2_32");
        wordsList.add(word);

        word = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_2, "kett_33.gif", R.string.kett_33, "Dia5Ejer_2_33");
        wordsList.add(word);

        word = new Word("I0KBw39joxQ", R.string.kett_44, R.string.musculo_2, "kett_44.gif", R.string.kett_44, "Dia5Ejer_2_44");
        wordsList.add(word);

        word = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.musculo_2, "kett_45.gif", R.string.kett_45, "Dia5Ejer_2_45");
        wordsList.add(word);

        word = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_2, "kett_48.gif", R.string.kett_48, "Dia5Ejer_2_48");
        wordsList.add(word);

        word = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_2, "kett_51.gif", R.string.kett_51, "Dia5Ejer_2_51");
        wordsList.add(word);

        word = new Word("FHQ5o1tNVPg", R.string.kett_52, R.string.musculo_2, "kett_52.gif", R.string.kett_52, "Dia5Ejer_2_52");
        wordsList.add(word);

        word = new Word("7Ura3yhhMic", R.string.kett_53, R.string.musculo_2, "kett_53.gif", R.string.kett_53, "Dia5Ejer_2_53");
        wordsList.add(word);

        word = new Word("NvVKX4EHYUs", R.string.kett_55, R.string.musculo_2, "kett_55.gif", R.string.kett_55, "Dia5Ejer_2_55");
        wordsList.add(word);

        word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_2, "kett_58.gif", R.string.kett_58, "Dia5Ejer_2_58");
        wordsList.add(word);
    }

    private void setUpBottomBanner()
    {
        AdRequest adRequest = new AdRequest
                .Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // Loads with the request carrying the test device id, then attaches a listener whose
        // callbacks are empty.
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
    public void onDestroyView() {

        // Destroying here and then nulling the field keeps a destroyed AdView from being resumed,
        // paused or destroyed again, because every later callback checks for null.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        // destroy releases any banner still held once the fragment itself is destroyed.
        super.onDestroy();
        // Normally the field is already null, because onDestroyView cleared it, so this check
        // usually does nothing.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
