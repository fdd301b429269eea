/*
 * Stores the national and monthly rank details for each account and type in weme.db, split across
 * three tables. The detail row lives here, its rank list goes through RankWideDB, and the
 * account's own rank goes through NationAndMonthRankInfoDB. insert writes all three parts and
 * query reassembles them, so the accountID and type stamped on each part are the keys that tie
 * them together. One detail row is kept per accountID and type.
 */
package com.fenberex.app.weme.db.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.rank.NationAndMonthDetailInfo;
import com.fenberex.app.weme.domain.rank.NationAndMonthRankInfo;
import com.fenberex.app.weme.domain.rank.NationAndMonthWideInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * @category 国家排行与月排行数据表
 */
public class NationAndMonthDB implements DbUpdateListener{
	private FinalDb db;
	private RankWideDB rankWideDB;
	private NationAndMonthRankInfoDB nationAndMonthRankInfoDB;
	
	public NationAndMonthDB(Context context) {
		db = FinalDb.create(context, "weme.db",true, ConstantValue.database_vision,this);
		rankWideDB = new RankWideDB(context);
		nationAndMonthRankInfoDB = new NationAndMonthRankInfoDB(context);
	}

	/**插入数据*/
	public void insert(NationAndMonthDetailInfo  info,String accountID,int type) {
		// A null info or an empty accountID writes nothing and leaves any older data in place.
		if (!DCGeneralUtil.isNull(info)&&!DCStrUtil.isEmpty(accountID)) {
			// Clears the previous detail and wide rows for this key. The own-rank row is replaced
			// by the delete inside NationAndMonthRankInfoDB.insert.
			delete(accountID,type);
			// The keys are set on the object before saving so that query can find it again by the
			// same accountID and type.
			info.setAccountID(accountID);
			info.setType(type);
			db.save(info);
			rankWideDB.insert(info.getRank(),accountID, type);
			nationAndMonthRankInfoDB.insert(info.getMyRankInfo(), accountID, type);
		}
	}

	/**按accountID 和type查询*/
	public NationAndMonthDetailInfo query(String accountID,int type) {
		NationAndMonthDetailInfo nationAndMonthDetailInfo ;
		// type is embedded as a quoted value, so type 2 yields type="2".
		List<NationAndMonthDetailInfo> listDetailInfos = db.findAllByWhere(NationAndMonthDetailInfo.class,
				" accountID=" + quote(accountID) + " AND type=\"" + type + "\"");
		if(DCGeneralUtil.isNull(listDetailInfos)){
			nationAndMonthDetailInfo = null;
		}else{
			nationAndMonthDetailInfo = listDetailInfos.get(0);
			// The child parts are loaded separately and attached only when present, so a detail
			// row with no stored ranks keeps whatever rank fields it was loaded with.
			List<NationAndMonthWideInfo> nationAndMonthWideInfos = rankWideDB.query(accountID, type);
			if(!DCGeneralUtil.isNull(nationAndMonthWideInfos)){
				nationAndMonthDetailInfo.setRank(nationAndMonthWideInfos);
			}
			NationAndMonthRankInfo nationAndMonthRankInfo = nationAndMonthRankInfoDB.query(accountID, type);
			if(!DCGeneralUtil.isNull(nationAndMonthRankInfo)){
				nationAndMonthDetailInfo.setMyRankInfo(nationAndMonthRankInfo);
			}
		}
		return nationAndMonthDetailInfo;
	}

	/**按accountID 和type删除*/
	public void delete(String accountID,int type) {
		// Removes the detail and wide rows for the key. NationAndMonthRankInfo rows stay until
		// NationAndMonthRankInfoDB replaces them.
		db.deleteByWhere(NationAndMonthDetailInfo.class, " accountID=" + quote(accountID) + " and type=\"" + type + "\"");
		db.deleteByWhere(NationAndMonthWideInfo.class, " accountID=" + quote(accountID) + " and type=\"" + type + "\"");
	}

	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
