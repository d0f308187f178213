package com.norlatra.kettlebellworkouts.MiRutina;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.norlatra.kettlebellworkouts.Ejercicio.wordActivity.WordActivity;
import com.norlatra.kettlebellworkouts.R;

/**
 * One day of "my routine" (the day, 1 to 7, given as EXTRA_DIA): a tab for each of that day's
 * pages, titled by the muscle its rows use. Selecting a tab replaces the page shown, so the page
 * shown is the last one to set its day adapter's shared click listener.
 */
public class DiaActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    public static final String EXTRA_DIA = "dia";

    private static final int[] DIAS = {R.string.dia1, R.string.dia2, R.string.dia3, R.string.dia4,
            R.string.dia5, R.string.dia6, R.string.dia7};
    /** The muscle of page MiRutina1FragN, at index N - 1. */
    private static final int[] MUSCULOS = {R.string.musculo_1, R.string.musculo_2, R.string.musculo_12,
            R.string.musculo_5, R.string.musculo_6, R.string.musculo_7, R.string.musculo_13};

    private int mDia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dia);
        mDia = getIntent().getIntExtra(EXTRA_DIA, 1);
        WordActivity.setUpToolbar(this, DIAS[mDia - 1]);

        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        int first = mDia == 1 ? 5 : 1;
        int last = mDia == 6 ? 5 : 7;
        for (int frag = first; frag <= last; frag++) {
            tabs.addTab(tabs.newTab().setText(MUSCULOS[frag - 1]).setTag(frag), false);
        }
        tabs.addOnTabSelectedListener(this);
        tabs.getTabAt(0).select();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Fragment page = Fragment.instantiate(this, DiaActivity.class.getPackage().getName() + ".Dia" + mDia
                + ".MiRutina1Frag" + tab.getTag());
        getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, page).commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
