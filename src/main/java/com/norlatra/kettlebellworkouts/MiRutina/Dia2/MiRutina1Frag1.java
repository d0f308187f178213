/*
 * Shows a fixed list of exercise entries in a single-column RecyclerView, with a banner ad in the
 * same layout, and opens WordActivity for the entry the user taps. onCreateView inflates the
 * layout, sets up the banner, opens the "spWords" preferences, attaches an adapter with this
 * fragment as its click listener, and then fills the list. On a tap, itemClicked reads the Word at
 * that position, writes its six values into "spWords" and starts WordActivity. The intent carries
 * no extras, so the preferences are what hold the selection. The banner is paused, resumed and
 * destroyed along with the fragment.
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
 * Implements the adapter's ClickListener so the adapter can report taps through itemClicked.
 */
public class MiRutina1Frag1 extends Fragment implements RecyclerAdapter7.ClickListener {

    private AdView mBottomBanner;
    private Context mContext;
    private List<Word> wordsList;
    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Passed to addTestDevice when setUpBottomBanner builds the banner request.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina,container,false);

        // onCreateView can run again on the same instance when its view is rebuilt, so the banner
        // from the previous view is destroyed before the field is overwritten.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        //-----BOTON
        mBottomBanner = (AdView)rootView.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // MiRutina1Frag2 and MiRutina1Frag3 use the same file and keys, so the last tap in any of
        // them decides what is stored.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //-----------RECICLERVIEW
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView)rootView.findViewById(R.id.reciclador);
        // The adapter gets the same list object while it is still empty; prepareWordsList fills it
        // at the end of onCreateView.
        mRecyclerAdapter = new RecyclerAdapter7(getContext(),wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 puts one item in each row, so the grid behaves as a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

        return rootView;
    }

    // Stores the selected exercise in preferences for WordActivity to read
    @Override
    public void itemClicked(View view, int position) {
        // position must lie in 0..10 for the 11 entries added below; any other value makes get
        // throw IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video", video);
        // commit writes synchronously, so all six values are stored before startActivity runs on
        // the next line.
        mEditor.commit();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    private void prepareWordsList() {

        // Each entry uses R.string.musculo_1 as its third argument and repeats its second argument
        // as its fifth. The order of the adds fixes the index that itemClicked looks up, so entry
        // 0 here is what position 0 reads.
        Word word = new Word("Ayz1a3fKnjY", R.string.kett_13,R.string.musculo_1,"kett_13.gif",R.string.kett_13,"Dia2Ejer_1_13");
        wordsList.add(word);
        word = new Word("EQpWi6POIj4", R.string.kett_31,R.string.musculo_1,"kett_31.gif",R.string.kett_31,"Dia2Ejer_1_31");
        wordsList.add(word);
        word = new Word("3df10cgkp6g", R.string.kett_42,R.string.musculo_1,"kett_42.gif",R.string.kett_42,"Dia2Ejer_1_42");
        wordsList.add(word);
        word = new Word("5yFAUd6YD6k", R.string.kett_43,R.string.musculo_1,"kett_43.gif",R.string.kett_43,"Dia2Ejer_1_43");
        wordsList.add(word);
        word = new Word("-7VhctSMwGs", R.string.kett_49,R.string.musculo_1,"kett_49.gif",R.string.kett_49,"Dia2Ejer_1_49");
        wordsList.add(word);
        word = new Word("NvVKX4EHYUs", R.string.kett_55,R.string.musculo_1,"kett_55.gif",R.string.kett_55,"Dia2Ejer_1_55");
        wordsList.add(word);
        word = new Word("qzUGMhjs1pM",R.string.kett_56,R.string.musculo_1,"kett_56.gif",R.string.kett_56,"Dia2Ejer_1_56");
        wordsList.add(word);
        word = new Word("esr0DEh3W8A", R.string.kett_57,R.string.musculo_1,"kett_57.gif",R.string.kett_57,"Dia2Ejer_1_57");
        wordsList.add(word);
        word = new Word("hu24QdWiW2g", R.string.kett_58,R.string.musculo_1,"kett_58.gif",R.string.kett_58,"Dia2Ejer_1_58");
        wordsList.add(word);
        word = new Word("_neTFREE60M",R.string.kett_59,R.string.musculo_1,"kett_59.gif",R.string.kett_59,"Dia2Ejer_1_59");
        wordsList.add(word);
        word = new Word("1k5dxjSrLxU",R.string.kett_60,R.string.musculo_1,"kett_60.gif",R.string.kett_60,"Dia2Ejer_1_60");
        wordsList.add(word);

    }

    private void setUpBottomBanner() {

        // A new request is built on every onCreateView, so each rebuilt view loads its own ad.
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
        // The null checks here and in onPause and onDestroy skip banner calls when no banner has
        // been assigned.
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
        // This destroys the banner from the most recent view. Banners from earlier views were
        // already destroyed in onCreateView.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
