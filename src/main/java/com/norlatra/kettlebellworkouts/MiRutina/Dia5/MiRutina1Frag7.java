/*
 * Shows a fixed list of thirty Word entries in a single-column RecyclerView with a banner ad below
 * it, and opens a detail screen for the entry the user taps. onCreateView sets up the banner, the
 * "spWords" preferences and the adapter, then fills the list the adapter already holds. A row tap
 * comes back through the adapter's listener to itemClicked. That method copies the entry's fields
 * into "spWords" and starts WordActivity. The banner follows the fragment's resume, pause and
 * destroy calls.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia5;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia5.adapter.RecyclerAdapter1;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives row taps from RecyclerAdapter1 through its ClickListener. The adapter is built on this
 * fragment's own wordsList object, so a position it reports indexes wordsList directly.
 */
public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter1.ClickListener {
    /**
     * Passed to AdRequest.Builder.addTestDevice when the banner request is built.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Created empty in onCreateView and filled by prepareWordsList. The adapter holds this same
     * object, so replacing it here would leave the adapter showing the old list.
     */
    private List<Word> wordsList;
    private AdView mBottomBanner;
    private SharedPreferences mSharedPreferences;
    /**
     * A fresh editor is taken on every tap in itemClicked.
     */
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the framework adds the returned view to the container
        // itself.
        final View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // If this fragment instance outlives its previous view, the banner from that view is still
        // held here and is released before the field points at the new one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) view.findViewById(R.id.av_bottom_banner);

        // Must follow the findViewById above, because setUpBottomBanner dereferences
        // mBottomBanner.
        setUpBottomBanner();

        // The keys written in itemClicked ("word", "pos", "gif", "texto",
        // "editText", "video") must match what the reader of "spWords" expects.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list is made each time the view is built, because prepareWordsList appends;
        // reusing the old list would add a second copy of every entry.
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView)view.findViewById(R.id.reciclador);
        // The adapter keeps this list by reference, and its constructor casts it to ArrayList, so
        // it has to stay an ArrayList.
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Filling the list after setAdapter needs no change notification, because the RecyclerView
        // has not done a layout pass before onCreateView returns.
        prepareWordsList();
        return view;
    }

    /**
     * The position is used unchecked as an index into wordsList, so it has to be one the adapter
     * has bound.
     */
    @Override
    public void itemClicked (View view, int position) {
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();
        // Each key is overwritten on every tap, so "spWords" only ever holds the last tapped row.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit writes synchronously and returns only after the values are stored, so they are in
        // place before WordActivity is started below.
        mEditor.commit();
        Intent wordIntent = new Intent(getContext(), WordActivity.class);
        startActivity(wordIntent);
    }

    /**
     * Appends thirty entries in display order, and a tapped position maps straight back to the
     * entry added at that index. Every entry passes the same string resource as its second and
     * fifth argument, and R.string.musculo_13 as its third. Each gif name has to exist in the
     * app's assets, because the adapter opens it from there.
     */
    private void prepareWordsList () {

        // One variable is reused, but each new Word is a separate object, so reassigning it leaves
        // the entries already added untouched.
        Word word;
        word = new Word("Ob9OM8py4J8", R.string.kett_4,
                R.string.musculo_13,
                "kett_4.gif",
                R.string.kett_4,
                "Dia5Ejer_7_4 ");
        wordsList.add(word);
        word = new Word("KsIFlhezicc", R.string.kett_5,
                R.string.musculo_13,
                "kett_5.gif",
                R.string.kett_5,
                "Dia5Ejer_7_5 ");
        wordsList.add(word);
        word = new Word("2J0cM8YEQDU", R.string.kett_6,
                R.string.musculo_13,
                "kett_6.gif",
                R.string.kett_6,
                "Dia5Ejer_7_6 ");
        wordsList.add(word);
        word = new Word("Ayz1a3fKnjY", R.string.kett_13,
                R.string.musculo_13,
                "kett_13.gif",
                R.string.kett_13,
                "Dia5Ejer_7_13");
        wordsList.add(word);
        word = new Word("R_djLkhF6tw", R.string.kett_24,
                R.string.musculo_13,
                "kett_24.gif",
                R.string.kett_24,
                "Dia5Ejer_7_24");
        wordsList.add(word);
        word = new Word("EQpWi6POIj4", R.string.kett_31,
                R.string.musculo_13,
                "kett_31.gif",
                R.string.kett_31,
                "Dia5Ejer_7_31");
        wordsList.add(word);
        word = new Word("LhvfOnaKiOI", R.string.kett_36,
                R.string.musculo_13,
                "kett_36.gif",
                R.string.kett_36,
                "Dia5Ejer_7_36");
        wordsList.add(word);
        word = new Word("P1mq8oUlP-s", R.string.kett_37,
                R.string.musculo_13,
                "kett_37.gif",
                R.string.kett_37,
                "Dia5Ejer_7_37");
        wordsList.add(word);
        word = new Word("jydCIH1X5eY", R.string.kett_38,
                R.string.musculo_13,
                "kett_38.gif",
                R.string.kett_38,
                "Dia5Ejer_7_38");
        wordsList.add(word);
        word = new Word("qLWOZBXJqhE", R.string.kett_39,
                R.string.musculo_13,
                "kett_39.gif",
                R.string.kett_39,
                "Dia5Ejer_7_39");
        wordsList.add(word);
        word = new Word("fTQqM4mvUCE", R.string.kett_40,
                R.string.musculo_13,
                "kett_40.gif",
                R.string.kett_40,
                "Dia5Ejer_7_40");
        wordsList.add(word);
        word = new Word("9vhHh_nJ2r8", R.string.kett_41,
                R.string.musculo_13,
                "kett_41.gif",
                R.string.kett_41,
                "Dia5Ejer_7_41");
        wordsList.add(word);
        word = new Word("3df10cgkp6g", R.string.kett_42,
                R.string.musculo_13,
                "kett_42.gif",
                R.string.kett_42,
                "Dia5Ejer_7_42");
        wordsList.add(word);
        word = new Word("5yFAUd6YD6k", R.string.kett_43,
                R.string.musculo_13,
                "kett_43.gif",
                R.string.kett_43,
                "Dia5Ejer_7_43");
        wordsList.add(word);
        word = new Word("I0KBw39joxQ", R.string.kett_44,
                R.string.musculo_13,
                "kett_44.gif",
                R.string.kett_44,
                "Dia5Ejer_7_44");
        wordsList.add(word);
        word = new Word("fb4CQzTxfHc", R.string.kett_45,
                R.string.musculo_13,
                "kett_45.gif",
                R.string.kett_45,
                "Dia5Ejer_7_45");
        wordsList.add(word);
        word = new Word("1P_aJ5SYO1M", R.string.kett_46,
                R.string.musculo_13,
                "kett_46.gif",
                R.string.kett_46,
                "Dia5Ejer_7_46");
        wordsList.add(word);
        word = new Word("6jr0wSH1QXo", R.string.kett_47,
                R.string.musculo_13,
                "kett_47.gif",
                R.string.kett_47,
                "Dia5Ejer_7_47");
        wordsList.add(word);
        word = new Word("HryfzaDi9Vc", R.string.kett_48,
                R.string.musculo_13,
                "kett_48.gif",
                R.string.kett_48,
                "Dia5Ejer_7_48");
        wordsList.add(word);
        word = new Word("-7VhctSMwGs", R.string.kett_49,
                R.string.musculo_13,
                "kett_49.gif",
                R.string.kett_49,
                "Dia5Ejer_7_49");
        wordsList.add(word);
        word = new Word("xB0X1wKGfUA", R.string.kett_50,
                R.string.musculo_13,
                "kett_50.gif",
                R.string.kett_50,
                "Dia5Ejer_7_50");
        wordsList.add(word);
        word = new Word("VZC7FGWsfo8", R.string.kett_51,
                R.string.musculo_13,
                "kett_51.gif",
                R.string.kett_51,
                "Dia5Ejer_7_51");
        wordsList.add(word);
        word = new Word("FHQ5o1tNVPg", R.string.kett_52,
                R.string.musculo_13,
                "kett_52.gif",
                R.string.kett_52,
                "Dia5Ejer_7_52");
        wordsList.add(word);
        word = new Word("7Ura3yhhMic", R.string.kett_53,
                R.string.musculo_13,
                "kett_53.gif",
                R.string.kett_53,
                "Dia5Ejer_7_53");
        wordsList.add(word);
        word = new Word("8dmGIBhpw-U", R.string.kett_54,
                R.string.musculo_13,
                "kett_54.gif",
                R.string.kett_54,
                "Dia5Ejer_7_54");
        wordsList.add(word);
        word = new Word("NvVKX4EHYUs", R.string.kett_55,
                R.string.musculo_13,
                "kett_55.gif",
                R.string.kett_55,
                "Dia5Ejer_7_55");
        wordsList.add(word);
        word = new Word("qzUGMhjs1pM", R.string.kett_56,
                R.string.musculo_13,
                "kett_56.gif",
                R.string.kett_56,
                "Dia5Ejer_7_56");
        wordsList.add(word);
        word = new Word("hu24QdWiW2g", R.string.kett_58,
                R.string.musculo_13,
                "kett_58.gif",
                R.string.kett_58,
                "Dia5Ejer_7_58");
        wordsList.add(word);
        word = new Word("_neTFREE60M", R.string.kett_59,
                R.string.musculo_13,
                "kett_59.gif",
                R.string.kett_59,
                "Dia5Ejer_7_59");
        wordsList.add(word);
        // This is the last entry; anything appended after it becomes a new bottom row, since the
        // adapter's item count is the list size.
        word = new Word("1k5dxjSrLxU", R.string.kett_60,
                R.string.musculo_13,
                "kett_60.gif",
                R.string.kett_60,
                "Dia5Ejer_7_60");
        wordsList.add(word);
    }

    /**
     * Builds a request that registers DEVICE_ID as a test device, starts loading it into the
     * banner, then attaches a listener. Both overridden callbacks only call the base
     * implementation, so load and close events change nothing here.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new
                AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }

    /**
     * The null guard covers a fragment whose onCreateView has not run, which leaves mBottomBanner
     * unset.
     */
    @Override
    public void onResume() { // Llamada cuando el fragment es visible al usuario
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Forwards the fragment's pause to the banner, matching the resume above, with the same null
     * guard.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Releases the banner when the fragment itself is destroyed. A banner from an earlier view
     * that was rebuilt is released in onCreateView instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
