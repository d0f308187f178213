/*
 * Builds a fixed list of kettlebell exercise entries for a single-column RecyclerView, with a
 * banner ad in the same layout. A tap on a row stores that entry's fields in the "spWords" shared
 * preferences and opens WordActivity. onCreateView runs the setup in order: inflate the layout,
 * load the ad, create the adapter with this fragment as click listener, attach it, then fill
 * wordsList. The only state shared with WordActivity is the preferences file; the Intent carries
 * no extras. The banner's resume, pause and destroy calls are driven from the matching fragment
 * callbacks.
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

public class MiRutina1Frag6 extends Fragment implements RecyclerAdapter1.ClickListener {

    /**
     * The field can outlive a single view, so onCreateView destroys a previous banner before
     * reassigning it; every later use null-checks it.
     */
    private AdView mBottomBanner;

    /**
     * Registered with AdRequest.Builder.addTestDevice when the banner request is built.
     */
    public static final String DEVICE_ID = "946BFE33D8DB70B5DC913567BC2473F3";

    private SharedPreferences.Editor mEditor;
    /**
     * Bound to the private "spWords" file; itemClicked is the only writer here, through mEditor.
     */
    private SharedPreferences mSharedPreferences;

    private RecyclerView mRecyclerView;
    private Context mContext;

    /**
     * Indexed directly with adapter positions in itemClicked, so list order must match row order.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 mRecyclerAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The container is passed only for layout parameters; attachToRoot is false because the
        // fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.activity_ejercicio_mirutina,
                container, false);

        // Guards against leaking a banner when the view is re-created on the same fragment
        // instance.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = (AdView) rootView.findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.reciclador);
        mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
        // Row content changes do not change the RecyclerView's own size, so it can skip
        // remeasuring itself.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);
        // With span count 1, GridLayoutManager places one row per line, like a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Called after setAdapter but before rootView is returned, so the entries exist before the
        // first layout pass.
        prepareWordsList();

        return rootView;
    }

    @Override
    public void itemClicked(View view, int position) {
        // position comes from the adapter's callback; a value outside 0 to 23 throws
        // IndexOutOfBoundsException on this list.
        Word word_select = wordsList.get(position);

        int selected_word = word_select.getWord();
        int selected_pos = word_select.getPartOfSpeech();
        String selected_gif = word_select.getGif();
        int selected_texto = word_select.getTexto();
        String selected_editText = word_select.getEditText();
        String selected_video = word_select.getVideo();

        // Every tap rewrites word, pos, gif, texto, editText and video, so only the latest
        // selection survives in the file.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", selected_word);
        mEditor.putInt("pos", selected_pos);
        mEditor.putString("gif", selected_gif);
        mEditor.putInt("texto", selected_texto);
        mEditor.putString("editText", selected_editText);
        mEditor.putString("video", selected_video);
        // Synchronous commit: the write completes before the next line starts WordActivity.
        mEditor.commit();

        // No extras are put on the Intent; the selection is passed only through spWords.
        startActivity(new Intent(getContext(), WordActivity.class));

    }

    private void prepareWordsList(){
        // The 24 entries all share R.string.musculo_7. Each repeats its kett_<n> resource id as
        // the second and fifth arguments, with a gif named kett_<n>.gif and a label
        // Dia5Ejer_6_<n>. For example the first uses n = 2, giving kett_2.gif and Dia5Ejer_6_2.
        Word word = new Word("46x4hZnHLmM", R.string.kett_2, R.string.musculo_7, "kett_2.gif",
                R.string.kett_2, "Dia5Ejer_6_2 ");
        wordsList.add(word);
        word = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_7, "kett_5.gif",
                R.string.kett_5, "Dia5Ejer_6_5 ");
        wordsList.add(word);
        word = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.musculo_7, "kett_6.gif",
                R.string.kett_6, "Dia5Ejer_6_6 ");
        wordsList.add(word);
        word = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_7, "kett_13.gif",
                R.string.kett_13, "Dia5Ejer_6_13");
        wordsList.add(word);
        word = new Word("7RMlkcP7BwQ", R.string.kett_20, R.string.musculo_7, "kett_20.gif",
                R.string.kett_20, "Dia5Ejer_6_20");
        wordsList.add(word);
        word = new Word("D_p_C020KSw", R.string.kett_21, R.string.musculo_7, "kett_21.gif",
                R.string.kett_21, "Dia5Ejer_6_21");
        wordsList.add(word);
        word = new Word("OaSPOaoKvGY", R.string.kett_23, R.string.musculo_7, "kett_23.gif",
                R.string.kett_23, "Dia5Ejer_6_23");
        wordsList.add(word);
        word = new Word("R_djLkhF6tw", R.string.kett_24, R.string.musculo_7, "kett_24.gif",
                R.string.kett_24, "Dia5Ejer_6_24");
        wordsList.add(word);
        word = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_7, "kett_25.gif",
                R.string.kett_25, "Dia5Ejer_6_25");
        wordsList.add(word);
        word = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_7, "kett_26.gif",
                R.string.kett_26, "Dia5Ejer_6_26");
        wordsList.add(word);
        word = new Word("y3GP6njsw4w", R.string.kett_30, R.string.musculo_7, "kett_30.gif",
                R.string.kett_30, "Dia5Ejer_6_30");
        wordsList.add(word);
        word = new Word("EQpWi6POIj4", R.string.kett_31, R.string.musculo_7, "kett_31.gif",
                R.string.kett_31, "Dia5Ejer_6_31");
        wordsList.add(word);
        word = new Word("otxeIcC_p9s", R.string.kett_32, R.string.musculo_7, "kett_32.gif",
                R.string.kett_32, "Dia5Ejer_6_32");
        wordsList.add(word);
        word = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_7, "kett_33.gif",
                R.string.kett_33, "Dia5Ejer_6_33");
        wordsList.add(word);
        word = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.musculo_7, "kett_36.gif",
                R.string.kett_36, "Dia5Ejer_6_36");
        wordsList.add(word);
        word = new Word("fTQqM4mvUCE", R.string.kett_40, R.string.musculo_7, "kett_40.gif",
                R.string.kett_40, "Dia5Ejer_6_40");
        wordsList.add(word);
        word = new Word("5yFAUd6YD6k", R.string.kett_43, R.string.musculo_7, "kett_43.gif",
                R.string.kett_43, "Dia5Ejer_6_43");
        wordsList.add(word);
        word = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_7, "kett_48.gif",
                R.string.kett_48, "Dia5Ejer_6_48");
        wordsList.add(word);
        word = new Word("-7VhctSMwGs", R.string.kett_49, R.string.musculo_7, "kett_49.gif",
                R.string.kett_49, "Dia5Ejer_6_49");
        wordsList.add(word);
        word = new Word("xB0X1wKGfUA", R.string.kett_50, R.string.musculo_7, "kett_50.gif",
                R.string.kett_50, "Dia5Ejer_6_50");
        wordsList.add(word);
        word = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_7, "kett_51.gif",
                R.string.kett_51, "Dia5Ejer_6_51");
        wordsList.add(word);
        word = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_7, "kett_58.gif",
                R.string.kett_58, "Dia5Ejer_6_58");
        wordsList.add(word);
        word = new Word("_neTFREE60M", R.string.kett_59, R.string.musculo_7, "kett_59.gif",
                R.string.kett_59, "Dia5Ejer_6_59");
        wordsList.add(word);
        word = new Word("1k5dxjSrLxU", R.string.kett_60, R.string.musculo_7, "kett_60.gif",
                R.string.kett_60, "Dia5Ejer_6_60");
        wordsList.add(word);
    }

    private void setUpBottomBanner() {
        // With the test device id set, that device receives test ads rather than live ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Set after loadAd; the overridden callbacks only call through to AdListener.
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
        // The base call runs first, then the banner resumes if onCreateView has assigned one.
        super.onResume();
        /** Resume ads */
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        // Pausing the banner here matches the resume in onResume.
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
            // Destroys the banner from the most recent view once the fragment itself goes away.
            mBottomBanner.destroy();
        }
    }
}
