/*
 * Keeps online-state records in a separate database named onLineInfo, opened with debug off and
 * version 10. The first row is read back, and updates target a row by its id.
 */
package com.fenberex.app.weme.dao.login;

import android.content.Context;

import com.fenberex.app.weme.domain.login.OnLineInfo;

import java.util.List;

/**
 * 登录唯一信息表
 * OnLineInfo
 *
 */
public class OnLineDao {
	
	private net.tsz.afinal.FinalDb finalDb;

	public OnLineDao(Context context) {
		finalDb = net.tsz.afinal.FinalDb.create(context, "onLineInfo", false, 10, null);
	}

	/**
	 * 查询
	 */
	public OnLineInfo queryOnLine(){
		// Returns the first row of the table; any further rows are not read.
		List<OnLineInfo> infos = finalDb.findAll(OnLineInfo.class);
		if(infos.size() >0){			
			return infos.get(0);
		}
		return null;
	}

	/**
	 * 保存
	 */
	public void saveOnLine(OnLineInfo info){
		if(info != null){			
			finalDb.save(info);
		}
	}
	
	/**
	 * 按 id 更新
	 */
	public void updateOnLine(OnLineInfo info){
		if(info != null){			
			// The where clause uses info's id, so info should be the object read through
			// queryOnLine.
			finalDb.update(info, " id=\"" + info.getId() +  "\"");
		}
	}
	

}
