/*
 * Builds the launcher from the manifest: the PackageManager lists every declared activity, those
 * in NOT_LISTED are skipped, and each remaining activity is labelled by its simple class name.
 * Seven day rows follow, each opening DiaActivity with EXTRA_DIA set from 1 to 7. mLabels and
 * mIntents are filled in the same order, so a tapped row's position picks its Intent.
 */
package com.norlatra.kettlebellworkouts;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norlatra.kettlebellworkouts.MiRutina.DiaActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: a list of the app's screens, one row each, labelled by the screen's class name (a
 * day of "my routine" by its day). A tap opens it.
 */
public class MainActivity extends AppCompatActivity {

    /** Screens that show a pick made on another screen, or a day, which gets a row per day. */
    private static final List<String> NOT_LISTED = Arrays.asList(MainActivity.class.getName(),
            DiaActivity.class.getName(),
            com.norlatra.kettlebellworkouts.Entrenamientos.Datos.DetailRutinasActivity.class.getName(),
            com.norlatra.kettlebellworkouts.Ejercicio.wordActivity.WordActivity.class.getName(),
            com.norlatra.kettlebellworkouts.MiRutina.wordActivity.WordActivity.class.getName());

    /**
     * These two lists must always grow together; the adapter shows mLabels, and the click handler
     * looks up mIntents at the same index.
     */
    private final List<String> mLabels = new ArrayList<>();
    private final List<Intent> mIntents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            for (ActivityInfo activity : getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (!NOT_LISTED.contains(activity.name)) {
                    // The label is the text after the last dot. For example,
                    // "com.norlatra.kettlebellworkouts.Ejercicio.Ejercicio4Activity" becomes
                    // "Ejercicio4Activity".
                    mLabels.add(activity.name.substring(activity.name.lastIndexOf('.') + 1));
                    // Each intent is addressed by the full class-name string, so no compile-time
                    // reference to each screen is needed.
                    mIntents.add(new Intent().setClassName(this, activity.name));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The package looked up is this app's own, so a failure here is rethrown as an
            // unchecked error rather than handled.
            throw new IllegalStateException(e);
        }
        // The day rows are appended after every manifest row, so they always sit at the end of the
        // list.
        for (int dia = 1; dia <= 7; dia++) {
            mLabels.add("Dia" + dia);
            mIntents.add(new Intent(this, DiaActivity.class).putExtra(DiaActivity.EXTRA_DIA, dia));
        }

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mLabels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the tapped row's index into both lists.
                startActivity(mIntents.get(position));
            }
        });
        setContentView(list);
    }
}
