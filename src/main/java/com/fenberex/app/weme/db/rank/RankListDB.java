/*
 * Saves and rebuilds one rank list per accountID and type in weme.db. The RankListInfo row is
 * stored here, its rank entries go through TaskDetailDB, and the account's own rank goes through
 * RankInfoDB. insert clears the old list row and then writes the three parts in that order, and
 * queryByitem reattaches the two child parts, so all three share the same keys. insert refuses
 * type 0 and an empty accountID.
 */
package com.fenberex.app.weme.db.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.rank.RankListInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * @category 排行列表数据库
 */
public class RankListDB implements DbUpdateListener {
	private FinalDb db;
	private TaskDetailDB taskDetailDB;
	private RankInfoDB rankInfoDB;
	
	public RankListDB(Context context) {
		db = FinalDb.create(context, "weme.db",true, ConstantValue.database_vision,this);
		taskDetailDB = new TaskDetailDB(context);
		rankInfoDB = new RankInfoDB(context); 
	}

	
	/** 排行数据插入本地数据库 */
	public void insert(RankListInfo info,String accountID,int type) {
		if (!DCGeneralUtil.isNull(info)&&!DCStrUtil.isEmpty(accountID)&& type != 0) {
			// Removes only the RankListInfo row here. RankInfoDB.insert deletes its own earlier
			// row for the key.
			deleteByItem(accountID,type);
			info.setAccountID(accountID);
			info.setType(type);
			db.save(info);
			taskDetailDB.insert(info.getRank(), accountID, type);
			rankInfoDB.insert(info.getMyRankInfo(), accountID, type);
		}
	}

	/** 按照accountID 和 type 查询相应的数据 */
	public RankListInfo queryByitem(String accountID,int type) {
		RankListInfo rankListInfo  = null;
		// Matches on both keys, with type quoted, e.g. type 3 gives type="3".
		List<RankListInfo> rankList = db.findAllByWhere(RankListInfo.class," accountID=" + quote(accountID) + " and type=\"" + type + "\"");
		if(DCGeneralUtil.isNull(rankList)){
			rankListInfo = null;
		}else{
			rankListInfo = rankList.get(0);
			if(DCGeneralUtil.isNull(rankListInfo)){
				rankListInfo = null;
			}else{
				// Both children are set even when their lookups return null, so the returned
				// object's rank fields reflect what the child stores hold now.
				rankListInfo.setRank(taskDetailDB.queryByItem(accountID, type));
				rankListInfo.setMyRankInfo(rankInfoDB.queryByItem(accountID, type));
			}
		}
		return rankListInfo;
	}

	/** 按照accountID 和type 删除相应的数据 */
	public void deleteByItem(String accountID,int type) {
		// The lookup also loads the child data, and the delete is issued only when a list row
		// exists.
		RankListInfo info = queryByitem(accountID, type);
		if (!DCGeneralUtil.isNull(info)) {
			db.deleteByWhere(RankListInfo.class," accountID=" + quote(accountID) + " and type=\"" + type + "\"");
		}
	}

	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}

}
