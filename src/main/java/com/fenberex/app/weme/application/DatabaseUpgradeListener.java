/*
 * Marks on the App that FinalDb upgraded weme.db, so initServices drops it afterwards; the version
 * numbers are ignored.
 */
package com.fenberex.app.weme.application;

import android.database.sqlite.SQLiteDatabase;

import net.tsz.afinal.FinalDb.DbUpdateListener;

class DatabaseUpgradeListener implements DbUpdateListener {
    final App app;

    DatabaseUpgradeListener(App app) {
        this.app = app;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        app.dbUpgraded = true;
    }
}
