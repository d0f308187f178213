/*
 * Opens the Ejercicio3Activity catalogue and checks its grid: 28 exercises laid out in two
 * columns, and the fourth cell's name and muscle. It taps that cell and checks that the
 * WordActivity it starts shows the same exercise, the kett_4 gif, and a video button that starts a
 * YouTube watch URL. Finally it picks the catalogue's share menu item and expects a chooser
 * intent.
 */
package com.norlatra.kettlebellworkouts;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlatra.kettlebellworkouts.Ejercicio.Ejercicio3Activity;
import com.norlatra.kettlebellworkouts.Ejercicio.wordActivity.WordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Test
    public void aTappedExerciseOpensThatExercise() {
        Ejercicio3Activity catalogue = Screens.open(Ejercicio3Activity.class);
        View screen = catalogue.getWindow().getDecorView();
        RecyclerView grid = Screens.list(screen);
        assertEquals(28, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Rows are zero-based, so row 3 is the fourth exercise.
        View cell = Screens.row(screen, 3);
        assertEquals("Exercise 4", Screens.text(cell, R.id.txtView_Word));
        assertEquals("Muscle group 12", Screens.text(cell, R.id.txtView_PartOfSpeech));

        cell.performClick();
        // The detail screen is built after the tap, because it shows the exercise the tap picked.
        Activity detail = Screens.openNext(catalogue);
        assertTrue(detail instanceof WordActivity);
        View shown = detail.getWindow().getDecorView();
        assertEquals("Exercise 4", Screens.text(shown, R.id.txtView_Word));
        assertEquals("Muscle group 12", Screens.text(shown, R.id.txtView_PartOfSpeech));
        // For this exercise, the text resource shows the same string as the name.
        assertEquals("Exercise 4", Screens.text(shown, R.id.texto));
        // The gif is compared by a colour taken from what is displayed, set against the same
        // colour taken from the kett_4.gif asset.
        assertEquals(RoutineTest.colourOf("kett_4.gif"), Screens.shownColour(shown, R.id.gifImageView));
        shown.findViewById(R.id.video).performClick();
        // The URL is the watch prefix followed by the exercise's stored video id, as built in
        // showGifAndVideo.
        assertEquals("https://www.youtube.com/watch?v=Ob9OM8py4J8",
                shadowOf(detail).getNextStartedActivity().getDataString());

        shadowOf(catalogue).clickMenuItem(R.id.action_share);
        // The share item is expected to start a chooser, not a specific app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(catalogue).getNextStartedActivity().getAction());
    }
}
