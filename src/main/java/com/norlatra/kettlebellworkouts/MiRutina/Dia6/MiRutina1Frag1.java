/*
 * Shows a fixed list of exercise entries in a single-column RecyclerView under a bottom ad banner,
 * and opens WordActivity for whichever entry is tapped. onCreateView replaces any earlier banner,
 * loads an ad, and opens the "spWords" preferences. It then attaches a RecyclerAdapter7 built on
 * wordsList and fills that list with prepareWordsList. A tap arrives through itemClicked, which
 * copies the chosen Word's six values into "spWords" before starting WordActivity. The banner is
 * paused, resumed and destroyed from the matching fragment lifecycle callbacks.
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
 * Registered as the adapter's ClickListener in onCreateView, so taps on list rows come back to
 * itemClicked.
 */
public class MiRutina1Frag1 extends Fragment implements RecyclerAdapter7.ClickListener
{
    /**
     * Passed to addTestDevice each time setUpBottomBanner builds an ad request.
     */
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
    /**
     * Banner taken from the inflated layout; it stays null until the first onCreateView, which is
     * why every lifecycle method checks it before use.
     */
    private AdView mBottomBanner;

    /**
     * Opened in onCreateView, so itemClicked depends on the view having been created first.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * itemClicked indexes this list with the position the adapter reports, so a position must be a
     * valid index here.
     */
    private List<Word> wordsList;
    private Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);
        // When the view is recreated, the previous view's banner is destroyed before the field is
        // overwritten, so it is not left loaded.
        if(mBottomBanner != null)
            mBottomBanner.destroy();
        mBottomBanner = (AdView)view.findViewById(R.id.av_bottom_banner);
        // Must come after the findViewById above, because setUpBottomBanner calls methods on
        // mBottomBanner.
        setUpBottomBanner();
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on each onCreateView, so recreating the view does not add the entries a
        // second time.
        wordsList=new ArrayList<>();
        mRecyclerView=(RecyclerView)view.findViewById(R.id.reciclador);
        mRecyclerAdapter=new RecyclerAdapter7(getContext(),wordsList);
        // A span count of 1 lays the grid out as a single column.
        RecyclerView.LayoutManager mLayoutManager=new GridLayoutManager(getContext(),1);
        // Lets RecyclerView skip measuring itself again when the adapter's contents change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);


        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after setAdapter and fills the same list object that was handed to the adapter's
        // constructor.
        prepareWordsList();

        return view;
    }

    @Override
    public void itemClicked(View v, int position)
    {
        // With the eleven entries added below, valid positions are 0 to 10; anything else makes
        // get throw IndexOutOfBoundsException.
        Word currentWord = wordsList.get(position);
        int word = currentWord.getWord();
        int pos = currentWord.getPartOfSpeech();
        String gif = currentWord.getGif();
        int texto = currentWord.getTexto();
        String edit=currentWord.getEditText();
        String video=currentWord.getVideo();
        // A new editor for each tap; all six values are stored together by the single commit
        // below.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto",texto);
        mEditor.putString("editText",edit);
        mEditor.putString("video",video);
        // commit writes synchronously, so the values are stored before WordActivity is started.
        mEditor.commit();
        // The Intent carries no extras; the chosen entry reaches the next screen only through the
        // preferences written above.
        Intent wordIntent = new Intent(getContext(), WordActivity.class);
        startActivity(wordIntent);
    }

    /**
     * Appends eleven fixed entries in this order. Each entry uses one R.string.kett_N resource
     * twice, plus the matching kett_N.gif name and R.string.musculo_1.
     */
    private void prepareWordsList(){
        Word word = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_1,"kett_13.gif", R.string.kett_13,"Dia6Ejer_1_13");
        wordsList.add(word);

        word = new Word("EQpWi6POIj4", R.string.kett_31, R.string.musculo_1,"kett_31.gif", R.string.kett_31,"Dia6Ejer_1_31");
        wordsList.add(word);
        word = new Word("3df10cgkp6g", R.string.kett_42, R.string.musculo_1,"kett_42.gif", R.string.kett_42,"Dia6Ejer_1_42");
        wordsList.add(word);
        word = new Word("5yFAUd6YD6k", R.string.kett_43, R.string.musculo_1,"kett_43.gif", R.string.kett_43,"Dia6Ejer_1_43");
        wordsList.add(word);
        word = new Word("-7VhctSMwGs", R.string.kett_49, R.string.musculo_1,"kett_49.gif", R.string.kett_49,"Dia6Ejer_1_49");
        wordsList.add(word);
        word = new Word("NvVKX4EHYUs", R.string.kett_55, R.string.musculo_1,"kett_55.gif", R.string.kett_55,"Dia6Ejer_1_55");
        wordsList.add(word);
        word = new Word("qzUGMhjs1pM", R.string.kett_56, R.string.musculo_1,"kett_56.gif", R.string.kett_56,"Dia6Ejer_1_56");
        wordsList.add(word);
        word = new Word("esr0DEh3W8A", R.string.kett_57, R.string.musculo_1,"kett_57.gif", R.string.kett_57,"Dia6Ejer_1_57");
        wordsList.add(word);
        word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_1,"kett_58.gif", R.string.kett_58,"Dia6Ejer_1_58");
        wordsList.add(word);
        word = new Word("_neTFREE60M", R.string.kett_59, R.string.musculo_1,"kett_59.gif", R.string.kett_59,"Dia6Ejer_1_59");
        wordsList.add(word);
        word = new Word("1k5dxjSrLxU", R.string.kett_60, R.string.musculo_1,"kett_60.gif", R.string.kett_60,"Dia6Ejer_1_60");
        wordsList.add(word);
    }

    /**
     * Builds the request with DEVICE_ID marked as a test device, then loads it. The listener is
     * attached after loadAd, and both of its callbacks are empty.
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

        // The null check covers the case where onResume is called without onCreateView having set
        // a banner.
        if(mBottomBanner!=null)
            mBottomBanner.resume();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        if(mBottomBanner!=null)
            mBottomBanner.pause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Only the banner from the latest view is still live here, because banners from earlier
        // views were destroyed in onCreateView.
        if(mBottomBanner != null)
            mBottomBanner.destroy();
    }
}
