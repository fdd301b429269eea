/*
 * Keeps phone-contact friend entries for each user account in weme.db. Entries are added one at a
 * time or in batches without removing older rows. They are read back by userAccountID, updated by
 * id, and deleted either for one user or for all users.
 */
package com.fenberex.app.weme.dao.channel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.channel.ContactFriendsInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * 手机通讯录
 *
 */
public class ContactFriendsDao implements DbUpdateListener
{
	private Context context;
	private net.tsz.afinal.FinalDb finalDb;

	public ContactFriendsDao(Context context) {
		this.context= context;
		finalDb = net.tsz.afinal.FinalDb.create(context, "weme.db", true, AppDefaults.defaultValue, null);
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	
	
	
	/**
	 * 按用户删除
	 */
	public void deleteByUser(String userID){
		
		// The query runs only to see whether the user has rows; queryByUser returns null when
		// there are none, and then no delete is issued.
		List<ContactFriendsInfo> infos = this.queryByUser(userID);
		if(infos !=null){
			finalDb.deleteByWhere(ContactFriendsInfo.class, " userAccountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userID)));
		}
	}
	
	/**
	 * 按用户查询
	 */
	public List<ContactFriendsInfo> queryByUser(String userID){
		List<ContactFriendsInfo> infos =finalDb.findAllByWhere(ContactFriendsInfo.class," userAccountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userID)));
		if(ObjectUtils.isEmpty(infos)){
			return null;
		}
		return infos;
	}
	
	/**
	 * 更新
	 */
	public void updateContact(ContactFriendsInfo info){
		if(info!= null){
			// Matches on the row id, so info must have been read from the database or saved
			// through saveContact, which binds the id.
			finalDb.update(info, " id=\"" + info.id +"\"");
		}
	}
	
	
	/**
	 * 保存好友
	 */
	public void saveContact(ContactFriendsInfo info, String userAccountID) {
		if(info != null){
			info.setUserAccountID(userAccountID);
			// No lookup comes first, so saving a contact that is already stored adds another row
			// rather than updating it.
			finalDb.saveBindId(info);
		}
	}
	
	/** 并批量保存好友对象 */
	public synchronized void saveContacts(List<ContactFriendsInfo> friends, String userAccountID) {
		// Unlike saveContact, a batch is dropped when userAccountID is empty.
		if (ObjectUtils.isEmpty(friends) || StringUtils.isEmpty(userAccountID)) {
			return ;
		}
		
		for(ContactFriendsInfo friend :friends){
			saveContact(friend, userAccountID);
		}
		
		
	}
	/**
	 * 删除所有好友
	 */
	public void deleteAll() {
		finalDb.deleteAll(ContactFriendsInfo.class);
	}	
	
}
