package com.norlatra.kettlebellworkouts.MiRutina.Dia3;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia3.adapter.RecyclerAdapter1;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Second Dia3 tab. Same behaviour as MiRutina1Frag1 but backed by RecyclerAdapter1 and a different
 * exercise set.
 */
public class MiRutina1Frag2 extends Fragment implements RecyclerAdapter1.ClickListener {

    private List<Word> wordsList;
    private Context mContext;
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private AdView mBottomBanner;

    // Test devices can be found in 'Logcat' (usually just after you run your app) with the line that starts with:
    // I/Ads: Use AdRequest.Builder.addTestDevice("ABCDEF012345") to get test ads on this device.”
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        // Banner
        mBottomBanner = (AdView)view.findViewById(R.id.av_bottom_banner);
        // Needs mBottomBanner assigned just above, because setUpBottomBanner calls loadAd on it
        // without a null check.
        setUpBottomBanner();

        // Preferences
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // ArrayList.
        wordsList = new ArrayList<>();

        // RecyclerView
        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);

        // RecyclerAdapter object.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);

        // Improves performance.
        mRecyclerView.setHasFixedSize(true);

        // So we can get notified when an item is clicked in the RecyclerView.
        mRecyclerAdapter.setListener(this);

        // Animatd the items of the adapter.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // GridLayoutManager with 1 column
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));

        // Set adapter to the RecyclerView.
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled after setAdapter but before the view is returned. Because the adapter
        // shares this list, the first layout shows all rows without notifyDataSetChanged.
        prepareWordsList();

        return view;

    }

    // 5. Method to handle RecylerView item click
    @Override
    public void itemClicked(View view, int position) {

        // The position comes from the adapter, which binds this same list, so the index refers to
        // the row tapped.
        Word word = wordsList.get(position);
        final int wordId = word.getWord();
        final int partOfSpeech = word.getPartOfSpeech();
        final String gif = word.getGif();
        final int texto = word.getTexto();
        final String editText = word.getEditText();
        final String video = word.getVideo();

        // All six keys are rewritten on each tap. The stored values always describe only the most
        // recent selection.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit rather than apply: the write finishes before startActivity below runs.
        mEditor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));

    }

    // 6. Initialize wordsList with sample words
    private void prepareWordsList() {

        // Row order equals insertion order. The last argument follows Dia3Ejer_2_<N>, with N
        // matching the kett_N resource and GIF name.
        Word word = new Word("RVzNBEftHT0",R.string.kett_3, R.string.musculo_2, "kett_3.gif", R.string.kett_3, "Dia3Ejer_2_3");
        wordsList.add(word);

        word = new Word("Ob9OM8py4J8",R.string.kett_4, R.string.musculo_2, "kett_4.gif", R.string.kett_4, "Dia3Ejer_2_4");
        wordsList.add(word);

        word = new Word("KsIFlhezicc",R.string.kett_5, R.string.musculo_2, "kett_5.gif", R.string.kett_5, "Dia3Ejer_2_5");
        wordsList.add(word);

        word = new Word("otxeIcC_p9s",R.string.kett_32, R.string.musculo_2, "kett_32.gif", R.string.kett_32, "Dia3Ejer_2_32");
        wordsList.add(word);

        word = new Word("va8t42M8tfc",R.string.kett_33, R.string.musculo_2, "kett_33.gif", R.string.kett_33, "Dia3Ejer_2_33");
        wordsList.add(word);

        word = new Word("I0KBw39joxQ",R.string.kett_44, R.string.musculo_2, "kett_44.gif", R.string.kett_44, "Dia3Ejer_2_44");
        wordsList.add(word);

        word = new Word("fb4CQzTxfHc",R.string.kett_45, R.string.musculo_2, "kett_45.gif", R.string.kett_45, "Dia3Ejer_2_45");
        wordsList.add(word);

        word = new Word("HryfzaDi9Vc",R.string.kett_48, R.string.musculo_2, "kett_48.gif", R.string.kett_48, "Dia3Ejer_2_48");
        wordsList.add(word);

        word = new Word("VZC7FGWsfo8",R.string.kett_51, R.string.musculo_2, "kett_51.gif", R.string.kett_51, "Dia3Ejer_2_51");
        wordsList.add(word);

        word = new Word("FHQ5o1tNVPg",R.string.kett_52, R.string.musculo_2, "kett_52.gif", R.string.kett_52, "Dia3Ejer_2_52");
        wordsList.add(word);

        word = new Word("7Ura3yhhMic",R.string.kett_53, R.string.musculo_2, "kett_53.gif", R.string.kett_53, "Dia3Ejer_2_53");
        wordsList.add(word);

        // kett_55 and kett_58 also appear in MiRutina1Frag1, with musculo_1 and a Dia3Ejer_1_ key
        // there, so each tab keeps its own entry for them.
        word = new Word("NvVKX4EHYUs",R.string.kett_55, R.string.musculo_2, "kett_55.gif", R.string.kett_55, "Dia3Ejer_2_55");
        wordsList.add(word);

        word = new Word("hu24QdWiW2g",R.string.kett_58, R.string.musculo_2, "kett_58.gif", R.string.kett_58, "Dia3Ejer_2_58");
        wordsList.add(word);

    }

    /**
     * Setup the bottom ad banner.
     */
    private void setUpBottomBanner() {
        // Test ads are served only on a device whose logged id equals DEVICE_ID.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so a failed or successful load changes nothing in this
        // fragment.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because mBottomBanner is set only once onCreateView has run.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Pauses ad activity while the fragment is in the background.
            mBottomBanner.pause();
        }
    }

    /**
     * Called when the fragment is destroyed; destroys the ad.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // After destroy the AdView must not be resumed or reused.
            mBottomBanner.destroy();
        }
    }

}
