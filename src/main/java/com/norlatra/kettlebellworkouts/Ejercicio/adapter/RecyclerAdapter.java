/*
 * Binds a list of catalogue exercises to cards: each card is inflated from card_ejercicio and
 * filled with the exercise's name and muscle, both string resources, and its asset gif, loaded
 * through WordActivity.showGif. A tap on a card reaches ItemsViewHolder.onClick, which forwards
 * the view and the holder's current adapter position to the ClickListener. The listener is read at
 * tap time, so setListener may come before or after cards exist; until one is set, taps do
 * nothing.
 */
package com.norlatra.kettlebellworkouts.Ejercicio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.norlatra.kettlebellworkouts.Ejercicio.model.Word;
import com.norlatra.kettlebellworkouts.Ejercicio.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

import java.util.List;

/**
 * Shows each exercise of a catalogue in a card (name, muscle and gif) and passes a tapped card's
 * position to the listener.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ItemsViewHolder> {

    private Context mContext;
    private List<Word> wordsList;
    private ClickListener clickListener;

    public RecyclerAdapter(Context mContext, List<Word> wordsList) {
        this.mContext = mContext;
        this.wordsList = wordsList;
    }

    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself once the holder
        // is bound.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ejercicio, parent, false);
        return new ItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemsViewHolder holder, int position) {
        // The position indexes wordsList directly, so the list must stay in step with what the
        // adapter has been told about.
        Word word = wordsList.get(position);
        holder.txtViewWord.setText(word.getWord());
        holder.txtViewPOS.setText(word.getPartOfSpeech());
        // mContext opens the assets; if the gif can't be read, showGif swallows the IOException
        // and the card's gif stays empty.
        WordActivity.showGif(mContext, holder.gif, word.getGif());
    }

    @Override
    public int getItemCount() {
        return wordsList.size();
    }

    public void setListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtViewWord, txtViewPOS;
        GifImageView gif;

        ItemsViewHolder(View itemView) {
            super(itemView);
            txtViewWord = (TextView) itemView.findViewById(R.id.txtView_Word);
            txtViewPOS = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            gif = (GifImageView) itemView.findViewById(R.id.gifImageView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row the holder shows now, not the one it was first
            // bound to, because holders are reused while scrolling; it is RecyclerView.NO_POSITION
            // (-1) while the holder is not bound to a row.
            if (clickListener != null) clickListener.itemClicked(v, getAdapterPosition());
        }
    }
}
