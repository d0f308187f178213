/*
 * Binds a list of Word entries to rows that show two string resources and a GIF from assets, plus
 * a button that adds the entry to or removes it from the DBSQLiteHandler5 database. Favourite
 * state lives in the database. Each bind reads it through checkFavouriteItem and sets three things
 * together: the button's icon, its "empty"/"filled" tag and the holder's starred flag. The
 * button's click handler changes all three. Row taps go to a static ClickListener along with the
 * adapter position. The list is held by reference and shared with whoever passed it in.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia5.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.sqlite.DBSQLiteHandler5;
import com.norlatra.kettlebellworkouts.MiRutina.utility.SharedPreference5;
import com.norlatra.kettlebellworkouts.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class RecyclerAdapter1 extends RecyclerView.Adapter<RecyclerAdapter1.ItemsViewHolder> {

    public List<Word> favouriteWords = new ArrayList<>();
    Context mContext;
    /**
     * Static, so calling setListener on any instance replaces the listener for every instance.
     * ItemsViewHolder.onClick skips the call while it is null.
     */
    static ClickListener clickListener;
    int mPreviousPosition = -1;
    SharedPreference5 mSharedPreference;
    /**
     * The same object the caller passed in, until setFilter swaps it.
     */
    private List<Word> wordsList;
    DBSQLiteHandler5 dbHandler;
    public ArrayList<Word> wordsListDB = new ArrayList<>();

    public interface ClickListener {
        void itemClicked   (View   view  , int position);
    }

    public void setListener (ClickListener clickListener) {
        RecyclerAdapter1.clickListener = clickListener;
    }

    /**
     * Non-static, so its click handlers can read the adapter's wordsList and dbHandler.
     */
    public class     ItemsViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView txtViewWord;
        TextView txtViewPOS;
        ImageButton                      imgButtonFavourite;
        TextView                         txtViewIcon;
        CardView                         cardView;
        GifImageView gif;
        /**
         * Kept in step with the button's tag by onBindViewHolder and the click handler. Together
         * they decide whether the next click adds or removes.
         */
        boolean starred = false;

        public ItemsViewHolder (View itemView) {
            super(itemView);
            txtViewWord = (TextView)itemView.findViewById(R.id.txtView_Word);
            txtViewPOS = (TextView)itemView.findViewById(R.id.txtView_PartOfSpeech);
            imgButtonFavourite = (ImageButton)itemView.findViewById(R.id.imgButton_Favourite);
            gif = (GifImageView) itemView.findViewById(R.id.gifImageView);
            itemView.setOnClickListener(this);
            imgButtonFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // A row bound as not favourite has tag "empty" and starred false, so the first
                    // click adds it and the flip at the end of this handler sets starred to true.
                    // The next click sees tag "filled" and takes the remove branch.
                    if (imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty") && !starred) {
                        // The Word is read at the current adapter position and captured for the
                        // undo action below.
                        final Word addedWord = wordsList.get(getAdapterPosition());
                        dbHandler.addWord(addedWord);
                        imgButtonFavourite.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        drawable.setBounds(0,0,24,24);
                        imgButtonFavourite.setBackground(drawable);
                        Snackbar.make(v,
                                R.string.addToRoutine,
                                Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The word is captured when it is added, so the
                                                // action removes that same word. If this holder
                                                // now shows another word, the rows are rebound.
                                                dbHandler.removeWord(addedWord);
                                                int pos = getAdapterPosition();
                                                // The comparison is by reference, so a different
                                                // Word object at this position counts as another row
                                                // even if its fields match.
                                                if (pos == RecyclerView.NO_POSITION || wordsList.get(pos) != addedWord) {
                                                    notifyDataSetChanged();
                                                    return;
                                                }
                                                imgButtonFavourite.setTag("empty");
                                                starred = false;
                                                Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                                drawable.setBounds(0,0,24,24);
                                                imgButtonFavourite.setBackground(drawable);
                                            }
                                        }
                        )
                                .show();
                    } else {
                        // Runs when the tag reads "filled" or starred is true. Afterwards the tag
                        // is "empty" and the flip below leaves starred false, so the next click
                        // adds again.
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));
                        imgButtonFavourite.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0,0,24,24);
                        imgButtonFavourite.setBackground(drawable);
                    }
                    // This flip is what records the outcome: starred goes from false to true after
                    // an add and from true to false after a remove.
                    starred = !starred;
                }
            });
        }

        @Override
        public void onClick (View v) {
            if (clickListener != null) clickListener.itemClicked(v, getAdapterPosition());
        }
    }

    /**
     * Loads every stored word on each call and scans them, comparing getWord() values, which
     * onBindViewHolder passes to setText as resource ids. Returns false when getWords returns null
     * or nothing matches. Because onBindViewHolder calls it, every bound row triggers one full
     * read.
     */
    public boolean checkFavouriteItem (Word checkWord) {
        boolean check = false;
        ArrayList<Word> words = dbHandler.getWords();
        if (words != null) {
            for (Word word : words) {
                if (word.getWord() == checkWord.getWord()) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    /**
     * wordsList must be an ArrayList because of the cast below. wordsListDB then refers to that
     * same object, not a copy.
     */
    public RecyclerAdapter1 (Context mContext, List<Word> wordsList) {
        this.wordsList = wordsList;
        this.mContext = mContext;
        dbHandler = new DBSQLiteHandler5(this.mContext);
        wordsListDB = (ArrayList<Word>) wordsList;
    }

    @Override
    public ItemsViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_mirutina, parent, false);
        return new    ItemsViewHolder(itemView);
    }


    /**
     * Both branches below reset the icon, tag and starred flag, so a recycled holder keeps none of
     * the previous row's favourite state.
     */
    @Override
    public void onBindViewHolder (ItemsViewHolder holder, int position) {
        Word word = wordsList.get(position);
        holder.txtViewWord.setText(word.getWord());
        holder.txtViewPOS.setText(word.getPartOfSpeech());
        try {
            // Reads the whole asset into memory. The inner finally closes the stream even if
            // reading fails, and any IOException skips both GIF calls.
            InputStream stream = mContext.getAssets().open(wordsList.get(position).getGif());
            byte[] bytes;
            try {
                bytes = IOUtils.toByteArray(stream);
            } finally {
                stream.close();
            }
            holder.gif.setBytes(bytes);
            holder.gif.startAnimation();
        } catch (IOException ex) {
            // Missing GIF asset: the row is shown without animation
        }
        if (checkFavouriteItem(word)) {
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_delete, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(drawable);
            holder.imgButtonFavourite.setTag("filled");
            holder.starred = true;
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_add, null);
            drawable.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(drawable);
            holder.imgButtonFavourite.setTag("empty");
            holder.starred = false;
        }
    }

    @Override
    public int getItemCount () {
        return wordsList.size();
    }


    /**
     * Replaces the list reference rather than its contents, then redraws every row. wordsListDB
     * and the caller's list still point at the previous list.
     */
    public void setFilter(List<Word> dataList) {
        wordsList = dataList;
        notifyDataSetChanged();
    }
}
