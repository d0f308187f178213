/*
 * Presents the largest fixed list of the three, 28 Word entries, in a single-column RecyclerView
 * with a bottom banner ad, and sends a tapped entry to WordActivity. onCreateView prepares the
 * banner, the "spWords" preferences and RecyclerAdapter7, and fills the list last. On a tap,
 * itemClicked writes the chosen Word's six fields to the shared preferences under fixed keys and
 * then starts WordActivity. The AdView follows the fragment through onResume, onPause and
 * onDestroy.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia4;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia4.adapter.RecyclerAdapter7;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * As the adapter's ClickListener this fragment receives each row tap, and uses the reported
 * position as an index into wordsList.
 */
public class MiRutina1Frag3 extends Fragment implements RecyclerAdapter7.ClickListener{

    RecyclerView mRecyclerView;
    RecyclerAdapter7 mRecyclerAdapter;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private Context mContext;


    /**
     * Holds the 28 entries in the order they are shown; it is replaced by a new empty list each
     * time onCreateView runs.
     */
    private List<Word> wordsList;

    private AdView mBottomBanner;
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // When the view is recreated on this same instance, the previous AdView is destroyed here
        // so only the banner of the current view stays alive.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner= rootView.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();
        // Shares this preferences file and its keys with MiRutina1Frag1 and MiRutina1Frag2, so a
        // tap in any of them overwrites what the others stored.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.reciclador);

        // The adapter is given the empty list first; it gains its entries only when
        // prepareWordsList adds to that same list after setAdapter.
        mRecyclerAdapter = new RecyclerAdapter7(this.getContext(), wordsList);

        // Declares that the RecyclerView's size is independent of adapter content; together with
        // the one-span grid below it gives a fixed, single-column list.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // No notifyDataSetChanged follows the adds, so the entries show only if the adapter reads
        // this list when the RecyclerView lays out.
        prepareWordsList();

        return rootView;}
        @Override
        public void itemClicked(View view, int position){
            // With 28 entries, valid positions run from 0 to 27; anything else makes ArrayList.get
            // throw IndexOutOfBoundsException. Position 9, for example, is the entry built from
            // R.string.kett_10.
            Word word = wordsList.get(position);
            int mWord = word.getWord();
            int mPos = word.getPartOfSpeech();
            String mGif = word.getGif();
            int mTexto = word.getTexto();
            String mEditText = word.getEditText();
            String mVideo = word.getVideo();

            // The keys "word", "pos", "gif", "texto", "editText" and "video" hold the values read
            // from the getters above, two of them as ints from resource-typed getters and the rest
            // as strings.
            mEditor = mSharedPreferences.edit();
            mEditor.putInt("word", mWord);
            mEditor.putInt("pos", mPos);
            mEditor.putString("gif", mGif);
            mEditor.putInt("texto", mTexto);
            mEditor.putString("editText", mEditText);
            mEditor.putString("video", mVideo);
            // commit blocks until the write finishes, which keeps these values in place before
            // WordActivity is launched below.
            mEditor.commit();

           // No extras are attached; the preferences are the only data passed along with this
           // Intent.
           Intent intent = new Intent(getContext(), WordActivity.class);
            startActivity(intent);
        }

/**
 * Each entry repeats R.string.kett_N as its second and fifth argument and uses R.string.musculo_12
 * as its third. N runs 1 to 11, 15 to 22, 25, 26, 33, 44 to 48 and 51.
 */
private void prepareWordsList(){
    Word word = new Word ("2xcJNP3pWNU", R.string.kett_1, R.string.musculo_12, "kett_1.gif", R.string.kett_1,  "Dia4Ejer_3_1 ");
    wordsList.add(word);

    word = new Word ("46x4hZnHLmM", R.string.kett_2, R.string.musculo_12, "kett_2.gif", R.string.kett_2,  "Dia4Ejer_3_2 ");
    wordsList.add(word);

    // This entry and several later ones (kett_4, kett_5, kett_33, kett_44, kett_45, kett_48,
    // kett_51) reuse the first string and gif of the matching MiRutina1Frag2 entries. Only the
    // musculo resource and the final label differ.
    word = new Word ("RVzNBEftHT0", R.string.kett_3, R.string.musculo_12, "kett_3.gif", R.string.kett_3,  "Dia4Ejer_3_3 ");
    wordsList.add(word);

    word = new Word ("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_12, "kett_4.gif", R.string.kett_4,  "Dia4Ejer_3_4 ");
    wordsList.add(word);

    word = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_12, "kett_5.gif", R.string.kett_5,  "Dia4Ejer_3_5 ");
    wordsList.add(word);

    word = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.musculo_12, "kett_6.gif", R.string.kett_6,  "Dia4Ejer_3_6 ");
    wordsList.add(word);

    word = new Word("4UFL2mXEDuQ", R.string.kett_7, R.string.musculo_12, "kett_7.gif", R.string.kett_7,  "Dia4Ejer_3_7 ");
    wordsList.add(word);

    word = new Word ("_cUcmWol0R0", R.string.kett_8, R.string.musculo_12, "kett_8.gif", R.string.kett_8,  "Dia4Ejer_3_8 ");
    wordsList.add(word);

    word = new Word ("udljh8XoL7A", R.string.kett_9, R.string.musculo_12, "kett_9.gif", R.string.kett_9,  "Dia4Ejer_3_9 ");
    wordsList.add(word);

    word = new Word("AawwuN61H8w", R.string.kett_10, R.string.musculo_12, "kett_10.gif", R.string.kett_10,  "Dia4Ejer_3_10");
    wordsList.add(word);

    word = new Word("Yq38Fm5PbmM", R.string.kett_11, R.string.musculo_12, "kett_11.gif", R.string.kett_11,  "Dia4Ejer_3_11");
    wordsList.add(word);

    word = new Word ("Rpib55nDR8k", R.string.kett_15, R.string.musculo_12, "kett_15.gif", R.string.kett_15,  "Dia4Ejer_3_15");
    wordsList.add(word);

    word = new Word ("0Y6BVKejS94", R.string.kett_16, R.string.musculo_12, "kett_16.gif", R.string.kett_16,  "Dia4Ejer_3_16");
    wordsList.add(word);

    word = new Word ("qhByweCCXRY", R.string.kett_17, R.string.musculo_12, "kett_17.gif", R.string.kett_17,  "Dia4Ejer_3_17");
    wordsList.add(word);

    word = new Word ("ch268V3bZPI", R.string.kett_18, R.string.musculo_12, "kett_18.gif", R.string.kett_18,  "Dia4Ejer_3_18");
    wordsList.add(word);

    word = new Word("T0jRsGSovns", R.string.kett_19, R.string.musculo_12, "kett_19.gif", R.string.kett_19,  "Dia4Ejer_3_19");
    wordsList.add(word);

    word = new Word("7RMlkcP7BwQ", R.string.kett_20, R.string.musculo_12, "kett_20.gif", R.string.kett_20,  "Dia4Ejer_3_20");
    wordsList.add(word);

    word = new Word ("D_p_C020KSw", R.string.kett_21, R.string.musculo_12, "kett_21.gif", R.string.kett_21,  "Dia4Ejer_3_21");
    wordsList.add(word);

    word = new Word ("uT08VRW6rEU", R.string.kett_22, R.string.musculo_12, "kett_22.gif", R.string.kett_22,  "Dia4Ejer_3_22");
    wordsList.add(word);

    word = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_12, "kett_25.gif", R.string.kett_25,  "Dia4Ejer_3_25");
    wordsList.add(word);

    word = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_12, "kett_26.gif", R.string.kett_26,  "Dia4Ejer_3_26");
    wordsList.add(word);

    word = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_12, "kett_33.gif", R.string.kett_33,  "Dia4Ejer_3_33");
    wordsList.add(word);

    word = new Word ("I0KBw39joxQ", R.string.kett_44, R.string.musculo_12, "kett_44.gif", R.string.kett_44,  "Dia4Ejer_3_44");
    wordsList.add(word);

    word = new Word ("fb4CQzTxfHc", R.string.kett_45, R.string.musculo_12, "kett_45.gif", R.string.kett_45,  "Dia4Ejer_3_45");
    wordsList.add(word);

    word = new Word ("1P_aJ5SYO1M", R.string.kett_46, R.string.musculo_12, "kett_46.gif", R.string.kett_46,  "Dia4Ejer_3_46");
    wordsList.add(word);

    word = new Word("6jr0wSH1QXo", R.string.kett_47, R.string.musculo_12, "kett_47.gif", R.string.kett_47,  "Dia4Ejer_3_47");
    wordsList.add(word);

    word = new Word ("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_12, "kett_48.gif", R.string.kett_48,  "Dia4Ejer_3_48");
    wordsList.add(word);

    word = new Word ("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_12, "kett_51.gif", R.string.kett_51,  "Dia4Ejer_3_51");
    wordsList.add(word);
}

    /**
     * Needs mBottomBanner already assigned from the current view. It loads a request with
     * DEVICE_ID registered as a test device and then sets a listener whose two callbacks do
     * nothing.
     */
    private void setUpBottomBanner() {
        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(bannerRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * These three overrides forward the fragment's lifecycle to the AdView; each checks for null
     * because the field is set only once onCreateView has run.
     */
    @Override
    public void onResume() {
        super.onResume();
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
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
