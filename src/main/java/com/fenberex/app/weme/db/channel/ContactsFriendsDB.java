/*
 * Keeps ContactFriendsInfo rows in weme.db, each owned by a user through userAccountID. The
 * synchronized list insert hands each bean to the single insert, which stamps the owner and saves
 * it. delete first runs queryByAccountID and issues the delete only when that returns a list.
 * update matches a row by the bean's id.
 */
package com.fenberex.app.weme.db.channel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.channel.ContactFriendsInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class ContactsFriendsDB implements FinalDb.DbUpdateListener {

    private FinalDb db;
    private Context context;
    
    public ContactsFriendsDB(Context context) {
        this.context = context;
        db = FinalDb.create(this.context, "weme.db",true,ConstantValue.database_vision,this);
    }

    /**
     * 向数据库插入数据
     * @param beans
     */
    public synchronized void insert(List<ContactFriendsInfo> beans, String userAccountID){
        // A null list or an empty account ID skips the whole batch. Null elements are skipped one
        // by one inside the single insert.
        if(beans!=null && !DCStrUtil.isEmpty(userAccountID)){
        	for(ContactFriendsInfo bean:beans){
        		insert(bean, userAccountID);
        	}
        }
    }
    
    /***
     * 逐个插入数据
     * @param bean
     */
    public void insert(ContactFriendsInfo bean, String userAccountID){
    	// This overload does not check userAccountID, so a direct call can save a row whose owner
    	// is empty or null.
    	if(bean!=null){
    		bean.setUserAccountID(userAccountID);
    		db.save(bean);
    	}
    }
    
    /**
     * 删除该用户在通讯录表中的数据
     */
    public void delete(String accountID){
    	// The query acts only as a gate here. Nothing is deleted when queryByAccountID returns
    	// null.
    	if(queryByAccountID(accountID)!=null){
    		db.deleteByWhere(ContactFriendsInfo.class, " userAccountID="+DatabaseUtils.sqlEscapeString(String.valueOf(accountID)));
    	}
    }
    
    /**
     * 更新数据
     * @param bean
     */
    public void update(ContactFriendsInfo bean){
    	if(bean!=null){
    		// The bean's id is placed inside double quotes, so id 7 gives id="7". The bean needs
    		// an id from an earlier save or load.
    		db.update(bean, " id=\""+bean.id+"\"");
    	}
    }
    
    /**
     * 通过用户名查询databases
     * @param userAccountID
     * @return
     */
    public List<ContactFriendsInfo> queryByAccountID(String userAccountID){
    	List<ContactFriendsInfo> list = db.findAllByWhere(ContactFriendsInfo.class, " userAccountID="+DatabaseUtils.sqlEscapeString(String.valueOf(userAccountID)));
    	// Whatever DCGeneralUtil.isNull rejects comes back as null, and delete above relies on
    	// that null.
    	if(DCGeneralUtil.isNull(list)){
    		return null;
    	}else{
    		return list;
    	}
    }
    
    /**
     * Clears the table for every user, while delete is limited to one account.
     */
    public void deleteAll(){
    	db.deleteAll(ContactFriendsInfo.class);
    }
    
    @Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}
    

}
