/*
 * Shows a fixed single-column list of 30 exercise entries, all built with the muscle string
 * R.string.musculo_13, above an AdMob banner. onCreateView inflates the layout, loads the banner,
 * registers this fragment as the adapter's click listener and fills wordsList. A tap on an entry
 * stores it in the "spWords" preferences and then opens WordActivity. The banner follows the
 * fragment lifecycle: it is destroyed and set to null in onDestroyView, so onDestroy only has work
 * to do if that step did not run.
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

public class MiRutina1Frag7 extends Fragment implements RecyclerAdapter7.ClickListener{

    /**
     * Set from the inflated view in onCreateView and cleared in onDestroyView, so the null checks
     * in the lifecycle callbacks also cover the time between views.
     */
    private AdView mBottomBanner;
    /**
     * Hash passed to addTestDevice so requests from that device are marked as test ad requests.
     */
    public static final String DEVICE_ID ="946BFE33D8DB70B5DC913567BC2473F3";
    private Context mContext;
    /**
     * Opened on the activity's "spWords" file; itemClicked writes the selected entry into it.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    RecyclerAdapter7 mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Recreated empty on each onCreateView and shared with RecyclerAdapter7, which is built with
     * this same object.
     */
    private List<Word> wordsList;

    public MiRutina1Frag7(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        //Esta es la parte de AdMob para añadir el banner publicitario
        mBottomBanner=view.findViewById(R.id.av_bottom_banner);
        // No earlier banner is destroyed first here, because onDestroyView has already destroyed
        // it and set the field to null. This call needs the field set above, or it throws a
        // NullPointerException.
        setUpBottomBanner();

        // getActivity() is the host activity while the view is being created; MODE_PRIVATE keeps
        // the file to this app.
        mSharedPreferences = this.getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        wordsList = new ArrayList<>();
        mRecyclerView = view.findViewById(R.id.reciclador);
        // Built with the empty list; prepareWordsList adds the entries to this same list
        // afterwards without a change notification.
        mRecyclerAdapter = new RecyclerAdapter7(this.getContext(), wordsList);
        // Adapter changes do not resize the RecyclerView itself, which lets it skip relayout of
        // its own bounds.
        mRecyclerView.setHasFixedSize(true);

        // Taps are delivered to itemClicked with the tapped position.
        mRecyclerAdapter.setListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // A span count of 1 makes the grid a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(),1));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Runs last, after the adapter is attached, so the list is filled before the view is
        // returned.
        prepareWordsList();
        return view;
    }

    //Acciones que se ejecutarán cuando se clique en cada ejercicio
    @Override
    public void itemClicked(View view, int position) {
        // Here the position must be 0 to 29, the range of wordsList; any other value throws
        // IndexOutOfBoundsException.
        Word word = wordsList.get(position);
        int wordId = word.getWord();
        int partOfSpeech = word.getPartOfSpeech();
        String gif= word.getGif();
        int texto = word.getTexto();
        String editText = word.getEditText();
        String video = word.getVideo();
        // A new editor per click; every key is rewritten, so the stored values always describe one
        // entry.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt("word", wordId);
        mEditor.putInt("pos", partOfSpeech);
        mEditor.putString("gif", gif);
        mEditor.putInt("texto", texto);
        mEditor.putString("editText", editText);
        mEditor.putString("video", video);
        // commit saves synchronously, so the six values are stored before the activity below is
        // launched.
        mEditor.commit();

        // No extras are attached; the chosen entry is passed only through the "spWords"
        // preferences.
        Intent intent = new Intent(getContext(), WordActivity.class);
        startActivity(intent);
    }

    //LISTA DE EJERCICIOS QUE FORMARÁN ESTA LISTA:
    private void prepareWordsList() {
        //AÑADIMOS UN EJERCICIO A LA LISTA:
        //Objeto ejercicio:
        Word word = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_13,"kett_4.gif",R.string.kett_4, "Dia4Ejer_7_4 ");
        // Position 0 in the list; entries keep the order they are added in. As in each entry, the
        // same kett resource id is passed twice and the gif name uses the same number, e.g. kett_4
        // and "kett_4.gif".
        wordsList.add(word);

        Word word1 = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_13,"kett_5.gif",R.string.kett_5, "Dia4Ejer_7_5 ");
        wordsList.add(word1);

        Word word2 = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.musculo_13,"kett_6.gif",R.string.kett_6, "Dia4Ejer_7_6 ");
        wordsList.add(word2);

        Word word3 = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_13,"kett_13.gif",R.string.kett_13, "Dia4Ejer_7_13");
        wordsList.add(word3);

        Word word4 = new Word("R_djLkhF6tw", R.string.kett_24, R.string.musculo_13,"kett_24.gif",R.string.kett_24, "Dia4Ejer_7_24");
        wordsList.add(word4);

        Word word5= new Word("EQpWi6POIj4", R.string.kett_31, R.string.musculo_13,"kett_31.gif",R.string.kett_31, "Dia4Ejer_7_31");
        wordsList.add(word5);

        Word word6= new Word("LhvfOnaKiOI", R.string.kett_36, R.string.musculo_13,"kett_36.gif",R.string.kett_36, "Dia4Ejer_7_36");
        wordsList.add(word6);

        Word word7= new Word("P1mq8oUlP-s", R.string.kett_37, R.string.musculo_13,"kett_37.gif",R.string.kett_37, "Dia4Ejer_7_37");
        wordsList.add(word7);

        Word word8= new Word("jydCIH1X5eY", R.string.kett_38, R.string.musculo_13,"kett_38.gif",R.string.kett_38, "Dia4Ejer_7_38");
        wordsList.add(word8);

        Word word9= new Word("qLWOZBXJqhE", R.string.kett_39, R.string.musculo_13,"kett_39.gif",R.string.kett_39, "Dia4Ejer_7_39");
        wordsList.add(word9);

        Word word10 = new Word("fTQqM4mvUCE", R.string.kett_40, R.string.musculo_13,"kett_40.gif",R.string.kett_40, "Dia4Ejer_7_40");
        wordsList.add(word10);

        Word word11 = new Word("9vhHh_nJ2r8", R.string.kett_41, R.string.musculo_13,"kett_41.gif",R.string.kett_41, "Dia4Ejer_7_41");
        wordsList.add(word11);

        Word word12 = new Word("3df10cgkp6g", R.string.kett_42, R.string.musculo_13,"kett_42.gif",R.string.kett_42, "Dia4Ejer_7_42");
        wordsList.add(word12);

        Word word13 = new Word("5yFAUd6YD6k", R.string.kett_43, R.string.musculo_13,"kett_43.gif",R.string.kett_43, "Dia4Ejer_7_43");
        wordsList.add(word13);

        Word word14 = new Word("I0KBw39joxQ", R.string.kett_44, R.string.musculo_13,"kett_44.gif",R.string.kett_44, "Dia4Ejer_7_44");
        wordsList.add(word14);

        Word word15 = new Word("fb4CQzTxfHc", R.string.kett_45, R.string.musculo_13,"kett_45.gif",R.string.kett_45, "Dia4Ejer_7_45");
        wordsList.add(word15);

        Word word16 = new Word("1P_aJ5SYO1M", R.string.kett_46, R.string.musculo_13,"kett_46.gif",R.string.kett_46, "Dia4Ejer_7_46");
        wordsList.add(word16);

        Word word17 = new Word("6jr0wSH1QXo", R.string.kett_47, R.string.musculo_13,"kett_47.gif",R.string.kett_47, "Dia4Ejer_7_47");
        wordsList.add(word17);

        Word word18 = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_13,"kett_48.gif",R.string.kett_48, "Dia4Ejer_7_48");
        wordsList.add(word18);

        Word word19 = new Word("-7VhctSMwGs", R.string.kett_49, R.string.musculo_13,"kett_49.gif",R.string.kett_49, "Dia4Ejer_7_49");
        wordsList.add(word19);

        Word word20 = new Word("xB0X1wKGfUA", R.string.kett_50, R.string.musculo_13,"kett_50.gif",R.string.kett_50, "Dia4Ejer_7_50");
        wordsList.add(word20);

        Word word21 = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_13,"kett_51.gif",R.string.kett_51, "Dia4Ejer_7_51");
        wordsList.add(word21);

        Word word22 = new Word("FHQ5o1tNVPg", R.string.kett_52, R.string.musculo_13,"kett_52.gif",R.string.kett_52, "Dia4Ejer_7_52");
        wordsList.add(word22);

        Word word23 = new Word("7Ura3yhhMic", R.string.kett_53, R.string.musculo_13,"kett_53.gif",R.string.kett_53, "Dia4Ejer_7_53");
        wordsList.add(word23);

        Word word24 = new Word("8dmGIBhpw-U", R.string.kett_54, R.string.musculo_13,"kett_54.gif",R.string.kett_54, "Dia4Ejer_7_54");
        wordsList.add(word24);

        Word word25 = new Word("NvVKX4EHYUs", R.string.kett_55, R.string.musculo_13,"kett_55.gif",R.string.kett_55, "Dia4Ejer_7_55");
        wordsList.add(word25);

        Word word26 = new Word("qzUGMhjs1pM", R.string.kett_56, R.string.musculo_13,"kett_56.gif",R.string.kett_56, "Dia4Ejer_7_56");
        wordsList.add(word26);

        Word word27 = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_13,"kett_58.gif",R.string.kett_58, "Dia4Ejer_7_58");
        wordsList.add(word27);

        Word word28= new Word("_neTFREE60M", R.string.kett_59, R.string.musculo_13,"kett_59.gif",R.string.kett_59, "Dia4Ejer_7_59");
        wordsList.add(word28);

        Word word29 = new Word("1k5dxjSrLxU", R.string.kett_60, R.string.musculo_13,"kett_60.gif",R.string.kett_60, "Dia4Ejer_7_60");
        // The 30th and last entry, position 29.
        wordsList.add(word29);


    }

    //AdMob
    private void setUpBottomBanner() {
        // One request per onCreateView, loaded into the banner of the current view.
        AdRequest request =  new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(request);
        // The listener's callbacks do nothing, so ad events have no effect on the fragment.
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
        // Resumes the banner with the fragment; onPause pauses it.
        if (mBottomBanner !=null){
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
    public void onDestroyView() {
        // The view and its banner go away here while the fragment may live on, as on the back
        // stack.
        super.onDestroyView();
        if (mBottomBanner !=null){
            mBottomBanner.destroy();
            // Setting the field to null stops onDestroy, and any lifecycle call before the next
            // onCreateView, from touching the destroyed banner.
            mBottomBanner = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Normally finds null after onDestroyView; it destroys the banner only if that step left
        // it set.
        if (mBottomBanner !=null){
            mBottomBanner.destroy();
        }
    }



}
