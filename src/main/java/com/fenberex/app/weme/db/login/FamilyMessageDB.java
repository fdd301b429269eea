/*
 * Stores FamilyMessageInfo rows in a separate "familyMessageInfo" database through afinal's
 * FinalDb, and reads them back either by device, receiver and time or by media URL. Each WHERE
 * clause is built as text, and every string value goes through quote so that embedded single
 * quotes cannot break the SQL.
 */
package com.fenberex.app.weme.db.login;

import android.content.Context;
import android.database.DatabaseUtils;

import com.fenberex.app.weme.domain.login.FamilyMessageInfo;
import com.fenberex.app.weme.domain.login.OnLineInfo;

import java.math.BigDecimal;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class FamilyMessageDB {
	private FinalDb db;

	public FamilyMessageDB(Context context) {
		db = FinalDb.create(context,"familyMessageInfo");
	}

	public void insert(FamilyMessageInfo familyMessageInfo) {
		if (familyMessageInfo != null) {
			db.save(familyMessageInfo);
		}
	}
	
	
	/**
	 * Matches rows with the given info's phoneImei and receiveAccount whose createTime is earlier
	 * than time. Returns null, not an empty list, when nothing matches.
	 */
	public List<FamilyMessageInfo> queryList(OnLineInfo info,String time) {
		StringBuffer sb = new StringBuffer();
		sb.append("phoneImei=" + quote(info.getPhoneImei()) +" and ");
		// Parsing through BigDecimal puts only a number into the SQL, written without an exponent,
		// so " 1.5E3 " becomes 1500. A non-numeric time throws NumberFormatException.
		sb.append(" createTime < "+ new BigDecimal(time.trim()).toPlainString());
		sb.append(" and ");
		sb.append(" receiveAccount=" + quote(info.getReceiveAccount()));
		List<FamilyMessageInfo> list = db.findAllByWhere(FamilyMessageInfo.class, sb.toString());
		if( list.size() <= 0){
			list = null;
		}
		return list;
	}
	
	
	
	
	public FamilyMessageInfo queryByURRL(String url) {
		List<FamilyMessageInfo> autoGraphInfos = db.findAllByWhere(FamilyMessageInfo.class, "mediaUrl=" + quote(url));
		if(autoGraphInfos.size() > 0){
			return autoGraphInfos.get(0);
		}else{
			return null;
		}
	}
	
	
	

	public void update(FamilyMessageInfo familyMessageInfo) {
		if (familyMessageInfo != null) {
			db.update(familyMessageInfo);
		}
	}

	public void delete(int id) {
		db.deleteById(FamilyMessageInfo.class, id);
	}

	public  List<FamilyMessageInfo> queryAll() {
		List<FamilyMessageInfo> list = db.findAll(FamilyMessageInfo.class);
		return list;
	}

	/**
	 * sqlEscapeString wraps the text in single quotes and doubles any inside it, so O'Brien
	 * becomes 'O''Brien'. A null value becomes the literal 'null'.
	 */
	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
}
