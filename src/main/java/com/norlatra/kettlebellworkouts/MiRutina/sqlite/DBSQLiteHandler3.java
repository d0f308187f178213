package com.norlatra.kettlebellworkouts.MiRutina.sqlite;

import android.content.Context;

/**
 * The exercises picked for day 3 of "my routine".
 */
public class DBSQLiteHandler3 extends DBSQLiteHandler {

    public DBSQLiteHandler3(Context context) {
        super(context, "miRutinaDia3.db");
    }
}
