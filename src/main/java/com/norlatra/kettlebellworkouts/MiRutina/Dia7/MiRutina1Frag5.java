/*
 * Shows a one-column scrolling list of eighteen fixed exercise entries, plus a banner ad taken
 * from the inflated layout. onCreateView loads the ad, builds the list and registers this fragment
 * as the adapter's click listener. A click copies the chosen entry's six fields into the "spWords"
 * shared preferences and then starts WordActivity. The lifecycle callbacks pass resume, pause and
 * destroy on to the banner.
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

public class MiRutina1Frag5 extends Fragment implements RecyclerAdapter1.ClickListener {
	/**
	 * Passed to the ad request builder, so ads served to the device with this ID are test ads.
	 */
	public final static String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
	private Context mContext;
	private RecyclerView mRecyclerView;
	RecyclerAdapter1 mRecyclerAdapter;
	/**
	 * Reassigned on each onCreateView; any banner from an earlier view is destroyed before the
	 * field is overwritten.
	 */
	private AdView mBottomBanner;

	/**
	 * Entries in display order; an adapter position is used directly as an index into this list.
	 */
	private List<Word> wordsList;

	private SharedPreferences.Editor mEditor;
	private SharedPreferences mSharedPreferences;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_ejercicio_mirutina, container, false);

		// If the fragment's view is being recreated, the banner from the earlier view is still
		// held here, so it is destroyed before the field moves to the new one.
		if (mBottomBanner != null) mBottomBanner.destroy();
		mBottomBanner = v.findViewById(R.id.av_bottom_banner);
		setUpBottomBanner();

		// itemClicked later writes the selection to this same preferences file.
		mSharedPreferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

		wordsList = new ArrayList<>();

		mRecyclerView = v.findViewById(R.id.reciclador);

		// The adapter is handed the list while it is still empty; prepareWordsList fills that same
		// list object further down, before the view is returned.
		mRecyclerAdapter = new RecyclerAdapter1(getContext(), wordsList);
		mRecyclerView.setHasFixedSize(true);

		mRecyclerAdapter.setListener(this);

		mRecyclerView.setItemAnimator(new DefaultItemAnimator());

		// A span count of 1 gives a single column.
		mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

		mRecyclerView.setAdapter(mRecyclerAdapter);

		prepareWordsList();

		return v;
	}


	@Override
	public void itemClicked(View view, int position) {

		// position comes from the adapter; any value outside 0 to 17 throws
		// IndexOutOfBoundsException. For example, position 2 selects the kett_13 entry, which is
		// the third one added.
		Word mWord = wordsList.get(position);

		int mNumero = mWord.getWord();
		int num = mWord.getPartOfSpeech();
		String gif = mWord.getGif();
		int texto = mWord.getTexto();
		String editT = mWord.getEditText();
		String mUrl = mWord.getVideo();

		mEditor = mSharedPreferences.edit();
		mEditor.putInt("word", mNumero);
		mEditor.putInt("pos", num);
		mEditor.putString("gif", gif);
		mEditor.putInt("texto", texto);
		mEditor.putString("editText", editT);
		mEditor.putString("video", mUrl);
		// commit writes synchronously, so all six values are stored before WordActivity starts.
		// Each click overwrites the previous click's values under the same keys.
		mEditor.commit();

		startActivity(new Intent(getContext(), WordActivity.class));


	}


	/**
	 * Appends eighteen entries. Their order here is both the display order and the index that
	 * itemClicked receives. Every entry passes R.string.musculo_6 as its third argument.
	 */
	private void prepareWordsList() {
		Word mWord = new Word("Ob9OM8py4J8", R.string.kett_4, R.string.musculo_6,
				"kett_4.gif", R.string.kett_4, "Dia7Ejer_5_4 " );
		wordsList.add(mWord);

		mWord = new Word("KsIFlhezicc", R.string.kett_5, R.string.musculo_6,
				"kett_5.gif", R.string.kett_5, "Dia7Ejer_5_5 " );
		wordsList.add(mWord);

		mWord = new Word("Ayz1a3fKnjY", R.string.kett_13, R.string.musculo_6,
				"kett_13.gif", R.string.kett_13, "Dia7Ejer_5_13" );
		wordsList.add(mWord);

		mWord = new Word("Rpib55nDR8k", R.string.kett_15, R.string.musculo_6,
				"kett_15.gif", R.string.kett_15, "Dia7Ejer_5_15" );
		wordsList.add(mWord);

		mWord = new Word("R_djLkhF6tw", R.string.kett_24, R.string.musculo_6,
				"kett_24.gif", R.string.kett_24, "Dia7Ejer_5_24" );
		wordsList.add(mWord);

		mWord = new Word("EAND_VUyWZ4", R.string.kett_25, R.string.musculo_6,
				"kett_25.gif", R.string.kett_25, "Dia7Ejer_5_25" );
		wordsList.add(mWord);

		mWord = new Word("ohQh3DSqkUs", R.string.kett_26, R.string.musculo_6,
				"kett_26.gif", R.string.kett_26, "Dia7Ejer_5_26" );
		wordsList.add(mWord);

		mWord = new Word("5tIa5GDTtww", R.string.kett_27, R.string.musculo_6,
				"kett_27.gif", R.string.kett_27, "Dia7Ejer_5_27" );
		wordsList.add(mWord);

		mWord = new Word("C3wArNwv0sg", R.string.kett_28, R.string.musculo_6,
				"kett_28.gif", R.string.kett_28, "Dia7Ejer_5_28" );
		wordsList.add(mWord);

		mWord = new Word("lcEJo4Y-Qeg", R.string.kett_29, R.string.musculo_6,
				"kett_29.gif", R.string.kett_29, "Dia7Ejer_5_29" );
		wordsList.add(mWord);

		mWord = new Word("y3GP6njsw4w", R.string.kett_30, R.string.musculo_6,
				"kett_30.gif", R.string.kett_30, "Dia7Ejer_5_30" );
		wordsList.add(mWord);

		mWord = new Word("otxeIcC_p9s", R.string.kett_32, R.string.musculo_6,
				"kett_32.gif", R.string.kett_32, "Dia7Ejer_5_32" );
		wordsList.add(mWord);

		mWord = new Word("va8t42M8tfc", R.string.kett_33, R.string.musculo_6,
				"kett_33.gif", R.string.kett_33, "Dia7Ejer_5_33");
		wordsList.add(mWord);

		mWord = new Word("-ftlLDp13LA", R.string.kett_34, R.string.musculo_6,
				"kett_34.gif", R.string.kett_34, "Dia7Ejer_5_34");
		wordsList.add(mWord);

		mWord = new Word("ZBYAWsCqz9w", R.string.kett_35, R.string.musculo_6,
				"kett_35.gif", R.string.kett_35, "Dia7Ejer_5_35");
		wordsList.add(mWord);

		mWord = new Word("LhvfOnaKiOI", R.string.kett_36, R.string.musculo_6,
				"kett_36.gif", R.string.kett_36, "Dia7Ejer_5_36" );
		wordsList.add(mWord);

		mWord = new Word("VZC7FGWsfo8", R.string.kett_51, R.string.musculo_6,
				"kett_51.gif", R.string.kett_51, "Dia7Ejer_5_51" );
		wordsList.add(mWord);

		mWord = new Word("hu24QdWiW2g", R.string.kett_58, R.string.musculo_6,
				"kett_58.gif", R.string.kett_58, "Dia7Ejer_5_58" );
		wordsList.add(mWord);

	}

	/**
	 * mBottomBanner must already be set from the inflated layout. Both listener callbacks are
	 * empty, so loading or closing the ad triggers nothing here.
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
		// The null checks in these lifecycle methods cover a fragment whose onCreateView never
		// assigned the banner.
		if (mBottomBanner != null) mBottomBanner.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mBottomBanner != null) mBottomBanner.pause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the banner for good once the fragment itself is destroyed.
		if (mBottomBanner != null) mBottomBanner.destroy();
	}
}
