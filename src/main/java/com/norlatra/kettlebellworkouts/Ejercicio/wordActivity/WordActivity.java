package com.norlatra.kettlebellworkouts.Ejercicio.wordActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.norlatra.kettlebellworkouts.R;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the exercise that a catalogue stored in "spWords" (word, pos, texto, gif, video): its
 * name, muscle, gif and text, and a button that opens its video.
 */
public class WordActivity extends AppCompatActivity {

    protected SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);
        mSharedPreferences = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        int word = mSharedPreferences.getInt("word", 0);
        setUpToolbar(this, word);
        ((TextView) findViewById(R.id.txtView_Word)).setText(word);
        ((TextView) findViewById(R.id.txtView_PartOfSpeech)).setText(mSharedPreferences.getInt("pos", 0));
        ((TextView) findViewById(R.id.texto)).setText(mSharedPreferences.getInt("texto", 0));
        showGifAndVideo(this, mSharedPreferences.getString("gif", ""), mSharedPreferences.getString("video", ""));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Sets the screen's toolbar as its action bar, with the exercise's name and the up arrow.
     */
    public static void setUpToolbar(AppCompatActivity activity, int title) {
        activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(title);
    }

    /**
     * Shows the gif in the screen's gifImageView, and has the video button open the YouTube video
     * with that id.
     */
    public static void showGifAndVideo(final Activity activity, String gif, final String video) {
        showGif(activity, (GifImageView) activity.findViewById(R.id.gifImageView), gif);
        activity.findViewById(R.id.video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + video)));
            }
        });
    }

    /**
     * Reads the gif from assets and sets it going; a gif that can't be read leaves the view empty.
     */
    public static void showGif(Context context, GifImageView view, String gif) {
        try (InputStream inputStream = context.getAssets().open(gif)) {
            view.setBytes(IOUtils.toByteArray(inputStream));
            view.startAnimation();
        } catch (IOException e) {
        }
    }
}
