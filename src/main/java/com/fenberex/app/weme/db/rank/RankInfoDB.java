/*
 * Keeps an account's own rank in weme.db, one RankInfo row per accountID and type. RankListDB
 * stores and reloads it alongside each rank list. insert and queryByItem both reject type 0 and an
 * empty accountID, so such keys are neither written nor read here.
 */
package com.fenberex.app.weme.db.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.rank.RankInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * @category 个人的排名本地数据库
 */
public class RankInfoDB implements DbUpdateListener {
	private FinalDb db;
	
	public RankInfoDB(Context context) {
		db = FinalDb.create(context, "weme.db",true, ConstantValue.database_vision,this);
	}
	
	/** 插入个人的排行 */
	public void insert(RankInfo info,String accountID,int type) {
		// All three checks must pass, otherwise nothing is deleted or saved.
		if (!DCGeneralUtil.isNull(info) && !DCStrUtil.isEmpty(accountID)&& type != 0) {
			delete(accountID,type);
			info.setAccountID(accountID);
			info.setType(type);
			db.save(info);
		}
	}

	/** 按accountID 和 type查询数据 */
	public RankInfo queryByItem(String accountID,int type) {
		RankInfo rankInfo = null;
		// Returns null without running a query when accountID is empty or type is 0.
		if (!DCStrUtil.isEmpty(accountID)&&type != 0) {
			List<RankInfo> infos = db.findAllByWhere(RankInfo.class," accountID=" + quote(accountID) + " and type=\"" + type + "\"");
			if (!DCGeneralUtil.isNull(infos)) {
				rankInfo = infos.get(0);
			}
		}
		return rankInfo;

	}

	/** 删除 */
	public void delete(String accountID, int type) {
		// Because the lookup runs first, delete does nothing for type 0 or an empty accountID,
		// since queryByItem returns null for them.
		RankInfo info = queryByItem(accountID, type);
		if (!DCGeneralUtil.isNull(info)) {
			db.deleteByWhere(RankInfo.class," accountID=" + quote(accountID) + " and type=\"" + type + "\"");
		}
	}

	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	
	
	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}
}
