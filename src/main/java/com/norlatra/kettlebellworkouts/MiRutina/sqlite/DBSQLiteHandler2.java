package com.norlatra.kettlebellworkouts.MiRutina.sqlite;

import android.content.Context;

/**
 * The exercises picked for day 2 of "my routine".
 */
public class DBSQLiteHandler2 extends DBSQLiteHandler {

    public DBSQLiteHandler2(Context context) {
        super(context, "miRutinaDia2.db");
    }
}
