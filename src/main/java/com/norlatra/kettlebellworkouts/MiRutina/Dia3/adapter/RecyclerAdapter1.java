/*
 * Binds each Word to a row: it sets two text resources, plays a gif read from the assets and shows
 * an add/remove button whose state comes from DBSQLiteHandler3. On every bind, the database is
 * queried to choose the button's icon, its tag ("filled" or "empty") and the holder's starred
 * flag. Pressing the button writes to the database and swaps the icon. After an add, a Snackbar
 * offers an action that removes the entry again. Row taps go to one static ClickListener, and the
 * row list is the caller's own object until setFilter replaces it.
 */
package com.norlatra.kettlebellworkouts.MiRutina.Dia3.adapter;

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
import com.norlatra.kettlebellworkouts.MiRutina.sqlite.DBSQLiteHandler3;
import com.norlatra.kettlebellworkouts.MiRutina.utility.SharedPreference3;
import com.norlatra.kettlebellworkouts.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Cuando un objeto se asocia con una vista, su ViewHolder se agrega dentro del objeto "RecyclerView".
 * El objeto mantiene la etiqueta "View Holder" para su uso futuro, por lo tanto, la referencia del
 * objeto no vuelve a ser necesario.
 * <p>
 * En el caso en que un elemento que anteriormente fue cargado, pero ahora tiene una animación de
 * salida, se reutilizará una vista existente.
 */

public class RecyclerAdapter1 extends RecyclerView.Adapter<RecyclerAdapter1.ItemsViewHolder> {

    // arreglo para guardar palabras favoritas
    public List<Word> favouriteWords = new ArrayList<>();

    Context mContext;
    int mPreviousPosition = -1;

    /**
     * Static, so one listener serves every instance of this adapter, and the last setListener call
     * wins for all of them.
     */
    static ClickListener clickListener;
    private List<Word> wordsList;

    // Instancia de la base de datos
    DBSQLiteHandler3 dbHandler;
    public ArrayList<Word> wordsListDB = new ArrayList<>();
    // Instancia de la clase Preferencias compartidas
    SharedPreference3 mSharedPreference;

    // se carga el recyclador que contiene los items que serán agregados a las vistas (views) individuales
    public RecyclerAdapter1(Context context, List<Word> wordsList) {

        this.wordsList = wordsList;
        this.mContext = context;

        dbHandler = new DBSQLiteHandler3(mContext);
        // The cast succeeds only when the caller passes an ArrayList; any other List type throws
        // ClassCastException here.
        wordsListDB = (ArrayList<Word>) wordsList;

    }

    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);

        return new ItemsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemsViewHolder holder, final int position) {
        final Word item = wordsList.get(position);

        // getWord and getPartOfSpeech return ints, so setText treats them as string resource ids,
        // and each one must name an existing string resource.
        holder.txtViewWord.setText(item.getWord());
        holder.txtViewPOS.setText(item.getPartOfSpeech());

        // CARGA DE IMAGENES

        InputStream inputStream = null;
        byte[] bytes = null;
        // Se llama a la imagen mediante el toByteArray(InputStream input)
        try {
            // The whole gif file is read into memory on every bind. If the asset is missing, the
            // IOException is caught and the row is bound without new gif bytes.
            inputStream = mContext.getAssets().open(wordsList.get(position).getGif());
            bytes = IOUtils.toByteArray(inputStream);
            holder.gif.setBytes(bytes);
            holder.gif.startAnimation();
        } catch (IOException e) {
            // No se encuentra la imagen
        } finally {
            // closeQuietly also accepts the null stream left behind when open fails.
            IOUtils.closeQuietly(inputStream);
        }

        // Both branches set the icon, the tag and starred together. A recycled holder therefore
        // never keeps the state of the row it showed before, and the click handler sees a matching
        // tag and flag.
        if (checkFavouriteItem(item)) {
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
    public int getItemCount(){
        return wordsList.size();
    }

    public boolean checkFavouriteItem(Word checkWord){
        boolean check = false;
        // Loads the whole favourites table on every call. Entries match by the int from getWord,
        // so two Words with the same id count as the same favourite, and a null result counts as
        // no favourites.
        List<Word> favourites = dbHandler.getWords();
        if (favourites != null){
            for (Word word : favourites){
                if (word.getWord() == checkWord.getWord()) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    // Inicializa el objeto ViewHolder
    public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView txtViewIcon;
        TextView txtViewWord;
        TextView txtViewPOS;
        ImageButton imgButtonFavourite;
        CardView cardView;
        GifImageView gif;

        /**
         * Kept in step with the button tag; the click handler tests both before choosing add or
         * remove.
         */
        boolean starred = false;

        public ItemsViewHolder(View itemView){
            super(itemView);

            txtViewWord = (TextView) itemView.findViewById(R.id.txtView_Word);
            txtViewPOS = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            imgButtonFavourite = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            gif = (GifImageView) itemView.findViewById(R.id.gifImageView);

            itemView.setOnClickListener(this);

            imgButtonFavourite.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(final View view) {
                    // The add path runs only when the tag is "empty" and starred is false; any
                    // other combination removes the entry.
                    if (imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty") && starred == false) {
                        // getAdapterPosition is read when the click happens, so it reflects the
                        // row's current place in the list.
                        final Word addedWord = wordsList.get(getAdapterPosition());
                        dbHandler.addWord(addedWord);
                        imgButtonFavourite.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_delete, null);
                        drawable.setBounds( 0, 0, 24, 24 );
                        imgButtonFavourite.setBackground(drawable);

                        Snackbar.make(view, R.string.addToRoutine, Snackbar.LENGTH_LONG)
                                .setAction(R.string.eliminar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View v) {
                                        // The undo action deletes the row from the database first.
                                        // It updates this button only if the holder still shows
                                        // the same Word object; if the holder was recycled or
                                        // detached, notifyDataSetChanged rebinds every row from
                                        // the database instead.
                                        dbHandler.removeWord(addedWord);
                                        int pos = getAdapterPosition();
                                        if (pos == RecyclerView.NO_POSITION || wordsList.get(pos) != addedWord) {
                                            notifyDataSetChanged();
                                            return;
                                        }
                                        imgButtonFavourite.setTag("empty");
                                        // Reset here because the undo runs outside the toggle
                                        // below, which flips starred only once per button press.
                                        starred = false;
                                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable
                                                .ic_add, null);
                                        drawable.setBounds( 0, 0, 24, 24 );
                                        imgButtonFavourite.setBackground(drawable);
                                    }
                                })
                                .show();
                    } else {
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));
                        imgButtonFavourite.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_add, null);
                        drawable.setBounds(0, 0, 24, 24);
                        imgButtonFavourite.setBackground(drawable);
                    }
                    // XOR with true flips the flag. For example, the add path goes from false to
                    // true, and the remove path, entered with starred true, goes back to false.
                    starred = starred ^ true;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Without a registered listener, a row tap does nothing.
            if (clickListener != null)
                clickListener.itemClicked(v, getAdapterPosition());
        }
    }

    public void setListener(ClickListener clickListener) {
        RecyclerAdapter1.clickListener = clickListener;
    }

    /**
     * Replaces the list reference, so later changes to the caller's original list no longer reach
     * this adapter. notifyDataSetChanged then rebinds every row.
     */
    public void setFilter(List<Word> newList){
        wordsList = newList;
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped row's view and its adapter position.
     */
    public interface ClickListener{
        void itemClicked(View view, int position);
    }
}
