/*
 * Shows a fixed one-column list of 17 exercise entries with a banner ad. On a tap, it stores the
 * tapped entry in the "spWords" preferences before opening WordActivity. onCreateView sets up the
 * banner, opens the preferences and wires a RecyclerAdapter1 to wordsList before prepareWordsList
 * fills it, and itemClicked later reads from that same list by adapter position. The started
 * Intent has no extras, so the committed preference values are the only per-tap data left behind.
 * The lifecycle overrides forward resume, pause and destroy to the AdView.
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

public class MiRutina1Frag4 extends Fragment implements RecyclerAdapter1.ClickListener {
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    private AdView mBottomBanner;
    private List<Word> wordsList;
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // If the view is recreated on a surviving fragment instance, the earlier AdView is
        // destroyed before the field is reassigned to the new layout's banner.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // Must be set before any tap, since itemClicked edits it without a null check.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Recreated with the view, so rebuilding the view does not add the 17 entries twice.
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // setHasFixedSize(true) lets the RecyclerView skip re-measuring itself when items change,
        // and the GridLayoutManager span of 1 below gives one entry per row.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);


        // Filled after setAdapter, into the same list object the adapter was given; binding
        // happens at the first layout pass, after this method returns.
        prepareWordsList();
        return rootView;
    }

    @Override
    public void itemClicked(View view, int position) {
        // With 17 entries, valid positions are 0 to 16; anything else makes get throw
        // IndexOutOfBoundsException.
        Word currentWord = wordsList.get(position);
        int word = currentWord.getWord();
        int pos = currentWord.getPartOfSpeech();
        String gif = currentWord.getGif();
        int texto = currentWord.getTexto();
        String editText = currentWord.getEditText();
        String video = currentWord.getVideo();


        // Each tap overwrites the same six keys, and commit writes synchronously, so the values
        // are stored by the time startActivity is called.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        mEditor.commit();

        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }


    /**
     * Appends 17 entries in display order, each with R.string.musculo_5 as the third argument and
     * its second argument repeated as the fifth. The tag suffix matches the number in the kett_
     * names, which skip values; for example, the entry at position 3 is kett_7 with tag
     * "Dia7Ejer_4_7".
     */
    private void prepareWordsList() {
        Word word = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.musculo_5, "kett_1.gif", R.string.kett_1, "Dia7Ejer_4_1");
        wordsList.add(word);
        word = new Word("46x4hZnHLmM", R.string.kett_2, R.string.musculo_5, "kett_2.gif", R.string.kett_2, "Dia7Ejer_4_2");
        wordsList.add(word);
        word = new Word("RVzNBEftHT0", R.string.kett_3, R.string.musculo_5, "kett_3.gif", R.string.kett_3, "Dia7Ejer_4_3");
        wordsList.add(word);
        word = new Word("4UFL2mXEDuQ", R.string.kett_7, R.string.musculo_5, "kett_7.gif", R.string.kett_7, "Dia7Ejer_4_7");
        wordsList.add(word);
        word = new Word("_cUcmWol0R0", R.string.kett_8, R.string.musculo_5, "kett_8.gif", R.string.kett_8, "Dia7Ejer_4_8");
        wordsList.add(word);
        word = new Word("udljh8XoL7A", R.string.kett_9, R.string.musculo_5, "kett_9.gif", R.string.kett_9, "Dia7Ejer_4_9");
        wordsList.add(word);
        word = new Word("AawwuN61H8w", R.string.kett_10, R.string.musculo_5, "kett_10.gif", R.string.kett_10, "Dia7Ejer_4_10");
        wordsList.add(word);
        word = new Word("Yq38Fm5PbmM", R.string.kett_11, R.string.musculo_5, "kett_11.gif", R.string.kett_11, "Dia7Ejer_4_11");
        wordsList.add(word);
        word = new Word("lA2ZCNK1oGQ", R.string.kett_12, R.string.musculo_5, "kett_12.gif", R.string.kett_12, "Dia7Ejer_4_12");
        wordsList.add(word);
        word = new Word("CnIzJGA5bNQ", R.string.kett_14, R.string.musculo_5, "kett_14.gif", R.string.kett_14, "Dia7Ejer_4_14");
        wordsList.add(word);
        word = new Word("Rpib55nDR8k", R.string.kett_15, R.string.musculo_5, "kett_15.gif", R.string.kett_15, "Dia7Ejer_4_15");
        wordsList.add(word);
        word = new Word("ch268V3bZPI", R.string.kett_18, R.string.musculo_5, "kett_18.gif", R.string.kett_18, "Dia7Ejer_4_18");
        wordsList.add(word);
        word = new Word("T0jRsGSovns", R.string.kett_19, R.string.musculo_5, "kett_19.gif", R.string.kett_19, "Dia7Ejer_4_19");
        wordsList.add(word);
        word = new Word("uT08VRW6rEU", R.string.kett_22, R.string.musculo_5, "kett_22.gif", R.string.kett_22, "Dia7Ejer_4_22");
        wordsList.add(word);
        word = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_5, "kett_25.gif", R.string.kett_25, "Dia7Ejer_4_25");
        wordsList.add(word);
        word = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_5, "kett_26.gif", R.string.kett_26, "Dia7Ejer_4_26");
        wordsList.add(word);
        word = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_5, "kett_33.gif", R.string.kett_33, "Dia7Ejer_4_33");
        wordsList.add(word);
    }

    /**
     * Registers DEVICE_ID through addTestDevice and starts the load into mBottomBanner, then
     * attaches a listener whose two callbacks are empty. It relies on onCreateView having assigned
     * mBottomBanner just before.
     */
    private void setUpBottomBanner() {
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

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
     * The AdView is resumed, paused and destroyed together with the fragment; the null checks
     * cover an instance whose view was never created.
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
