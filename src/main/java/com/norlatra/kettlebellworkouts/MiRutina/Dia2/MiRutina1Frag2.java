/*
 * Lists 13 fixed exercise entries in a one-column RecyclerView with a banner ad, and opens
 * WordActivity for the tapped entry. The flow is the same as in MiRutina1Frag1, and so is the
 * layout. onCreateView prepares the banner, opens the "spWords" preferences and connects the
 * adapter, then adds the entries. itemClicked copies the chosen Word's values into those
 * preferences under fixed keys and starts WordActivity without extras. Only the list contents
 * differ from MiRutina1Frag1. Because both fragments write the same keys in the same file, the
 * last tap in either one replaces the stored selection.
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
 * The fragment is the adapter's ClickListener, so taps on rows arrive at itemClicked.
 */
public class MiRutina1Frag2 extends Fragment implements RecyclerAdapter7.ClickListener {

    private AdView mBottomBanner;
    private Context mContext;
    private List<Word> wordsList;
    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Used only by addTestDevice in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager attaches the returned root view to
        // the container.
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina,container,false);

        // Releases the banner of an earlier view when onCreateView is called again on this
        // instance, before the field points at the new one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        //-----BOTON
        mBottomBanner = (AdView)rootView.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        //sharedpreferences
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //-----------RECICLERVIEW
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView)rootView.findViewById(R.id.reciclador);
        // Built around the empty list; the entries are added after setAdapter, at the end of
        // onCreateView.
        mRecyclerAdapter = new RecyclerAdapter7(getContext(),wordsList);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // One span makes each exercise a full-width row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        prepareWordsList();

        return rootView;
    }

    // Stores the selected exercise in preferences for WordActivity to read
    @Override
    public void itemClicked(View view, int position) {
        // Valid positions are 0 to 12 here, one for each of the 13 adds in prepareWordsList. For
        // example, position 12 gives the kett_58 entry, and 13 throws IndexOutOfBoundsException.
        Word word = wordsList.get(position);

        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif = word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();

        // A fresh editor is taken on every tap. The six puts below replace whatever values an
        // earlier tap stored under the same keys.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText",editText);
        mEditor.putString("video", video);
        // commit completes before WordActivity is started, so the values are already stored when
        // the intent is sent.
        mEditor.commit();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    private void prepareWordsList() {

        // Every entry passes R.string.musculo_2 as its third argument, and the same kett_ resource
        // is passed as both the second and fifth. Entries kett_55 and kett_58 also appear in
        // MiRutina1Frag1, where the third argument and the last string differ.
        Word word = new Word("RVzNBEftHT0",R.string.kett_3,R.string.musculo_2,"kett_3.gif",R.string.kett_3,"Dia2Ejer_2_3");
        wordsList.add(word);
        word = new Word("Ob9OM8py4J8", R.string.kett_4,R.string.musculo_2,"kett_4.gif",R.string.kett_4,"Dia2Ejer_2_4");
        wordsList.add(word);
        word = new Word("KsIFlhezicc", R.string.kett_5,R.string.musculo_2,"kett_5.gif",R.string.kett_5,"Dia2Ejer_2_5");
        wordsList.add(word);
        word = new Word("otxeIcC_p9s", R.string.kett_32,R.string.musculo_2,"kett_32.gif",R.string.kett_32,"Dia2Ejer_2_32");
        wordsList.add(word);
        word = new Word("va8t42M8tfc",R.string.kett_33,R.string.musculo_2,"kett_33.gif",R.string.kett_33,"Dia2Ejer_2_33");
        wordsList.add(word);
        word = new Word("I0KBw39joxQ",R.string.kett_44,R.string.musculo_2,"kett_44.gif",R.string.kett_44,"Dia2Ejer_2_44");
        wordsList.add(word);
        word = new Word("fb4CQzTxfHc",R.string.kett_45,R.string.musculo_2,"kett_45.gif",R.string.kett_45,"Dia2Ejer_2_45");
        wordsList.add(word);
        word= new Word("HryfzaDi9Vc", R.string.kett_48,R.string.musculo_2,"kett_48.gif",R.string.kett_48,"Dia2Ejer_2_48");
        wordsList.add(word);
        word = new Word("VZC7FGWsfo8", R.string.kett_51,R.string.musculo_2,"kett_51.gif",R.string.kett_51,"Dia2Ejer_2_51");
        wordsList.add(word);
        word = new Word("FHQ5o1tNVPg",R.string.kett_52,R.string.musculo_2,"kett_52.gif",R.string.kett_52,"Dia2Ejer_2_52");
        wordsList.add(word);
        word = new Word("7Ura3yhhMic", R.string.kett_53,R.string.musculo_2,"kett_53.gif",R.string.kett_53,"Dia2Ejer_2_53");
        wordsList.add(word);
        word = new Word("NvVKX4EHYUs", R.string.kett_55,R.string.musculo_2,"kett_55.gif",R.string.kett_55,"Dia2Ejer_2_55");
        wordsList.add(word);
        word = new Word("hu24QdWiW2g",R.string.kett_58,R.string.musculo_2,"kett_58.gif",R.string.kett_58,"Dia2Ejer_2_58");
        wordsList.add(word);

    }

    private void setUpBottomBanner() {

        // The request is rebuilt each time the view is created.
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
        // Guarded because the banner field is only assigned inside onCreateView.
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
        // Runs after the last onDestroyView, and releases the banner that the most recent view
        // created.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
