/*
 * Keeps each exercise picked for a day as one row of the table "words", with the name's resource
 * id as primary key, so a database never holds the same exercise twice. The public constructor
 * opens day 1's file; the protected one lets the per-day subclasses give their own file name with
 * the same schema. Each of addWord, removeWord and getWords opens the database, runs a single
 * insert, delete or query, and closes it, so no connection is held between calls.
 */
package com.norlatra.kettlebellworkouts.MiRutina.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlatra.kettlebellworkouts.MiRutina.model.Word;

import java.util.ArrayList;

/**
 * The exercises picked for day 1 of "my routine". Each day keeps its own database: the numbered
 * subclasses name theirs. An exercise is known by its word (its name's resource), as the adapters
 * compare them.
 */
public class DBSQLiteHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade run on existing files, and onUpgrade drops the table,
     * losing every saved pick.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_WORDS = "words";
    private static final String KEY_WORD = "word";
    private static final String KEY_VIDEO = "video";
    private static final String KEY_POS = "pos";
    private static final String KEY_GIF = "gif";
    private static final String KEY_TEXTO = "texto";
    private static final String KEY_EDIT_TEXT = "editText";

    public DBSQLiteHandler(Context context) {
        this(context, "miRutinaDia1.db");
    }

    protected DBSQLiteHandler(Context context, String databaseName) {
        super(context, databaseName, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // As an INTEGER PRIMARY KEY, word becomes the rowid, so inserting a second row with the
        // same word is a conflict.
        db.execSQL("CREATE TABLE " + TABLE_WORDS + " (" + KEY_WORD + " INTEGER PRIMARY KEY, "
                + KEY_VIDEO + " TEXT, " + KEY_POS + " INTEGER, " + KEY_GIF + " TEXT, "
                + KEY_TEXTO + " INTEGER, " + KEY_EDIT_TEXT + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped and rebuilt empty, not migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WORDS);
        onCreate(db);
    }

    public void addWord(Word word) {
        ContentValues values = new ContentValues();
        values.put(KEY_WORD, word.getWord());
        values.put(KEY_VIDEO, word.getVideo());
        values.put(KEY_POS, word.getPartOfSpeech());
        values.put(KEY_GIF, word.getGif());
        values.put(KEY_TEXTO, word.getTexto());
        values.put(KEY_EDIT_TEXT, word.getEditText());
        SQLiteDatabase db = getWritableDatabase();
        // On a duplicate word, CONFLICT_REPLACE deletes the old row and inserts the new one.
        // Adding the same exercise twice leaves one row, which carries the values from the second
        // call, including its note key.
        db.insertWithOnConflict(TABLE_WORDS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    public void removeWord(Word word) {
        SQLiteDatabase db = getWritableDatabase();
        // Only the word is matched, so the Word's other fields don't matter. If the word is
        // absent, nothing is deleted.
        db.delete(TABLE_WORDS, KEY_WORD + " = ?", new String[]{String.valueOf(word.getWord())});
        db.close();
    }

    public ArrayList<Word> getWords() {
        ArrayList<Word> words = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The column order here must match the Word constructor's argument order used below. With
        // no orderBy, rows come back in whatever order SQLite returns them.
        Cursor cursor = db.query(TABLE_WORDS, new String[]{KEY_VIDEO, KEY_WORD, KEY_POS, KEY_GIF,
                KEY_TEXTO, KEY_EDIT_TEXT}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Indices 0 to 5 are video, word, pos, gif, texto and editText, the same order as the
            // query's column array.
            words.add(new Word(cursor.getString(0), cursor.getInt(1), cursor.getInt(2),
                    cursor.getString(3), cursor.getInt(4), cursor.getString(5)));
        }
        cursor.close();
        // The database is closed before returning, so the list is built in full first and holds no
        // open cursor.
        db.close();
        return words;
    }
}
