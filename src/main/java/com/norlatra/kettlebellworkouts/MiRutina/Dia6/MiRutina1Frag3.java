/*
 * Displays twenty-eight fixed exercise entries in a single-column RecyclerView with a bottom ad
 * banner, and opens WordActivity for the entry the user taps. onCreateView first destroys any
 * banner left over from an earlier view, then takes the new banner and loads an ad into it. It
 * opens the "spWords" preferences, builds the RecyclerAdapter7 on an empty wordsList, attaches it,
 * and only then fills the list through prepareWordsList. itemClicked looks up the tapped position
 * in wordsList and commits that entry's six values to the preferences. It then starts WordActivity
 * with an Intent that has no extras, so the preferences are the only channel for the selection.
 * The banner is resumed, paused and destroyed alongside the fragment.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia6;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia6.adapter.RecyclerAdapter7;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RecyclerAdapter7.ClickListener; onCreateView registers this fragment with
 * setListener, so every row tap lands in itemClicked.
 */
public class MiRutina1Frag3 extends Fragment implements RecyclerAdapter7.ClickListener
{
    /**
     * Added as a test device to the ad request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
    /**
     * Replaced on each onCreateView, where the previous view's banner is destroyed first. The
     * lifecycle callbacks test for null because the field is empty until the first view exists.
     */
    private AdView mBottomBanner;

    /**
     * Obtained from the hosting activity in onCreateView; itemClicked assumes this has already
     * happened.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * The adapter is constructed with this list. itemClicked uses adapter positions as indexes
     * into it, so the order entries are added defines which position maps to which entry.
     */
    private List<Word> wordsList;
    private Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        // Destroying the banner of a previous view before reassigning the field keeps that banner
        // from staying loaded after its view is replaced.
        if(mBottomBanner != null)
            mBottomBanner.destroy();
        mBottomBanner = (AdView)view.findViewById(R.id.av_bottom_banner);
        // The ad can only be requested after the banner has been looked up in the new layout.
        setUpBottomBanner();
        // MODE_PRIVATE limits the "spWords" file to this app.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Starting from a new empty list means a recreated view gets exactly twenty-eight entries,
        // not twenty-eight more on top of the old ones.
        wordsList=new ArrayList<>();
        mRecyclerView=(RecyclerView)view.findViewById(R.id.reciclador);
        mRecyclerAdapter=new RecyclerAdapter7(getContext(),wordsList);
        // One span, so the grid shows a single column of rows.
        RecyclerView.LayoutManager mLayoutManager=new GridLayoutManager(getContext(),1);
        // Tells RecyclerView its own size does not depend on adapter contents, so changes to the
        // contents need no re-measure of the view itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);


        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Comes after setAdapter and adds the entries to the list object the adapter received.
        prepareWordsList();

        return view;
    }

    @Override
    public void itemClicked(View v, int position)
    {
        // Entries sit at indexes 0 to 27; a position outside that range makes get throw
        // IndexOutOfBoundsException.
        Word currentWord = wordsList.get(position);
        int word = currentWord.getWord();
        int pos = currentWord.getPartOfSpeech();
        String gif = currentWord.getGif();
        int texto = currentWord.getTexto();
        String edit=currentWord.getEditText();
        String video=currentWord.getVideo();
        // Every tap starts a new editor and overwrites all six keys. A second tap therefore
        // replaces the first selection rather than merging with it.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto",texto);
        mEditor.putString("editText",edit);
        mEditor.putString("video",video);
        // A synchronous commit, so all six values are stored before startActivity runs.
        mEditor.commit();
        Intent wordIntent = new Intent(getContext(), WordActivity.class);
        // The Intent has no extras, so WordActivity receives the selection only through the
        // "spWords" values committed above.
        startActivity(wordIntent);
    }

    /**
     * Adds twenty-eight entries in display order. Each uses R.string.musculo_12, one
     * R.string.kett_N resource passed twice, and the matching kett_N.gif name. For example, the
     * first call pairs R.string.kett_1 with "kett_1.gif".
     */
    private void prepareWordsList(){
        Word word = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.musculo_12,"kett_1.gif", R.string.kett_1,"Dia6Ejer_3_1 ");
        wordsList.add(word);
        word = new Word("46x4hZnHLmM", R.string.kett_2, R.string.musculo_12,"kett_2.gif", R.string.kett_2,"Dia6Ejer_3_2 ");
        wordsList.add(word);

        word = new Word("RVzNBEftHT0", R.string.kett_3, R.string.musculo_12,"kett_3.gif", R.string.kett_3,"Dia6Ejer_3_3 ");
        wordsList.add(word);
        word = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_12,"kett_4.gif", R.string.kett_4,"Dia6Ejer_3_4 ");
        wordsList.add(word);
        word = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_12,"kett_5.gif", R.string.kett_5,"Dia6Ejer_3_5 ");
        wordsList.add(word);
        word = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.musculo_12,"kett_6.gif", R.string.kett_6,"Dia6Ejer_3_6 ");
        wordsList.add(word);
        word = new Word("4UFL2mXEDuQ", R.string.kett_7, R.string.musculo_12,"kett_7.gif", R.string.kett_7,"Dia6Ejer_3_7 ");
        wordsList.add(word);
        word = new Word("_cUcmWol0R0", R.string.kett_8, R.string.musculo_12,"kett_8.gif", R.string.kett_8,"Dia6Ejer_3_8 ");
        wordsList.add(word);
        word = new Word("udljh8XoL7A", R.string.kett_9, R.string.musculo_12,"kett_9.gif", R.string.kett_9,"Dia6Ejer_3_9 ");
        wordsList.add(word);
        word = new Word("AawwuN61H8w", R.string.kett_10, R.string.musculo_12,"kett_10.gif", R.string.kett_10,"Dia6Ejer_3_10");
        wordsList.add(word);
        word = new Word("Yq38Fm5PbmM", R.string.kett_11, R.string.musculo_12,"kett_11.gif", R.string.kett_11,"Dia6Ejer_3_11");
        wordsList.add(word);
        word = new Word("Rpib55nDR8k", R.string.kett_15, R.string.musculo_12,"kett_15.gif", R.string.kett_15,"Dia6Ejer_3_15");
        wordsList.add(word);
        word = new Word("0Y6BVKejS94", R.string.kett_16, R.string.musculo_12,"kett_16.gif", R.string.kett_16,"Dia6Ejer_3_16");
        wordsList.add(word);
        word = new Word("qhByweCCXRY", R.string.kett_17, R.string.musculo_12,"kett_17.gif", R.string.kett_17,"Dia6Ejer_3_17");
        wordsList.add(word);
        word = new Word("ch268V3bZPI", R.string.kett_18, R.string.musculo_12,"kett_18.gif", R.string.kett_18,"Dia6Ejer_3_18");
        wordsList.add(word);
        word = new Word("T0jRsGSovns", R.string.kett_19, R.string.musculo_12,"kett_19.gif", R.string.kett_19,"Dia6Ejer_3_19");
        wordsList.add(word);
        word = new Word("7RMlkcP7BwQ", R.string.kett_20, R.string.musculo_12,"kett_20.gif", R.string.kett_20,"Dia6Ejer_3_20");
        wordsList.add(word);
        word = new Word("D_p_C020KSw", R.string.kett_21, R.string.musculo_12,"kett_21.gif", R.string.kett_21,"Dia6Ejer_3_21");
        wordsList.add(word);
        word = new Word("uT08VRW6rEU", R.string.kett_22, R.string.musculo_12,"kett_22.gif", R.string.kett_22,"Dia6Ejer_3_22");
        wordsList.add(word);
        word = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_12,"kett_25.gif", R.string.kett_25,"Dia6Ejer_3_25");
        wordsList.add(word);
        word = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_12,"kett_26.gif", R.string.kett_26,"Dia6Ejer_3_26");
        wordsList.add(word);

        word = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_12,"kett_33.gif", R.string.kett_33,"Dia6Ejer_3_33");
        wordsList.add(word);
        word = new Word("I0KBw39joxQ", R.string.kett_44, R.string.musculo_12,"kett_44.gif", R.string.kett_44,"Dia6Ejer_3_44");
        wordsList.add(word);
        word = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.musculo_12,"kett_45.gif", R.string.kett_45,"Dia6Ejer_3_45");
        wordsList.add(word);
        word = new Word("1P_aJ5SYO1M", R.string.kett_46, R.string.musculo_12,"kett_46.gif", R.string.kett_46,"Dia6Ejer_3_46");
        wordsList.add(word);
        word = new Word("6jr0wSH1QXo", R.string.kett_47, R.string.musculo_12,"kett_47.gif", R.string.kett_47,"Dia6Ejer_3_47");
        wordsList.add(word);
        word = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_12,"kett_48.gif", R.string.kett_48,"Dia6Ejer_3_48");
        wordsList.add(word);
        word = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_12,"kett_51.gif", R.string.kett_51,"Dia6Ejer_3_51");
        wordsList.add(word);
    }

    /**
     * Loads an AdRequest that marks DEVICE_ID as a test device into the current banner. A listener
     * with two empty callbacks is attached afterwards, so load and close events trigger no action.
     */
    private void setUpBottomBanner()
    {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {

            }
            @Override
            public void onAdClosed()
            {

            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Skipped when onCreateView has never assigned a banner.
        if(mBottomBanner!=null)
            mBottomBanner.resume();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Pauses the current banner only if one exists, mirroring the check in onResume.
        if(mBottomBanner!=null)
            mBottomBanner.pause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The current banner is released here, when the fragment itself is destroyed.
        if(mBottomBanner != null)
            mBottomBanner.destroy();
    }
}
