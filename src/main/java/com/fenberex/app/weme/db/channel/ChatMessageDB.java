package com.fenberex.app.weme.db.channel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.channel.ChatMessageInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * Chat messages in weme.db, each tied to an owner account and a friend account.
 */
public class ChatMessageDB implements FinalDb.DbUpdateListener {

    private FinalDb db;
    private int pageSize=10;
    
    public ChatMessageDB(Context act) {
        db = FinalDb.create(act, "weme.db",true,ConstantValue.database_vision,this);
    }

    /**
     * 向数据库插入数据
     * @param chatMsg
     */
    public void insert(ChatMessageInfo chatMsg , String accountID, String friendAccountID){
        // Nothing is saved unless the message and both account ids are present.
        if(DCGeneralUtil.isNull(chatMsg)||DCStrUtil.isEmpty(accountID)||DCStrUtil.isEmpty(friendAccountID)){
            return;
        }
        // Owner and friend ids are written over whatever the message held, so the caller's values
        // decide which conversation it joins.
        chatMsg.setFriendAccountID(friendAccountID);
        chatMsg.setAccountID(accountID);
        db.save(chatMsg);
    }

    /**
     * 删除该表数据
     */
    public void delete(){
    	// Clears messages for all accounts and friends, not one conversation.
    	db.deleteAll(ChatMessageInfo.class);
    }
    
    /**
     * 根据主键删除聊天记录
     */
    public void deleteById(int id){
    	db.deleteById(ChatMessageInfo.class,id);
    }
    

    
    /**
     * 查询和当前用户与聊天好友的所有聊天记录
     * @param accountID
     * @param friendAccountID
     * @return
     */
    public List<ChatMessageInfo> queryChatAllHistory (String accountID, String friendAccountID){
    	// Newest first by row id, not by pushTime, so order follows insert order.
    	List<ChatMessageInfo> chatMsgs=db.findAllByWhere(ChatMessageInfo.class, "accountID="+DatabaseUtils.sqlEscapeString(String.valueOf(accountID))+" and  friendAccountID="+DatabaseUtils.sqlEscapeString(String.valueOf(friendAccountID))+" ORDER BY id DESC");
    	return chatMsgs;
    }
    
    /**
     * 查询当前和用户与聊天好友的分页记录
     * @param accountID
     * @param friendAccountID
     * @param page
     * @return
     */
    public List<ChatMessageInfo> queryChatOnePage(String accountID , String friendAccountID, int page, long lastTime) {
    	List<ChatMessageInfo> chatMsgs=null;
    	// Page 0 returns the 10 latest by pushTime; any other page value keeps the limit of 10 but
    	// adds pushTime < lastTime, so only the page-is-zero test matters, not the page number.
    	if(page == 0){
    		chatMsgs=db.findAllByWhere(ChatMessageInfo.class, "accountID="+DatabaseUtils.sqlEscapeString(String.valueOf(accountID))+" and  friendAccountID="+DatabaseUtils.sqlEscapeString(String.valueOf(friendAccountID))+" ORDER BY pushTime DESC Limit 10");
    	}else{
    		// lastTime goes in as a number, for example 1500 gives pushTime<1500.
    		chatMsgs=db.findAllByWhere(ChatMessageInfo.class, "accountID="+DatabaseUtils.sqlEscapeString(String.valueOf(accountID))+" and  friendAccountID="+DatabaseUtils.sqlEscapeString(String.valueOf(friendAccountID))+" and  pushTime<"+lastTime+" ORDER BY pushTime DESC Limit 10");
    	}
    	return chatMsgs;
	}
    
    /**
     * 通过数据库的主键查询单个ChatMessageInfo
     * @param id
     * @return
     */
    public ChatMessageInfo queryByID(String id){
    	// Looks up one message by primary key, passed as a String.
    	ChatMessageInfo chatMessageInfo=db.findById(id,ChatMessageInfo.class);
    	return chatMessageInfo;
    }
    
	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}

}
