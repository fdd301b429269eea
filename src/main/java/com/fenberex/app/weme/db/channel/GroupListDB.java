/*
 * Writes GroupListInfo rows to weme.db, stamping each row with a type and an account ID. Reads and
 * deletes select rows by the same account and type pair. insert never removes existing rows, so
 * callers replacing a list must call delete first.
 */
package com.fenberex.app.weme.db.channel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class GroupListDB implements FinalDb.DbUpdateListener {

    private FinalDb db;
    private Context context;
    
    public GroupListDB(Context context) {
        this.context = context;
        db = FinalDb.create(this.context, "weme.db",true,ConstantValue.database_vision,this);
    }

    /**
     * 向数据库插入数据
     * @param GroupListInfos
     */
    public void insert(List<GroupListInfo> GroupListInfos, String accountID, int type){
        // Only a null list or an empty account ID stops here. An empty list simply runs the loop
        // zero times.
        if(GroupListInfos==null||DCStrUtil.isEmpty(accountID)){
            return;
        }
        // The size is read once before the loop, so the list must not change size while it is
        // saved.
        int size = GroupListInfos.size();
        for(int i=0; i<size; i++){
        	GroupListInfo info = GroupListInfos.get(i);
        	info.setType(type);
        	info.setAccountID(accountID);
        	db.save(info);
        }
    }

    /**
     * 通过用户名，type查询databases
     * @param accountID
     * @return
     */
    public List<GroupListInfo> queryByAccountID(String accountID, int type){
    	// Example: account g1 with type 1 gives accountID='g1' and type="1".
    	List<GroupListInfo> GroupListInfos = db.findAllByWhere(GroupListInfo.class,  " accountID="+DatabaseUtils.sqlEscapeString(String.valueOf(accountID))+" and type=\""+type+"\"");

    	// Only null is mapped to null, so an empty result reaches the caller as an empty list.
    	if(GroupListInfos==null){
    		return null;
    	}else{
    		return GroupListInfos;
    	}
    }
    
    
    
    /**
     * 根据accountID type删除
     * @param accountID
     */
    public void delete(String accountID,int type){
    	// Removes the rows selected by the same account and type clause that the query uses.
    	db.deleteByWhere(GroupListInfo.class, " accountID="+DatabaseUtils.sqlEscapeString(String.valueOf(accountID))+" and type=\""+type+"\"");
    }
    
    @Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}
    

}
