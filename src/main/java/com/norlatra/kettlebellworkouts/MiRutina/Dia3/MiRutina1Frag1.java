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
 * First Dia3 tab. It lists a fixed set of exercises, and a tap saves the chosen Word into the
 * "spWords" preferences and opens WordActivity.
 */
public class MiRutina1Frag1 extends Fragment implements RecyclerAdapter1.ClickListener {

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

        // Banner
        mBottomBanner = (AdView)view.findViewById(R.id.av_bottom_banner);
        // The banner view must be looked up before this call, since setUpBottomBanner uses
        // mBottomBanner directly.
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

        // The adapter holds this same list instance. Filling it here, before the view is returned
        // and laid out, means the first layout already sees every item without a notify call.
        prepareWordsList();

        return view;

    }

    // 5. Method to handle RecylerView item click
    @Override
    public void itemClicked(View view, int position) {

        // Indexes this fragment's list, which is the same list the adapter binds, so positions
        // line up.
        Word word = wordsList.get(position);
        final int wordId = word.getWord();
        final int partOfSpeech = word.getPartOfSpeech();
        final String gif = word.getGif();
        final int texto = word.getTexto();
        final String editText = word.getEditText();
        final String video = word.getVideo();

        // Each tap overwrites all six keys, so the preferences only ever describe the last
        // exercise tapped.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit writes synchronously, so the values are stored before WordActivity starts.
        mEditor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));

    }

    // 6. Initialize wordsList with sample words
    private void prepareWordsList() {

        // Rows appear in the order they are added. The last argument follows Dia3Ejer_1_<N>, where
        // N matches the kett_N resource and the GIF file name.
        Word word = new Word("Ayz1a3fKnjY",R.string.kett_13, R.string.musculo_1, "kett_13.gif", R.string.kett_13, "Dia3Ejer_1_13");
        wordsList.add(word);

        word = new Word("EQpWi6POIj4",R.string.kett_31, R.string.musculo_1, "kett_31.gif", R.string.kett_31, "Dia3Ejer_1_31");
        wordsList.add(word);

        word = new Word("3df10cgkp6g",R.string.kett_42, R.string.musculo_1, "kett_42.gif", R.string.kett_42, "Dia3Ejer_1_42");
        wordsList.add(word);

        word = new Word("5yFAUd6YD6k",R.string.kett_43, R.string.musculo_1, "kett_43.gif", R.string.kett_43, "Dia3Ejer_1_43");
        wordsList.add(word);

        word = new Word("-7VhctSMwGs",R.string.kett_49, R.string.musculo_1, "kett_49.gif", R.string.kett_49, "Dia3Ejer_1_49");
        wordsList.add(word);

        word = new Word("NvVKX4EHYUs",R.string.kett_55, R.string.musculo_1, "kett_55.gif", R.string.kett_55, "Dia3Ejer_1_55");
        wordsList.add(word);

        word = new Word("qzUGMhjs1pM",R.string.kett_56, R.string.musculo_1, "kett_56.gif", R.string.kett_56, "Dia3Ejer_1_56");
        wordsList.add(word);

        word = new Word("esr0DEh3W8A",R.string.kett_57, R.string.musculo_1, "kett_57.gif", R.string.kett_57, "Dia3Ejer_1_57");
        wordsList.add(word);

        word = new Word("hu24QdWiW2g",R.string.kett_58, R.string.musculo_1, "kett_58.gif", R.string.kett_58, "Dia3Ejer_1_58");
        wordsList.add(word);

        word = new Word("_neTFREE60M",R.string.kett_59, R.string.musculo_1, "kett_59.gif", R.string.kett_59, "Dia3Ejer_1_59");
        wordsList.add(word);

        word = new Word("1k5dxjSrLxU",R.string.kett_60, R.string.musculo_1, "kett_60.gif", R.string.kett_60, "Dia3Ejer_1_60");
        wordsList.add(word);

    }

    /**
     * Setup the bottom ad banner.
     */
    private void setUpBottomBanner() {
        // DEVICE_ID must match the id the Ads SDK logs in Logcat for test ads to be served on that
        // device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd, and both callbacks are empty, so load results
        // have no effect on the fragment.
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
        // mBottomBanner is assigned only in onCreateView. The guard covers lifecycle calls that
        // arrive when no view was created.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses ad activity while the fragment is not in the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Called when the fragment's view is destroyed; destroys the ad of that view.
     */
    @Override
    public void onDestroyView() {
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    /**
     * Called when the fragment is destroyed; destroys the ad.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Frees the ad view's resources; it must not be used after this.
            mBottomBanner.destroy();
        }
    }


}
