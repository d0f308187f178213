package com.norlatra.kettlebellworkouts.MiRutina.sqlite;

import android.content.Context;

/**
 * The exercises picked for day 5 of "my routine".
 */
public class DBSQLiteHandler5 extends DBSQLiteHandler {

    public DBSQLiteHandler5(Context context) {
        super(context, "miRutinaDia5.db");
    }
}
