/*
 * Fills the routine detail layout from the "spWords" preferences, with no extras read from the
 * starting intent. titulo, cantidad, series and texto are stored as string resource ids;
 * cantidad_a and series_a are stored as plain text. The toolbar, gif and video button come from
 * WordActivity's static helpers.
 */
package com.norlatra.kettlebellworkouts.Entrenamientos.Datos;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.norlatra.kettlebellworkouts.Ejercicio.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

/**
 * Shows the exercise that a routine screen stored in "spWords": its name, gif, reps and sets with
 * their hints, its text, and a button that opens its video.
 */
public class DetailRutinasActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_rutinas);
        SharedPreferences sp = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // setText(int) and setTitle(int) look these up as resources, so a key never stored yields
        // 0, which is not a resource; the routine screen must write every key before starting this
        // one.
        int titulo = sp.getInt("titulo", 0);
        WordActivity.setUpToolbar(this, titulo);
        ((TextView) findViewById(R.id.titulo)).setText(titulo);
        ((TextView) findViewById(R.id.cantidad)).setText(sp.getInt("cantidad", 0));
        ((TextView) findViewById(R.id.cantidad_a)).setText(sp.getString("cantidad_a", ""));
        ((TextView) findViewById(R.id.series)).setText(sp.getInt("series", 0));
        ((TextView) findViewById(R.id.series_a)).setText(sp.getString("series_a", ""));
        ((TextView) findViewById(R.id.texto)).setText(sp.getInt("texto", 0));
        // The gif is an asset path and the video an id that is appended to the YouTube watch URL
        // when the button is tapped.
        WordActivity.showGifAndVideo(this, sp.getString("gif", ""), sp.getString("video", ""));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to whichever screen started this one, rather than to a fixed parent.
        finish();
        return true;
    }
}
