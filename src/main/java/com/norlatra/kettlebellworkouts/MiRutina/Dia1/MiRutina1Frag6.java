/*
 * Shows a single-column list of 24 fixed Word entries above a bottom banner ad, and opens
 * WordActivity for the row the user taps. onCreateView inflates the layout, starts the ad load,
 * opens the "spWords" preferences, wires a RecyclerAdapter1 to wordsList with this fragment as its
 * click listener, and then fills the list. itemClicked reads the tapped Word by position and
 * copies its fields into "spWords" before starting the activity. The banner's life follows the
 * view: onResume and onPause pass through to it, and onDestroyView destroys it and clears the
 * field, so each new view starts with a fresh banner.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia1;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia1.Adapter.RecyclerAdapter1;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag6 extends Fragment implements RecyclerAdapter1.ClickListener{

    /**
     * Passed to addTestDevice in setUpBottomBanner, so ad requests from a device reporting this id
     * are served as test requests.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    /**
     * Built in onCreateView over the same list instance that prepareWordsList fills; it reports
     * taps back through itemClicked.
     */
    RecyclerAdapter1 mRecyclerAdapter;
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Replaced by a new empty list on every onCreateView before being filled, so a rebuilt view
     * gets 24 rows again rather than 48.
     */
    private List<Word> wordsList;
    /**
     * Taken fresh from mSharedPreferences on each tap; nothing else in this class reads it.
     */
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;

    private AdView mBottomBanner;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself, and a view that already has a parent cannot be added again.
        View v = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        //Mostrar publicidad
        mBottomBanner = (AdView) v.findViewById(R.id.av_bottom_banner);
        // There is no destroy call before this one, because onDestroyView has already destroyed
        // and cleared any banner from an earlier view.
        setUpBottomBanner();

        //Obetener referencia al sharedpreferences
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //Inicializar mi recylcerview
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) v.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Lets RecyclerView skip re-measuring itself when its rows change; the list is filled only
        // once per view.
        mRecyclerView.setHasFixedSize(true);
        // Without this, taps on a row would not reach itemClicked.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of one makes the grid act as a plain vertical list with one Word per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after setAdapter with no notify call afterwards. The rows still appear, provided
        // the adapter reads the list it was given, because the list is filled before the
        // RecyclerView first lays out.
        prepareWordsList();

        return v;
    }

    /**
     * position is the adapter row and indexes wordsList directly, so it must be 0..23; any other
     * value makes get throw IndexOutOfBoundsException. Example: position 22 is the twenty-third
     * entry added, so "kett_59.gif" and "Dia1Ejer_6_59" are among the values written.
     */
    public void itemClicked(View view, int position) {
        Word word = wordsList.get(position);
        int strWord = word.getWord();
        int strPos = word.getPartOfSpeech();
        String strGif = word.getGif();
        int strTexto = word.getTexto();
        String strId = word.getEditText();
        String strVideo = word.getVideo();

        // The keys and value types are the contract with whatever reads "spWords". "word", "pos"
        // and "texto" are stored as ints and the other three as strings, and reading a key with
        // the other type's getter throws ClassCastException.
        mEditor = mSharedPreferences.edit();

        mEditor.putInt("word", strWord);
        mEditor.putInt("pos",strPos);
        mEditor.putString("gif", strGif);
        mEditor.putInt("texto", strTexto);
        mEditor.putString("editText",strId);
        mEditor.putString("video", strVideo);

        // commit() writes synchronously and its boolean result is ignored; the values are saved
        // before the next line starts the activity.
        mEditor.commit();

        // The Intent carries no extras, so the tapped row reaches WordActivity only through the
        // values just saved.
        Intent wordActivityIntent = new Intent(getContext(), WordActivity.class);
        startActivity(wordActivityIntent);
    }

    /**
     * Adds entries in display order, so the order here is the row order. Every entry uses
     * R.string.musculo_7 as its third argument. Its second and fifth arguments repeat the same
     * kett string resource, with a matching gif name and a last string of Dia1Ejer_6_ plus the
     * kett number. The first three keep a trailing space, for example "Dia1Ejer_6_2 ". Several
     * gifs also appear in MiRutina1Frag5's list, but the _6_ part makes the saved "editText"
     * values differ between the two lists.
     */
    private void prepareWordsList() {

        Word word = new Word("46x4hZnHLmM", R.string.kett_2,R.string.musculo_7, "kett_2.gif",R.string.kett_2, "Dia1Ejer_6_2 ");
        wordsList.add(word);
        Word word1 = new Word("KsIFlhezicc",R.string.kett_5, R.string.musculo_7, "kett_5.gif",R.string.kett_5, "Dia1Ejer_6_5 ");
        wordsList.add(word1);
        Word word2 = new Word("2J0cM8YEQDU",R.string.kett_6, R.string.musculo_7, "kett_6.gif",R.string.kett_6, "Dia1Ejer_6_6 ");
        wordsList.add(word2);
        Word word3 = new Word("Ayz1a3fKnjY",R.string.kett_13, R.string.musculo_7, "kett_13.gif",R.string.kett_13, "Dia1Ejer_6_13");
        wordsList.add(word3);
        Word word4 = new Word("7RMlkcP7BwQ",R.string.kett_20, R.string.musculo_7, "kett_20.gif",R.string.kett_20, "Dia1Ejer_6_20");
        wordsList.add(word4);
        Word word5 = new Word("D_p_C020KSw",R.string.kett_21, R.string.musculo_7, "kett_21.gif",R.string.kett_21, "Dia1Ejer_6_21");
        wordsList.add(word5);
        Word word6 = new Word("OaSPOaoKvGY",R.string.kett_23, R.string.musculo_7, "kett_23.gif",R.string.kett_23, "Dia1Ejer_6_23");
        wordsList.add(word6);
        Word word7 = new Word("R_djLkhF6tw",R.string.kett_24, R.string.musculo_7, "kett_24.gif",R.string.kett_24, "Dia1Ejer_6_24");
        wordsList.add(word7);
        Word word8 = new Word("EAND_VUyWZ4",R.string.kett_25, R.string.musculo_7, "kett_25.gif",R.string.kett_25, "Dia1Ejer_6_25");
        wordsList.add(word8);
        Word word9 = new Word("ohQh3DSqkUs",R.string.kett_26, R.string.musculo_7, "kett_26.gif",R.string.kett_26, "Dia1Ejer_6_26");
        wordsList.add(word9);
        Word word10 = new Word("y3GP6njsw4w",R.string.kett_30, R.string.musculo_7, "kett_30.gif",R.string.kett_30, "Dia1Ejer_6_30");
        wordsList.add(word10);
        Word word11 = new Word("EQpWi6POIj4",R.string.kett_31, R.string.musculo_7, "kett_31.gif",R.string.kett_31, "Dia1Ejer_6_31");
        wordsList.add(word11);
        Word word12 = new Word("otxeIcC_p9s",R.string.kett_32, R.string.musculo_7, "kett_32.gif",R.string.kett_32, "Dia1Ejer_6_32");
        wordsList.add(word12);
        Word word13 = new Word("va8t42M8tfc",R.string.kett_33, R.string.musculo_7, "kett_33.gif",R.string.kett_33, "Dia1Ejer_6_33");
        wordsList.add(word13);
        Word word14 = new Word("LhvfOnaKiOI",R.string.kett_36, R.string.musculo_7, "kett_36.gif",R.string.kett_36, "Dia1Ejer_6_36");
        wordsList.add(word14);
        Word word15 = new Word("fTQqM4mvUCE",R.string.kett_40, R.string.musculo_7, "kett_40.gif",R.string.kett_40, "Dia1Ejer_6_40");
        wordsList.add(word15);
        Word word16 = new Word("5yFAUd6YD6k",R.string.kett_43, R.string.musculo_7, "kett_43.gif",R.string.kett_43, "Dia1Ejer_6_43");
        wordsList.add(word16);
        Word word17 = new Word("HryfzaDi9Vc",R.string.kett_48, R.string.musculo_7, "kett_48.gif",R.string.kett_48, "Dia1Ejer_6_48");
        wordsList.add(word17);
        Word word18 = new Word("-7VhctSMwGs",R.string.kett_49, R.string.musculo_7, "kett_49.gif",R.string.kett_49, "Dia1Ejer_6_49");
        wordsList.add(word18);
        Word word19 = new Word("xB0X1wKGfUA",R.string.kett_50, R.string.musculo_7, "kett_50.gif",R.string.kett_50, "Dia1Ejer_6_50");
        wordsList.add(word19);
        Word word20 = new Word("VZC7FGWsfo8",R.string.kett_51, R.string.musculo_7, "kett_51.gif",R.string.kett_51, "Dia1Ejer_6_51");
        wordsList.add(word20);
        Word word21 = new Word("hu24QdWiW2g",R.string.kett_58, R.string.musculo_7, "kett_58.gif",R.string.kett_58, "Dia1Ejer_6_58");
        wordsList.add(word21);
        Word word22 = new Word("_neTFREE60M",R.string.kett_59, R.string.musculo_7, "kett_59.gif",R.string.kett_59, "Dia1Ejer_6_59");
        wordsList.add(word22);
        Word word23 = new Word("1k5dxjSrLxU",R.string.kett_60, R.string.musculo_7, "kett_60.gif",R.string.kett_60, "Dia1Ejer_6_60");
        wordsList.add(word23);
    }
    //inicaiza el publicidad de la parte baja
    private void setUpBottomBanner() {
        // A new request is built on each call, so every view creation loads its own ad.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so the listener adds no handling when an ad loads or closes.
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
        // Forwards the fragment's resume to the AdView so it restarts work paused in onPause.
        if (mBottomBanner != null) mBottomBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();


        // Pauses the banner while the fragment is not in the foreground; resume in onResume undoes
        // it.
        if (mBottomBanner != null) mBottomBanner.pause();
    }

    @Override
    public void onDestroyView() {
        // Clearing the field after destroy means a later onCreateView assigns the new view's
        // banner to an empty field. The null checks in onResume and onPause then skip the call
        // while no view exists.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
        // The banner is released before the superclass runs its own onDestroyView work.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed with its view in onDestroyView, so it lives only as long as
        // the fragment's view.
        if (mBottomBanner != null) mBottomBanner.destroy();

    }

}
