package com.norlatra.kettlebellworkouts.MiRutina.sqlite;

import android.content.Context;

/**
 * The exercises picked for day 4 of "my routine".
 */
public class DBSQLiteHandler4 extends DBSQLiteHandler {

    public DBSQLiteHandler4(Context context) {
        super(context, "miRutinaDia4.db");
    }
}
