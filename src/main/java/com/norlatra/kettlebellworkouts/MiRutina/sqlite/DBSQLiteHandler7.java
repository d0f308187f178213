package com.norlatra.kettlebellworkouts.MiRutina.sqlite;

import android.content.Context;

/**
 * The exercises picked for day 7 of "my routine".
 */
public class DBSQLiteHandler7 extends DBSQLiteHandler {

    public DBSQLiteHandler7(Context context) {
        super(context, "miRutinaDia7.db");
    }
}
