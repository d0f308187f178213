/*
 * Tests "my routine" end to end: the muscle tabs each day shows, the add/remove button on a day's
 * rows with its snackbar undo, opening an exercise with that day's note, and DBSQLiteHandler
 * keeping each exercise once. Day 2's saved picks are read through fresh DBSQLiteHandler2 objects,
 * so each check sees what the screens wrote to miRutinaDia2.db. A button's state is told by one
 * pixel of its background, compared with the same pixel of the ic_add and ic_delete drawables.
 */
package com.norlatra.kettlebellworkouts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.norlatra.kettlebellworkouts.MiRutina.DiaActivity;
import com.norlatra.kettlebellworkouts.MiRutina.model.Word;
import com.norlatra.kettlebellworkouts.MiRutina.sqlite.DBSQLiteHandler2;
import com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyRoutineTest {

    @Test
    public void eachDayShowsItsPagesAsMuscleTabs() {
        // Day 1 covers pages 5 to 7, so the titles are MUSCULOS[4] to MUSCULOS[6]. Day 6 covers
        // pages 1 to 5, and day 2 covers all seven.
        assertEquals(List.of("Muscle group 6", "Muscle group 7", "Muscle group 13"), tabs(openDay(1)));
        assertEquals(List.of("Muscle group 1", "Muscle group 2", "Muscle group 12", "Muscle group 5",
                "Muscle group 6"), tabs(openDay(6)));
        assertEquals(List.of("Muscle group 1", "Muscle group 2", "Muscle group 12", "Muscle group 5",
                "Muscle group 6", "Muscle group 7", "Muscle group 13"), tabs(openDay(2)));
    }

    @Test
    public void theRowButtonAddsToThatDayOnlyAndOnAReopenedDayRemovesAndAddsAgain() {
        // The controller is kept so the day can be paused, stopped and destroyed before another
        // day is opened.
        ActivityController<DiaActivity> day2 = day(2);
        // DiaActivity selects tab 0 in onCreate, so this is the first row of day 2's first page.
        View button = Screens.row(screen(day2.get()), 0).findViewById(R.id.imgButton_Favourite);
        assertEquals(look(R.drawable.ic_add), look(button));

        button.performClick();
        // Runs the main thread's queued work, so everything the tap set off has finished before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new DBSQLiteHandler2(RuntimeEnvironment.getApplication()).getWords().size());
        // getWord holds a string resource id, so resolving it gives the exercise's shown name.
        assertEquals("Exercise 13", RuntimeEnvironment.getApplication().getString(
                new DBSQLiteHandler2(RuntimeEnvironment.getApplication()).getWords().get(0).getWord()));
        assertEquals(look(R.drawable.ic_delete), look(button));
        assertEquals("Added to your routine",
                Screens.text(screen(day2.get()), android.support.design.R.id.snackbar_text));
        // Day 2 is torn down before day 3 opens, so both screens' state comes only from their
        // databases.
        day2.pause().stop().destroy();

        // Day 3 lists the same exercise first, and has not added it.
        View day3Button = Screens.row(screen(openDay(3)), 0).findViewById(R.id.imgButton_Favourite);
        // Day 3 reads its own file, miRutinaDia3.db, so the exercise added on day 2 still shows
        // the add icon here.
        assertEquals(look(R.drawable.ic_add), look(day3Button));

        View again = Screens.row(screen(openDay(2)), 0).findViewById(R.id.imgButton_Favourite);
        // A freshly opened day 2 must get the delete icon from its database, since no screen state
        // survives from before.
        assertEquals(look(R.drawable.ic_delete), look(again));
        again.performClick();
        // On a reopened day, the first tap removes the saved exercise, leaving zero rows and the
        // add icon.
        assertDay2Holds(0, R.drawable.ic_add, again);

        // The next tap on the reopened day adds it back.
        again.performClick();
        // The second tap inserts the exercise again.
        assertDay2Holds(1, R.drawable.ic_delete, again);
    }

    @Test
    public void theSnackbarActionTakesTheExerciseBackAndOneTapAddsItAgain() {
        Activity day2 = openDay(2);
        // Row 1 is used so this test does not depend on row 0's state from another test.
        View button = Screens.row(screen(day2), 1).findViewById(R.id.imgButton_Favourite);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new DBSQLiteHandler2(RuntimeEnvironment.getApplication()).getWords().size());

        // The snackbar's action is the undo, and it must delete what the button just added.
        screen(day2).findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertDay2Holds(0, R.drawable.ic_add, button);

        // One tap adds it again.
        button.performClick();
        assertDay2Holds(1, R.drawable.ic_delete, button);
    }

    @Test
    public void theSnackbarActionTakesBackTheAddedExerciseAfterItsRowScrolledAwayAndBack() {
        Activity day2 = openDay(2);
        RecyclerView list = (RecyclerView) screen(day2).findViewById(R.id.reciclador);
        layOutFiveRows(list);
        // findViewHolderForAdapterPosition returns only holders that are laid out, so the rows are
        // laid out first.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgButton_Favourite).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Scrolling to the last row and back moves row 0's holder out of view and back, so the
        // undo must reach the exercise even though the holder has been recycled.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOutFiveRows(list);
        list.scrollToPosition(0);
        layOutFiveRows(list);
        screen(day2).findViewById(android.support.design.R.id.snackbar_action).performClick();

        assertDay2Holds(0, R.drawable.ic_add, Screens.row(screen(day2), 0).findViewById(R.id.imgButton_Favourite));
    }

    @Test
    public void aTappedRowOpensThatExerciseWithItsNoteForThatDay() {
        DiaActivity day4 = openDay(4);
        ((TabLayout) day4.findViewById(R.id.tabs)).getTabAt(2).select();
        // FragmentTransaction.commit runs later on the main thread, so the looper is idled to put
        // the third tab's page in place.
        shadowOf(Looper.getMainLooper()).idle();
        // The third tab on day 4 is page 3, whose muscle is MUSCULOS[2], musculo_12; its second
        // row is tapped.
        Screens.row(screen(day4), 1).performClick();

        Intent pick = shadowOf(day4).getNextStartedActivity();
        // The detail screen reads "spWords", which the tap wrote, so the started intent only
        // serves to build it.
        ActivityController<WordActivity> exercise = Robolectric.buildActivity(WordActivity.class, pick).setup();
        View shown = screen(exercise.get());
        assertEquals("Exercise 2", Screens.text(shown, R.id.txtView_Word));
        assertEquals("Muscle group 12", Screens.text(shown, R.id.txtView_PartOfSpeech));
        EditText note = (EditText) shown.findViewById(R.id.editText);
        // Nothing has been stored under this exercise's note key yet, so the field starts empty.
        assertEquals("", note.getText().toString());
        note.setText("24 kg, slow");
        // Pausing runs onPause, which commits the note under the key stored as editText.
        exercise.pause().stop().destroy();

        // The key is looked up exactly as the row stored it, including its trailing space.
        assertEquals("24 kg, slow", RuntimeEnvironment.getApplication()
                .getSharedPreferences("spWords", Context.MODE_PRIVATE).getString("Dia4Ejer_3_2 ", null));
        // A new instance loads the note back from the same key.
        WordActivity reopened = Robolectric.buildActivity(WordActivity.class, pick).setup().get();
        assertEquals("24 kg, slow", Screens.text(screen(reopened), R.id.editText));
    }

    @Test
    public void aDaysRoutineHoldsEachExerciseOnceAndRemovesOnlyTheOneGiven() {
        DBSQLiteHandler2 routine = new DBSQLiteHandler2(RuntimeEnvironment.getApplication());
        // The two exercises differ in word, which is the primary key; first is added twice.
        Word first = new Word("v1", R.string.kett_13, R.string.musculo_1, "kett_13.gif", R.string.kett_13, "Dia2Ejer_1_13");
        routine.addWord(first);
        routine.addWord(first);
        routine.addWord(new Word("v2", R.string.kett_31, R.string.musculo_1, "kett_31.gif", R.string.kett_31, "Dia2Ejer_1_31"));
        // The second addWord of first replaces its row instead of adding one, so the count is two.
        assertEquals(2, routine.getWords().size());

        // Removal matches the word only, so the other exercise stays.
        routine.removeWord(first);
        List<Word> left = routine.getWords();
        assertEquals(1, left.size());
        Word kept = left.get(0);
        // Every field survives the round trip, which checks the query's column order against the
        // constructor.
        assertEquals(List.of("v2", R.string.kett_31, R.string.musculo_1, "kett_31.gif", R.string.kett_31, "Dia2Ejer_1_31"),
                List.of(kept.getVideo(), kept.getWord(), kept.getPartOfSpeech(), kept.getGif(), kept.getTexto(), kept.getEditText()));
    }

    private static ActivityController<DiaActivity> day(int dia) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiaActivity.class)
                .putExtra(DiaActivity.EXTRA_DIA, dia);
        // setup() takes the activity through create, start and resume, so tabs and the first page
        // exist on return.
        return Robolectric.buildActivity(DiaActivity.class, intent).setup();
    }

    private static DiaActivity openDay(int dia) {
        return day(dia).get();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static List<String> tabs(DiaActivity day) {
        TabLayout tabs = (TabLayout) day.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    /** A phone's screen shows about five rows, so the others' holders are recycled. */
    private static void layOutFiveRows(RecyclerView list) {
        // A 1080 by 400 pixel list fits only a few rows, so scrolling away detaches row 0.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(400, EXACTLY));
        list.layout(0, 0, 1080, 400);
    }

    /** Day 2 holds that many exercises, and the row's button shows that icon. */
    private static void assertDay2Holds(int exercises, int icon, View button) {
        assertEquals(exercises, new DBSQLiteHandler2(RuntimeEnvironment.getApplication()).getWords().size());
        assertEquals(look(icon), look(button));
    }

    /** The colour at the edge of a picture: what tells adding from removing apart. */
    private static int look(View button) {
        // The background must be a BitmapDrawable; pixel (2, 2) is sampled near the corner.
        return ((BitmapDrawable) button.getBackground()).getBitmap().getPixel(2, 2);
    }

    private static int look(int drawable) {
        // Decodes the drawable itself and samples the same pixel, so the two looks can be compared
        // directly.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable)
                .getPixel(2, 2);
    }
}
