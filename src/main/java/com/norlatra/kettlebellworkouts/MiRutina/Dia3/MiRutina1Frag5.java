/*
 * Shows a fixed list of day-3 exercises in a single-column RecyclerView above a banner ad, and
 * passes the tapped exercise to WordActivity through shared preferences. onCreateView binds and
 * loads the banner, opens the "spWords" preferences, attaches the adapter with this fragment as
 * its click listener, and only then fills the list with 18 Word entries. Every entry uses
 * R.string.musculo_6 and a tag starting with "Dia3Ejer_5_". itemClicked relies on sp and wordsList
 * from onCreateView, so a click can only be handled after it has run. The lifecycle overrides pass
 * resume, pause and destroy on to the banner.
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

public class MiRutina1Frag5 extends Fragment implements RecyclerAdapter1.ClickListener {

    private SharedPreferences.Editor ed;
    private RecyclerView recycler;
    /**
     * Recreated on each onCreateView and shared with the adapter, so the adapter position that
     * itemClicked receives indexes straight into this list.
     */
    private List<Word> wordsList;
    RecyclerAdapter1 adapter;
    private Context context;

    /**
     * Handed to addTestDevice in setUpBottomBanner, so a device reporting this id is served test
     * ads rather than live ones.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    /**
     * Outlives a single view, which is why onCreateView destroys any earlier instance first; it
     * stays null until the first onCreateView, hence the null checks in the lifecycle methods.
     */
    private AdView mBottomBanner;

    /**
     * Opened in onCreateView and written only by itemClicked.
     */
    private SharedPreferences sp;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

        // If the fragment's view is rebuilt, for example on return from the back stack, this field
        // still holds the old view's banner, so that banner is released before the new one
        // replaces it.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);
        // Must follow the findViewById above, because setUpBottomBanner calls loadAd on
        // mBottomBanner directly.
        setUpBottomBanner();

        // getActivity() is non-null here because onCreateView runs only while the fragment is
        // attached.
        sp = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        wordsList = new ArrayList<>();
        recycler = (RecyclerView) view.findViewById(R.id.reciclador);
        // The adapter receives the list while it is still empty; prepareWordsList fills this same
        // list object later without any notify call.
        adapter = new RecyclerAdapter1(getContext(), wordsList);
        recycler.setHasFixedSize(true);
        adapter.setListener(this);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 turns the grid into a single column with one exercise per row.
        recycler.setLayoutManager(new GridLayoutManager(getContext(),1));
        recycler.setAdapter(adapter);

        // Must come after wordsList is created above, otherwise the add calls would hit a null
        // list.
        prepareWordsList();
        return view;
    }

    // Stores the selected exercise in preferences for WordActivity to read
    @Override
    public void itemClicked(View view, int position) {
        // The position is not range-checked, so it must fall within 0..17 for the 18 entries added
        // by prepareWordsList.
        Word word1 = wordsList.get(position);
        int word = word1.getWord();
        int pos = word1.getPartOfSpeech();
        String gif = word1.getGif();
        int texto = word1.getTexto();
        String editText = word1.getEditText();
        String video = word1.getVideo();
        // A new editor on each click; all six keys are overwritten, so only the most recently
        // tapped exercise is kept.
        ed = sp.edit();
        ed.putInt("word",word);
        ed.putInt("pos",pos);
        ed.putString("gif",gif);
        ed.putInt("texto",texto);
        ed.putString("editText",editText);
        ed.putString("video",video);
        // commit writes synchronously, so the values are stored before WordActivity is started on
        // the next line; its boolean result is ignored.
        ed.commit();
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
    }

    private void prepareWordsList() {

        // The order of the add calls sets both display order and click position: this kett_4 entry
        // is position 0, and the kett_58 entry is last at 17.
        Word word6 = new Word("Ob9OM8py4J8",R.string. kett_4, R.string.musculo_6, "kett_4.gif", R.string.kett_4, ("Dia3Ejer_5_4 "));
        wordsList.add(word6);
        Word word1 = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_6, "kett_5.gif", R.string.kett_5, ("Dia3Ejer_5_5 "));
        wordsList.add(word1);
        Word word7 = new Word("Ayz1a3fKnjY",R.string. kett_13, R.string.musculo_6, "kett_13.gif", R.string.kett_13, ("Dia3Ejer_5_13"));
        wordsList.add(word7);
        Word word8 = new Word("Rpib55nDR8k",R.string. kett_15, R.string.musculo_6, "kett_15.gif", R.string.kett_15, ("Dia3Ejer_5_15"));
        wordsList.add(word8);
        Word word10 = new Word("R_djLkhF6tw",R.string. kett_24, R.string.musculo_6, "kett_24.gif", R.string.kett_24, ("Dia3Ejer_5_24"));
        wordsList.add(word10);
        Word word11 = new Word("EAND_VUyWZ4",R.string. kett_25, R.string.musculo_6, "kett_25.gif", R.string.kett_25, ("Dia3Ejer_5_25"));
        wordsList.add(word11);
        Word word12 = new Word("ohQh3DSqkUs",R.string. kett_26, R.string.musculo_6, "kett_26.gif", R.string.kett_26, ("Dia3Ejer_5_26"));
        wordsList.add(word12);
        Word word13 = new Word("5tIa5GDTtww",R.string. kett_27, R.string.musculo_6, "kett_27.gif", R.string.kett_27, ("Dia3Ejer_5_27"));
        wordsList.add(word13);
        Word word14 = new Word("C3wArNwv0sg",R.string. kett_28, R.string.musculo_6, "kett_28.gif", R.string.kett_28, ("Dia3Ejer_5_28"));
        wordsList.add(word14);
        Word word15 = new Word("lcEJo4Y-Qeg",R.string. kett_29, R.string.musculo_6, "kett_29.gif", R.string.kett_29, ("Dia3Ejer_5_29"));
        wordsList.add(word15);
        Word word16 = new Word("y3GP6njsw4w",R.string. kett_30, R.string.musculo_6, "kett_30.gif", R.string.kett_30, ("Dia3Ejer_5_30"));
        wordsList.add(word16);
        Word word18 = new Word("otxeIcC_p9s",R.string. kett_32, R.string.musculo_6, "kett_32.gif", R.string.kett_32, ("Dia3Ejer_5_32"));
        wordsList.add(word18);
        Word word19 = new Word("va8t42M8tfc",R.string. kett_33, R.string.musculo_6, "kett_33.gif", R.string.kett_33, ("Dia3Ejer_5_33"));
        wordsList.add(word19);
        Word word20 = new Word("-ftlLDp13LA",R.string. kett_34, R.string.musculo_6, "kett_34.gif", R.string.kett_34, ("Dia3Ejer_5_34"));
        wordsList.add(word20);
        Word word21 = new Word("ZBYAWsCqz9w",R.string. kett_35, R.string.musculo_6, "kett_35.gif", R.string.kett_35, ("Dia3Ejer_5_35"));
        wordsList.add(word21);
        Word word22 = new Word("LhvfOnaKiOI",R.string. kett_36, R.string.musculo_6, "kett_36.gif", R.string.kett_36, ("Dia3Ejer_5_36"));
        wordsList.add(word22);
        Word word29 = new Word("VZC7FGWsfo8",R.string. kett_51, R.string.musculo_6, "kett_51.gif", R.string.kett_51, ("Dia3Ejer_5_51"));
        wordsList.add(word29);
        Word word30 = new Word("hu24QdWiW2g",R.string. kett_58, R.string.musculo_6, "kett_58.gif", R.string.kett_58, ("Dia3Ejer_5_58"));
        wordsList.add(word30);
    }

    /**
     * Builds a new request on each call and loads it into the banner; mBottomBanner must already
     * be bound.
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
        // This is the banner's final release; the destroy call in onCreateView only covers an
        // instance being replaced.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
