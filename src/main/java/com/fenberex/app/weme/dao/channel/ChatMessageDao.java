/*
 * Keeps chat messages for each pair of local account and friend account in weme.db. saveMessageFor
 * stamps both keys and inserts the message. queryMessages reads the pair back with the highest id
 * first. updateMessage and removeMessage act on a message that is already stored.
 */
package com.fenberex.app.weme.dao.channel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.channel.ChatMessageInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * 聊天消息处理
 */
public class ChatMessageDao
  implements DbUpdateListener
{
  private net.tsz.afinal.FinalDb finalDb;
  private int limit = 10;

  public ChatMessageDao(Context context)
  {
    this.finalDb = net.tsz.afinal.FinalDb.create(context, "weme.db", true, AppDefaults.defaultValue, null);
  }

  /**
   * Deletes by the object's stored identity, so the message must already have been saved and must
   * carry its id.
   */
  public void removeMessage(ChatMessageInfo message) {
    this.finalDb.delete(message);
  }

  public List<ChatMessageInfo> queryMessages(String localAccount, String friendAccount)
  {
	
    // ORDER BY is appended to the where text, so the newest ids come first. Unlike the readers in
    // the other classes, the result is returned as is rather than mapped to null when empty.
    List msgs = this.finalDb.findAllByWhere(ChatMessageInfo.class, "accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(localAccount)) + " and  friendAccountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(friendAccount)) + " ORDER BY id DESC");

    return msgs;
  }

  public void saveMessageFor(ChatMessageInfo msg, String accountID, String friendAccountID)
  {
    // A missing message or either empty account skips the save entirely.
    if ((ObjectUtils.isEmpty(msg)) || (StringUtils.isEmpty(accountID)) || (StringUtils.isEmpty(friendAccountID)))
    {
      return;
    }
    msg.setFriendAccountID(friendAccountID);
    msg.setAccountID(accountID);
    // saveBindId stores msg and binds the new row id to it, which the id-based update and delete
    // later need.
    this.finalDb.saveBindId(msg);
  }

  /** Stores the changed state of a message saved before, found by its id. */
  public void updateMessage(ChatMessageInfo msg)
  {
    this.finalDb.update(msg);
  }

@Override
public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
