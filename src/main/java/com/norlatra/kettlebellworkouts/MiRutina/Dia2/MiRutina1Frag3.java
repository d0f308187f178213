/*
 * Builds the longest exercise list of the three fragments, with 28 fixed entries, in a
 * single-column RecyclerView under a banner ad. A tapped entry opens WordActivity. onCreateView
 * wires the banner, the "spWords" preferences and the adapter in that order, then fills the list.
 * itemClicked stores the chosen Word's six values in the preferences and then starts the activity.
 * MiRutina1Frag1 and MiRutina1Frag2 write the same keys to the same file, so whichever fragment
 * saw the most recent tap decides what is stored. Many entries here repeat ones from
 * MiRutina1Frag2 with a different third argument and last string.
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

/**
 * Registering as the adapter's ClickListener routes row taps to itemClicked.
 */
public class MiRutina1Frag3 extends Fragment implements RecyclerAdapter7.ClickListener {

    private AdView mBottomBanner;
    private Context mContext;
    private List<Word> wordsList;
    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Handed to addTestDevice when the banner request is built.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false keeps the inflater from attaching the view; the fragment manager adds it to the
        // container.
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina,container,false);

        // When the view is recreated for the same instance, the previous banner still exists and
        // is destroyed here before the field is reassigned. Without this, only the newest banner
        // would be destroyed in onDestroy.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        //-----BOTON
        mBottomBanner = (AdView)rootView.findViewById(R.id.av_bottom_banner);
        // Runs after the findViewById lookup above, because it loads the ad into whatever banner
        // was found.
        setUpBottomBanner();

        //sharedpreferences
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //-----------RECICLERVIEW
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView)rootView.findViewById(R.id.reciclador);
        // The adapter is created around the list before any entry is added; the fill happens in
        // prepareWordsList after setAdapter.
        mRecyclerAdapter = new RecyclerAdapter7(getContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // With a span count of 1 each entry takes a full row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // This last step puts the entries into the list; nothing in this file notifies the adapter
        // afterwards.
        prepareWordsList();

        return rootView;
    }

    // Stores the selected exercise in preferences for WordActivity to read
    @Override
    public void itemClicked(View view, int position) {
        // The list holds 28 entries, so position must be 0..27. For example, position 9 is the
        // tenth add, the kett_10 entry, and position 28 throws IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        // getWord, getPartOfSpeech and getTexto return ints; they are stored with putInt, and the
        // three string getters are stored with putString.
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // Each tap takes a new editor, and its puts overwrite the values left by the previous tap,
        // whichever fragment made it.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video", video);
        // commit writes synchronously, so every key is stored before the intent below starts
        // WordActivity.
        mEditor.commit();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    private void prepareWordsList() {

        // Each entry uses R.string.musculo_12 as its third argument and passes the same kett_
        // resource as its second and fifth. The add order from kett_1 to kett_51 sets the position
        // that itemClicked reads. The indices run 0 to 10 for kett_1 through kett_11, and kett_15
        // is index 11.
        Word word = new Word("2xcJNP3pWNU", R.string.kett_1,R.string.musculo_12,"kett_1.gif",R.string.kett_1,"Dia2Ejer_3_1 ");
        wordsList.add(word);
        word = new Word("46x4hZnHLmM", R.string.kett_2,R.string.musculo_12,"kett_2.gif",R.string.kett_2,"Dia2Ejer_3_2 ");
        wordsList.add(word);
        word = new Word("RVzNBEftHT0", R.string.kett_3,R.string.musculo_12,"kett_3.gif",R.string.kett_3,"Dia2Ejer_3_3 ");
        wordsList.add(word);
        word = new Word("Ob9OM8py4J8", R.string.kett_4,R.string.musculo_12,"kett_4.gif",R.string.kett_4,"Dia2Ejer_3_4 ");
        wordsList.add(word);
        word = new Word("KsIFlhezicc", R.string.kett_5,R.string.musculo_12,"kett_5.gif",R.string.kett_5,"Dia2Ejer_3_5 ");
        wordsList.add(word);
        word = new Word("2J0cM8YEQDU", R.string.kett_6,R.string.musculo_12,"kett_6.gif",R.string.kett_6,"Dia2Ejer_3_6 ");
        wordsList.add(word);
        word = new Word("4UFL2mXEDuQ", R.string.kett_7,R.string.musculo_12,"kett_7.gif",R.string.kett_7,"Dia2Ejer_3_7 ");
        wordsList.add(word);
        word = new Word("_cUcmWol0R0", R.string.kett_8,R.string.musculo_12,"kett_8.gif",R.string.kett_8,"Dia2Ejer_3_8 ");
        wordsList.add(word);
        word = new Word("udljh8XoL7A",R.string.kett_9,R.string.musculo_12,"kett_9.gif",R.string.kett_9,"Dia2Ejer_3_9 ");
        wordsList.add(word);
        word = new Word("AawwuN61H8w", R.string.kett_10,R.string.musculo_12, "kett_10.gif", R.string.kett_10,"Dia2Ejer_3_10");
        wordsList.add(word);
        word = new Word("Yq38Fm5PbmM", R.string.kett_11,R.string.musculo_12,"kett_11.gif",R.string.kett_11,"Dia2Ejer_3_11");
        wordsList.add(word);
        word = new Word("Rpib55nDR8k", R.string.kett_15,R.string.musculo_12,"kett_15.gif",R.string.kett_15,"Dia2Ejer_3_15");
        wordsList.add(word);
        word = new Word("0Y6BVKejS94", R.string.kett_16,R.string.musculo_12,"kett_16.gif",R.string.kett_16,"Dia2Ejer_3_16");
        wordsList.add(word);
        word = new Word("qhByweCCXRY", R.string.kett_17,R.string.musculo_12,"kett_17.gif",R.string.kett_17,"Dia2Ejer_3_17");
        wordsList.add(word);
        word = new Word("ch268V3bZPI", R.string.kett_18,R.string.musculo_12,"kett_18.gif",R.string.kett_18,"Dia2Ejer_3_18");
        wordsList.add(word);
        word = new Word("T0jRsGSovns", R.string.kett_19,R.string.musculo_12,"kett_19.gif",R.string.kett_19,"Dia2Ejer_3_19");
        wordsList.add(word);
        word = new Word("7RMlkcP7BwQ",R.string.kett_20,R.string.musculo_12,"kett_20.gif",R.string.kett_20,"Dia2Ejer_3_20");
        wordsList.add(word);
        word = new Word("D_p_C020KSw",R.string.kett_21,R.string.musculo_12,"kett_21.gif",R.string.kett_21,"Dia2Ejer_3_21");
        wordsList.add(word);
        word = new Word("uT08VRW6rEU", R.string.kett_22,R.string.musculo_12,"kett_22.gif",R.string.kett_22,"Dia2Ejer_3_22");
        wordsList.add(word);
        word = new Word("EAND_VUyWZ4",R.string.kett_25,R.string.musculo_12,"kett_25.gif",R.string.kett_25,"Dia2Ejer_3_25");
        wordsList.add(word);
        word = new Word("ohQh3DSqkUs", R.string.kett_26,R.string.musculo_12,"kett_26.gif",R.string.kett_26,"Dia2Ejer_3_26");
        wordsList.add(word);
        // From here to the end, the entries kett_33, kett_44, kett_45, kett_48 and kett_51 repeat
        // ones in MiRutina1Frag2. They differ only in the third argument and the last string.
        word = new Word("va8t42M8tfc",R.string.kett_33,R.string.musculo_12,"kett_33.gif",R.string.kett_33,"Dia2Ejer_3_33");
        wordsList.add(word);
        word = new Word("I0KBw39joxQ",R.string.kett_44,R.string.musculo_12,"kett_44.gif",R.string.kett_44,"Dia2Ejer_3_44");
        wordsList.add(word);
        word = new Word("fb4CQzTxfHc",R.string.kett_45,R.string.musculo_12,"kett_45.gif",R.string.kett_45,"Dia2Ejer_3_45");
        wordsList.add(word);
        word= new Word("1P_aJ5SYO1M", R.string.kett_46,R.string.musculo_12,"kett_46.gif",R.string.kett_46,"Dia2Ejer_3_46");
        wordsList.add(word);
        word = new Word("6jr0wSH1QXo", R.string.kett_47,R.string.musculo_12,"kett_47.gif",R.string.kett_47,"Dia2Ejer_3_47");
        wordsList.add(word);
        word= new Word("HryfzaDi9Vc", R.string.kett_48,R.string.musculo_12,"kett_48.gif",R.string.kett_48,"Dia2Ejer_3_48");
        wordsList.add(word);
        word = new Word("VZC7FGWsfo8", R.string.kett_51,R.string.musculo_12,"kett_51.gif",R.string.kett_51,"Dia2Ejer_3_51");
        wordsList.add(word);

    }

    private void setUpBottomBanner() {

        // Built on every onCreateView, so each new view requests its own ad.
        AdRequest adRequestBanner = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequestBanner);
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
        // Skips the call when onCreateView has not assigned a banner.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            // Guarded for the same reason as onResume. The banner is paused on each onPause and
            // resumed on the next onResume.
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        // The current banner is released when the fragment itself is destroyed. Until then,
        // pause and resume keep it in step with the fragment.
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
