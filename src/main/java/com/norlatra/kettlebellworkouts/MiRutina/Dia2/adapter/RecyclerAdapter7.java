package com.norlatra.kettlebellworkouts.MiRutina.Dia2.adapter;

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
import com.norlatra.kettlebellworkouts.MiRutina.sqlite.DBSQLiteHandler2;
import com.norlatra.kettlebellworkouts.MiRutina.utility.SharedPreference2;
import com.norlatra.kettlebellworkouts.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Adapter that shows each Word in a list_row_mirutina row, with an animated GIF and a star button
 * that adds or removes the word in the DBSQLiteHandler2 store.
 */
public class RecyclerAdapter7 extends RecyclerView.Adapter<RecyclerAdapter7.ItemsViewHolder> {

    private List<Word> wordsList;
    public List<Word> favouriteWords = new ArrayList<>();
    SharedPreference2 mSharedPreference;
    Context mContext;
    int mPreviousPosition = -1;
    /**
     * Static, so every RecyclerAdapter7 instance shares one listener, and the last setListener
     * call wins.
     */
    static ClickListener clickListener; // ClickListener reference
    DBSQLiteHandler2 dbHandler; // declare a database reference
    public ArrayList<Word> wordsListDB = new ArrayList<>(); // declare an arraylist of type Word.

    public RecyclerAdapter7(Context mContext, List<Word> wordsList) {

        this.wordsList = wordsList;
        this.mContext  = mContext;

        // Initialize database
        dbHandler = new DBSQLiteHandler2(mContext);
        // The cast requires the caller to pass an ArrayList; any other List throws
        // ClassCastException. wordsListDB is the same object as wordsList, not a copy.
        wordsListDB   = (ArrayList<Word>) wordsList;

    }


    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML layout file.
     */
    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // m_view holds the reference to the View that arrives after the inflation, by using the LayoutInflater.
        View m_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        return new ItemsViewHolder(m_view);

    }


    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at
     * the given position.
     */
    @Override
    public void onBindViewHolder(final ItemsViewHolder holder, int position) {

        final Word word = wordsList.get(position);
        holder.txtViewWord.setText(word.getWord()); // set word
        holder.txtViewPOS.setText(word.getPartOfSpeech()); // set part of speech

        InputStream gifStream = null;
        try {
            // The GIF name is read as an asset path and loaded fully into memory on every bind. A
            // missing or unreadable asset is ignored, so the text and star still bind.
            gifStream = mContext.getAssets().open(wordsList.get(position).getGif());
            byte[] bytes = IOUtils.toByteArray(gifStream);
            holder.gif.setBytes(bytes);
            holder.gif.startAnimation();
        } catch (IOException ex) {
        } finally {
            IOUtils.closeQuietly(gifStream);
        }

        // This queries the database on every bind. The tag set here ("filled" or "empty") is what
        // the star click handler reads to decide between adding and removing.
        if (checkFavouriteItem(word)) {

//              if word is already a Favourite, turn the Star ON

            Drawable myDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_delete, null);
            // Each icon gets fixed 24x24 bounds before it is set as the background.
            myDrawable.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(myDrawable);
            holder.imgButtonFavourite.setTag("filled");
            holder.starred = true;

        } else {

            // if word is not a Favourite, turn the Star OFF
            Drawable myDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_add, null);
            myDrawable.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(myDrawable);
            holder.imgButtonFavourite.setTag("empty");// set the image image tag to "empty"
            holder.starred = false;
        }

    }


    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return  The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // The count follows whatever list setFilter last assigned.
        return wordsList.size();
    }


    /**
     * Holds one row's views. Row taps go to the shared ClickListener, and star taps update the
     * database directly.
     */
    public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtViewWord, txtViewIcon, txtViewPOS;
        ImageButton imgButtonFavourite;
        CardView cardView;
        /**
         * Belongs to the holder rather than the word, and flips on every star tap whichever branch
         * runs.
         */
        boolean starred = false;
        GifImageView gif;

        public ItemsViewHolder(View itemView) {

            super(itemView);

            txtViewWord = (TextView) itemView.findViewById(R.id.txtView_Word);
            txtViewPOS  = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            imgButtonFavourite = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            gif = (GifImageView)  itemView.findViewById(R.id.gifImageView);

            itemView.setOnClickListener(this);

            imgButtonFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // A word is added only when the tag reads "empty" (case-insensitive) and
                    // starred is false; every other combination takes the remove path.
                    if (imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty") && starred == false) {

                        // Add the word to database
                        final Word addedWord = wordsList.get(getAdapterPosition());
                        dbHandler.addWord(addedWord);
                        // set the image icon to "filled"
                        imgButtonFavourite.setTag("filled");
                        Drawable myDrawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        myDrawable.setBounds(0,0,24,24);
                        imgButtonFavourite.setBackground(myDrawable);

                        // The Snackbar action removes the word that was added, and restores the
                        // ic_add icon, the tag and starred if this holder still shows that word;
                        // otherwise the rows are rebound.
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Delete the word from database
                                        dbHandler.removeWord(addedWord);
                                        int pos = getAdapterPosition();
                                        if (pos == RecyclerView.NO_POSITION || wordsList.get(pos) != addedWord) {
                                            notifyDataSetChanged();
                                            return;
                                        }
                                        imgButtonFavourite.setTag("empty");
                                        starred = false;
                                        Drawable myDrawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        myDrawable.setBounds(0,0,24,24);
                                        imgButtonFavourite.setBackground(myDrawable);

                                    }
                                }).show();
                    }
                    else {

                        // Delete the word from database
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));

                        // set the image tag to "empty"
                        imgButtonFavourite.setTag("empty");
                        Drawable myDrawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        myDrawable.setBounds(0,0,24,24);
                        imgButtonFavourite.setBackground(myDrawable);

                    }

                    // Runs after both branches, so two taps return starred to its starting value.
                    starred = !starred;

                }

            });

        }

        @Override
        public void onClick(View v) {
            // Passes the position reported by getAdapterPosition at click time.
            if (clickListener != null) clickListener.itemClicked(v, getAdapterPosition());
        }

    }

    /**
     * Implemented by the hosting screen to receive row taps with the adapter position.
     */
    public interface ClickListener {

        void itemClicked(View view, int position);
    }

    // method to access in activities after updating selection
    public boolean checkFavouriteItem(Word checkWord) {

        // Loads every saved word on each call. A null result is treated the same as no favourites.
        ArrayList<Word> words = dbHandler.getWords();

        if(words != null){

            for (Word word : words) {
                // getWord returns an int resource id, so == compares ids by value. Two Words match
                // when they share the same title resource.
                if(word.getWord()==checkWord.getWord()){
                    return true;
                }
            }

        }

        return false;

    }

    // method to access in activity after updating selection
    public void setListener(ClickListener clickListener) {
        // Writes the static field, replacing the listener for every adapter instance.
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list reference rather than its contents. wordsListDB still points at the list
     * given to the constructor.
     */
    public void setFilter(List<Word> newWordsList){

        wordsList = newWordsList;
        notifyDataSetChanged();

    }

}
