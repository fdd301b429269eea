/*
 * Saves PhoneNumberStructure records to weme.db with no owner column, so every account shares one
 * table. The synchronized batch insert passes each item to the single insert, which skips nulls.
 * Lookups match on phone number, and deleteAll empties the table.
 */
package com.fenberex.app.weme.db.channel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.channel.PhoneNumberStructure;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

//存储手机联系人信息
public class PhoneInfoDB implements FinalDb.DbUpdateListener {

    private FinalDb db;
    private Context context;
    
    public PhoneInfoDB(Context context) {
        this.context = context;
        db = FinalDb.create(this.context, "weme.db",true,ConstantValue.database_vision,this);
    }

    /**
     * 向数据库插入数据
     * @param beans
     */
    public synchronized void insert(List<PhoneNumberStructure> beans){
        // A null list saves nothing, and null items are dropped by the single insert.
        if(beans!=null){
        	for(PhoneNumberStructure bean:beans){
        		insert(bean);
        	}
        }
    }
    
    /***
     * 逐个插入数据
     * @param bean
     */
    public void insert(PhoneNumberStructure bean){
    	if(bean!=null){
    		db.save(bean);
    	}
    }
    
    /**
     * 删除通讯录表中的所有数据
     */
    public void deleteAll(){
    	// Removes all rows, because the table has no owner column to narrow the delete.
    	db.deleteAll(PhoneNumberStructure.class);
    }
    
    /**
     * 根据电话号码查询
     * @param phoneNumber
     * @return
     */
    public PhoneNumberStructure queryByMobile(String phoneNumber){
    	// This is an exact text match after escaping, so 555 gives phoneNumber= '555'. A number
    	// stored with other formatting will not match.
    	List<PhoneNumberStructure> beans = db.findAllByWhere(PhoneNumberStructure.class,  " phoneNumber= "+DatabaseUtils.sqlEscapeString(String.valueOf(phoneNumber)));
    	// When several rows share the number, the first row in the returned list is used. When
    	// DCGeneralUtil.isNull rejects the result, the method returns null.
    	if(!DCGeneralUtil.isNull(beans)){
    		return beans.get(0);
    	}
    	return null;
    }
    
    @Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}
    

}
