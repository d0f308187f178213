/*
 * Fragment for the seventh exercise list of day 2. The layout, banner ad and click handling are
 * the same as in the sibling fragment for exercise 6, but this list has thirty entries, and every
 * entry uses R.string.musculo_13. onCreateView attaches RecyclerAdapter7 to wordsList and then
 * fills it. A tap stores the chosen Word's fields in the "spWords" preferences, and WordActivity
 * is then opened with no extras.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia2;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia2.adapter.RecyclerAdapter7;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter7.ClickListener {

    /**
     * Device ID passed to the ad request builder so that this device is served test ads.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    RecyclerAdapter7 mRecyclerAdapter;
    /**
     * Shared with the adapter by reference, so the adapter position and the index into this list
     * are the same value.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private Context mContext;

    private SharedPreferences mSharedPreferences;
    /**
     * A new editor is taken from mSharedPreferences on every click, and this field keeps only the
     * latest one.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * Set in onCreateView; the resume, pause and destroy overrides skip it while it is still null.
     */
    private AdView mBottomBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // When the view is recreated for a retained fragment instance, the earlier AdView is
        // destroyed before the field is reassigned.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) view.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // Private preferences file "spWords"; it needs an attached activity, which onCreateView
        // has.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);

        // setHasFixedSize tells RecyclerView that its own size does not change when items change,
        // so it can skip some layout work.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // No notifyDataSetChanged follows, so the entries must be in the list before the first
        // layout pass, which comes after this method returns.
        prepareWordsList();
        return view;
    }

    /**
     * Looks up wordsList at the adapter's position. Here the valid range is 0 to 29, so position
     * 29 gives the R.string.kett_60 entry and position 30 would throw.
     */
    public void itemClicked(View view, int position) {
        Word w = wordsList.get(position);
        int word = w.getWord();
        int partOfSpeech = w.getPartOfSpeech();
        String gif = w.getGif();
        int detail = w.getTexto();
        String editText = w.getEditText();
        String videoId = w.getVideo();

        // The six puts replace the previous click's values under the same keys, so only one
        // exercise is stored at a time.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", detail);
        mEditor.putString("editText", editText);
        mEditor.putString("video", videoId);
        // Synchronous write: startActivity below runs only after the preferences hold this row's
        // data.
        mEditor.commit();

        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

    }



    /**
     * Adds thirty entries, all using R.string.musculo_13 as the third constructor argument. Their
     * order is the on-screen order, and the click position follows it, so position 4 is the
     * R.string.kett_24 entry.
     */
    private void prepareWordsList() {

// DIA 2 EJERCICIO 7
        Word word25 = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_13, "kett_4.gif", R.string.kett_4, "Dia2Ejer_7_4 ");
        wordsList.add(word25);
        Word word26 = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_13, "kett_5.gif", R.string.kett_5, "Dia2Ejer_7_5 ");
        wordsList.add(word26);
        Word word27 = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.musculo_13, "kett_6.gif", R.string.kett_6, "Dia2Ejer_7_6 ");
        wordsList.add(word27);
        Word word28 = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_13, "kett_13.gif", R.string.kett_13, "Dia2Ejer_7_13");
        wordsList.add(word28);
        Word word30 = new Word("R_djLkhF6tw", R.string.kett_24, R.string.musculo_13, "kett_24.gif", R.string.kett_24, "Dia2Ejer_7_24");
        wordsList.add(word30);
        Word word31 = new Word("EQpWi6POIj4", R.string.kett_31, R.string.musculo_13, "kett_31.gif", R.string.kett_31, "Dia2Ejer_7_31");
        wordsList.add(word31);
        Word word32 = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.musculo_13, "kett_36.gif", R.string.kett_36, "Dia2Ejer_7_36");
        wordsList.add(word32);
        Word word33 = new Word("P1mq8oUlP-s", R.string.kett_37, R.string.musculo_13, "kett_37.gif", R.string.kett_37, "Dia2Ejer_7_37");
        wordsList.add(word33);
        Word word34 = new Word("jydCIH1X5eY", R.string.kett_38, R.string.musculo_13, "kett_38.gif", R.string.kett_38, "Dia2Ejer_7_38");
        wordsList.add(word34);
        Word word38 = new Word("qLWOZBXJqhE", R.string.kett_39, R.string.musculo_13, "kett_39.gif", R.string.kett_39, "Dia2Ejer_7_39");
        wordsList.add(word38);
        Word word39 = new Word("fTQqM4mvUCE", R.string.kett_40, R.string.musculo_13, "kett_40.gif", R.string.kett_40, "Dia2Ejer_7_40");
        wordsList.add(word39);
        Word word40 = new Word("9vhHh_nJ2r8", R.string.kett_41, R.string.musculo_13, "kett_41.gif", R.string.kett_41, "Dia2Ejer_7_41");
        wordsList.add(word40);
        Word word41 = new Word("3df10cgkp6g", R.string.kett_42, R.string.musculo_13, "kett_42.gif", R.string.kett_42, "Dia2Ejer_7_42");
        wordsList.add(word41);
        Word word42 = new Word("5yFAUd6YD6k", R.string.kett_43, R.string.musculo_13, "kett_43.gif", R.string.kett_43, "Dia2Ejer_7_43");
        wordsList.add(word42);
        Word word43 = new Word("I0KBw39joxQ", R.string.kett_44, R.string.musculo_13, "kett_44.gif", R.string.kett_44, "Dia2Ejer_7_44");
        wordsList.add(word43);
        Word word44 = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.musculo_13, "kett_45.gif", R.string.kett_45, "Dia2Ejer_7_45");
        wordsList.add(word44);
        Word word45 = new Word("1P_aJ5SYO1M", R.string.kett_46, R.string.musculo_13, "kett_46.gif", R.string.kett_46, "Dia2Ejer_7_46");
        wordsList.add(word45);
        Word word46 = new Word("6jr0wSH1QXo", R.string.kett_47, R.string.musculo_13, "kett_47.gif", R.string.kett_47, "Dia2Ejer_7_47");
        wordsList.add(word46);
        Word word47 = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_13, "kett_48.gif", R.string.kett_48, "Dia2Ejer_7_48");
        wordsList.add(word47);
        Word word48 = new Word("-7VhctSMwGs", R.string.kett_49, R.string.musculo_13, "kett_49.gif", R.string.kett_49, "Dia2Ejer_7_49");
        wordsList.add(word48);
        Word word49 = new Word("xB0X1wKGfUA", R.string.kett_50, R.string.musculo_13, "kett_50.gif", R.string.kett_50, "Dia2Ejer_7_50");
        wordsList.add(word49);
        Word word50 = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_13, "kett_51.gif", R.string.kett_51, "Dia2Ejer_7_51");
        wordsList.add(word50);
        Word word51 = new Word("FHQ5o1tNVPg", R.string.kett_52, R.string.musculo_13, "kett_52.gif", R.string.kett_52, "Dia2Ejer_7_52");
        wordsList.add(word51);
        Word word52 = new Word("7Ura3yhhMic", R.string.kett_53, R.string.musculo_13, "kett_53.gif", R.string.kett_53, "Dia2Ejer_7_53");
        wordsList.add(word52);
        Word word53 = new Word("8dmGIBhpw-U", R.string.kett_54, R.string.musculo_13, "kett_54.gif", R.string.kett_54, "Dia2Ejer_7_54");
        wordsList.add(word53);
        Word word54 = new Word("NvVKX4EHYUs", R.string.kett_55, R.string.musculo_13, "kett_55.gif", R.string.kett_55, "Dia2Ejer_7_55");
        wordsList.add(word54);
        Word word55 = new Word("qzUGMhjs1pM", R.string.kett_56, R.string.musculo_13, "kett_56.gif", R.string.kett_56, "Dia2Ejer_7_56");
        wordsList.add(word55);
        Word word56 = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_13, "kett_58.gif", R.string.kett_58, "Dia2Ejer_7_58");
        wordsList.add(word56);
        Word word57 = new Word("_neTFREE60M", R.string.kett_59, R.string.musculo_13, "kett_59.gif", R.string.kett_59, "Dia2Ejer_7_59");
        wordsList.add(word57);
        Word word58 = new Word("1k5dxjSrLxU", R.string.kett_60, R.string.musculo_13, "kett_60.gif", R.string.kett_60, "Dia2Ejer_7_60");
        wordsList.add(word58);
    }

    private void setUpBottomBanner() {

        // Builds a request that flags DEVICE_ID as a test device, then loads it into the banner
        // found in onCreateView.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);
        // Both overridden callbacks are empty, so a loaded or closed ad causes no change in this
        // fragment.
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
        // Resumes ad activity that onPause paused.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner together with the fragment.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Releases the banner's resources when the fragment is destroyed.
            mBottomBanner.destroy();
        }
    }
}
