/*
 * Robolectric tests that use the app's screens as a user would, through the Screens helpers: open
 * a routine, read its list rows, tap a row, then open the screen that tap started and check its
 * texts, picture and fired intents. Two tests sweep every activity in the manifest, filter by
 * class name and pin how many matched, so a screen gained or lost fails the count. Pictures are
 * compared by one pixel's colour, taken from the asset GIF by colourOf.
 */
package com.norlatra.kettlebellworkouts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlatra.kettlebellworkouts.Entrenamientos.Datos.DetailRutinasActivity;
import com.norlatra.kettlebellworkouts.Entrenamientos.R1.Musculo1.Rutinas.R3M1Activity;
import com.norlatra.kettlebellworkouts.Entrenamientos.R10.Dias.R4Dia7Activityy;
import com.norlatra.kettlebellworkouts.Entrenamientos.R7.Dias.R1Dia7Activityy;
import com.norlatra.kettlebellworkouts.Entrenamientos.R9.Dias.R3Dia13Activityy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoutineTest {

    @Test
    public void aTappedExerciseOpensItsDetail() {
        R3M1Activity routine = Screens.open(R3M1Activity.class);
        View screen = routine.getWindow().getDecorView();
        // The header shows the muscle group and the number of exercises listed.
        assertEquals("Muscle group 1", Screens.text(screen, R.id.t_level));
        assertEquals("8", Screens.text(screen, R.id.t_nEjercicios));
        // Position 2 is the third row; Screens.row lays the list out first so that its view holder
        // exists.
        View row = Screens.row(screen, 2);
        assertEquals("Exercise 32", Screens.text(row, R.id.titulo));
        assertEquals("12", Screens.text(row, R.id.cantidad_a));

        row.performClick();
        // The click only records an intent; openNext builds the activity from that same intent, so
        // the detail gets the row's extras.
        Activity detail = Screens.openNext(routine);
        assertTrue(detail instanceof DetailRutinasActivity);
        View shown = detail.getWindow().getDecorView();
        assertEquals("Exercise 32", Screens.text(shown, R.id.titulo));
        assertEquals("Reps", Screens.text(shown, R.id.cantidad));
        assertEquals("12", Screens.text(shown, R.id.cantidad_a));
        assertEquals("Sets", Screens.text(shown, R.id.series));
        assertEquals("2", Screens.text(shown, R.id.series_a));
        // The detail shows a decoded bitmap, so its middle pixel is compared with pixel (32, 32)
        // of the asset.
        assertEquals(colourOf("kett_32.gif"), Screens.shownColour(shown, R.id.gifImageView));

        shown.findViewById(R.id.video).performClick();
        Intent video = shadowOf(detail).getNextStartedActivity();
        // The video button fires a plain VIEW intent for a YouTube page.
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=otxeIcC_p9s", video.getDataString());
    }

    @Test
    public void everyRoutineScreenCountsTheRowsItLists() throws Exception {
        int screens = 0;
        for (ActivityInfo info : screens()) {
            // Only screens in the Entrenamientos package are checked, and the detail screen is
            // skipped.
            if (!info.name.contains(".Entrenamientos.") || info.name.endsWith("DetailRutinasActivity")) continue;
            Activity routine = Screens.open(Screens.classOf(info.name));
            View screen = routine.getWindow().getDecorView();
            RecyclerView list = Screens.list(screen);
            // The class name is the failure message, so a mismatch names the screen whose header
            // count differs from its adapter's item count.
            assertEquals(info.name, Screens.text(screen, R.id.t_nEjercicios),
                    String.valueOf(list.getAdapter().getItemCount()));
            screens++;
        }
        // A screen added or dropped fails here even when every counted screen matches.
        assertEquals(92, screens);
    }

    @Test
    public void eachRowShowsItsOwnExercisesAnimation() {
        R3Dia13Activityy routine = Screens.open(R3Dia13Activityy.class);
        View row = Screens.row(routine.getWindow().getDecorView(), 0);
        assertEquals("Exercise 59", Screens.text(row, R.id.titulo));
        assertEquals(colourOf("kett_59.gif"), Screens.shownColour(row, R.id.gifImageView));
        // This shows the pixel check can tell two exercises apart, so a row showing the wrong
        // animation would not pass by chance.
        assertNotEquals(colourOf("kett_30.gif"), colourOf("kett_59.gif"));
    }

    @Test
    public void theToolbarMenuSharesLinksAndGoesUp() {
        Activity routine = Screens.open(R3M1Activity.class);
        // Share starts a chooser that wraps an ACTION_SEND intent holding the store link.
        shadowOf(routine).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(routine).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkouts",
                share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(routine).clickMenuItem(R.id.action_versiongold);
        assertEquals("https://play.google.com/store/apps/details?id=com.norlatra.kettlebellworkoutspro",
                shadowOf(routine).getNextStartedActivity().getDataString());
        shadowOf(routine).clickMenuItem(R.id.otrasapps);
        assertEquals("https://play.google.com/store/apps/dev?id=6714107968326890021",
                shadowOf(routine).getNextStartedActivity().getDataString());

        // The home item finishes the screen.
        shadowOf(routine).clickMenuItem(android.R.id.home);
        assertTrue(routine.isFinishing());
    }

    @Test
    public void daySevensThirtyRepPairAsksForThreeSetsEach() {
        // The same check runs on the day-seven screen of two different programmes.
        for (Class<? extends Activity> day : Arrays.asList(R1Dia7Activityy.class, R4Dia7Activityy.class)) {
            Activity routine = Screens.open(day);
            View screen = routine.getWindow().getDecorView();
            // Row 4 lists 3 sets; the tapped row 5 must carry 3 sets into its detail too.
            assertEquals("3", Screens.text(Screens.row(screen, 4), R.id.series_a));
            Screens.row(screen, 5).performClick();
            View shown = Screens.openNext(routine).getWindow().getDecorView();
            assertEquals("Exercise 37", Screens.text(shown, R.id.titulo));
            assertEquals(day.getName(), "3", Screens.text(shown, R.id.series_a));
        }
    }

    @Test
    public void everyScreensOtherAppsItemOpensTheDevelopersPage() throws Exception {
        int screens = 0;
        for (ActivityInfo info : screens()) {
            // This reads as (not A and not B) or detail, so a screen is kept if it is in
            // Entrenamientos or is an Ejercicio.Ejercicio class, and the detail screen is skipped
            // either way.
            if (!info.name.contains(".Entrenamientos.") && !info.name.contains(".Ejercicio.Ejercicio")
                    || info.name.endsWith("DetailRutinasActivity")) continue;
            Activity screen = Screens.open(Screens.classOf(info.name));
            shadowOf(screen).clickMenuItem(R.id.otrasapps);
            assertEquals(info.name, "https://play.google.com/store/apps/dev?id=6714107968326890021",
                    shadowOf(screen).getNextStartedActivity().getDataString());
            screens++;
        }
        // This pins how many screens the wider filter matched.
        assertEquals(94, screens);
    }

    /** Every screen that the manifest declares. */
    static ActivityInfo[] screens() throws PackageManager.NameNotFoundException {
        // GET_ACTIVITIES fills the activities array from the manifest that Robolectric loaded for
        // the app's package.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.norlatra.kettlebellworkouts", PackageManager.GET_ACTIVITIES).activities;
    }

    /** The colour of an exercise's animation in the app's assets. */
    static int colourOf(String gif) {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(gif)) {
            // The decoded frame must be at least 33 pixels on each side, or getPixel throws.
            return BitmapFactory.decodeStream(in).getPixel(32, 32);
        } catch (Exception e) {
            // A missing asset, a read error or a failed decode, whose null bitmap throws on
            // getPixel, all become a test failure.
            throw new AssertionError(e);
        }
    }
}
