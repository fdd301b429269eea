/*
 * Stores lists of NationAndMonthWideInfo rows for an account in weme.db, each tagged with the
 * accountID that queryByAccountID and delete filter on. insert appends to whatever is already
 * stored, while update first deletes the account's rows and then saves the new list. Only update
 * therefore leaves exactly the given list behind.
 */
package com.fenberex.app.weme.db.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.rank.NationAndMonthWideInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class RankTaskDB implements DbUpdateListener{
	private FinalDb db;

	public RankTaskDB(Context context) {
		db = FinalDb.create(context, "weme.db",true, ConstantValue.database_vision,this);
	}

	public void insert(List<NationAndMonthWideInfo> infoList,String accountID) {
		if (infoList != null&&!DCStrUtil.isEmpty(accountID)) {
			// Each item gets the accountID set before it is saved. Earlier rows for the account
			// remain, so repeated inserts accumulate.
			for (int i = 0, size = infoList.size(); i < size; i++) {
				NationAndMonthWideInfo info = infoList.get(i);
				info.setAccountID(accountID);
				db.save(info);
			}
		}
	}

	public List<NationAndMonthWideInfo> queryByAccountID(String accountID) {
		List<NationAndMonthWideInfo> list = db.findAllByWhere(NationAndMonthWideInfo.class, " accountID=" + quote(accountID));
		if (list == null) {
			list = null;
		} 
		return list;
	}
	
	public void update(List<NationAndMonthWideInfo> infoList,String accountID) {
		if (infoList != null&&!DCStrUtil.isEmpty(accountID)) {
			// Clearing before saving means an empty list removes all of the account's rows, while
			// a null list changes nothing.
			delete(accountID);
			for (int i = 0, size = infoList.size(); i < size; i++) {
				NationAndMonthWideInfo info = infoList.get(i);
				info.setAccountID(accountID);
				db.save(info);
			}
		}
	}

	public void delete(String accountID) {
		// The lookup runs first, and the delete is issued only when it returns a list.
		List<NationAndMonthWideInfo> list = queryByAccountID(accountID);
		if (list != null) {
			db.deleteByWhere(NationAndMonthWideInfo.class, " accountID=" + quote(accountID));
		}
	}

	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}
}
