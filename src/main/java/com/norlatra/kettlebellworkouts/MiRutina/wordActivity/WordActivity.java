package com.norlatra.kettlebellworkouts.MiRutina.wordActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.norlatra.kettlebellworkouts.R;

/**
 * Shows the exercise that a day of "my routine" stored in "spWords", like the catalogue's
 * detail, with the user's note for it on that day, kept under the key stored as editText.
 */
public class WordActivity extends com.norlatra.kettlebellworkouts.Ejercicio.wordActivity.WordActivity {

    private EditText mNote;
    private String mNoteKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNoteKey = mSharedPreferences.getString("editText", "");
        mNote = (EditText) findViewById(R.id.editText);
        mNote.setVisibility(View.VISIBLE);
        mNote.setText(mSharedPreferences.getString(mNoteKey, ""));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSharedPreferences.edit().putString(mNoteKey, mNote.getText().toString()).commit();
    }
}
