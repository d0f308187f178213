/*
 * Lists thirteen fixed exercise entries in a single-column RecyclerView with a bottom ad banner.
 * Tapping a row stores that entry in the "spWords" preferences and opens WordActivity.
 * onCreateView loads the banner and wires the adapter to wordsList, then prepareWordsList fills
 * that list. itemClicked reads the entry at the tapped position, commits its six values, and
 * starts WordActivity with an Intent that has no extras. Unlike a plain per-fragment cleanup, the
 * banner's lifetime is tied to the view: onDestroyView destroys it and clears the field, so
 * onDestroy normally has nothing left to release.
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
 * Set as the adapter's listener in onCreateView, so row taps arrive at itemClicked with their
 * adapter position.
 */
public class MiRutina1Frag2 extends Fragment implements RecyclerAdapter7.ClickListener
{
    /**
     * Used only as the test device id added to each AdRequest in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
    /**
     * Assigned from each newly inflated layout and set back to null in onDestroyView, so it is
     * non-null only while a view exists.
     */
    private AdView mBottomBanner;

    /**
     * The "spWords" file opened in onCreateView, where itemClicked later writes the selected
     * entry.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Rebuilt on every onCreateView, so its thirteen entries never pile up when the view is
     * recreated.
     */
    private List<Word> wordsList;
    private Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        // No earlier banner is destroyed here because onDestroyView already released it and
        // cleared the field.
        mBottomBanner = (AdView)view.findViewById(R.id.av_bottom_banner);
        // Needs mBottomBanner set by the line above, since the ad is loaded on it directly.
        setUpBottomBanner();
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList=new ArrayList<>();
        mRecyclerView=(RecyclerView)view.findViewById(R.id.reciclador);
        mRecyclerAdapter=new RecyclerAdapter7(getContext(),wordsList);
        // A GridLayoutManager with one span behaves as a single vertical column.
        RecyclerView.LayoutManager mLayoutManager=new GridLayoutManager(getContext(),1);
        // Lets RecyclerView skip measuring itself again when its contents change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);


        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Called after setAdapter and adds the entries to the same list object that the adapter
        // was constructed with.
        prepareWordsList();

        return view;
    }

    @Override
    public void itemClicked(View v, int position)
    {
        // Positions map directly onto wordsList; with thirteen entries, valid values are 0 to 12,
        // and others throw IndexOutOfBoundsException.
        Word currentWord = wordsList.get(position);
        int word = currentWord.getWord();
        int pos = currentWord.getPartOfSpeech();
        String gif = currentWord.getGif();
        int texto = currentWord.getTexto();
        String edit=currentWord.getEditText();
        String video=currentWord.getVideo();
        // Each tap takes a new editor; the commit below writes all six keys at once and
        // synchronously, before the activity starts.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto",texto);
        mEditor.putString("editText",edit);
        mEditor.putString("video",video);
        mEditor.commit();
        // Nothing is put on the Intent, so WordActivity gets the selection only from the "spWords"
        // values just committed.
        Intent wordIntent = new Intent(getContext(), WordActivity.class);
        startActivity(wordIntent);
    }

    /**
     * Appends thirteen entries in display order. Each one uses R.string.musculo_2, one
     * R.string.kett_N resource passed twice, and the matching kett_N.gif name.
     */
    private void prepareWordsList(){
        Word word = new Word("RVzNBEftHT0", R.string.kett_3, R.string.musculo_2,"kett_3.gif", R.string.kett_3,"Dia6Ejer_2_3");
        wordsList.add(word);

        word = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_2,"kett_4.gif", R.string.kett_4,"Dia6Ejer_2_4");
        wordsList.add(word);

        word = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_2,"kett_5.gif", R.string.kett_5,"Dia6Ejer_2_5");
        wordsList.add(word);

        word = new Word("otxeIcC_p9s", R.string.kett_32, R.string.musculo_2,"kett_32.gif", R.string.kett_32,"Dia6Ejer_2_32");
        wordsList.add(word);

        word = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_2,"kett_33.gif", R.string.kett_33,"Dia6Ejer_2_33");
        wordsList.add(word);

        word = new Word("I0KBw39joxQ", R.string.kett_44, R.string.musculo_2,"kett_44.gif", R.string.kett_44,"Dia6Ejer_2_44");
        wordsList.add(word);

        word = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.musculo_2,"kett_45.gif", R.string.kett_45,"Dia6Ejer_2_45");
        wordsList.add(word);

        word = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_2,"kett_48.gif", R.string.kett_48,"Dia6Ejer_2_48");
        wordsList.add(word);

        word = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_2,"kett_51.gif", R.string.kett_51,"Dia6Ejer_2_51");
        wordsList.add(word);

        word = new Word("FHQ5o1tNVPg", R.string.kett_52, R.string.musculo_2,"kett_52.gif", R.string.kett_52,"Dia6Ejer_2_52");
        wordsList.add(word);
        word = new Word("7Ura3yhhMic", R.string.kett_53, R.string.musculo_2,"kett_53.gif", R.string.kett_53,"Dia6Ejer_2_53");
        wordsList.add(word);
        word = new Word("NvVKX4EHYUs", R.string.kett_55, R.string.musculo_2,"kett_55.gif", R.string.kett_55,"Dia6Ejer_2_55");
        wordsList.add(word);
        word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_2,"kett_58.gif", R.string.kett_58,"Dia6Ejer_2_58");
        wordsList.add(word);
    }

    /**
     * Loads a test-device ad request into mBottomBanner and then attaches a listener whose two
     * callbacks do nothing.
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

        // After onDestroyView has cleared the field, this check keeps resume from running on a
        // banner that no longer exists.
        if(mBottomBanner!=null)
            mBottomBanner.resume();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // As in onResume, pause is skipped when no current view has a banner.
        if(mBottomBanner!=null)
            mBottomBanner.pause();
    }

    @Override
    public void onDestroyView()
    {
        // The banner is destroyed together with its view, rather than waiting for onDestroy.
        if(mBottomBanner != null)
            mBottomBanner.destroy();
        // Clearing the field keeps onResume, onPause and onDestroy from calling a banner that has
        // already been destroyed.
        mBottomBanner = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // onDestroyView runs before onDestroy and has normally nulled the field already, so this
        // destroy only acts if that cleanup did not happen.
        if(mBottomBanner != null)
            mBottomBanner.destroy();
    }
}
