/*
 * Lists kettlebell exercises in a single-column RecyclerView with an ad banner, using the same
 * flow as MiRutina1Frag4 but with 18 different entries. onCreateView sets up the banner,
 * preferences and adapter, then fills the shared list. A tap stores the selected Word's six fields
 * in the "spWords" preferences with a synchronous commit, then launches WordActivity with a plain
 * intent. The banner is paused, resumed and destroyed from the matching fragment callbacks.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia6;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia6.adapter.RecyclerAdapter7;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag5 extends Fragment implements RecyclerAdapter7.ClickListener {

    private Context mContext;
    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Shared by position with the adapter. itemClicked reads from it using the index the adapter
     * reports.
     */
    private List<Word> wordsList;

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private AdView mBottomBanner;
    /**
     * Used only as the test-device id in the ad request built by setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Clears a banner left from an earlier view of this same fragment instance before the
        // field is reassigned.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) root.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // MODE_PRIVATE keeps the file readable only by this app. The same file is written by
        // MiRutina1Frag4, so the last tap in either fragment wins.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) root.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the rows out as one column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return root;
    }


    /**
     * Reads the tapped entry by adapter position. Valid positions are 0..17, and anything else
     * throws from List.get.
     */
    @Override
    public void itemClicked(View view, int position) {

        Word w = wordsList.get(position);

        int word = w.getWord();
        int pos  = w.getPartOfSpeech();
        String gif = w.getGif();
        int texto = w.getTexto();
        String id = w.getEditText();
        String v = w.getVideo();

        mEditor = mSharedPreferences.edit();

        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", id);
        mEditor.putString("video", v);
        // The synchronous commit makes the values readable before WordActivity is started on the
        // next line.
        mEditor.commit();

        // Nothing is put in the intent, so WordActivity gets the selection only from the
        // preferences.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }

    /**
     * Adds 18 entries on each call without clearing, all with R.string.musculo_6 and a
     * "Dia6Ejer_5_n" tag. The kett_15, kett_25, kett_26 and kett_33 entries reuse the same first
     * argument as MiRutina1Frag4's list, which pairs them with musculo_5.
     */
    private void prepareWordsList() {

        Word word;

        word = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_6, "kett_4.gif", R.string.kett_4,
                "Dia6Ejer_5_4 ");wordsList.add(word);

        word = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_6, "kett_5.gif", R.string.kett_5,
                "Dia6Ejer_5_5 ");wordsList.add(word);

        word = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_6, "kett_13.gif", R.string.kett_13,
                "Dia6Ejer_5_13");wordsList.add(word);

        word = new Word("Rpib55nDR8k", R.string.kett_15, R.string.musculo_6, "kett_15.gif", R.string.kett_15,
                "Dia6Ejer_5_15");wordsList.add(word);

        word = new Word("R_djLkhF6tw", R.string.kett_24, R.string.musculo_6, "kett_24.gif", R.string.kett_24,
                "Dia6Ejer_5_24");wordsList.add(word);

        word = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_6, "kett_25.gif", R.string.kett_25,
                "Dia6Ejer_5_25");wordsList.add(word);

        word = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_6, "kett_26.gif", R.string.kett_26,
                "Dia6Ejer_5_26");wordsList.add(word);

        word = new Word("5tIa5GDTtww", R.string.kett_27, R.string.musculo_6, "kett_27.gif", R.string.kett_27,
                "Dia6Ejer_5_27");wordsList.add(word);

        word = new Word("C3wArNwv0sg", R.string.kett_28, R.string.musculo_6, "kett_28.gif", R.string.kett_28,
                "Dia6Ejer_5_28");wordsList.add(word);

        word = new Word("lcEJo4Y-Qeg", R.string.kett_29, R.string.musculo_6, "kett_29.gif", R.string.kett_29,
                "Dia6Ejer_5_29");wordsList.add(word);

        word = new Word("y3GP6njsw4w", R.string.kett_30, R.string.musculo_6, "kett_30.gif", R.string.kett_30,
                "Dia6Ejer_5_30");wordsList.add(word);

        word = new Word("otxeIcC_p9s", R.string.kett_32, R.string.musculo_6, "kett_32.gif", R.string.kett_32,
                "Dia6Ejer_5_32");wordsList.add(word);

        word = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_6, "kett_33.gif", R.string.kett_33,
                "Dia6Ejer_5_33");wordsList.add(word);

        word = new Word("-ftlLDp13LA", R.string.kett_34, R.string.musculo_6, "kett_34.gif", R.string.kett_34,
                "Dia6Ejer_5_34");wordsList.add(word);

        word = new Word("ZBYAWsCqz9w", R.string.kett_35, R.string.musculo_6, "kett_35.gif", R.string.kett_35,
                "Dia6Ejer_5_35");wordsList.add(word);

        word = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.musculo_6, "kett_36.gif", R.string.kett_36,
                "Dia6Ejer_5_36");wordsList.add(word);

        word = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_6, "kett_51.gif", R.string.kett_51,
                "Dia6Ejer_5_51");wordsList.add(word);

        word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_6, "kett_58.gif", R.string.kett_58,
                "Dia6Ejer_5_58");wordsList.add(word);

    }
    /**
     * Builds an ad request with DEVICE_ID as a test device and starts loading it, then attaches a
     * listener whose two callbacks do nothing.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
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

    @Override
    public void onResume() {
        super.onResume();
        // Guards against the banner being unset if this runs before onCreateView.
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
        // Destroys the banner once the fragment itself goes away.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
