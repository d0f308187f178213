/*
 * Shows a fixed list of 24 day-3 exercises in a single-column RecyclerView above a banner ad, and
 * passes a tapped exercise to WordActivity through the "spWords" shared preferences. onCreateView
 * binds and loads the banner, opens the preferences, creates the adapter with an empty list,
 * registers this fragment as its click listener, and then fills the list. Every entry uses
 * R.string.musculo_7 and a tag starting with "Dia3Ejer_6_". Several exercises, such as kett_5,
 * kett_13 and kett_24, also appear in MiRutina1Frag5 with the same gif names. itemClicked needs sp
 * and wordsList, both set in onCreateView, and the lifecycle overrides pass resume, pause and
 * destroy on to the banner.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia3;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia3.adapter.RecyclerAdapter1;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag6 extends Fragment implements RecyclerAdapter1.ClickListener {
    private SharedPreferences.Editor ed;
    private RecyclerView recycler;
    /**
     * Recreated on each onCreateView and shared with the adapter; itemClicked reads it by adapter
     * position, so the two must stay in the same order.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 adapter;
    private Context context;

    /**
     * Given to addTestDevice when the banner's request is built, so this device id receives test
     * ads.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    /**
     * Kept across view rebuilds and null until the first onCreateView; both onCreateView and the
     * lifecycle methods check it before use.
     */
    private AdView mBottomBanner;

    /**
     * Set in onCreateView; itemClicked opens an editor on it for each tap.
     */
    private SharedPreferences sp;
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // When the view is rebuilt for the same fragment instance, this field still points at the
        // previous view's banner, which is destroyed before being replaced.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Must come after the banner is looked up, since setUpBottomBanner uses mBottomBanner
        // without a null check.
        setUpBottomBanner();

        // getActivity() can be used here because the fragment is attached whenever onCreateView
        // runs.
        sp = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        recycler = (RecyclerView) view.findViewById(R.id.reciclador);
        // The list is still empty when handed over; prepareWordsList fills the same object after
        // setAdapter, with no notify call.
        adapter = new RecyclerAdapter1(getContext(), wordsList);
        recycler.setHasFixedSize(true);
        adapter.setListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives a single column with one exercise per row.
        recycler.setLayoutManager(new GridLayoutManager(getContext(),1));
        recycler.setAdapter(adapter);

        // Must run after wordsList is created above, or the add calls would fail on a null list.
        prepareWordsList();
        return view;
    }

    // Stores the selected exercise in preferences for WordActivity to read
    @Override
    public void itemClicked(View view, int position) {
        // The position is used without a bounds check, so it must lie in 0..23 for the 24 entries
        // added below.
        Word word1 = wordsList.get(position);
        int word = word1.getWord();
        int pos = word1.getPartOfSpeech();
        String gif = word1.getGif();
        int texto = word1.getTexto();
        String editText = word1.getEditText();
        String video = word1.getVideo();
        // A new editor on each tap; writing the same six keys replaces whatever exercise was
        // stored before.
        ed = sp.edit();
        ed.putInt("word",word);
        ed.putInt("pos",pos);
        ed.putString("gif",gif);
        ed.putInt("texto",texto);
        ed.putString("editText",editText);
        ed.putString("video",video);
        // commit returns only after the write, so WordActivity, started on the next line, finds
        // the new values in "spWords"; the success flag is not checked.
        ed.commit();
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
    }

    private void prepareWordsList() {

        // The order of the add calls sets both the row order and the click position: this kett_2
        // entry is position 0, and the kett_60 entry at the end is position 23.
        Word word22 = new Word("46x4hZnHLmM",R.string. kett_2, R.string.musculo_7, "kett_2.gif", R.string.kett_2, ("Dia3Ejer_6_2 "));
        wordsList.add(word22);
        Word word26 = new Word("KsIFlhezicc",R.string. kett_5, R.string.musculo_7, "kett_5.gif", R.string.kett_5, ("Dia3Ejer_6_5 "));
        wordsList.add(word26);
        Word word27 = new Word("2J0cM8YEQDU",R.string. kett_6, R.string.musculo_7, "kett_6.gif", R.string.kett_6, ("Dia3Ejer_6_6 "));
        wordsList.add(word27);
        Word word34 = new Word("Ayz1a3fKnjY",R.string. kett_13, R.string.musculo_7, "kett_13.gif", R.string.kett_13, ("Dia3Ejer_6_13"));
        wordsList.add(word34);
        Word word40 = new Word("7RMlkcP7BwQ",R.string. kett_20, R.string.musculo_7, "kett_20.gif", R.string.kett_20, ("Dia3Ejer_6_20"));
        wordsList.add(word40);
        Word word41 = new Word("D_p_C020KSw",R.string. kett_21, R.string.musculo_7, "kett_21.gif", R.string.kett_21, ("Dia3Ejer_6_21"));
        wordsList.add(word41);
        Word word42 = new Word("OaSPOaoKvGY",R.string. kett_23, R.string.musculo_7, "kett_23.gif", R.string.kett_23, ("Dia3Ejer_6_23"));
        wordsList.add(word42);
        Word word43 = new Word("R_djLkhF6tw",R.string. kett_24, R.string.musculo_7, "kett_24.gif", R.string.kett_24, ("Dia3Ejer_6_24"));
        wordsList.add(word43);
        Word word45= new Word("EAND_VUyWZ4",R.string. kett_25, R.string.musculo_7, "kett_25.gif", R.string.kett_25, ("Dia3Ejer_6_25"));
        wordsList.add(word45);
        Word word46 = new Word("ohQh3DSqkUs",R.string. kett_26, R.string.musculo_7, "kett_26.gif", R.string.kett_26, ("Dia3Ejer_6_26"));
        wordsList.add(word46);
        Word word51 = new Word("y3GP6njsw4w",R.string. kett_30, R.string.musculo_7, "kett_30.gif", R.string.kett_30, ("Dia3Ejer_6_30"));
        wordsList.add(word51);
        Word word52 = new Word("EQpWi6POIj4",R.string. kett_31, R.string.musculo_7, "kett_31.gif", R.string.kett_31, ("Dia3Ejer_6_31"));
        wordsList.add(word52);
        Word word53 = new Word("otxeIcC_p9s",R.string. kett_32, R.string.musculo_7, "kett_32.gif", R.string.kett_32, ("Dia3Ejer_6_32"));
        wordsList.add(word53);
        Word word54 = new Word("va8t42M8tfc",R.string. kett_33, R.string.musculo_7, "kett_33.gif", R.string.kett_33, ("Dia3Ejer_6_33"));
        wordsList.add(word54);
        Word word56 = new Word("LhvfOnaKiOI",R.string. kett_36, R.string.musculo_7, "kett_36.gif", R.string.kett_36, ("Dia3Ejer_6_36"));
        wordsList.add(word56);
        Word word60 = new Word("fTQqM4mvUCE",R.string. kett_40, R.string.musculo_7, "kett_40.gif", R.string.kett_40, ("Dia3Ejer_6_40"));
        wordsList.add(word60);
        Word word63 = new Word("5yFAUd6YD6k",R.string. kett_43, R.string.musculo_7, "kett_43.gif", R.string.kett_43, ("Dia3Ejer_6_43"));
        wordsList.add(word63);
        Word word68 = new Word("HryfzaDi9Vc",R.string. kett_48, R.string.musculo_7, "kett_48.gif", R.string.kett_48, ("Dia3Ejer_6_48"));
        wordsList.add(word68);
        Word word69 = new Word("-7VhctSMwGs",R.string. kett_49, R.string.musculo_7, "kett_49.gif", R.string.kett_49, ("Dia3Ejer_6_49"));
        wordsList.add(word69);
        Word word70 = new Word("xB0X1wKGfUA",R.string. kett_50, R.string.musculo_7, "kett_50.gif", R.string.kett_50, ("Dia3Ejer_6_50"));
        wordsList.add(word70);
        // The local names do not follow list order; this kett_51 entry sits at position 20
        // whatever its variable is called.
        Word word5= new Word("VZC7FGWsfo8",R.string. kett_51, R.string.musculo_7, "kett_51.gif", R.string.kett_51, ("Dia3Ejer_6_51"));
        wordsList.add(word5);
        Word word11 = new Word("hu24QdWiW2g",R.string. kett_58, R.string.musculo_7, "kett_58.gif", R.string.kett_58, ("Dia3Ejer_6_58"));
        wordsList.add(word11);
        Word word12 = new Word("_neTFREE60M",R.string. kett_59, R.string.musculo_7, "kett_59.gif", R.string.kett_59, ("Dia3Ejer_6_59"));
        wordsList.add(word12);
        Word word13 = new Word("1k5dxjSrLxU",R.string. kett_60, R.string.musculo_7, "kett_60.gif", R.string.kett_60, ("Dia3Ejer_6_60"));
        wordsList.add(word13);
    }


    /**
     * Builds a new AdRequest on each call and starts loading it into the bound banner; the
     * listener is attached after loadAd.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);

        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the case where the fragment resumes before any view has bound a
        // banner.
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
        // Releases the banner when the fragment itself is destroyed; the destroy call in
        // onCreateView only handles an instance being replaced by a rebuilt view.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
