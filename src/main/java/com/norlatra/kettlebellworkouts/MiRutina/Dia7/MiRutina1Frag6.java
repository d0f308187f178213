/*
 * Shows a one-column scrolling list of twenty-four fixed exercise entries, plus a banner ad from
 * the inflated layout. onCreateView sets up the ad, then the RecyclerView and its adapter, and
 * registers this fragment to receive item clicks. When a row is clicked, itemClicked reads that
 * entry's six getter values and stores them in the "spWords" shared preferences before starting
 * WordActivity. onResume, onPause and onDestroy pass lifecycle changes on to the banner, and each
 * one skips the banner when it was never assigned.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia7;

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
import com.norlatra.kettlebellworkouts.MiRutina.Dia7.adapter.RecyclerAdapter1;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class MiRutina1Frag6 extends Fragment implements RecyclerAdapter1.ClickListener {
	/**
	 * Given to AdRequest.Builder.addTestDevice, so requests from the device with this ID get test
	 * ads.
	 */
	public final static String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
	private Context mContext;
	private RecyclerView mRecyclerView;
	RecyclerAdapter1 mRecyclerAdapter;

	/**
	 * Holds the entries in the order they are shown; itemClicked indexes it by adapter position.
	 */
	private List<Word> wordsList;

	private SharedPreferences.Editor mEditor;
	private SharedPreferences mSharedPreferences;


	/**
	 * Points at the banner in the current view; it is replaced, and the old one destroyed, on
	 * every onCreateView.
	 */
	private AdView mBottomBanner;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

		// A banner left over from an earlier view of this fragment is destroyed here, before the
		// field is pointed at the banner in the newly inflated layout.
		if (mBottomBanner != null) mBottomBanner.destroy();
		mBottomBanner = v.findViewById(R.id.av_bottom_banner);
		setUpBottomBanner();

		// Opened in private mode under the name that itemClicked writes to.
		mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

		wordsList = new ArrayList<>();

		mRecyclerView = v.findViewById(R.id.reciclador);

		// The adapter receives the empty list. Entries are appended to the same object by
		// prepareWordsList at the end of this method, so the list is complete before the view is
		// returned.
		mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
		// The RecyclerView's size is declared not to depend on how many entries the adapter holds.
		mRecyclerView.setHasFixedSize(true);

		mRecyclerAdapter.setListener(this);

		mRecyclerView.setItemAnimator(new DefaultItemAnimator());

		// Span count 1: each row spans the full width, giving one column.
		mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

		mRecyclerView.setAdapter(mRecyclerAdapter);

		prepareWordsList();

		return v;
	}


	@Override
	public void itemClicked(View view, int position) {

		// Valid positions are 0 to 23; anything else throws IndexOutOfBoundsException. Example:
		// position 4 picks the kett_20 entry, the fifth added in prepareWordsList.
		Word mWord = wordsList.get(position);

		int mNumero = mWord.getWord();
		int num = mWord.getPartOfSpeech();
		String gif = mWord.getGif();
		int texto = mWord.getTexto();
		String editT = mWord.getEditText();
		String mUrl = mWord.getVideo();

		// A new editor is created per click. The six values are written under fixed keys,
		// replacing whatever the last click stored.
		mEditor = mSharedPreferences.edit();
		mEditor.putInt("word", mNumero);
		mEditor.putInt("pos", num);
		mEditor.putString("gif", gif);
		mEditor.putInt("texto", texto);
		mEditor.putString("editText", editT);
		mEditor.putString("video", mUrl);
		// commit blocks until the write finishes, so the values are saved before startActivity
		// runs on the next line.
		mEditor.commit();

		startActivity(new Intent(getContext(), WordActivity.class));


	}


	/**
	 * Adds twenty-four entries, each with R.string.musculo_7 as its third argument. Reordering
	 * these calls changes both what the list shows and which entry a given click position selects.
	 */
	private void prepareWordsList() {

		Word mWord = new Word("46x4hZnHLmM", R.string.kett_2, R.string.musculo_7,
				"kett_2.gif", R.string.kett_2, "Dia7Ejer_6_2 " );
		wordsList.add(mWord);

		mWord = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_7,
				"kett_5.gif", R.string.kett_5, "Dia7Ejer_6_5 " );
		wordsList.add(mWord);

		mWord = new Word("2J0cM8YEQDU", R.string.kett_6, R.string.musculo_7,
				"kett_6.gif", R.string.kett_6, "Dia7Ejer_6_6 " );
		wordsList.add(mWord);

		mWord = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_7,
				"kett_13.gif", R.string.kett_13, "Dia7Ejer_6_13" );
		wordsList.add(mWord);

		mWord = new Word("7RMlkcP7BwQ", R.string.kett_20, R.string.musculo_7,
				"kett_20.gif", R.string.kett_20, "Dia7Ejer_6_20" );
		wordsList.add(mWord);

		mWord = new Word("D_p_C020KSw", R.string.kett_21, R.string.musculo_7,
				"kett_21.gif", R.string.kett_21, "Dia7Ejer_6_21" );
		wordsList.add(mWord);

		mWord = new Word("OaSPOaoKvGY", R.string.kett_23, R.string.musculo_7,
				"kett_23.gif", R.string.kett_23, "Dia7Ejer_6_23" );
		wordsList.add(mWord);

		mWord = new Word("R_djLkhF6tw", R.string.kett_24, R.string.musculo_7,
				"kett_24.gif", R.string.kett_24, "Dia7Ejer_6_24" );
		wordsList.add(mWord);

		mWord = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_7,
				"kett_25.gif", R.string.kett_25, "Dia7Ejer_6_25" );
		wordsList.add(mWord);

		mWord = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_7,
				"kett_26.gif", R.string.kett_26, "Dia7Ejer_6_26" );
		wordsList.add(mWord);

		mWord = new Word("y3GP6njsw4w", R.string.kett_30, R.string.musculo_7,
				"kett_30.gif", R.string.kett_30, "Dia7Ejer_6_30" );
		wordsList.add(mWord);

		mWord = new Word("EQpWi6POIj4", R.string.kett_31, R.string.musculo_7,
				"kett_31.gif", R.string.kett_31, "Dia7Ejer_6_31" );
		wordsList.add(mWord);

		mWord = new Word("otxeIcC_p9s", R.string.kett_32, R.string.musculo_7,
				"kett_32.gif", R.string.kett_32, "Dia7Ejer_6_32" );
		wordsList.add(mWord);

		mWord = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_7,
				"kett_33.gif", R.string.kett_33, "Dia7Ejer_6_33" );
		wordsList.add(mWord);

		mWord = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.musculo_7,
				"kett_36.gif", R.string.kett_36, "Dia7Ejer_6_36" );
		wordsList.add(mWord);

		mWord = new Word("fTQqM4mvUCE", R.string.kett_40, R.string.musculo_7,
				"kett_40.gif", R.string.kett_40, "Dia7Ejer_6_40" );
		wordsList.add(mWord);

		mWord = new Word("5yFAUd6YD6k", R.string.kett_43, R.string.musculo_7,
				"kett_43.gif", R.string.kett_43, "Dia7Ejer_6_43" );
		wordsList.add(mWord);

		mWord = new Word("HryfzaDi9Vc", R.string.kett_48, R.string.musculo_7,
				"kett_48.gif", R.string.kett_48, "Dia7Ejer_6_48" );
		wordsList.add(mWord);

		mWord = new Word("-7VhctSMwGs", R.string.kett_49, R.string.musculo_7,
				"kett_49.gif", R.string.kett_49, "Dia7Ejer_6_49" );
		wordsList.add(mWord);

		mWord = new Word("xB0X1wKGfUA", R.string.kett_50, R.string.musculo_7,
				"kett_50.gif", R.string.kett_50, "Dia7Ejer_6_50" );
		wordsList.add(mWord);

		mWord = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_7,
				"kett_51.gif", R.string.kett_51, "Dia7Ejer_6_51" );
		wordsList.add(mWord);

		mWord = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_7,
				"kett_58.gif", R.string.kett_58, "Dia7Ejer_6_58" );
		wordsList.add(mWord);

		mWord = new Word("_neTFREE60M", R.string.kett_59, R.string.musculo_7,
				"kett_59.gif", R.string.kett_59, "Dia7Ejer_6_59" );
		wordsList.add(mWord);

		mWord = new Word("1k5dxjSrLxU", R.string.kett_60, R.string.musculo_7,
				"kett_60.gif", R.string.kett_60, "Dia7Ejer_6_60" );
		wordsList.add(mWord);

	}

	/**
	 * Must run after mBottomBanner has been taken from the layout, or loadAd throws
	 * NullPointerException. The listener is attached after the request starts and has empty
	 * callbacks, so it adds no behaviour.
	 */
	private void setUpBottomBanner() {
		// Loads the bottom banner ad.
		AdRequest adRequestBottom = new AdRequest.Builder()
				.addTestDevice(DEVICE_ID)
				.build();

		mBottomBanner.loadAd(adRequestBottom);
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
		// Resumes the banner as the fragment resumes; the null check protects a fragment whose
		// view was never created.
		if (mBottomBanner != null) mBottomBanner.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses the banner with the fragment.
		if (mBottomBanner != null) mBottomBanner.pause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the banner when the fragment is destroyed. Banners from earlier views were
		// already destroyed in onCreateView.
		if (mBottomBanner != null) mBottomBanner.destroy();
	}
}
