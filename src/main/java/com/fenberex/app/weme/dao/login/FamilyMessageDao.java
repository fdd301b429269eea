/*
 * Reads and writes family message records in a database of its own named familyMessageInfo, kept
 * apart from weme.db. Lookups are by media address, or by phone IMEI, receiving account and a time
 * bound. Saving and removal work on single objects.
 */
package com.fenberex.app.weme.dao.login;

import android.content.Context;
import android.database.DatabaseUtils;

import com.fenberex.app.weme.domain.login.FamilyMessageInfo;
import com.fenberex.app.weme.domain.login.OnLineInfo;

import java.util.List;

public class FamilyMessageDao
{
	private net.tsz.afinal.FinalDb finalDb;

	public FamilyMessageDao(Context context) {
		finalDb = net.tsz.afinal.FinalDb.create(context, "familyMessageInfo");
	}

	/**
	 * 按媒体地址查找
	 */
	public FamilyMessageInfo queryByMediaUrl(String mediaUrl){
		// When several rows share the mediaUrl, only the first one returned is used.
		List<FamilyMessageInfo> infos = finalDb.findAllByWhere(FamilyMessageInfo.class, "mediaUrl=" + DatabaseUtils.sqlEscapeString(String.valueOf(mediaUrl)));
		if(infos.size() >0){			
			return infos.get(0);
		}
		return null;
	}
	
	/** 按imei和接收人通话记录 */
	public List<FamilyMessageInfo> queryByImeiBefore(OnLineInfo info, String createTime) {
		 
		StringBuffer buffer= new StringBuffer();
		// Builds phoneImei=… and createTime < … and receiveAccount=… to keep rows created before
		// createTime. createTime is quoted, so the comparison is textual and needs times in a
		// format that sorts as text; a null createTime is appended as the word null.
		buffer.append("phoneImei=" + DatabaseUtils.sqlEscapeString(String.valueOf(info.getPhoneImei())) + " and " + " createTime < "
				+ (createTime == null ? null : DatabaseUtils.sqlEscapeString(createTime)));
		buffer.append(" and "+" receiveAccount=" + DatabaseUtils.sqlEscapeString(String.valueOf(info.getReceiveAccount())));
		List<FamilyMessageInfo> infos = finalDb.findAllByWhere(FamilyMessageInfo.class, buffer.toString());
		// No match gives null, not an empty list.
		if(infos.size() <=0){
			return null;
		}
		return infos;
	}

	/**
	 * 保存
	 */
	public void saveMessage(FamilyMessageInfo info){
		if(info != null){			
			finalDb.save(info);
		}
	}
	
	
	/**
	 * 移除消息对象
	 */
	public void removeMessage(FamilyMessageInfo familyMessageInfo){
		if(familyMessageInfo != null){
			finalDb.delete(familyMessageInfo);
		}
	}
}
