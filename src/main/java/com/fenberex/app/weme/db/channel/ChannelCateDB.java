/*
 * Saves ChannelCateInfo rows to weme.db, tagged with an account ID and a type. insert filters out
 * incomplete entries before stamping and saving the rest. queryByAccountID and delete both select
 * rows by the account and type pair.
 */
package com.fenberex.app.weme.db.channel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class ChannelCateDB implements FinalDb.DbUpdateListener {

    private FinalDb db;
    private Context context;
    private int type;
    
    public ChannelCateDB(Context context) {
        this.context = context;
        db = FinalDb.create(this.context, "weme.db",true,ConstantValue.database_vision,this);
    }

    /**
     * 向数据库插入数据
     * @param channelCateInfos
     */
    public void insert(List<ChannelCateInfo> channelCateInfos, String accountID, int type){
        // A rejected list or an empty account ID stops the whole batch before any save.
        if(DCGeneralUtil.isNull(channelCateInfos)||DCStrUtil.isEmpty(accountID)){
            return;
        }
        for(ChannelCateInfo info:channelCateInfos){
        	// Entries missing a name or number are skipped one at a time, so fewer rows can be
        	// saved than the list holds. Skipped objects keep whatever account ID and type they
        	// already had.
        	if(DCStrUtil.isEmpty(info.getName())||DCStrUtil.isEmpty(info.getNumber())){
        		continue;
        	}else{
        		info.setAccountID(accountID);
            	info.setType(type);
            	db.save(info);
        	}
        }
        
    }

    /**
     * 通过用户名，type查询databases
     * @param accountID
     * @return
     */
    public List<ChannelCateInfo> queryByAccountID(String accountID, int type){
    	// Example: account a1 with type 2 gives accountID='a1' and type="2".
    	List<ChannelCateInfo> channelCateInfos = db.findAllByWhere(ChannelCateInfo.class,  "accountID="+DatabaseUtils.sqlEscapeString(String.valueOf(accountID))+" and type=\""+type+"\"");
    	// Only a null result maps to null here, and an empty list is returned as it is, unlike
    	// AnchorListDB.
    	if(channelCateInfos==null){
    		return null;
    	}else{
    		return channelCateInfos;
    	}
    }
    
    
    
    /**
     * 根据accountID type删除
     * @param accountID
     */
    public void delete(String accountID,int type){
    	// Removes every row for that account and type. It uses the same clause as the query.
    	db.deleteByWhere(ChannelCateInfo.class, " accountID="+DatabaseUtils.sqlEscapeString(String.valueOf(accountID))+" and type=\""+type+"\"");
    }
    
    @Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}
    


}
