/*
 * Binds a list of Word exercises to rows of list_item_rutina_ejercicio. Each row shows a title,
 * two label and value pairs, and an animated GIF read from the app's assets. The adapter holds the
 * caller's list rather than a copy, so entries the activity adds are the ones it binds. A row tap
 * goes through ItemsViewHolder.onClick to the ClickListener set by setListener, which receives the
 * row's adapter position.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.R7;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.norlatra.kettlebellworkouts.Entrenamientos.Datos.Word;
import com.norlatra.kettlebellworkouts.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class AdapterRutina extends RecyclerView.Adapter<AdapterRutina.ItemsViewHolder> {
    public List<Word> favouriteWords = new ArrayList<>();

    Context mContext;
    /**
     * Because this field is static, it is shared by every AdapterRutina instance, and the last
     * setListener call on any instance receives the taps from all rows.
     */
    static ClickListener clickListener;

    public ArrayList<Word> wordsListDB;
    private List<Word> wordsList;
    int mPreviousPosition = -1;

    public class ItemsViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView titulo;
        TextView cantidad;
        TextView cantidad_a;
        TextView series;
        TextView series_a;
        GifImageView gif;

        public ItemsViewHolder(View view) {
            super(view);

            titulo = (TextView) view.findViewById(R.id.titulo);
            cantidad = (TextView) view.findViewById(R.id.cantidad);
            cantidad_a = (TextView) view.findViewById(R.id.cantidad_a);
            series = (TextView) view.findViewById(R.id.series);
            series_a = (TextView) view.findViewById(R.id.series_a);
            gif = (GifImageView) view.findViewById(R.id.gifImageView);

            // The whole row view is clickable, and the holder itself handles the click.
            view.setOnClickListener(this);
        }

        public void onClick(View v) {
            // Taps made before setListener has been called are ignored.
            if (clickListener != null)
                clickListener.itemClicked(v, getAdapterPosition());
        }
    }

    public AdapterRutina(Context mContext, List<Word> wordsList) {
        this.wordsList = wordsList;
        this.mContext = mContext;
        // The caller must pass an ArrayList, otherwise this cast throws ClassCastException. Both
        // fields refer to the same list object.
        this.wordsListDB = (ArrayList<Word>) wordsList;
    }

    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_rutina_ejercicio, parent, false);

        return new ItemsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemsViewHolder holder, int position) {
        Word word = wordsList.get(position);
        // getTitulo, getCantidad and getSeries return ints, so setText(int) looks them up as
        // string resources. The _a getters return Strings that are shown as they are.
        holder.titulo.setText(wordsList.get(position).getTitulo());
        holder.cantidad.setText(wordsList.get(position).getCantidad());
        holder.cantidad_a.setText(wordsList.get(position).getCantidad_a());
        holder.series.setText(wordsList.get(position).getSeries());
        holder.series_a.setText(wordsList.get(position).getSeries_a());

        // Load the exercise animation from the assets folder
        try {
            // The name is a path relative to the assets root, for example "kett_14.gif". If the
            // file can't be opened or read, the IOException is caught below and the row keeps the
            // text bound above.
            InputStream inputStream = mContext.getAssets().open(wordsList.get(position).getGif());
            byte[] bytes;
            try {
                // The whole file is read into memory on every bind, so a row that scrolls back
                // into view loads its GIF again.
                bytes = IOUtils.toByteArray(inputStream);
            } finally {
                // The finally block closes the stream even when reading throws.
                inputStream.close();
            }

            holder.gif.setBytes(bytes);
            holder.gif.startAnimation();
        } catch (IOException e) {
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it changes when the activity adds entries to it.
        return wordsList.size();
    }

    public void setListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public interface ClickListener {
        void itemClicked(View view, int position);
    }
}
