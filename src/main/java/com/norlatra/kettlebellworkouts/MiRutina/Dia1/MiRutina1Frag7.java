/*
 * Builds a fixed routine of 30 exercise entries and shows them in a single-column RecyclerView
 * through RecyclerAdapter1, with an AdMob banner tied to the fragment's lifecycle. onCreateView
 * inflates the layout, sets up the banner, opens the "spWords" preferences and hands wordsList to
 * the adapter before prepareWordsList fills it. A row tap calls back into itemClicked, which
 * copies that entry's six fields into the preferences and then starts WordActivity. The banner is
 * resumed, paused and destroyed along with the fragment.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia1;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia1.Adapter.RecyclerAdapter1;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter1.ClickListener {

    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;
    /**
     * Passed to addTestDevice in setUpBottomBanner so that the device with this ID is served test
     * ads instead of live ones.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";
    RecyclerAdapter1 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private AdView mBottomBanner;
    /**
     * The same list object the adapter reads, so positions handed to itemClicked index straight
     * into it.
     */
    private List<Word> wordsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // The field outlives the view. When the view is recreated, the previous view's banner is
        // destroyed before the new one is looked up.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) view.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // Preferences written in itemClicked. MODE_PRIVATE limits them to this app.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);


        // A new empty list on each view creation, so repeated onCreateView calls don't pile up
        // duplicate entries.
        wordsList = new ArrayList<>();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Tells RecyclerView its own size doesn't depend on the adapter's contents, so item
        // changes don't force it to re-measure itself.
        mRecyclerView.setHasFixedSize(true);
        // Sets the adapter's static listener, so this fragment receives row taps from every
        // RecyclerAdapter1 until another listener is set.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 lays the grid out as a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Filling the list after setAdapter needs no notify call. The adapter shares this list,
        // and no layout pass has run before the view is returned.
        prepareWordsList();
        return view;
    }

    @Override
    public void itemClicked(View view, int position) {
        // The position comes from the holder's getAdapterPosition and indexes this fragment's
        // wordsList, the list the adapter was built with.
        Word word = wordsList.get(position);

        int mWord = word.getWord();
        int mPartOfSpeech = word.getPartOfSpeech();
        String mGif = word.getGif();
        int mTexto = word.getTexto();
        String mEditText = word.getEditText();
        String mVideoID = word.getVideo();

        // Stores the entry under fixed keys, with ints for word, pos and texto and strings for
        // gif, editText and video. Each tap overwrites the values from the previous tap.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", mWord);
        mEditor.putInt("pos", mPartOfSpeech);
        mEditor.putString("gif", mGif);
        mEditor.putInt("texto", mTexto);
        mEditor.putString("editText", mEditText);
        mEditor.putString("video",mVideoID);
        // commit writes synchronously, so the values are saved before WordActivity is started.
        mEditor.commit();
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    private void prepareWordsList() {

        // Rows appear in the order they are added here. Each GIF name must exist in the assets,
        // because the adapter opens it by name when binding.
        Word word = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_13, "kett_4.gif", R.string.kett_4,"Dia1Ejer_7_4 ");
        wordsList.add(word);

        Word word2 = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_13, "kett_5.gif", R.string.kett_5,"Dia1Ejer_7_5 ");
        wordsList.add(word2);

        Word word3 = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.musculo_13, "kett_6.gif", R.string.kett_6,"Dia1Ejer_7_6 ");
        wordsList.add(word3);

        Word word4 = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_13, "kett_13.gif", R.string.kett_13,"Dia1Ejer_7_13");
        wordsList.add(word4);

        Word word5 = new Word("R_djLkhF6tw", R.string.kett_24, R.string.musculo_13, "kett_24.gif", R.string.kett_24,"Dia1Ejer_7_24");
        wordsList.add(word5);

        // Every entry passes R.string.musculo_13 as its third argument, so all rows share the same
        // second label.
        Word word6 = new Word("EQpWi6POIj4", R.string.kett_31, R.string.musculo_13, "kett_31.gif", R.string.kett_31,"Dia1Ejer_7_31");
        wordsList.add(word6);

        Word word7 = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.musculo_13, "kett_36.gif", R.string.kett_36,"Dia1Ejer_7_36");
        wordsList.add(word7);

        Word word8 = new Word("P1mq8oUlP-s", R.string.kett_37, R.string.musculo_13, "kett_37.gif", R.string.kett_37,"Dia1Ejer_7_37");
        wordsList.add(word8);

        Word word9 = new Word("jydCIH1X5eY", R.string.kett_38, R.string.musculo_13, "kett_38.gif", R.string.kett_38,"Dia1Ejer_7_38");
        wordsList.add(word9);

        Word word10 = new Word("qLWOZBXJqhE", R.string.kett_39, R.string.musculo_13, "kett_39.gif", R.string.kett_39,"Dia1Ejer_7_39");
        wordsList.add(word10);

        Word word11 = new Word("fTQqM4mvUCE", R.string.kett_40, R.string.musculo_13, "kett_40.gif", R.string.kett_40,"Dia1Ejer_7_40");
        wordsList.add(word11);

        Word word12 = new Word("9vhHh_nJ2r8", R.string.kett_41, R.string.musculo_13, "kett_41.gif", R.string.kett_41,"Dia1Ejer_7_41");
        wordsList.add(word12);

        Word word13 = new Word("3df10cgkp6g", R.string.kett_42, R.string.musculo_13, "kett_42.gif", R.string.kett_42,"Dia1Ejer_7_42");
        wordsList.add(word13);

        Word word14 = new Word("5yFAUd6YD6k", R.string.kett_43, R.string.musculo_13, "kett_43.gif", R.string.kett_43,"Dia1Ejer_7_43");
        wordsList.add(word14);

        Word word15 = new Word("I0KBw39joxQ", R.string.kett_44, R.string.musculo_13, "kett_44.gif", R.string.kett_44,"Dia1Ejer_7_44");
        wordsList.add(word15);

        Word word16 = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.musculo_13, "kett_45.gif", R.string.kett_45,"Dia1Ejer_7_45");
        wordsList.add(word16);

        Word word17 = new Word("1P_aJ5SYO1M", R.string.kett_46, R.string.musculo_13, "kett_46.gif", R.string.kett_46,"Dia1Ejer_7_46");
        wordsList.add(word17);

        Word word18 = new Word("6jr0wSH1QXo", R.string.kett_47, R.string.musculo_13, "kett_47.gif", R.string.kett_47,"Dia1Ejer_7_47");
        wordsList.add(word18);

        Word word19 = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_13, "kett_48.gif", R.string.kett_48,"Dia1Ejer_7_48");
        wordsList.add(word19);

        Word word20 = new Word("-7VhctSMwGs", R.string.kett_49, R.string.musculo_13, "kett_49.gif", R.string.kett_49,"Dia1Ejer_7_49");
        wordsList.add(word20);

        Word word21 = new Word("xB0X1wKGfUA", R.string.kett_50, R.string.musculo_13, "kett_50.gif", R.string.kett_50,"Dia1Ejer_7_50");
        wordsList.add(word21);

        Word word22 = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_13, "kett_51.gif", R.string.kett_51,"Dia1Ejer_7_51");
        wordsList.add(word22);

        Word word23 = new Word("FHQ5o1tNVPg", R.string.kett_52, R.string.musculo_13, "kett_52.gif", R.string.kett_52,"Dia1Ejer_7_52");
        wordsList.add(word23);

        Word word24 = new Word("7Ura3yhhMic", R.string.kett_53, R.string.musculo_13, "kett_53.gif", R.string.kett_53,"Dia1Ejer_7_53");
        wordsList.add(word24);

        Word word25 = new Word("8dmGIBhpw-U", R.string.kett_54, R.string.musculo_13, "kett_54.gif", R.string.kett_54,"Dia1Ejer_7_54");
        wordsList.add(word25);

        Word word26 = new Word("NvVKX4EHYUs", R.string.kett_55, R.string.musculo_13, "kett_55.gif", R.string.kett_55,"Dia1Ejer_7_55");
        wordsList.add(word26);

        Word word27 = new Word("qzUGMhjs1pM", R.string.kett_56, R.string.musculo_13, "kett_56.gif", R.string.kett_56,"Dia1Ejer_7_56");
        wordsList.add(word27);

        Word word28 = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_13, "kett_58.gif", R.string.kett_58,"Dia1Ejer_7_58");
        wordsList.add(word28);

        Word word29 = new Word("_neTFREE60M", R.string.kett_59, R.string.musculo_13, "kett_59.gif", R.string.kett_59,"Dia1Ejer_7_59");
        wordsList.add(word29);

        Word word30 = new Word("1k5dxjSrLxU", R.string.kett_60, R.string.musculo_13, "kett_60.gif", R.string.kett_60,"Dia1Ejer_7_60");
        // The last of 30 entries. The adapter's saved-state check matches entries by the int from
        // getWord, so two entries with the same string resource would share a saved state.
        wordsList.add(word30);

    }

    private void setUpBottomBanner() {
        // addTestDevice registers DEVICE_ID as a test device, and loadAd then starts the request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so loading or closing the ad triggers nothing in this
        // fragment.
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
        // The banner is null until onCreateView has run, hence this check and the ones in onPause
        // and onDestroy.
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
        // Released in onDestroy rather than onDestroyView. A banner from an earlier view is
        // released only by the next onCreateView or here.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
