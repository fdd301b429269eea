/*
 * Keeps WemeFriendListInfo rows in weme.db, each tagged with the account ID passed to the
 * synchronized batch insert. delete checks queryByAccountID first and removes that account's rows
 * only when the query returned a list. Saving the same friends again adds new rows, so a refresh
 * needs delete before insert.
 */
package com.fenberex.app.weme.db.channel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.channel.WemeFriendListInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class WemeFriendsDB implements FinalDb.DbUpdateListener {

    private FinalDb db;
    private Context context;
    
    public WemeFriendsDB(Context context) {
        this.context = context;
        db = FinalDb.create(this.context, "weme.db",true,ConstantValue.database_vision,this);
    }

    /**
     * 向数据库插入数据
     * @param beans
     */
    public synchronized void insert(List<WemeFriendListInfo> beans, String accountID){
        // A null list or an empty account ID skips the batch. The size is read once, so the list
        // must not change size during the loop.
        if(beans!=null && !DCStrUtil.isEmpty(accountID)){
        	int size = beans.size();
        	for(int i=0; i<size; i++){
        		WemeFriendListInfo info = beans.get(i);
        		// Overwrites any account ID that the item already carried before it is saved.
        		info.setAccountID(accountID);
        		db.save(info);
        	}
        }
    }
    
    /**
     * 删除该用户的好友数据
     */
    public void delete(String accountID){
    	// Runs the delete only when the query returned a non-null list.
    	if(queryByAccountID(accountID)!=null){
    		db.deleteByWhere(WemeFriendListInfo.class, " accountID="+DatabaseUtils.sqlEscapeString(String.valueOf(accountID)));
    	}
    }
    
    
    /**
     * 通过用户名查询databases
     * @param accountID
     * @return
     */
    public List<WemeFriendListInfo> queryByAccountID(String accountID){
    	// Example: account w1 gives accountID='w1', and a null account becomes 'null' through
    	// String.valueOf.
    	List<WemeFriendListInfo> list = db.findAllByWhere(WemeFriendListInfo.class, " accountID="+DatabaseUtils.sqlEscapeString(String.valueOf(accountID)));
    	// Only null maps to null, so an empty list is returned as it is and delete still runs for
    	// it.
    	if(list==null){
    		return null;
    	}else{
    		return list;
    	}
    }
    
	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}
    

}
