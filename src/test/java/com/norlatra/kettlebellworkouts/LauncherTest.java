/*
 * Opens MainActivity and reads every label of its list. It checks the total and that the detail
 * screens are absent. It then taps one routine row, one catalogue row and one day row, and checks
 * the class each started intent names, plus the day number carried as EXTRA_DIA.
 */
package com.norlatra.kettlebellworkouts;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norlatra.kettlebellworkouts.Ejercicio.Ejercicio4Activity;
import com.norlatra.kettlebellworkouts.Entrenamientos.R7.Dias.R1Dia25Activityy;
import com.norlatra.kettlebellworkouts.MiRutina.DiaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void listsEveryScreenAndOpensTheOneTapped() {
        MainActivity launcher = Screens.open(MainActivity.class);
        // MainActivity passes its ListView to setContentView, so the list is the only child of
        // android.R.id.content.
        ListView rows = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        List<Object> labels = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) labels.add(rows.getItemAtPosition(i));

        // 92 routine screens, 2 catalogues and 7 days; the detail screens need a pick first.
        assertEquals(101, labels.size());
        // Labels are simple class names, so "WordActivity" would match either WordActivity class;
        // neither may appear.
        assertFalse(labels.contains("DetailRutinasActivity"));
        assertFalse(labels.contains("WordActivity"));

        // Rows are found by label, not by a fixed position, because the order of the manifest rows
        // decides where each screen lands.
        tap(rows, labels.indexOf("R1Dia25Activityy"));
        assertEquals(R1Dia25Activityy.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        tap(rows, labels.indexOf("Ejercicio4Activity"));
        assertEquals(Ejercicio4Activity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // "Dia6" comes from MainActivity's day loop, so its intent must carry EXTRA_DIA 6, not a
        // manifest class of its own.
        tap(rows, labels.indexOf("Dia6"));
        Intent day = shadowOf(launcher).getNextStartedActivity();
        assertEquals(DiaActivity.class.getName(), day.getComponent().getClassName());
        assertEquals(6, day.getIntExtra(DiaActivity.EXTRA_DIA, 0));
    }

    private static void tap(ListView rows, int position) {
        // No row view is passed; MainActivity's click handler uses only the position.
        rows.performItemClick(null, position, position);
    }
}
