/*
 * Caches anchor lists for each account and anType pair in the shared weme.db database through
 * FinalDb. saveAnchors replaces the whole set for one pair: it deletes that pair's rows, then
 * inserts each entry stamped with the same two keys. queryByAccount reads the same pair back. The
 * where clauses of the query and the delete must stay in step, so a change to a key column has to
 * be made in both.
 */
package com.fenberex.app.weme.dao.channel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * 
 * @description 主播列表信息 Dao
 * 
 */
public class AnchorListDao implements DbUpdateListener
    {
        /**
         * Handle to weme.db, opened with the app's default version and a null upgrade listener, so
         * this constructor does not register the empty onUpgrade below.
         */
        private net.tsz.afinal.FinalDb finalDb;

        public AnchorListDao(Context context)
        {
            finalDb = net.tsz.afinal.FinalDb.create(context, "weme.db", true, AppDefaults.defaultValue, null);
        }

        /**
         * 查询主播列表
         */
        public List<AnchorListInfo> queryByAccount(String accountID, int anType)
        {
            // sqlEscapeString quotes the account, and String.valueOf turns a null account into the
            // text null first. anType is written as a double-quoted literal: account a1 with
            // anType 2 gives accountID='a1' and anType="2".
            List<AnchorListInfo> infos = finalDb.findAllByWhere(AnchorListInfo.class, "accountID="
                    + DatabaseUtils.sqlEscapeString(String.valueOf(accountID))
                    + " and anType=\"" + anType + "\"");
            // Returns null instead of the list when ObjectUtils.isEmpty holds for the result, so callers
            // must check for null.
            if (ObjectUtils.isEmpty(infos))
            {
                return null;
            }
            return infos;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
        }

        /**
         * 批量保存 添加用户账户
         */
        public void saveAnchors(List<AnchorListInfo> infos, String accountID, int anType)
        {
            // Null or empty input returns before the delete, so an empty list leaves the stored
            // rows in place; deleteByAccount is the way to clear a pair.
            if (ObjectUtils.isEmpty(infos) || StringUtils.isEmpty(accountID))
            {
                return;
            }
            // Deleting first makes each save a replacement rather than an append, so saving the
            // same list twice still leaves one copy.
            this.deleteByAccount(accountID, anType);
            int len = infos.size();
            for (int i = 0; i < len; i++)
            {
                AnchorListInfo info = infos.get(i);
                // Each entry is stamped with the lookup keys, overriding whatever it carried, so
                // queryByAccount with the same pair finds it.
                info.setAccountID(accountID);
                info.setAnType(anType);
                finalDb.save(info);
            }
        }

        /**
         * 按用户删除
         */
        public void deleteByAccount(String accountID, int anType)
        {
            finalDb.deleteByWhere(AnchorListInfo.class, " accountID="
                    + DatabaseUtils.sqlEscapeString(String.valueOf(accountID)) + " and anType=\""
                    + anType + "\"");
        }
    }
