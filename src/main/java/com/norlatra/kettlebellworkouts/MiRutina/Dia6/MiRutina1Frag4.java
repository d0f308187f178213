/*
 * Shows a one-column scrollable list of kettlebell exercises in a fragment, with an ad banner
 * below it. onCreateView inflates the layout, starts the banner loading, opens the "spWords"
 * preferences, attaches an adapter to an empty list and then fills that list with 17 fixed
 * entries. A tap copies the chosen Word's fields into those preferences, commits them, and only
 * then starts WordActivity. The banner's pause, resume and destroy calls follow the fragment's own
 * lifecycle callbacks.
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

public class MiRutina1Frag4 extends Fragment implements RecyclerAdapter7.ClickListener {

    private Context mContext;
    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Filled by prepareWordsList and handed to the adapter. The position given to itemClicked
     * indexes into this same list.
     */
    private List<Word> wordsList;

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice each time setUpBottomBanner builds an ad request.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // The fragment instance can outlive its view, so a banner from an earlier onCreateView is
        // destroyed before the field points to the new one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) root.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // The file name "spWords" is also used by MiRutina1Frag5, so a tap in either fragment
        // overwrites the same keys.
        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) root.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter7(getContext(), wordsList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single column, one exercise per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();

        return root;
    }


    /**
     * Reads the tapped entry by adapter position. A position outside 0..16 would make List.get
     * throw IndexOutOfBoundsException.
     */
    @Override
    public void itemClicked(View view, int position) {

        Word w = wordsList.get(position);

        int word = w.getWord();
        int pos  = w.getPartOfSpeech();
        String gif = w.getGif();
        int texto = w.getTexto();
        String id = w.getEditText();
        String v = w.getVideo();

        mEditor = mSharedPreferences.edit();

        mEditor.putInt("word", word);
        mEditor.putInt("pos", pos);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", id);
        mEditor.putString("video", v);
        // commit writes synchronously, so the six values are stored before startActivity runs.
        mEditor.commit();

        // The intent carries no extras, so the chosen exercise reaches WordActivity only through
        // the preferences written above.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);

    }

    /**
     * Appends entries without clearing the list, so each call adds all 17 again. Every entry uses
     * R.string.musculo_5. It reuses one kett_n string id as the second and fifth argument, names
     * the gif kett_n.gif and ends with the tag "Dia6Ejer_4_n".
     */
    private void prepareWordsList() {

        Word word;

        word = new Word("2xcJNP3pWNU", R.string.kett_1, R.string.musculo_5, "kett_1.gif", R.string.kett_1,
                "Dia6Ejer_4_1");wordsList.add(word);

        word = new Word("46x4hZnHLmM", R.string.kett_2, R.string.musculo_5, "kett_2.gif", R.string.kett_2,
                "Dia6Ejer_4_2");wordsList.add(word);

        word = new Word("RVzNBEftHT0", R.string.kett_3, R.string.musculo_5, "kett_3.gif", R.string.kett_3,
                "Dia6Ejer_4_3");wordsList.add(word);

        word = new Word("4UFL2mXEDuQ", R.string.kett_7, R.string.musculo_5, "kett_7.gif", R.string.kett_7,
                "Dia6Ejer_4_7");wordsList.add(word);

        word = new Word("_cUcmWol0R0", R.string.kett_8, R.string.musculo_5, "kett_8.gif", R.string.kett_8,
                "Dia6Ejer_4_8");wordsList.add(word);

        word = new Word("udljh8XoL7A", R.string.kett_9, R.string.musculo_5, "kett_9.gif", R.string.kett_9,
                "Dia6Ejer_4_9");wordsList.add(word);

        word = new Word("AawwuN61H8w", R.string.kett_10,  R.string.musculo_5, "kett_10.gif", R.string.kett_10,
                "Dia6Ejer_4_10"); wordsList.add(word);

        word = new Word("Yq38Fm5PbmM", R.string.kett_11,  R.string.musculo_5, "kett_11.gif", R.string.kett_11,
                "Dia6Ejer_4_11"); wordsList.add(word);

        word = new Word("lA2ZCNK1oGQ", R.string.kett_12, R.string.musculo_5, "kett_12.gif", R.string.kett_12,
                "Dia6Ejer_4_12");wordsList.add(word);

        word = new Word("CnIzJGA5bNQ", R.string.kett_14, R.string.musculo_5, "kett_14.gif", R.string.kett_14,
                "Dia6Ejer_4_14");wordsList.add(word);

        word = new Word("Rpib55nDR8k", R.string.kett_15, R.string.musculo_5, "kett_15.gif", R.string.kett_15,
                "Dia6Ejer_4_15");wordsList.add(word);

        word = new Word("ch268V3bZPI", R.string.kett_18, R.string.musculo_5, "kett_18.gif", R.string.kett_18,
                "Dia6Ejer_4_18"); wordsList.add(word);

        word = new Word("T0jRsGSovns", R.string.kett_19, R.string.musculo_5, "kett_19.gif", R.string.kett_19,
                "Dia6Ejer_4_19");wordsList.add(word);

        word = new Word("uT08VRW6rEU", R.string.kett_22, R.string.musculo_5, "kett_22.gif", R.string.kett_22,
                "Dia6Ejer_4_22");wordsList.add(word);

        word = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_5, "kett_25.gif", R.string.kett_25,
                "Dia6Ejer_4_25");wordsList.add(word);

        word = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_5, "kett_26.gif", R.string.kett_26,
                "Dia6Ejer_4_26");wordsList.add(word);

        word = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_5, "kett_33.gif", R.string.kett_33,
                "Dia6Ejer_4_33");wordsList.add(word);


    }


    /**
     * The request marks DEVICE_ID as a test device. The listener is set after loadAd, and both of
     * its callbacks are empty.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();


        mBottomBanner.loadAd(adRequest);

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
        // The null check covers a call before onCreateView has assigned the banner.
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
        // Releases the banner's resources when the fragment itself is destroyed, not just its
        // view.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
