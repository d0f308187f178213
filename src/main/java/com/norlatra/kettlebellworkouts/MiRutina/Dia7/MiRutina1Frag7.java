/*
 * Shows a fixed list of exercise entries in a single-column RecyclerView with a banner ad, and
 * opens WordActivity when a row is tapped. onCreateView creates an empty list, gives that same
 * list object to RecyclerAdapter1, registers itself as the adapter's ClickListener and then fills
 * the list, so the adapter sees the entries through the shared reference. A tap arrives in
 * itemClicked with the row position, which copies that Word's six fields into the "spWords"
 * preferences and starts WordActivity with an Intent that carries no extras. The banner is loaded
 * once per created view, and its resume, pause and destroy calls follow the fragment lifecycle.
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

/**
 * Implements RecyclerAdapter1.ClickListener so that the adapter's row taps are delivered to
 * itemClicked.
 */
public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter1.ClickListener {

    private RecyclerView mRecyclerView;
    RecyclerAdapter1 mRecyclerAdapter;
    /**
     * Built anew in each onCreateView and shared by reference with mRecyclerAdapter; the positions
     * passed to itemClicked index into it.
     */
    private List<Word> wordsList;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;
    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice in setUpBottomBanner, so ad requests from the device with this id
     * are marked as test requests.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the container adds it
        // itself.
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // Must be assigned before setUpBottomBanner, which calls loadAd on this field.
        mBottomBanner = (AdView) view.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // The keys written in itemClicked live in this file, so anything
        // reading them has to open the same name.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on each view creation, so prepareWordsList always fills an empty list and a
        // recreated view does not show each entry twice.
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        // The adapter keeps this exact list object, which is why the entries added later by
        // prepareWordsList appear without handing over a new list.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        // The adapter stores its listener in a static field, so the most recently registered
        // listener receives taps from every RecyclerAdapter1 instance.
        mRecyclerAdapter.setListener(MiRutina1Frag7.this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span per row, so the grid lays out as a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Filled after setAdapter with no notify call; the RecyclerView first asks for items when
        // it lays out, after this method returns.
        prepareWordsList();
        return view;


    }

    @Override
    public void itemClicked(View view, int position) {

        // position must be a valid index into wordsList; the adapter passes getAdapterPosition,
        // and a value of -1 there would make this get throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        // Three of the six values are int resource ids and three are strings, matching the putInt
        // and putString calls below.
        int wordId = word.getWord();
        int posId = word.getPartOfSpeech();
        String exercise_gif = word.getGif();
        int exercise_wrong_gif = word.getTexto();
        String editTextId = word.getEditText();
        String exercise_video = word.getVideo();

        // Every click overwrites the same six keys, so the file only holds the values of the last
        // tapped row.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", posId);
        mEditor.putString("gif", exercise_gif);
        mEditor.putInt("texto", exercise_wrong_gif);
        mEditor.putString("editText", editTextId);
        mEditor.putString("video", exercise_video);
        // commit writes synchronously, so all six values are stored before startActivity runs.
        mEditor.commit();
        // The Intent has no extras; the row's data is passed only through the "spWords" keys
        // written above.
        startActivity(new Intent(getContext(), WordActivity.class));

    }


    /**
     * Appends 30 entries in display order, so a row's position equals its index here; calling this
     * twice on the same list would add each entry again.
     */
    private void prepareWordsList() {

        // Every entry follows one pattern: a kett_ string resource given twice,
        // R.string.musculo_13, a gif file name with the same number, and a Dia7Ejer_7_ string with
        // that number.
        Word word = new Word(
                "Ob9OM8py4J8", R.string.kett_4, R.string.musculo_13, "kett_4.gif",
                R.string.kett_4, "Dia7Ejer_7_4 ");
        wordsList.add(word);

        word = new Word(
                "KsIFlhezicc", R.string.kett_5, R.string.musculo_13, "kett_5.gif",
                R.string.kett_5, "Dia7Ejer_7_5 ");
        wordsList.add(word);

        word = new Word(
                "2J0cM8YEQDU", R.string.kett_6, R.string.musculo_13, "kett_6.gif",
                R.string.kett_6, "Dia7Ejer_7_6 ");
        wordsList.add(word);

        word = new Word(
                "Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_13, "kett_13.gif",
                R.string.kett_13, "Dia7Ejer_7_13");
        wordsList.add(word);

        word = new Word(
                "R_djLkhF6tw", R.string.kett_24, R.string.musculo_13, "kett_24.gif",
                R.string.kett_24, "Dia7Ejer_7_24");
        wordsList.add(word);

        word = new Word(
                "EQpWi6POIj4", R.string.kett_31, R.string.musculo_13, "kett_31.gif",
                R.string.kett_31, "Dia7Ejer_7_31");
        wordsList.add(word);

        word = new Word(
                "LhvfOnaKiOI", R.string.kett_36, R.string.musculo_13, "kett_36.gif",
                R.string.kett_36, "Dia7Ejer_7_36");
        wordsList.add(word);

        word = new Word(
                "P1mq8oUlP-s", R.string.kett_37, R.string.musculo_13, "kett_37.gif",
                R.string.kett_37, "Dia7Ejer_7_37");
        wordsList.add(word);

        word = new Word(
                "jydCIH1X5eY", R.string.kett_38, R.string.musculo_13, "kett_38.gif",
                R.string.kett_38, "Dia7Ejer_7_38");
        wordsList.add(word);

        word = new Word(
                "qLWOZBXJqhE", R.string.kett_39, R.string.musculo_13, "kett_39.gif",
                R.string.kett_39, "Dia7Ejer_7_39");
        wordsList.add(word);

        word = new Word(
                "fTQqM4mvUCE", R.string.kett_40, R.string.musculo_13, "kett_40.gif",
                R.string.kett_40, "Dia7Ejer_7_40");
        wordsList.add(word);

        word = new Word(
                "9vhHh_nJ2r8", R.string.kett_41, R.string.musculo_13, "kett_41.gif",
                R.string.kett_41, "Dia7Ejer_7_41");
        wordsList.add(word);

        word = new Word(
                "3df10cgkp6g", R.string.kett_42, R.string.musculo_13, "kett_42.gif",
                R.string.kett_42, "Dia7Ejer_7_42");
        wordsList.add(word);

        word = new Word(
                "5yFAUd6YD6k", R.string.kett_43, R.string.musculo_13, "kett_43.gif",
                R.string.kett_43, "Dia7Ejer_7_43");
        wordsList.add(word);

        word = new Word(
                "I0KBw39joxQ", R.string.kett_44, R.string.musculo_13, "kett_44.gif",
                R.string.kett_44, "Dia7Ejer_7_44");
        wordsList.add(word);

        word = new Word(
                "fb4CQzTxfHc", R.string.kett_45, R.string.musculo_13, "kett_45.gif",
                R.string.kett_45, "Dia7Ejer_7_45");
        wordsList.add(word);

        word = new Word(
                "1P_aJ5SYO1M", R.string.kett_46, R.string.musculo_13, "kett_46.gif",
                R.string.kett_46, "Dia7Ejer_7_46");
        wordsList.add(word);

        word = new Word(
                "6jr0wSH1QXo", R.string.kett_47, R.string.musculo_13, "kett_47.gif",
                R.string.kett_47, "Dia7Ejer_7_47");
        wordsList.add(word);

        word = new Word(
                "HryfzaDi9Vc", R.string.kett_48, R.string.musculo_13, "kett_48.gif",
                R.string.kett_48, "Dia7Ejer_7_48");
        wordsList.add(word);

        word = new Word(
                "-7VhctSMwGs", R.string.kett_49, R.string.musculo_13, "kett_49.gif",
                R.string.kett_49, "Dia7Ejer_7_49");
        wordsList.add(word);

        word = new Word(
                "xB0X1wKGfUA", R.string.kett_50, R.string.musculo_13, "kett_50.gif",
                R.string.kett_50, "Dia7Ejer_7_50");
        wordsList.add(word);

        word = new Word(
                "VZC7FGWsfo8", R.string.kett_51, R.string.musculo_13, "kett_51.gif",
                R.string.kett_51, "Dia7Ejer_7_51");
        wordsList.add(word);

        word = new Word(
                "FHQ5o1tNVPg", R.string.kett_52, R.string.musculo_13, "kett_52.gif",
                R.string.kett_52, "Dia7Ejer_7_52");
        wordsList.add(word);

        word = new Word(
                "7Ura3yhhMic", R.string.kett_53, R.string.musculo_13, "kett_53.gif",
                R.string.kett_53, "Dia7Ejer_7_53");
        wordsList.add(word);

        word = new Word(
                "8dmGIBhpw-U", R.string.kett_54, R.string.musculo_13, "kett_54.gif",
                R.string.kett_54, "Dia7Ejer_7_54");
        wordsList.add(word);

        word = new Word(
                "NvVKX4EHYUs", R.string.kett_55, R.string.musculo_13, "kett_55.gif",
                R.string.kett_55, "Dia7Ejer_7_55");
        wordsList.add(word);

        word = new Word(
                "qzUGMhjs1pM", R.string.kett_56, R.string.musculo_13, "kett_56.gif",
                R.string.kett_56, "Dia7Ejer_7_56");
        wordsList.add(word);

        word = new Word(
                "hu24QdWiW2g", R.string.kett_58, R.string.musculo_13, "kett_58.gif",
                R.string.kett_58, "Dia7Ejer_7_58");
        wordsList.add(word);

        word = new Word(
                "_neTFREE60M", R.string.kett_59, R.string.musculo_13, "kett_59.gif",
                R.string.kett_59, "Dia7Ejer_7_59");
        wordsList.add(word);

        // Last entry, at position 29 of the 30.
        word = new Word(
                "1k5dxjSrLxU", R.string.kett_60, R.string.musculo_13, "kett_60.gif",
                R.string.kett_60, "Dia7Ejer_7_60");
        wordsList.add(word);
    }

    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // loadAd returns at once; the result would arrive through the AdListener set below.
        mBottomBanner.loadAd(adRequest);

        // Both overrides are empty, so a loaded or closed ad triggers nothing in this fragment.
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
        // resume, pause and destroy keep the banner in step with the fragment. The null check
        // covers the field not having been assigned, or having been cleared with the view.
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
    public void onDestroyView() {
        // The banner belongs to the view, so it is destroyed here before super and the field
        // cleared; onDestroy then finds null and skips a second destroy.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only reached with a non-null banner if onDestroyView did not clear the field first.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
