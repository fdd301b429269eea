/*
 * Keeps OnLineInfo rows in their own "onLineInfo" database at schema version 10 and reads back
 * only the first row as the current record. The anonymous upgrade listener brings older databases
 * up to version 10 by adding the receiveIMEI column.
 */
package com.fenberex.app.weme.db.login;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.login.OnLineInfo;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class OnLineDB {
	public static final int ONLINE_VERSION = 10;
	private FinalDb db;

	public OnLineDB(Context context) {
		db = FinalDb.create(context, "onLineInfo", false, ONLINE_VERSION, new DbUpdateListener() {
			
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				// Upgrading from 9 or lower runs the ALTER once, and opening at 10 skips it. A
				// later version bump needs its own branch here.
				if(oldVersion < 10){
					updateDatabaseto10(db);
				}
			}
		});
	}
	
	private void updateDatabaseto10(SQLiteDatabase db){
		db.execSQL("ALTER TABLE "+" onLineInfo"+" ADD receiveIMEI varchar(20)");
		
	}

	public void insert(OnLineInfo onLineInfo) {
		if (onLineInfo != null) {
			db.save(onLineInfo);
		}
	}

	/**
	 * Takes no account argument and returns the first stored row, or null when the table is empty.
	 */
	public OnLineInfo queryByAccountID() {
		List<OnLineInfo> autoGraphInfos = db.findAll(OnLineInfo.class);
		if (autoGraphInfos.size() > 0) {
			return autoGraphInfos.get(0);
		} else {
			return null;
		}
	}

	public void update(OnLineInfo onLineInfo) {
		if (onLineInfo != null) {
			// Matches the row by its id, quoted as text.
			db.update(onLineInfo, " id=" + quote(onLineInfo.getId()));
		}
	}

	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	public void delete(int id) {
		db.deleteById(OnLineInfo.class, id);
	}

}
