/*
 * Background thread that saves a list of groups through the activity's groupListDao, under the
 * current account with type 1, so the database write runs apart from the thread that started it.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.application.App;

import java.util.List;

class GroupListSaveThread extends Thread
{
    final GroupChannelCallback parent;
    final List groups;

    GroupListSaveThread(GroupChannelCallback parentCallback, List groupList)
    {
        super();
        parent = parentCallback;
        groups = groupList;
    }

    @Override
    public void run()
    {
        super.run();
        parent.activity.groupListDao.saveGroups(groups, App.getInstance()
            .getUserInfo().accountID, 1);
    }
}
