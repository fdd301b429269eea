/*
 * Stores AnchorListInfo rows in the shared weme.db through afinal's FinalDb, each scoped by an
 * account ID and an anType value. insert stamps every record with both values before saving it.
 * queryByAccountID reads rows back by the same pair, and delete removes that pair's rows. insert
 * only ever saves, so calling it twice for the same pair stores the records twice.
 */
package com.fenberex.app.weme.db.channel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class AnchorListDB implements FinalDb.DbUpdateListener {

    private FinalDb db;
    private Context context;
    
    public AnchorListDB(Context context) {
        this.context = context;
        // Every helper in this package opens weme.db with the same version constant, and onUpgrade
        // here does nothing on a version change.
        db = FinalDb.create(this.context, "weme.db",true,ConstantValue.database_vision,this);
    }

    /**
     * 向数据库插入数据
     * @param anchorListInfos
     */
    public void insert(List<AnchorListInfo> anchorListInfos, String accountID, int anType){
        // A list that DCGeneralUtil.isNull rejects, or an empty account ID, saves nothing and
        // reports nothing.
        if(DCGeneralUtil.isNull(anchorListInfos)||DCStrUtil.isEmpty(accountID)){
            return;
        }
        for(AnchorListInfo info:anchorListInfos){
        	info.setAccountID(accountID);
        	info.setAnType(anType);
        	db.save(info);
        }
        
    }

    /**
     * 通过用户名，type查询databases
     * @param accountID
     * @return
     */
    public List<AnchorListInfo> queryByAccountID(String accountID, int anType){
    	// accountID is quoted by sqlEscapeString, and a null becomes the text null through
    	// String.valueOf. For example, account a1 with anType 3 gives accountID='a1' and
    	// anType="3".
    	List<AnchorListInfo> anchorListInfos = db.findAllByWhere(AnchorListInfo.class,  "accountID="+DatabaseUtils.sqlEscapeString(String.valueOf(accountID))+" and anType=\""+anType+"\"");
    	// Whatever DCGeneralUtil.isNull rejects comes back as null, so callers must check for null
    	// before using the list.
    	if(DCGeneralUtil.isNull(anchorListInfos)){
    		return null;
    	}else{
    		return anchorListInfos;
    	}
    }
    
    
    
    /**
     * 根据accountID type删除
     * @param accountID
     */
    public void delete(String accountID,int type){
    	// Uses the same clause as the query, so it removes exactly the rows that query would
    	// return.
    	db.deleteByWhere(AnchorListInfo.class, " accountID="+DatabaseUtils.sqlEscapeString(String.valueOf(accountID))+" and anType=\""+type+"\"");
    }
    
    @Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}

}
