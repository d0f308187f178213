/*
 * Binds a list of Word rows to cards in a RecyclerView. Each card shows two text resources, an
 * animated GIF read from the app's assets, and a button that adds the row to, or removes it from,
 * the SQLite-backed store in DBSQLiteHandler4. On every bind, the button's icon, its tag and the
 * holder's starred flag are set from whether the store already holds a matching word. Button taps
 * then write to the store and change those three values together, while taps on the card go to one
 * ClickListener kept in a static field.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia4.adapter;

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
import com.norlatra.kettlebellworkouts.MiRutina.sqlite.DBSQLiteHandler4;
import com.norlatra.kettlebellworkouts.MiRutina.utility.SharedPreference4;
import com.norlatra.kettlebellworkouts.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class RecyclerAdapter7 extends RecyclerView.Adapter<RecyclerAdapter7.ItemsViewHolder> {

    /**
     * Static, so a listener set through any RecyclerAdapter7 instance replaces the one used by
     * every instance's rows.
     */
    static ClickListener clickListener;
    public  ArrayList<Word> wordsListDB= new ArrayList<>();
    public List<Word> favouriteWords = new ArrayList<>();
    int mPreviousPosition = -1;
    Context mContext;
    DBSQLiteHandler4 dbHandler;
    SharedPreference4 mSharedPreference;
    private List<Word> wordsList;


    /**
     * Both list fields start as the same list object. The cast needs an ArrayList at run time, and
     * any other List implementation throws ClassCastException here.
     */
    public RecyclerAdapter7(Context context, List<Word> wordsList) {
        this.wordsList = wordsList;
        mContext = context;
        dbHandler = new DBSQLiteHandler4(mContext);
        wordsListDB = (ArrayList<Word>) wordsList;
    }

    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        View listRow = layoutInflater.inflate(R.layout.list_row_mirutina, viewGroup , false);

        ItemsViewHolder holder = new ItemsViewHolder(listRow);

        return holder;

    }

    @Override
    public void onBindViewHolder(ItemsViewHolder holder, int position) {

        Word word = wordsList.get(position);

        holder.txtViewWord.setText(word.getWord());
        holder.txtViewPOS.setText(word.getPartOfSpeech());

        // The GIF named by getGif() is read fully into memory and handed to the view as bytes. If
        // the asset can't be opened or read, the exception is swallowed and the view keeps
        // whatever it showed before. closeQuietly also accepts the null left when open fails.
        InputStream is = null;
        try {
            is =  mContext.getAssets().open(wordsList.get(position).getGif());
            byte[] bytes = IOUtils.toByteArray(is);
            holder.gif.setBytes(bytes);
            holder.gif.startAnimation();
        } catch (IOException ex) {
        } finally {
            IOUtils.closeQuietly(is);
        }

        // The store is queried on every bind, so a rebound row reflects favourites changed
        // elsewhere. Tag and starred are set together because the click handler tests both.
        if(checkFavouriteItem(word)){
            Drawable icon = ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.ic_delete, null);
            icon.setBounds(0,0,24,24);
            holder.imgButtonFavourite.setBackground(icon);
            holder.imgButtonFavourite.setTag("filled");
            holder.starred = true;
        }
        else {
            //Carga la imagen de desliked en el boton
            Drawable icon = ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.ic_add, null);
            icon.setBounds(0,0,24,24);
            holder.imgButtonFavourite.setBackground(icon);
            holder.imgButtonFavourite.setTag("empty");
            holder.starred = false;
        }



    }

    @Override
    public int getItemCount() {
        return wordsList.size();
    }

    /**
     * Loads every stored word and scans them in order, matching on getWord() values compared with
     * ==. A null or empty result gives false.
     */
    public boolean checkFavouriteItem(Word checkWord){
        boolean check =false;
        ArrayList<Word> words =dbHandler.getWords();
        if(words != null){
            for(Word word :words){
                if(word.getWord()== checkWord.getWord()){
                    check= true;
                    break;
                }
            }
        }
        return check;
    }

    public void setListener(ClickListener clicklistener) {
        RecyclerAdapter7.clickListener = clicklistener;
    }

    /**
     * Only wordsList is swapped, and wordsListDB still points at the constructor's list.
     * notifyDataSetChanged rebinds every row against the new list.
     */
    public void setFilter(List<Word> w){
        wordsList = w;
        notifyDataSetChanged();
    }

    public interface ClickListener {
        void itemClicked(View view, int position);

    }

    public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtViewWord;
        /**
         * Kept alongside the button's tag. Only the pair tag "empty" and false leads a tap into
         * the add branch, and any other combination removes.
         */
        boolean starred = false;
        TextView txtViewPOS;
        CardView cardView;
        ImageButton imgButtonFavourite;
        TextView txtViewIcon;
        GifImageView gif;


        public ItemsViewHolder(View itemView) {

            super(itemView);
            txtViewWord = (TextView) itemView.findViewById(R.id.txtView_Word);
            txtViewPOS = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            imgButtonFavourite = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            gif = (GifImageView) itemView.findViewById(R.id.gifImageView);
            itemView.setOnClickListener(this);

            // Trace for an unsaved row: the tag is "empty" and starred is false, so the word is
            // added, the tag becomes "filled" and the closing toggle makes starred true. A second
            // tap falls to the else branch, removes the word and toggles starred back to false.
            imgButtonFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    //si el boton tiene la imagen de desliked
                    if (imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty") && !starred) {
                        final Word addedWord = wordsList.get(getAdapterPosition());
                        dbHandler.addWord(addedWord);
                        imgButtonFavourite.setTag("filled");
                        Drawable icon = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_delete, null);
                        icon.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(icon);
                        Snackbar.make(v, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View v) {
                                        dbHandler.removeWord(addedWord);
                                        int pos = getAdapterPosition();
                                        // The Snackbar action can run after this holder was
                                        // detached or rebound to another row. In that case the
                                        // whole list is refreshed instead of changing views that
                                        // may now show a different word, and the check compares
                                        // object identity.
                                        if (pos == RecyclerView.NO_POSITION || wordsList.get(pos) != addedWord) {
                                            notifyDataSetChanged();
                                            return;
                                        }
                                        imgButtonFavourite.setTag("empty");
                                        // Set directly rather than toggled, because the outer
                                        // handler already flipped starred to true when the
                                        // Snackbar was shown.
                                        starred = false;
                                        //Carga la imagen de desliked en el boton
                                        Drawable icon = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                                        icon.setBounds(0, 0, 24, 24);
                                        imgButtonFavourite.setBackground(icon);
                                    }
                                }).show();

                    } else {
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));
                        imgButtonFavourite.setTag("empty");
                        //Carga la imagen de desliked en el boton
                        Drawable icon = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_add, null);
                        icon.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(icon);
                    }

                    starred = !starred;
                }
            });

        }

        @Override
        public void onClick(View v) {
            // Reports the current adapter position to the shared listener, and does nothing until
            // setListener has been called.
            if (clickListener != null) {

                clickListener.itemClicked(v, getAdapterPosition());
            }
        }

    }

}
