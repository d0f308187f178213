/*
 * Shows a fixed single-column list of kettlebell exercise entries above a bottom ad banner, and
 * opens WordActivity for the tapped entry. onCreateView inflates the layout, starts the banner,
 * opens the "spWords" preferences, wires a RecyclerAdapter7 to wordsList and then fills it. A tap
 * reported by the adapter reaches itemClicked, which stores the chosen Word's fields in those
 * preferences before starting WordActivity. The banner is paused and resumed with the fragment,
 * and destroyed both when a rebuilt view replaces an old one and when the fragment itself is
 * destroyed.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia2;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia2.adapter.RecyclerAdapter7;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself with its adapter as the click listener, so a tap on a row calls
 * itemClicked with that row's position.
 */
public class MiRutina1Frag5 extends Fragment implements RecyclerAdapter7.ClickListener {

    private Context mContext;
    RecyclerAdapter7 mRecyclerAdapter;
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    /**
     * Keeps pointing at the last view's banner after that view is gone, since it is only released
     * at the next onCreateView or in onDestroy.
     */
    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice when each ad request is built, so a device with this ID is served
     * test ads.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    // Datos
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Para incrustar el fragment en el frameLayout del activity ejercicio
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        // When the fragment instance outlives its view and the view is rebuilt, the old banner is
        // still held here; destroying it before the new lookup releases it, because otherwise this
        // class only destroys banners in onDestroy.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        // Banner inferior
        mBottomBanner = (AdView) view.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // Datos
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new empty list on every view build keeps a second prepareWordsList call from
        // duplicating rows.
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        // The adapter receives the same list that prepareWordsList fills below.
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 turns the grid into a single column, one entry per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Fills wordsList after setAdapter with no notify call; itemClicked indexes this same list
        // by the adapter's position, so both must keep the same order.
        prepareWordsList();

        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // The position must lie within 0..17 for the 18 entries added here, otherwise List.get
        // throws IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int miWord = word.getWord();
        int pos = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // Each tap overwrites the same six keys, so the preferences hold only the most recently
        // tapped entry.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", miWord);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit() writes synchronously, so the values are stored before WordActivity is started
        // on the next line.
        mEditor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));

    }


    private void prepareWordsList() {
        // Arguments as passed here: a code string, the kett_N string resource, musculo_6 (shared
        // by every entry in this list), the matching GIF file name, the same kett_N resource
        // again, and a key "Dia2Ejer_5_" followed by the same N.
        Word word15 = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_6, "kett_4.gif", R.string.kett_4, "Dia2Ejer_5_4 ");
        // The order of the add calls, not the variable numbers, sets the row order: word15 is row
        // 0 and word13 is row 17.
        this.wordsList.add(word15);

        Word word22 = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_6, "kett_5.gif", R.string.kett_5, "Dia2Ejer_5_5 ");
        this.wordsList.add(word22);

        Word word20 = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_6, "kett_13.gif", R.string.kett_13, "Dia2Ejer_5_13");
        this.wordsList.add(word20);

        Word word25 = new Word("Rpib55nDR8k", R.string.kett_15, R.string.musculo_6, "kett_15.gif", R.string.kett_15, "Dia2Ejer_5_15");
        this.wordsList.add(word25);

        Word word27 = new Word("R_djLkhF6tw", R.string.kett_24, R.string.musculo_6, "kett_24.gif", R.string.kett_24, "Dia2Ejer_5_24");
        this.wordsList.add(word27);

        Word word24 = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_6, "kett_25.gif", R.string.kett_25, "Dia2Ejer_5_25");
        this.wordsList.add(word24);

        Word word = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_6, "kett_26.gif", R.string.kett_26, "Dia2Ejer_5_26");
        this.wordsList.add(word);

        Word word31 = new Word("5tIa5GDTtww", R.string.kett_27, R.string.musculo_6, "kett_27.gif", R.string.kett_27, "Dia2Ejer_5_27");
        this.wordsList.add(word31);

        Word word14 = new Word("C3wArNwv0sg", R.string.kett_28, R.string.musculo_6, "kett_28.gif", R.string.kett_28, "Dia2Ejer_5_28");
        this.wordsList.add(word14);

        Word word21 = new Word("lcEJo4Y-Qeg", R.string.kett_29, R.string.musculo_6, "kett_29.gif", R.string.kett_29, "Dia2Ejer_5_29");
        this.wordsList.add(word21);

        Word word16 = new Word("y3GP6njsw4w", R.string.kett_30, R.string.musculo_6, "kett_30.gif", R.string.kett_30, "Dia2Ejer_5_30");
        this.wordsList.add(word16);

        Word word19 = new Word("otxeIcC_p9s", R.string.kett_32, R.string.musculo_6, "kett_32.gif", R.string.kett_32, "Dia2Ejer_5_32");
        this.wordsList.add(word19);

        Word word17 = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_6, "kett_33.gif", R.string.kett_33, "Dia2Ejer_5_33");
        this.wordsList.add(word17);

        Word word26 = new Word("-ftlLDp13LA", R.string.kett_34, R.string.musculo_6, "kett_34.gif", R.string.kett_34, "Dia2Ejer_5_34");
        this.wordsList.add(word26);

        Word word23 = new Word("ZBYAWsCqz9w", R.string.kett_35, R.string.musculo_6, "kett_35.gif", R.string.kett_35, "Dia2Ejer_5_35");
        this.wordsList.add(word23);

        Word word12 = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.musculo_6, "kett_36.gif", R.string.kett_36, "Dia2Ejer_5_36");
        this.wordsList.add(word12);

        Word word28 = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_6, "kett_51.gif", R.string.kett_51, "Dia2Ejer_5_51");
        this.wordsList.add(word28);

        Word word13 = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_6, "kett_58.gif", R.string.kett_58, "Dia2Ejer_5_58");
        this.wordsList.add(word13);
    }

    private void setUpBottomBanner() {

        // Built on every onCreateView, so each new view asks for a fresh ad.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);

        // Set an AdListener for the AdView.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });

    }


    // Called when the fragment is paused
    @Override
    public void onPause() {
        super.onPause();
        // The guard skips a fragment whose view was never built; a banner from an earlier view is
        // still held and would be paused too.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    // Called when the fragment is resumed
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    // Called when the fragment is destroyed
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs once when the fragment itself ends; the field is not cleared, so the guard only
        // matters for a fragment whose view was never built.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
