/*
 * Binds each Word to a card row showing two string resources, an animated GIF read from the app
 * assets and a favourite button, and forwards row taps to the registered ClickListener. Every bind
 * calls checkFavouriteItem, which reads the stored words from DBSQLiteHandler7 and matches on
 * getWord to pick the delete or add icon, setting the button tag and the holder's starred flag
 * together. Favourite clicks write to the handler at once: an add shows a Snackbar whose action
 * removes the same Word, and a click in the other state removes it directly. The row list is the
 * caller's object, held by reference until setFilter swaps it.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia7.adapter;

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
import com.norlatra.kettlebellworkouts.MiRutina.sqlite.DBSQLiteHandler7;
import com.norlatra.kettlebellworkouts.MiRutina.utility.SharedPreference7;
import com.norlatra.kettlebellworkouts.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class RecyclerAdapter1 extends RecyclerView.Adapter<RecyclerAdapter1.ItemsViewHolder> {


    private List<Word> wordsList;
    /**
     * Static, so one listener is shared by every RecyclerAdapter1 instance and setListener on any
     * adapter replaces it for all.
     */
    static ClickListener clickListener;
    Context mContext;
    public List<Word> favouriteWords = new ArrayList<>();
    SharedPreference7 mSharedPreference;
    DBSQLiteHandler7 dbHandler;
    int mPreviousPosition = -1;
    public ArrayList<Word> wordsListDB = new ArrayList<>();


    public RecyclerAdapter1(Context context, List<Word> words) {
        wordsList = words;
        mContext = context;
        dbHandler = new DBSQLiteHandler7(mContext);
        // The cast requires the caller to pass an ArrayList; any other List implementation makes
        // the constructor throw ClassCastException.
        wordsListDB = (ArrayList<Word>) words;
    }

    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        ItemsViewHolder item = new ItemsViewHolder(view);
        return item;
    }

    @Override
    public void onBindViewHolder(ItemsViewHolder holder, int position) {

        Word word = wordsList.get(position);
        // getWord and getPartOfSpeech return ints, so the setText(int) overload treats them as
        // string resource ids and throws Resources.NotFoundException for an id that does not
        // exist.
        holder.txtViewWord.setText(word.getWord());
        holder.txtViewPOS.setText(word.getPartOfSpeech());
        InputStream ourInStream = null;
        byte[] bytes = null;
        try {
            // The whole asset is read into memory on every bind; if opening or reading fails, the
            // exception is ignored and the GifImageView keeps whatever a previously bound row set.
            ourInStream = mContext.getAssets().open(wordsList.get(position).getGif());
            bytes = IOUtils.toByteArray(ourInStream);
            holder.gif.setBytes(bytes);
            holder.gif.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(ourInStream);
        }

        if (checkFavouriteItem(word)) {
            Drawable myIcon =
                    ResourcesCompat
                            .getDrawable(mContext.getResources(), R.drawable.ic_delete, null);
            myIcon.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(myIcon);
            // Tag and starred are set together because the favourite click handler tests both to
            // choose between adding and removing.
            holder.imgButtonFavourite.setTag("filled");
            holder.starred = true;


        } else {
            Drawable myIcon =
                    ResourcesCompat
                            .getDrawable(mContext.getResources(), R.drawable.ic_add, null);
            myIcon.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(myIcon);
            holder.imgButtonFavourite.setTag("empty");
            holder.starred = false;

        }

    }


    @Override
    public int getItemCount() {
        return wordsList.size();
    }

    /**
     * Linear search over the stored words by the int from getWord, compared with ==; a null or
     * empty result gives false. A row whose getWord is R.string.kett_4 counts as favourite if any
     * stored Word has that same id, whatever its other fields.
     */
    public boolean checkFavouriteItem(Word checkWord) {
        boolean check = false;
        List<Word> words = dbHandler.getWords();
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

    public void setListener(ClickListener listener) {
        clickListener = listener;
    }

    /**
     * Replaces the list reference, not its contents, and rebinds every row, which recomputes each
     * favourite icon.
     */
    public void setFilter(List<Word> filterList) {
        wordsList = filterList;
        notifyDataSetChanged();
    }


    public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView cardView;
        TextView txtViewWord, txtViewPOS;
        ImageButton imgButtonFavourite;
        TextView txtViewIcon;
        GifImageView gif;
        /**
         * Held per holder, not per Word, set beside the tag on bind and flipped at the end of every
         * favourite-button click.
         */
        boolean starred = false;

        public ItemsViewHolder(View itemView) {
            super(itemView);
            txtViewWord = (TextView) itemView.findViewById(R.id.txtView_Word);
            txtViewPOS = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            imgButtonFavourite = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            gif = (GifImageView) itemView.findViewById(R.id.gifImageView);
            itemView.setOnClickListener(this);
            imgButtonFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Adds only when the tag is "empty" and starred is false; any other
                    // combination removes. A non-favourite row binds as empty and false, so the
                    // first click adds and the flip below makes starred true; the next click
                    // removes and flips it back.
                    if (imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty") && !starred) {
                        // Held as final so the Snackbar action removes this same object even if
                        // the holder is later bound to another row.
                        final Word addedWord = wordsList.get(getAdapterPosition());
                        dbHandler.addWord(addedWord);
                        imgButtonFavourite.setTag("filled");
                        Drawable myIcon =
                                ResourcesCompat
                                        .getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        myIcon.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(myIcon);
                        Snackbar.make(v,R.string.addToRoutine,Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The word added above is removed; if this holder now
                                        // shows another word, the rows are rebound instead.
                                        dbHandler.removeWord(addedWord);
                                        int pos = getAdapterPosition();
                                        // != is an identity check, so only the same Word object
                                        // counts as still shown.
                                        if (pos == RecyclerView.NO_POSITION || wordsList.get(pos) != addedWord) {
                                            notifyDataSetChanged();
                                            return;
                                        }
                                        imgButtonFavourite.setTag("empty");
                                        starred = false;
                                        Drawable myIcon =
                                                ResourcesCompat
                                                        .getDrawable(v.getResources(), R.drawable.ic_add, null);
                                        myIcon.setBounds(0, 0, 24, 24);
                                        imgButtonFavourite.setBackground(myIcon);
                                    }
                                }).show();
                    } else {
                        // This removal shows no Snackbar, so it cannot be undone from here.
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));
                        imgButtonFavourite.setTag("empty");
                        Drawable myIcon =
                                ResourcesCompat
                                        .getDrawable(v.getResources(), R.drawable.ic_add, null);
                        myIcon.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(myIcon);
                    }
                    // Runs after either branch; the Snackbar action later sets starred to false on
                    // its own rather than flipping it.
                    starred = !starred;
                }

            });
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.itemClicked(v, getAdapterPosition());
            }
        }
    }

    /**
     * Implemented by MiRutina1Frag7, which uses the position to index its own word list.
     */
    public interface ClickListener {
        public void itemClicked(View v, int position);
    }

}
