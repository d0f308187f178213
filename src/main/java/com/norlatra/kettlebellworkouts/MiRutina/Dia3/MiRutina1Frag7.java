/*
 * Shows a banner ad above a one-column list of 30 fixed workout entries and opens a detail screen
 * when a row is tapped. onCreateView sets up the banner, opens the "spWords" preferences and hands
 * one ArrayList to RecyclerAdapter1. Only after that does prepareWordsList fill the list. A tap
 * comes back through itemClicked, which copies the tapped Word's fields into those preferences and
 * then starts WordActivity. The intent carries no extras, so the preferences are the only channel
 * for the data. The banner's resume, pause and destroy calls follow the fragment lifecycle.
 */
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
 * Implements the adapter's ClickListener so row taps arrive here as a position in the list.
 */
public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter1.ClickListener{

    RecyclerAdapter1 mRecyclerAdapter; // Se crea variable del adaptador

    private AdView mBottomBanner;
    /**
     * The same list object is shared with the adapter, so entries added here are the rows the
     * adapter shows.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    /**
     * Passed to addTestDevice so that the matching device is served test ads instead of live ones.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    /**
     * Assigned in onCreateView; itemClicked writes through it, so it relies on the view having
     * been created first.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // If the view is created again, the banner from the previous view is destroyed before the
        // field is pointed at the new view's banner.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }

        mBottomBanner = (AdView) v.findViewById(R.id.av_bottom_banner);

        // Se hace visible el anuncio
        setUpBottomBanner();

        // MODE_PRIVATE limits the file to this app; the name must match whatever code reads these
        // keys back.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) v.findViewById(R.id.reciclador);
        // The adapter keeps this exact list reference, which is still empty at this point.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Tells the RecyclerView that item changes don't alter its own size, which lets it skip
        // full relayouts.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator()); // Condiciones de movimiento

        // With a span count of 1 and the default vertical orientation, the grid behaves as a
        // single-column list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1); // Se asigna cuantas columnas y en que dirección se va crear el reciclador.

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The list is filled after the adapter is attached and no notify call follows. The rows
        // still appear because the RecyclerView lays out only after onCreateView returns the view.
        prepareWordsList();

        return v;
    }

    @Override
    public void itemClicked(View view, int position){
        // position indexes this fragment's list, which matches the adapter's rows only while
        // setFilter has not swapped in another list.
        Word currentWord = wordsList.get(position);

        int word = currentWord.getWord();
        int partOfSpeech = currentWord.getPartOfSpeech();
        String gif = currentWord.getGif();
        int texto = currentWord.getTexto();
        String editText = currentWord.getEditText();
        String video = currentWord.getVideo();

        // The six keys are rewritten on every tap, so the preferences hold only the most recently
        // tapped entry.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit writes synchronously, so the values are stored before startActivity runs.
        mEditor.commit();
        // No extras are attached; the new screen has only the preference values just written.
        startActivity(new Intent(getContext(), WordActivity.class));
    }

    /**
     * Builds the 30 entries in display order, so index 0 is the first row and index 29 the last
     * one that itemClicked can receive. Every entry uses R.string.musculo_13 and passes the same
     * kett_N resource twice, together with a "kett_N.gif" name and a "Dia3Ejer_7_N" tag.
     */
    private void prepareWordsList(){

        // Whichever string Word returns from getGif is opened by the adapter from the app assets.
        // If that asset is missing, the row is bound without gif bytes.
        Word w1 = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_13, "kett_4.gif", R.string.kett_4, "Dia3Ejer_7_4 ");
        wordsList.add(w1);

        Word w2 = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_13, "kett_5.gif", R.string.kett_5, "Dia3Ejer_7_5 ");
        wordsList.add(w2);

        Word w3 = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.musculo_13, "kett_6.gif", R.string.kett_6, "Dia3Ejer_7_6 ");
        wordsList.add(w3);

        Word w4 = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_13, "kett_13.gif", R.string.kett_13, "Dia3Ejer_7_13");
        wordsList.add(w4);

        Word w5 = new Word("R_djLkhF6tw", R.string.kett_24, R.string.musculo_13, "kett_24.gif", R.string.kett_24, "Dia3Ejer_7_24");
        wordsList.add(w5);

        Word w6 = new Word("EQpWi6POIj4", R.string.kett_31, R.string.musculo_13, "kett_31.gif", R.string.kett_31, "Dia3Ejer_7_31");
        wordsList.add(w6);

        Word w7 = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.musculo_13, "kett_36.gif", R.string.kett_36, "Dia3Ejer_7_36");
        wordsList.add(w7);

        Word w8 = new Word("P1mq8oUlP-s", R.string.kett_37, R.string.musculo_13, "kett_37.gif", R.string.kett_37, "Dia3Ejer_7_37");
        wordsList.add(w8);

        Word w9 = new Word("jydCIH1X5eY", R.string.kett_38, R.string.musculo_13, "kett_38.gif", R.string.kett_38, "Dia3Ejer_7_38");
        wordsList.add(w9);

        Word w10 = new Word("qLWOZBXJqhE", R.string.kett_39, R.string.musculo_13, "kett_39.gif", R.string.kett_39, "Dia3Ejer_7_39");
        wordsList.add(w10);

        Word w11 = new Word("fTQqM4mvUCE", R.string.kett_40, R.string.musculo_13, "kett_40.gif", R.string.kett_40, "Dia3Ejer_7_40");
        wordsList.add(w11);

        Word w12 = new Word("9vhHh_nJ2r8", R.string.kett_41, R.string.musculo_13, "kett_41.gif", R.string.kett_41, "Dia3Ejer_7_41");
        wordsList.add(w12);

        Word w13 = new Word("3df10cgkp6g", R.string.kett_42, R.string.musculo_13, "kett_42.gif", R.string.kett_42, "Dia3Ejer_7_42");
        wordsList.add(w13);

        Word w14 = new Word("5yFAUd6YD6k", R.string.kett_43, R.string.musculo_13, "kett_43.gif", R.string.kett_43, "Dia3Ejer_7_43");
        wordsList.add(w14);

        Word w15 = new Word("I0KBw39joxQ", R.string.kett_44, R.string.musculo_13, "kett_44.gif", R.string.kett_44, "Dia3Ejer_7_44");
        wordsList.add(w15);

        Word w16 = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.musculo_13, "kett_45.gif", R.string.kett_45, "Dia3Ejer_7_45");
        wordsList.add(w16);

        Word w17 = new Word("1P_aJ5SYO1M", R.string.kett_46, R.string.musculo_13, "kett_46.gif", R.string.kett_46, "Dia3Ejer_7_46");
        wordsList.add(w17);

        Word w18 = new Word("6jr0wSH1QXo", R.string.kett_47, R.string.musculo_13, "kett_47.gif", R.string.kett_47, "Dia3Ejer_7_47");
        wordsList.add(w18);

        Word w19 = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_13, "kett_48.gif", R.string.kett_48, "Dia3Ejer_7_48");
        wordsList.add(w19);

        Word w20 = new Word("-7VhctSMwGs", R.string.kett_49, R.string.musculo_13, "kett_49.gif", R.string.kett_49, "Dia3Ejer_7_49");
        wordsList.add(w20);

        Word w21 = new Word("xB0X1wKGfUA", R.string.kett_50, R.string.musculo_13, "kett_50.gif", R.string.kett_50, "Dia3Ejer_7_50");
        wordsList.add(w21);

        Word w22 = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_13, "kett_51.gif", R.string.kett_51, "Dia3Ejer_7_51");
        wordsList.add(w22);

        Word w23 = new Word("FHQ5o1tNVPg", R.string.kett_52, R.string.musculo_13, "kett_52.gif", R.string.kett_52, "Dia3Ejer_7_52");
        wordsList.add(w23);

        Word w24 = new Word("7Ura3yhhMic", R.string.kett_53, R.string.musculo_13, "kett_53.gif", R.string.kett_53, "Dia3Ejer_7_53");
        wordsList.add(w24);

        Word w25 = new Word("8dmGIBhpw-U", R.string.kett_54, R.string.musculo_13, "kett_54.gif", R.string.kett_54, "Dia3Ejer_7_54");
        wordsList.add(w25);

        Word w26 = new Word("NvVKX4EHYUs", R.string.kett_55, R.string.musculo_13, "kett_55.gif", R.string.kett_55, "Dia3Ejer_7_55");
        wordsList.add(w26);

        Word w27 = new Word("qzUGMhjs1pM", R.string.kett_56, R.string.musculo_13, "kett_56.gif", R.string.kett_56, "Dia3Ejer_7_56");
        wordsList.add(w27);

        Word w28 = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_13, "kett_58.gif", R.string.kett_58, "Dia3Ejer_7_58");
        wordsList.add(w28);

        Word w29 = new Word("_neTFREE60M", R.string.kett_59, R.string.musculo_13, "kett_59.gif", R.string.kett_59, "Dia3Ejer_7_59");
        wordsList.add(w29);

        Word w30 = new Word("1k5dxjSrLxU", R.string.kett_60, R.string.musculo_13, "kett_60.gif", R.string.kett_60, "Dia3Ejer_7_60");
        // The last entry brings the total to 30; a new entry appended here becomes the final row.
        wordsList.add(w30);

    }

    /**
     * Configura la visualización de anuncios
     */

    private void setUpBottomBanner(){

        // loadAd only starts the request; the ad arrives later.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){

            }

            @Override
            public void onAdLoaded(){

            }
        });
    }

    /**
     * Se llama al método "resume" de AdView
     */

    @Override
    public void onResume(){
        // The null check covers the case where the fragment resumes before onCreateView has
        // created the banner.
        super.onResume();
        if (mBottomBanner != null){
            mBottomBanner.resume();
        }
    }

    /**
     * Se llama al método "pause" de AdView
     */

    @Override
    public void onPause(){
        super.onPause();
        // Pausing here, and resuming in onResume, stops the banner's work while the fragment is
        // not in the foreground.
        if (mBottomBanner != null){
            mBottomBanner.pause();
        }
    }

    /**
     * Se llama al método "destroy" de AdView
     */

    @Override
    public void onDestroy(){
        // Releases the banner from the last created view; the null check covers a fragment whose
        // view was never created.
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
