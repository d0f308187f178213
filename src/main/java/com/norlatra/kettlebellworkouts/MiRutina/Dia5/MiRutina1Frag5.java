/*
 * Shows a fixed list of kettlebell exercise entries in a single-column RecyclerView with a banner
 * ad, and hands the tapped entry to WordActivity through shared preferences. onCreateView inflates
 * the layout and starts the ad load. It then builds the adapter with this fragment as click
 * listener and fills the list from prepareWordsList. On a tap, itemClicked copies that entry's six
 * fields into the "spWords" preferences and launches WordActivity with a bare Intent, so the
 * preferences are the only channel this code uses for the selection. onResume, onPause and
 * onDestroy forward to the AdView so the banner follows the fragment lifecycle.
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

public class MiRutina1Frag5 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * Kept in a field that can outlive one view, so onCreateView destroys an earlier instance
     * before replacing it, and the lifecycle callbacks null-check it before use.
     */
    private AdView mBottomBanner;

    /**
     * Passed to AdRequest.Builder.addTestDevice in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    private SharedPreferences.Editor mEditor;
    /**
     * Opened on the private "spWords" file in onCreateView; itemClicked writes the selected entry
     * into it through mEditor.
     */
    private SharedPreferences mSharedPreferences;

    private RecyclerView mRecyclerView;
    private Context mContext;

    /**
     * Row positions reported by the adapter are used as indexes into this list, so its order
     * decides which entry each row opens.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 mRecyclerAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina,
                container, false);

        // A banner left from an earlier onCreateView call is destroyed before the field is
        // overwritten.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Declares that adapter changes do not resize the RecyclerView itself, letting it skip a
        // full relayout on updates.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);
        // A span count of 1 makes the grid a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs after the adapter is attached but before rootView is returned and laid out.
        prepareWordsList();

        return rootView;
    }

    @Override
    public void itemClicked(View view, int position) {
        // position must be a valid index into wordsList; an out-of-range value throws
        // IndexOutOfBoundsException.
        Word word_select = wordsList.get(position);

        int selected_word = word_select.getWord();
        int selected_pos = word_select.getPartOfSpeech();
        String selected_gif = word_select.getGif();
        int selected_texto = word_select.getTexto();
        String selected_editText = word_select.getEditText();
        String selected_video = word_select.getVideo();

        // All six keys are overwritten on every tap, so the preferences only ever hold the most
        // recent selection.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", selected_word);
        mEditor.putInt("pos", selected_pos);
        mEditor.putString("gif", selected_gif);
        mEditor.putInt("texto", selected_texto);
        mEditor.putString("editText", selected_editText);
        mEditor.putString("video", selected_video);
        // commit writes synchronously and returns before startActivity runs, so the values are
        // stored before the next screen opens.
        mEditor.commit();

        startActivity(new Intent(getContext(), WordActivity.class));

    }

    private void prepareWordsList(){
        // Each entry gets a string, two resource ids, a gif file name, the first resource id again
        // and a label of the form Dia5Ejer_5_<n> matching kett_<n>. All 18 entries share
        // R.string.musculo_6 and appear in this order.
        Word word = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_6, "kett_4.gif",
                R.string.kett_4, "Dia5Ejer_5_4 ");
        wordsList.add(word);
        word = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_6, "kett_5.gif",
                R.string.kett_5, "Dia5Ejer_5_5 ");
        wordsList.add(word);
        word = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_6, "kett_13.gif",
                R.string.kett_13, "Dia5Ejer_5_13");
        wordsList.add(word);
        word = new Word("Rpib55nDR8k", R.string.kett_15, R.string.musculo_6, "kett_15.gif",
                R.string.kett_15, "Dia5Ejer_5_15");
        wordsList.add(word);
        word = new Word("R_djLkhF6tw", R.string.kett_24, R.string.musculo_6, "kett_24.gif",
                R.string.kett_24, "Dia5Ejer_5_24");
        wordsList.add(word);
        word = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_6, "kett_25.gif",
                R.string.kett_25, "Dia5Ejer_5_25");
        wordsList.add(word);
        word = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_6, "kett_26.gif",
                R.string.kett_26, "Dia5Ejer_5_26");
        wordsList.add(word);
        word = new Word("5tIa5GDTtww", R.string.kett_27, R.string.musculo_6, "kett_27.gif",
                R.string.kett_27, "Dia5Ejer_5_27");
        wordsList.add(word);
        word = new Word("C3wArNwv0sg", R.string.kett_28, R.string.musculo_6, "kett_28.gif",
                R.string.kett_28, "Dia5Ejer_5_28");
        wordsList.add(word);
        word = new Word("lcEJo4Y-Qeg", R.string.kett_29, R.string.musculo_6, "kett_29.gif",
                R.string.kett_29, "Dia5Ejer_5_29");
        wordsList.add(word);
        word = new Word("y3GP6njsw4w", R.string.kett_30, R.string.musculo_6, "kett_30.gif",
                R.string.kett_30, "Dia5Ejer_5_30");
        wordsList.add(word);
        word = new Word("otxeIcC_p9s", R.string.kett_32, R.string.musculo_6, "kett_32.gif",
                R.string.kett_32, "Dia5Ejer_5_32");
        wordsList.add(word);
        word = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_6, "kett_33.gif",
                R.string.kett_33, "Dia5Ejer_5_33");
        wordsList.add(word);
        word = new Word("-ftlLDp13LA", R.string.kett_34, R.string.musculo_6, "kett_34.gif",
                R.string.kett_34, "Dia5Ejer_5_34");
        wordsList.add(word);
        word = new Word("ZBYAWsCqz9w", R.string.kett_35, R.string.musculo_6, "kett_35.gif",
                R.string.kett_35, "Dia5Ejer_5_35");
        wordsList.add(word);
        word = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.musculo_6, "kett_36.gif",
                R.string.kett_36, "Dia5Ejer_5_36");
        wordsList.add(word);
        word = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_6, "kett_51.gif",
                R.string.kett_51, "Dia5Ejer_5_51");
        wordsList.add(word);
        word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_6, "kett_58.gif",
                R.string.kett_58, "Dia5Ejer_5_58");
        wordsList.add(word);
    }

    private void setUpBottomBanner() {
        // Requests built with a registered test device id get test ads on that device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd; both callbacks only delegate to AdListener and
        // add no behavior.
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



    @Override
    public void onResume() {
        // The three lifecycle overrides pass resume, pause and destroy on to the banner.
        super.onResume();
        /** Resume ads */
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        /** Pause ads */
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /** Destroy ads */
        if (mBottomBanner != null) {
            // Releases the banner from the last view when the fragment itself is destroyed;
            // onCreateView releases earlier ones.
            mBottomBanner.destroy();
        }
    }
}
