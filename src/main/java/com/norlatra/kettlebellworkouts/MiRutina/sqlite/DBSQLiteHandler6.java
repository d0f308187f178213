package com.norlatra.kettlebellworkouts.MiRutina.sqlite;

import android.content.Context;

/**
 * The exercises picked for day 6 of "my routine".
 */
public class DBSQLiteHandler6 extends DBSQLiteHandler {

    public DBSQLiteHandler6(Context context) {
        super(context, "miRutinaDia6.db");
    }
}
