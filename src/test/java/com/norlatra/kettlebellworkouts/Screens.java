package com.norlatra.kettlebellworkouts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

/** What the tests do as a user would: open a screen, look at a list, tap a row. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that the given one started last. */
    static Activity openNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return (Activity) Robolectric.buildActivity(classOf(next.getComponent().getClassName()), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(String screen) {
        try {
            return (Class<? extends Activity>) Class.forName(screen);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen's list, laid out on a phone-sized screen so that its rows exist. */
    static RecyclerView list(View root) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.reciclador);
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static View row(View root, int position) {
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The colour in the middle of the picture that the view shows. */
    static int shownColour(View root, int id) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }
}
