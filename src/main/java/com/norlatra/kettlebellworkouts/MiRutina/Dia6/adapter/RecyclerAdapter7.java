/*
 * Binds a list of exercise Word items to cards, each showing two string resources, an animated GIF
 * read from the app assets, and a button that stores or deletes the item through DBSQLiteHandler6.
 * On each bind, the button's icon, its tag and the holder's starred flag are set from whether the
 * database already holds a word with the same getWord value. The button's click handler then flips
 * all three while writing to the database. Row taps go to one static ClickListener, and setFilter
 * swaps the list being shown.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia6.adapter;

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
import com.norlatra.kettlebellworkouts.MiRutina.sqlite.DBSQLiteHandler6;
import com.norlatra.kettlebellworkouts.MiRutina.utility.SharedPreference6;
import com.norlatra.kettlebellworkouts.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class RecyclerAdapter7 extends RecyclerView.Adapter<RecyclerAdapter7.ItemsViewHolder> {

    private List<Word> wordsList;
    /**
     * Static, so every RecyclerAdapter7 instance shares one listener, and the last setListener
     * call on any of them replaces it for all.
     */
    static ClickListener clickListener;
    SharedPreference6 mSharedPreference;
    public List<Word> favouriteWords = new ArrayList<>();
    int mPreviousPosition = -1;
    DBSQLiteHandler6 dbHandler;
    Context mContext;
    public ArrayList<Word> wordsListDB = new ArrayList<>();


    /**
     * Guarda el listado recibido y el contexto, e inicia la base de datos.
     * @param context
     * @param wordsList
     */
    public RecyclerAdapter7(Context context, List<Word> wordsList) {
        this.wordsList = wordsList;
        mContext = context;
        dbHandler = new DBSQLiteHandler6(mContext);
        // The cast throws ClassCastException unless the caller passes an ArrayList. wordsListDB
        // then refers to the same list object and keeps it even after setFilter replaces
        // wordsList.
        wordsListDB = (ArrayList<Word>) wordsList;
    }

    /**
     * Al crear el recycler view, obtiene el layout de la row, entrega el viewholder con la info.
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_row_mirutina, parent, false);
        return new ItemsViewHolder(view);
    }

    /**
     * Muestra el ejercicio, su gif y el icono según esté o no en la base de datos.
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ItemsViewHolder holder, int position) {

        // position indexes the current wordsList, which is the filtered list once setFilter has
        // run.
        Word singleWord = wordsList.get(position);
        holder.txtViewWord.setText(singleWord.getWord());
        holder.txtViewPOS.setText(singleWord.getPartOfSpeech());

        //Asi mismo establece el gif en cada recycler view

        InputStream is = null;
        // Reads the whole asset named by getGif into memory and hands the bytes to the
        // GifImageView. If the asset can't be opened, the exception is ignored and setBytes is not
        // called for this bind.
        try {
            is = mContext.getAssets().open(wordsList.get(position).getGif());
            byte[] bytes = IOUtils.toByteArray(is);
            holder.gif.setBytes(bytes);
            holder.gif.startAnimation();
        } catch (IOException e) {
        } finally {
            // is stays null when open throws, and closeQuietly accepts null.
            IOUtils.closeQuietly(is);
        }


        //Check if the item is present in the DB, set the imageView accordingly
        if (checkFavouriteItem(singleWord)) {
            Drawable img = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_delete, null);
            img.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(img);
            holder.imgButtonFavourite.setTag("filled");
            holder.starred = true;
        } else {
            Drawable img = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_add, null);
            img.setBounds(0, 0, 24, 24);
            holder.imgButtonFavourite.setBackground(img);
            holder.imgButtonFavourite.setTag("empty");
            holder.starred = false;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after setFilter the row count follows the filtered list.
        return wordsList.size();
    }

    /**
     * Comprueba si el ejercicio actual ya esta ingresado en la BDD.
     * @param singleWord
     * @return
     */
    public boolean checkFavouriteItem(Word singleWord) {
        // Fetches every stored word from the database on each call, once per bound row, and
        // compares the int values returned by getWord. Two different Word objects with equal
        // getWord values therefore count as a match, and a null result counts as no match.
        boolean check = false;
        List<Word> favourites = dbHandler.getWords();
        if (favourites != null) {
            for (Word word : favourites) {
                if (word.getWord() == singleWord.getWord()) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    /**
     * Holds one row's views. starred mirrors the favourite button's tag and is written both in
     * onBindViewHolder and by the button's click handler.
     */
    public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtViewWord;
        TextView txtViewIcon;
        TextView txtViewPOS;
        GifImageView gif;
        ImageButton imgButtonFavourite;
        CardView cardView;
        boolean starred = false;

        public ItemsViewHolder(final View itemView) {
            super(itemView);

            txtViewWord = (TextView) itemView.findViewById(R.id.txtView_Word);
            txtViewPOS = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            imgButtonFavourite = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            gif = (GifImageView) itemView.findViewById(R.id.gifImageView);
            itemView.setOnClickListener(this);

            imgButtonFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // Trace for a freshly bound unsaved row: the tag is "empty" and starred is
                    // false, so the word is stored, the tag becomes "filled", and the toggle at
                    // the end turns starred to true.
                    if(imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty") && starred == false) {
                        // addedWord is captured here so the Snackbar action deletes this exact
                        // object, even if the holder has been rebound by the time it is tapped.
                        final Word addedWord = wordsList.get(getAdapterPosition());
                        dbHandler.addWord(addedWord);
                        imgButtonFavourite.setTag("filled");
                        Drawable img = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        img.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(img);

                        // The Snackbar action removes the same word again and puts back the add
                        // icon, the tag and starred, or rebinds the rows if this holder now shows
                        // another word.
                        Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        dbHandler.removeWord(addedWord);
                                        int pos = getAdapterPosition();
                                        if (pos == RecyclerView.NO_POSITION || wordsList.get(pos) != addedWord) {
                                            notifyDataSetChanged();
                                            return;
                                        }
                                        imgButtonFavourite.setTag("empty");
                                        starred = false;
                                        Drawable img = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                                        img.setBounds(0, 0, 24, 24);
                                        imgButtonFavourite.setBackground(img);
                                    }
                                }).show();
                    }else{
                        // Remove branch: deletes the word at the current position and shows the
                        // add icon. The toggle below then turns starred from true to false.
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));
                        imgButtonFavourite.setTag("empty");
                        Drawable img = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        img.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(img);
                    }
                    // Must stay the last step of both branches, since the add path relies on it to
                    // leave starred true and the remove path to leave it false. The Snackbar
                    // action sets starred itself because it runs later, outside this toggle.
                    starred = !starred;
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Nothing is called until a listener has been set through setListener.
            if (clickListener != null) {
                clickListener.itemClicked(view, getAdapterPosition());
            }

        }
    }

    public void setListener(ClickListener clickListener) {
        RecyclerAdapter7.clickListener = clickListener;
    }

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    //Filtering the RecyclerView

    public void setFilter(List<Word> wordsList) {
        // Replaces the displayed list with the given object and rebinds every row. wordsListDB
        // still holds the list passed to the constructor.
        this.wordsList = wordsList;
        notifyDataSetChanged();
    }
}
