/*
 * Stores group lists per account and type in weme.db. Each save replaces the rows for that pair,
 * and queryGroups reads them back with the same filter.
 */
package com.fenberex.app.weme.dao.channel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * 群组
 */
public class GroupListDao implements DbUpdateListener{
	
	 private Context context;
	 private net.tsz.afinal.FinalDb finalDb;
	 public GroupListDao(Context context) {
		 	this.context= context;
			finalDb = net.tsz.afinal.FinalDb.create(context, "weme.db", true, AppDefaults.defaultValue, null);
		}
	 
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	
	
	/**
	 * 并批量保存分类对象 
	 * @see #deleteByAccountAndType(String, int)
	 */
	public void saveGroups(List<GroupListInfo> groups, String accountID, int type) {
		// Only a null list is refused here. An empty list still runs the delete, so saving an
		// empty list clears the groups for that account and type.
		if (groups == null || StringUtils.isEmpty(accountID)) {
			return ;
		}
		deleteByAccountAndType(accountID, type);
		int size = groups.size();
		for (int i = 0; i < size ; i++) {
			GroupListInfo group= groups.get(i);
			// Type and account are overwritten on every group, so each group lands under the pair
			// that was just cleared.
			group.setType(type);
			group.setAccountID(accountID);
			finalDb.save(group);
		}
	}
	
	
	/**
	 * 按账户
	 */
	public  List<GroupListInfo> queryGroups(String accountID, int type){
		 // Uses the same clause as the delete below; account u7 with type 3 gives accountID='u7'
		 // and type="3".
		 List<GroupListInfo>	groups =finalDb.findAllByWhere(GroupListInfo.class," accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(accountID)) + " and type=\"" + type + "\"");
		 if(groups ==null){
			 return null;
		 }
		 return groups;
	}

	/**
	 * 根据频道大类删除
	 */
	public void deleteByAccountAndType(String accountID, int type){
		finalDb.deleteByWhere(GroupListInfo.class, " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(accountID)) + " and type=\"" + type + "\"");
	}
	

}
