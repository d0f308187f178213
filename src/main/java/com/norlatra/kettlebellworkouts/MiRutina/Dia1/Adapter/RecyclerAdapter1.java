/*
 * Shows a list of Word rows, each with two text labels, an animated GIF read from the app's assets
 * and an add/delete button that stores or removes the word in a SQLite table through
 * DBSQLiteHandler. On each bind the adapter queries that table to pick the icon, tags the button
 * "filled" or "empty" and sets the holder's starred flag. The button's click handler reads the tag
 * and the flag to choose between adding and removing, and an addition shows a Snackbar whose
 * action undoes it. Row taps go to a single ClickListener kept in a static field, together with
 * the tapped row's adapter position.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia1.Adapter;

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
import com.norlatra.kettlebellworkouts.MiRutina.sqlite.DBSQLiteHandler;
import com.norlatra.kettlebellworkouts.MiRutina.utility.SharedPreference;
import com.norlatra.kettlebellworkouts.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class RecyclerAdapter1 extends RecyclerView.Adapter<RecyclerAdapter1.ItemsViewHolder> {

    /**
     * Rows are read from this list by position. It is the caller's own list reference, and
     * setFilter swaps it for another.
     */
    private List<Word> wordsList;
    public List<Word> favouriteWords = new ArrayList<>();
    public ArrayList<Word> wordsListDB = new ArrayList<>();
    Context mContext;
    DBSQLiteHandler dbHandler;
    SharedPreference mSharedPreference;
    int mPreviousPosition = -1;
    /**
     * Static, so one listener is shared by every RecyclerAdapter1 instance, and setListener on any
     * of them replaces it for all.
     */
    static ClickListener clickListener;

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    public void setListener(ClickListener clickListener) {
        RecyclerAdapter1.clickListener = clickListener;
    }

    /**
     * Constructor
     */

    public RecyclerAdapter1(Context mContext, List<Word> wordsList) {
        this.wordsList = wordsList;
        this.mContext = mContext;
        // The handler lives as long as the adapter and is used on every bind and every button tap.
        dbHandler = new DBSQLiteHandler(mContext);
        // Points at the same list rather than copying it. The cast needs the caller to pass an
        // ArrayList, or construction throws ClassCastException.
        wordsListDB = (ArrayList) wordsList;
    }

    @Override
    public RecyclerAdapter1.ItemsViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        final View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_mirutina, parent, false);
        return new ItemsViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter1.ItemsViewHolder holder, int position) {
        final Word word = wordsList.get(position);

        holder.txtViewWord.setText(word.getWord());
        holder.txtViewPOS.setText(word.getPartOfSpeech());

        // Reads the whole GIF asset named by the word's gif field, such as "kett_4.gif", into
        // memory on every bind. An IOException is ignored, so the text and the button still bind.
        InputStream gifStream = null;
        try{
            gifStream = mContext.getAssets().open(wordsList.get(position).getGif());
            byte[] bytes = IOUtils.toByteArray(gifStream);
            holder.gif.setBytes(bytes);
            holder.gif.startAnimation();
        } catch (IOException ignored){
        } finally {
            // closeQuietly accepts null, so this is safe to reach when open failed before the
            // stream was assigned.
            IOUtils.closeQuietly(gifStream);
        }

        // Show the delete icon for words already in the routine, the add icon otherwise
        if(checkFavouriteItem(word)) {
            Drawable mIcon = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_delete , null);
            mIcon.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(mIcon);
            // The tag and the starred flag set here are what the button's click handler reads, so
            // each rebind resets them from the database.
            holder.imgButtonFavourite.setTag("filled");
            holder.starred = true;
        } else {
            Drawable mIcon = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_add , null);
            mIcon.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(mIcon);
            holder.imgButtonFavourite.setTag("empty");
            holder.starred = false;
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size of the word list
        return wordsList.size();
    }

    /**
     * Method returns true for that items that have been already saved in favourites and false
     * otherwise
     * @param word
     * @return boolean whether item is favourite or not
     */

    public boolean checkFavouriteItem(Word word) {
        // Loads the whole table on every call, which means once per bind. getWord returns an int,
        // so == compares values, and two entries built with the same R.string id match. No match,
        // or a null list, gives false.
        boolean check = false;
        ArrayList<Word> favourites = dbHandler.getWords(); // gets list of all the added favourite words
        if (favourites != null) {
            for (Word mWord : favourites) {
                if (mWord.getWord() == word.getWord()) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    /**
     * View holder pattern
     */
    public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtViewWord, txtViewPOS, txtViewIcon;
        ImageButton imgButtonFavourite;
        boolean starred = false;
        CardView cardView;
        GifImageView gif;

        public ItemsViewHolder(View v) {
            super(v);
            // Initializing the views one by one

            txtViewWord = (TextView) v.findViewById(R.id.txtView_Word);
            txtViewPOS = (TextView) v.findViewById(R.id.txtView_PartOfSpeech);
            imgButtonFavourite = (ImageButton) v.findViewById(R.id.imgButton_Favourite);
            gif = (GifImageView) v.findViewById(R.id.gifImageView);


            // Adding an onClickListener to the root view of the list row

            v.setOnClickListener(this);

            /**
             * checks the status of the imageButton and depending on the tag it changes it to the
             * oppposite value
             */

            imgButtonFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty")  && !starred) {
                        // Adds the word at the holder's current position. It then sets the delete
                        // icon and the "filled" tag so that the next tap takes the remove branch.
                        final Word addedWord = wordsList.get(getAdapterPosition());
                        dbHandler.addWord(addedWord);
                        imgButtonFavourite.setTag("filled");
                        Drawable mIcon = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete , null);
                        mIcon.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(mIcon);
                        // Offers an action to undo the addition
                        final Snackbar snackbar = Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG);
                        snackbar.setAction(R.string.eliminar, new View.OnClickListener(){

                            @Override
                            public void onClick(View v){
                                // The word removed is the one captured when it was added. If this
                                // holder now shows another word, the rows are rebound instead.
                                dbHandler.removeWord(addedWord);
                                int pos = getAdapterPosition();
                                // Comparing by reference means only this exact Word object counts
                                // as still shown. NO_POSITION (-1) means the row is no longer in
                                // the adapter.
                                if (pos == RecyclerView.NO_POSITION || wordsList.get(pos) != addedWord) {
                                    notifyDataSetChanged();
                                    return;
                                }
                                imgButtonFavourite.setTag("empty");
                                starred = false;
                                Drawable mIcon = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add , null);
                                mIcon.setBounds(0, 0, 24, 24);
                                imgButtonFavourite.setBackground(mIcon);
                            }
                        }).show();
                    } else {
                        // Reached when the tag is "filled" or starred is already true. It removes
                        // the word at the current position and shows the add icon.
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));
                        imgButtonFavourite.setTag("empty");
                        Drawable mIcon = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add , null);
                        mIcon.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(mIcon);
                    }
                    // Flips on every tap, whichever branch ran. Bind sets it in step with the tag.
                    starred = !starred;

                }
            });
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener has been set. The position passed is the row's
            // current adapter position.
            if (clickListener != null) {
                clickListener.itemClicked(v, getAdapterPosition());
            }
        }
    }
    /**
     * Replaces the list rows are read from and rebinds every row. wordsListDB still points at the
     * list given to the constructor.
     */
    public void setFilter(List<Word> newList) {
        wordsList = newList;
        notifyDataSetChanged();
    }
}
