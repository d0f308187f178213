/*
 * Shows the sixth exercise list of day 2 as a one-column RecyclerView with a banner ad below it.
 * onCreateView loads the banner, opens the "spWords" preferences and attaches a RecyclerAdapter7
 * to wordsList, then fills that list. When a row is tapped, itemClicked copies that row's Word
 * fields into the preferences and starts WordActivity. The banner follows the fragment's resume,
 * pause and destroy calls.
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

public class MiRutina1Frag6 extends Fragment implements RecyclerAdapter7.ClickListener {

    /**
     * Passed to addTestDevice in setUpBottomBanner, so the device with this ID gets test ads from
     * the ads library.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    RecyclerAdapter7 mRecyclerAdapter;
    /**
     * The same list object given to the adapter, so a click position from the adapter is an index
     * into this list.
     */
    private List<Word> wordsList;
    private RecyclerView mRecyclerView;
    private Context mContext;

    /**
     * Opened in onCreateView and used by itemClicked, so itemClicked must not run before the view
     * is created.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Null until the first onCreateView, which is why each lifecycle override checks it before
     * forwarding.
     */
    private AdView mBottomBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // If the fragment instance outlives its view and onCreateView runs again, the old banner
        // is destroyed before the field points to the new layout's AdView.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) view.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // getActivity() must be non-null here; during onCreateView the fragment is attached, so
        // the activity's "spWords" file is available.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        // The adapter holds the same list reference that prepareWordsList fills later in this
        // method.
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The list is filled after setAdapter with no notify call, so the rows must be added
        // before the RecyclerView's first layout pass, which runs after onCreateView returns.
        prepareWordsList();
        return view;
    }

    /**
     * Called by RecyclerAdapter7 with the tapped row index. For example, position 0 selects the
     * first entry, the one built with R.string.kett_2. A position outside 0 to 23 would throw
     * IndexOutOfBoundsException from get.
     */
    public void itemClicked(View view, int position) {
        Word w = wordsList.get(position);
        int word = w.getWord();
        int partOfSpeech = w.getPartOfSpeech();
        String gif = w.getGif();
        int detail = w.getTexto();
        String editText = w.getEditText();
        String videoId = w.getVideo();

        // Each click overwrites the same six keys, so the file holds only the most recently tapped
        // exercise.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", detail);
        mEditor.putString("editText", editText);
        mEditor.putString("video", videoId);
        // commit writes synchronously and returns only when done, so the values are stored before
        // WordActivity is started below.
        mEditor.commit();

        // The Intent carries no extras; all the exercise data goes through the "spWords"
        // preferences written above.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);

    }



    /**
     * Adds 24 Word entries in display order, each with R.string.musculo_7 as its third argument.
     * Adding, removing or reordering lines here changes which entry a click position selects.
     */
    private void prepareWordsList() {

// DIA 2 EJERCICIO 6
        Word word25 = new Word("46x4hZnHLmM", R.string.kett_2, R.string.musculo_7, "kett_2.gif", R.string.kett_2, "Dia2Ejer_6_2 ");
        wordsList.add(word25);
        Word word26 = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_7, "kett_5.gif", R.string.kett_5, "Dia2Ejer_6_5 ");
        wordsList.add(word26);
        Word word27 = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.musculo_7, "kett_6.gif", R.string.kett_6, "Dia2Ejer_6_6 ");
        wordsList.add(word27);
        Word word28 = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_7, "kett_13.gif", R.string.kett_13, "Dia2Ejer_6_13");
        wordsList.add(word28);
        Word word29 = new Word("7RMlkcP7BwQ", R.string.kett_20, R.string.musculo_7, "kett_20.gif", R.string.kett_20, "Dia2Ejer_6_20");
        wordsList.add(word29);
        Word word30 = new Word("D_p_C020KSw", R.string.kett_21, R.string.musculo_7, "kett_21.gif", R.string.kett_21, "Dia2Ejer_6_21");
        wordsList.add(word30);
        Word word31 = new Word("OaSPOaoKvGY", R.string.kett_23, R.string.musculo_7, "kett_23.gif", R.string.kett_23, "Dia2Ejer_6_23");
        wordsList.add(word31);
        Word word32 = new Word("R_djLkhF6tw", R.string.kett_24, R.string.musculo_7, "kett_24.gif", R.string.kett_24, "Dia2Ejer_6_24");
        wordsList.add(word32);
        Word word33 = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_7, "kett_25.gif", R.string.kett_25, "Dia2Ejer_6_25");
        wordsList.add(word33);
        Word word34 = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_7, "kett_26.gif", R.string.kett_26, "Dia2Ejer_6_26");
        wordsList.add(word34);
        Word word35 = new Word("y3GP6njsw4w", R.string.kett_30, R.string.musculo_7, "kett_30.gif", R.string.kett_30, "Dia2Ejer_6_30");
        wordsList.add(word35);
        Word word36 = new Word("EQpWi6POIj4", R.string.kett_31, R.string.musculo_7, "kett_31.gif", R.string.kett_31, "Dia2Ejer_6_31");
        wordsList.add(word36);
        Word word37 = new Word("otxeIcC_p9s", R.string.kett_32, R.string.musculo_7, "kett_32.gif", R.string.kett_32, "Dia2Ejer_6_32");
        wordsList.add(word37);
        Word word38 = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_7, "kett_33.gif", R.string.kett_33, "Dia2Ejer_6_33");
        wordsList.add(word38);
        Word word39 = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.musculo_7, "kett_36.gif", R.string.kett_36, "Dia2Ejer_6_36");
        wordsList.add(word39);
        Word word40 = new Word("fTQqM4mvUCE", R.string.kett_40, R.string.musculo_7, "kett_40.gif", R.string.kett_40, "Dia2Ejer_6_40");
        wordsList.add(word40);
        Word word41 = new Word("5yFAUd6YD6k", R.string.kett_43, R.string.musculo_7, "kett_43.gif", R.string.kett_43, "Dia2Ejer_6_43");
        wordsList.add(word41);
        Word word42 = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_7, "kett_48.gif", R.string.kett_48, "Dia2Ejer_6_48");
        wordsList.add(word42);
        Word word43 = new Word("-7VhctSMwGs", R.string.kett_49, R.string.musculo_7, "kett_49.gif", R.string.kett_49, "Dia2Ejer_6_49");
        wordsList.add(word43);
        Word word44 = new Word("xB0X1wKGfUA", R.string.kett_50, R.string.musculo_7, "kett_50.gif", R.string.kett_50, "Dia2Ejer_6_50");
        wordsList.add(word44);
        Word word45 = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_7, "kett_51.gif", R.string.kett_51, "Dia2Ejer_6_51");
        wordsList.add(word45);
        Word word46 = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_7, "kett_58.gif", R.string.kett_58, "Dia2Ejer_6_58");
        wordsList.add(word46);
        Word word47 = new Word("_neTFREE60M", R.string.kett_59, R.string.musculo_7, "kett_59.gif", R.string.kett_59, "Dia2Ejer_6_59");
        wordsList.add(word47);
        Word word48 = new Word("1k5dxjSrLxU", R.string.kett_60, R.string.musculo_7, "kett_60.gif", R.string.kett_60, "Dia2Ejer_6_60");
        wordsList.add(word48);

    }

    private void setUpBottomBanner() {

        // The request marks DEVICE_ID as a test device; other devices get normal ad requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);
        // The listener is set after loadAd, and both callbacks are empty, so load and close events
        // have no effect here.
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
        // Forwards the resume to the banner so it can restart after onPause paused it.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the banner while the fragment is not in the foreground.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner when the fragment itself is destroyed, not only its view.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
