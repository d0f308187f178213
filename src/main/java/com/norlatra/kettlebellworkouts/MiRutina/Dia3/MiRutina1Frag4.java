/*
 * Displays a fixed list of Word entries in a single-column RecyclerView with a banner ad, and
 * opens WordActivity for the one tapped. onCreateView creates the banner, preferences, list and
 * adapter, then populates the list. itemClicked saves the chosen entry's fields into the "spWords"
 * preferences and launches WordActivity with an intent that carries no data of its own. The banner
 * is paused, resumed and destroyed along with the fragment.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia3;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia3.adapter.RecyclerAdapter1;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag4 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Used by setUpBottomBanner to mark the ad request for a test device.
     */
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
    private AdView mBottomBanner;
    private Context mContext;
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Filled by prepareWordsList after the adapter is built; itemClicked indexes it by the adapter
     * position.
     */
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        // When onCreateView runs again on the same fragment instance, the previous view's banner
        // is destroyed before the field is replaced.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner =(AdView) view.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // Same "spWords" file and keys that itemClicked writes, held in private mode.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        // The adapter is created over the empty list, and the entries arrive afterwards from
        // prepareWordsList.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 gives a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

        return view;
    }

    /**
     * position indexes wordsList directly. For example, position 3 is the kett_7 entry, because
     * this list jumps from kett_3 to kett_7. An out-of-range position throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void itemClicked(View v, int position) {
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();
        // commit stores all six keys synchronously before startActivity runs, overwriting whatever
        // an earlier tap left under the same keys.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        mEditor.commit();
        // No extras are attached; the selection is carried only by the preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    /**
     * Appends 17 entries, and their order fixes the positions the adapter reports. Each entry
     * pairs a kett_N string with kett_N.gif and a Dia3Ejer_4_N string, and all of them use
     * R.string.musculo_5 as the third argument. Calling this again without clearing would
     * duplicate them.
     */
    private void prepareWordsList() {

        Word word = new Word("2xcJNP3pWNU",R.string.kett_1,
                R.string.musculo_5, "kett_1.gif", R.string.kett_1,
                "Dia3Ejer_4_1");
        wordsList.add(word);


        word = new Word("46x4hZnHLmM",R.string.kett_2,
                R.string.musculo_5, "kett_2.gif", R.string.kett_2,
                "Dia3Ejer_4_2");
        wordsList.add(word);

        word = new Word("RVzNBEftHT0",R.string.kett_3,
                R.string.musculo_5, "kett_3.gif", R.string.kett_3,
                "Dia3Ejer_4_3");
        wordsList.add(word);




        word = new Word("4UFL2mXEDuQ",R.string.kett_7,
                R.string.musculo_5, "kett_7.gif", R.string.kett_7,
                "Dia3Ejer_4_7");
        wordsList.add(word);

        word = new Word("_cUcmWol0R0",R.string.kett_8,
                R.string.musculo_5, "kett_8.gif", R.string.kett_8,
                "Dia3Ejer_4_8");
        wordsList.add(word);

        word = new Word("udljh8XoL7A",R.string.kett_9,
                R.string.musculo_5, "kett_9.gif", R.string.kett_9,
                "Dia3Ejer_4_9");
        wordsList.add(word);

        word = new Word("AawwuN61H8w",R.string.kett_10,
                R.string.musculo_5, "kett_10.gif", R.string.kett_10,
                "Dia3Ejer_4_10");
        wordsList.add(word);

        word = new Word("Yq38Fm5PbmM",R.string.kett_11,
                R.string.musculo_5, "kett_11.gif", R.string.kett_11,
                "Dia3Ejer_4_11");
        wordsList.add(word);

        word = new Word("lA2ZCNK1oGQ",R.string.kett_12,
                R.string.musculo_5, "kett_12.gif", R.string.kett_12,
                "Dia3Ejer_4_12");
        wordsList.add(word);

        word = new Word("CnIzJGA5bNQ",R.string.kett_14,
                R.string.musculo_5, "kett_14.gif", R.string.kett_14,
                "Dia3Ejer_4_14");
        wordsList.add(word);

        word = new Word("Rpib55nDR8k",R.string.kett_15,
                R.string.musculo_5, "kett_15.gif", R.string.kett_15,
                "Dia3Ejer_4_15");
        wordsList.add(word);


        word = new Word("ch268V3bZPI",R.string.kett_18,
                R.string.musculo_5, "kett_18.gif", R.string.kett_18,
                "Dia3Ejer_4_18");
        wordsList.add(word);

        word = new Word("T0jRsGSovns",R.string.kett_19,
                R.string.musculo_5, "kett_19.gif", R.string.kett_19,
                "Dia3Ejer_4_19");
        wordsList.add(word);



        word = new Word("uT08VRW6rEU",R.string.kett_22,
                R.string.musculo_5, "kett_22.gif", R.string.kett_22,
                "Dia3Ejer_4_22");
        wordsList.add(word);

        word = new Word("EAND_VUyWZ4",R.string.kett_25,
                R.string.musculo_5, "kett_25.gif", R.string.kett_25,
                "Dia3Ejer_4_25");
        wordsList.add(word);

        word = new Word("ohQh3DSqkUs",R.string.kett_26,
                R.string.musculo_5, "kett_26.gif", R.string.kett_26,
                "Dia3Ejer_4_26");
        wordsList.add(word);


        word = new Word("va8t42M8tfc",R.string.kett_33,
                R.string.musculo_5, "kett_33.gif", R.string.kett_33,
                "Dia3Ejer_4_33");
        wordsList.add(word);


    }

    private void setUpBottomBanner() {

        // One test-device request is built and loaded, and the listener is set after loading has
        // started.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The overridden callbacks do nothing, so ad events do not affect this fragment.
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
     * The null check guards against the banner not having been assigned, since only onCreateView
     * sets it.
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
     * The banner is destroyed with the fragment rather than with its view; onCreateView releases
     * an older banner if a new view is made first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
