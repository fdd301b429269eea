/*
 * Holds a single StartInfo record in weme.db. update replaces the whole table with the given row,
 * and queryByID reads back the first row.
 */
package com.fenberex.app.weme.db.login;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.login.StartInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class StartDB implements DbUpdateListener{
	private FinalDb db;

	public StartDB(Context context) {
		db = FinalDb.create(context, "weme.db",true, ConstantValue.database_vision,this);
	}

	public void insert(StartInfo info) {
		if (info != null) {
			db.save(info);
		}
	}

	public StartInfo queryByID(int id) {
		// The id argument plays no part in the lookup. The first row is returned, or null when
		// DCGeneralUtil.isNull is true for the list.
		List<StartInfo> list = db.findAll(StartInfo.class);
		if (DCGeneralUtil.isNull(list)) {
			return null;
		}
		return list.get(0);

	}

	public void update(StartInfo info) {
		if (info != null) {
			// Deleting all rows first keeps at most one StartInfo after each update.
			db.deleteAll(StartInfo.class);
			insert(info);
		}
	}

	public void delete(int id) {
		db.deleteById(StartInfo.class, id);
	}
	
	public void drop(){
		db.dropTable(StartInfo.class);
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}
}
