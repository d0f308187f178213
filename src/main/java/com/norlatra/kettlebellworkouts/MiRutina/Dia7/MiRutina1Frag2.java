/*
 * Lists the second exercise group in a single-column RecyclerView backed by RecyclerAdapter1 and
 * loads a banner ad. It follows the same flow as MiRutina1Frag1: onCreateView wires the list, the
 * adapter and the ad, and a row tap stores the selected Word's fields in the "spWords" preferences
 * before WordActivity is launched. Because both fragments write the same keys, the most recent tap
 * in either one overwrites the values.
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

public class MiRutina1Frag2 extends Fragment implements RecyclerAdapter1.ClickListener {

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

        // Releases any AdView left from an earlier view of this fragment, because onCreateView may
        // be called again after onDestroyView, before the new banner is looked up.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) v.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView)v.findViewById(R.id.reciclador);
        // The list handed over here is still empty and is filled only after setAdapter, with no
        // notify call. Showing the rows depends on the adapter reading this same list object when
        // it first lays out.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // GridLayoutManager with one span behaves as a vertical single-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

        return v;
    }

    @Override
    public void itemClicked(View view, int position) {
        // The position comes from the adapter and indexes this fragment's list. That holds as long
        // as the adapter keeps this list's order.
        Word selectedWord = wordsList.get(position);
        int word = selectedWord.getWord();
        int partOfSpeech = selectedWord.getPartOfSpeech();
        String gif = selectedWord.getGif();
        int data = selectedWord.getTexto();
        String editText = selectedWord.getEditText();
        String video = selectedWord.getVideo();

        // "pos" receives partOfSpeech rather than a row index. The synchronous commit makes sure
        // the six values are written before startActivity runs.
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

        // Rows appear in the order they are added here. Each uses musculo_2, a kett_N string
        // resource, the asset "kett_N.gif" and the string "Dia7Ejer_2_N".
        Word words = new Word("RVzNBEftHT0", R.string.kett_3, R.string.musculo_2, "kett_3.gif", R.string.kett_3, "Dia7Ejer_2_3");
        wordsList.add(words);

        words = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_2, "kett_4.gif", R.string.kett_4, "Dia7Ejer_2_4");
        wordsList.add(words);

        words = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_2, "kett_5.gif", R.string.kett_5, "Dia7Ejer_2_5");
        wordsList.add(words);

        words = new Word("otxeIcC_p9s", R.string.kett_32, R.string.musculo_2, "kett_32.gif", R.string.kett_32, "Dia7Ejer_2_32");
        wordsList.add(words);

        words = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_2, "kett_33.gif", R.string.kett_33, "Dia7Ejer_2_33");
        wordsList.add(words);

        words = new Word("I0KBw39joxQ", R.string.kett_44, R.string.musculo_2, "kett_44.gif", R.string.kett_44, "Dia7Ejer_2_44");
        wordsList.add(words);

        words = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.musculo_2, "kett_45.gif", R.string.kett_45, "Dia7Ejer_2_45");
        wordsList.add(words);

        words = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_2, "kett_48.gif", R.string.kett_48, "Dia7Ejer_2_48");
        wordsList.add(words);

        words = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_2, "kett_51.gif", R.string.kett_51, "Dia7Ejer_2_51");
        wordsList.add(words);

        words = new Word("FHQ5o1tNVPg", R.string.kett_52, R.string.musculo_2, "kett_52.gif", R.string.kett_52, "Dia7Ejer_2_52");
        wordsList.add(words);

        words = new Word("7Ura3yhhMic", R.string.kett_53, R.string.musculo_2, "kett_53.gif", R.string.kett_53, "Dia7Ejer_2_53");
        wordsList.add(words);

        // kett_55 and kett_58 are also listed by MiRutina1Frag1, but there with musculo_1 and a
        // "Dia7Ejer_1_" string, so the two fragments hold different Word objects for them.
        words = new Word("NvVKX4EHYUs", R.string.kett_55, R.string.musculo_2, "kett_55.gif", R.string.kett_55, "Dia7Ejer_2_55");
        wordsList.add(words);

        words = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_2, "kett_58.gif", R.string.kett_58, "Dia7Ejer_2_58");
        wordsList.add(words);

    }

    private void setUpBottomBanner() {
        // Builds a request that marks DEVICE_ID as a test device and starts loading it. The
        // listener is added afterwards and reacts to nothing.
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
        // Keeps the AdView in step with the fragment: resumed here, paused in onPause, and
        // destroyed in onDestroy.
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
        // Null only when onCreateView never ran; otherwise this releases the banner from the last
        // created view.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
