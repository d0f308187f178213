/*
 * Shows a fixed single-column list of 24 exercise entries, all built with the muscle string
 * R.string.musculo_7, above an AdMob banner. onCreateView inflates the layout, starts the banner,
 * registers this fragment as the adapter's click listener and fills wordsList. When an entry is
 * tapped, itemClicked copies that Word into the "spWords" preferences and then opens WordActivity.
 * The banner's resume, pause and destroy calls follow the fragment lifecycle and are guarded by
 * null checks.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia4;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia4.adapter.RecyclerAdapter7;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag6 extends Fragment implements RecyclerAdapter7.ClickListener{

    /**
     * Taken from the inflated layout in onCreateView and null before that, which is why every
     * lifecycle callback checks it first.
     */
    private AdView mBottomBanner;
    /**
     * Passed to addTestDevice so requests from the device with this hash are marked as test ad
     * requests.
     */
    public static final String DEVICE_ID ="946BFE33D8DB70B5DC913567BC2473F3";
    private Context mContext;
    /**
     * Opened on the activity's "spWords" file in onCreateView; itemClicked writes the tapped
     * entry's values here.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * The same list object is handed to RecyclerAdapter7, and a new empty list replaces it on
     * every onCreateView before prepareWordsList fills it.
     */
    private List<Word> wordsList;

    public MiRutina1Frag6(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // This class has no onDestroyView, so if the view is recreated while the fragment lives,
        // the banner from the earlier view is destroyed here before the field is pointed at the
        // new one.
        if (mBottomBanner !=null){
            mBottomBanner.destroy();
        }
        //Esta es la parte de AdMob para añadir el banner publicitario
        mBottomBanner=view.findViewById(R.id.av_bottom_banner);
        // Must come after findViewById, because setUpBottomBanner dereferences mBottomBanner; a
        // layout without av_bottom_banner would make it throw a NullPointerException.
        setUpBottomBanner();

        // The fragment is attached during onCreateView, so getActivity() returns the host activity
        // here; MODE_PRIVATE limits the file to this app.
        mSharedPreferences = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        // The adapter is built with the list while it is still empty; prepareWordsList fills this
        // same object later and no change notification follows.
        mRecyclerAdapter = new RecyclerAdapter7(this.getContext(), wordsList);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout of itself on item changes.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 lays the grid out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        prepareWordsList();
        return view;
    }

    //Acciones que se ejecutarán cuando se clique en cada ejercicio
    @Override
    public void itemClicked(View view, int position) {
        // The position indexes wordsList directly, so valid values here are 0 to 23; any other
        // value throws IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif= word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();
        // A fresh editor is taken on each click, and all six keys are overwritten, so no value
        // from an earlier selection is left behind.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit writes synchronously and returns after the save, so the values are stored before
        // WordActivity is started below.
        mEditor.commit();

        // The intent carries no extras; the selection reaches the next screen only through the
        // "spWords" preferences.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    //LISTA DE EJERCICIOS QUE FORMARÁN ESTA LISTA:
    private void prepareWordsList() {
        //AÑADIMOS UN EJERCICIO A LA LISTA:
        //Objeto ejercicio:
        Word word = new Word("46x4hZnHLmM", R.string.kett_2, R.string.musculo_7,"kett_2.gif",R.string.kett_2, "Dia4Ejer_6_2 ");
        // Entries keep insertion order, so this one is position 0. Each entry passes the same kett
        // resource id as its second and fifth arguments and a gif name with the same number, e.g.
        // kett_2 with "kett_2.gif".
        wordsList.add(word);

        Word word1 = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_7,"kett_5.gif",R.string.kett_5, "Dia4Ejer_6_5 ");
        wordsList.add(word1);

        Word word2 = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.musculo_7,"kett_6.gif",R.string.kett_6, "Dia4Ejer_6_6 ");
        wordsList.add(word2);

        Word word3 = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_7,"kett_13.gif",R.string.kett_13, "Dia4Ejer_6_13");
        wordsList.add(word3);

        Word word4 = new Word("7RMlkcP7BwQ", R.string.kett_20, R.string.musculo_7,"kett_20.gif",R.string.kett_20, "Dia4Ejer_6_20");
        wordsList.add(word4);

        Word word5 = new Word("D_p_C020KSw", R.string.kett_21, R.string.musculo_7,"kett_21.gif",R.string.kett_21, "Dia4Ejer_6_21");
        wordsList.add(word5);

        Word word6 = new Word("OaSPOaoKvGY", R.string.kett_23, R.string.musculo_7,"kett_23.gif",R.string.kett_23, "Dia4Ejer_6_23");
        wordsList.add(word6);

        Word word7 = new Word("R_djLkhF6tw", R.string.kett_24, R.string.musculo_7,"kett_24.gif",R.string.kett_24, "Dia4Ejer_6_24");
        wordsList.add(word7);

        Word word8 = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_7,"kett_25.gif",R.string.kett_25, "Dia4Ejer_6_25");
        wordsList.add(word8);

        Word word9 = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_7,"kett_26.gif",R.string.kett_26, "Dia4Ejer_6_26");
        wordsList.add(word9);

        Word word10 = new Word("y3GP6njsw4w", R.string.kett_30, R.string.musculo_7,"kett_30.gif",R.string.kett_30, "Dia4Ejer_6_30");
        wordsList.add(word10);

        Word word11 = new Word("EQpWi6POIj4", R.string.kett_31, R.string.musculo_7,"kett_31.gif",R.string.kett_31, "Dia4Ejer_6_31");
        wordsList.add(word11);

        Word word12 = new Word("otxeIcC_p9s", R.string.kett_32, R.string.musculo_7,"kett_32.gif",R.string.kett_32, "Dia4Ejer_6_32");
        wordsList.add(word12);

        Word word13 = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_7,"kett_33.gif",R.string.kett_33, "Dia4Ejer_6_33");
        wordsList.add(word13);

        Word word14 = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.musculo_7,"kett_36.gif",R.string.kett_36, "Dia4Ejer_6_36");
        wordsList.add(word14);

        Word word15 = new Word("fTQqM4mvUCE", R.string.kett_40, R.string.musculo_7,"kett_40.gif",R.string.kett_40, "Dia4Ejer_6_40");
        wordsList.add(word15);

        Word word16 = new Word("5yFAUd6YD6k", R.string.kett_43, R.string.musculo_7,"kett_43.gif",R.string.kett_43, "Dia4Ejer_6_43");
        wordsList.add(word16);

        Word word17 = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_7,"kett_48.gif",R.string.kett_48, "Dia4Ejer_6_48");
        wordsList.add(word17);

        Word word18 = new Word("-7VhctSMwGs", R.string.kett_49, R.string.musculo_7,"kett_49.gif",R.string.kett_49, "Dia4Ejer_6_49");
        wordsList.add(word18);

        Word word19 = new Word("xB0X1wKGfUA", R.string.kett_50, R.string.musculo_7,"kett_50.gif",R.string.kett_50, "Dia4Ejer_6_50");
        wordsList.add(word19);

        Word word20 = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_7,"kett_51.gif",R.string.kett_51, "Dia4Ejer_6_51");
        wordsList.add(word20);

        Word word21 = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_7,"kett_58.gif",R.string.kett_58, "Dia4Ejer_6_58");
        wordsList.add(word21);

        Word word22 = new Word("_neTFREE60M", R.string.kett_59, R.string.musculo_7,"kett_59.gif",R.string.kett_59, "Dia4Ejer_6_59");
        wordsList.add(word22);

        Word word23 = new Word("1k5dxjSrLxU", R.string.kett_60, R.string.musculo_7,"kett_60.gif",R.string.kett_60, "Dia4Ejer_6_60");
        // The 24th and last entry, at position 23.
        wordsList.add(word23);


    }

    //AdMob
    private void setUpBottomBanner() {
        // A new request is built and loaded on each onCreateView for the banner found in that
        // view.
        AdRequest request =  new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(request);
        // Both callbacks are empty, so loading or closing an ad changes nothing in the fragment.
        mBottomBanner.setAdListener(new AdListener(){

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
        if (mBottomBanner !=null){
            // Resumes the banner while the fragment is in the foreground; onPause pauses it again.
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner !=null){
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner !=null){
            // Releases the banner when the fragment is destroyed; the field keeps the destroyed
            // reference afterwards.
            mBottomBanner.destroy();
        }
    }



}
