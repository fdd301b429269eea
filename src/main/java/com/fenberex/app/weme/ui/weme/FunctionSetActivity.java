/*
 * Lets the user choose subscription messages grouped by catalog, with a select-all switch and a
 * save action in the title bar. initData reads stored messages through FunctionSetMsgDao and
 * passes them to onMessagesLoaded, then asks the server through AccountApi with a
 * FunctionSetCallback. onMessagesLoaded takes out the entry named "全部订阅" as allMessage.
 * groupMessages then splits the remaining messages into FuncitionSetGroupInfo groups for the
 * expandable list's FunctionSetAdapter. The select-all click, the adapter and buildSelectionParam
 * all share the groups, the messages list and allMessage; buildSelectionParam turns the current
 * choices into the request string.
 */
package com.fenberex.app.weme.ui.weme;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.FunctionSetMsgDao;
import com.fenberex.app.weme.domain.weme.FuncitionSetGroupInfo;
import com.fenberex.app.weme.domain.weme.FuncitionSetMsgInfo;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.weme.adapter.FunctionSetAdapter;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.LogUtils;
import com.welberix.app.dc.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 微密订阅信息页面.
 */
public class FunctionSetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each groupMessages call replaces this with a new list; each group's inner list holds the
     * same message objects as messages.
     */
    public List<FuncitionSetGroupInfo> groups;
    List<FuncitionSetMsgInfo> messages;
    private RelativeLayout selectAllLayout;
    private ImageView selectAllIcon;
    /**
     * Starts as an empty placeholder until a loaded list contains the select-all entry.
     */
    private FuncitionSetMsgInfo allMessage = new FuncitionSetMsgInfo();
    private Boolean allSelected = false;
    private ExpandableListView expandableList;
    private FunctionSetAdapter groupAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        expandableList = (ExpandableListView) contentView.findViewById(R.id.msg_list);
        selectAllLayout = (RelativeLayout) contentView.findViewById(R.id.select_all_layout);
        selectAllIcon = (ImageView) contentView.findViewById(R.id.select_all_icon);

        titleBar.setLogo(getResources().getDrawable(R.drawable.setting));
        titleBar.setTitleText("功能设置");

        TextView saveText = new TextView(this);
        saveText.setText("保存");
        saveText.setPadding(6, 6, 6, 6);
        saveText.setGravity(Gravity.CENTER);
        saveText.setTextColor(getResources().getColor(R.color.blue_text_color_asli));
        titleBar.addRightView(saveText);
        titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);

        saveText.setOnClickListener(new FunctionSetClickListener(this));
    }

    /********************下面是本地保存使用的方法**********************/
    public void onMessagesLoaded( List<FuncitionSetMsgInfo> messages ){
        if( messages != null ){
            for( FuncitionSetMsgInfo msg : messages ){
                if( "全部订阅".equals(msg.getSubName()) ){
                    allMessage = msg;
                    if( "1".equals(msg.getSelected()) ){
                        allSelected = true;
                        selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.cb_checked_red));
                    }else if( "0".equals(msg.getSelected()) ){
                        allSelected = false;
                        selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.cb_not_checked_red));
                    }
                    break;
                }
            }
            messages.remove(allMessage);
            groupMessages(messages, true);
        }
    }

    /**
     *  将信息分组.
     *  @param  firstTime   记录当前是否是首次进行分组.
     */
    public void groupMessages( List<FuncitionSetMsgInfo> messageList, boolean firstTime ){
        groups = new ArrayList<FuncitionSetGroupInfo>();
        FuncitionSetGroupInfo groupInfo = null;
        List<FuncitionSetMsgInfo> subscribeMsgInfos = null;
        int count = messageList.size();
        for( int i=0 ; i<count ; i++ ){
            FuncitionSetMsgInfo info = messageList.get(i);
            String groupName = info.getCatalogName();
            String lastName = null;
            if( i>0 ){
                FuncitionSetMsgInfo tmpInfo = messageList.get(i-1);
                lastName = tmpInfo.getCatalogName();
            }
            if( i == 0 ){
                subscribeMsgInfos = new ArrayList<FuncitionSetMsgInfo>();
                groupInfo = new FuncitionSetGroupInfo();
                groupInfo.setGroupName(groupName);
                groupInfo.setSubscribeMsgInfos(subscribeMsgInfos);
                subscribeMsgInfos.add(info);
                // A one-message list never reaches a later step that would store its group, so the
                // group is stored here.
                if( count == 1 ){
                    groups.add(groupInfo);
                }
            }else if( !groupName.equals(lastName) ){
                groups.add(groupInfo);
                subscribeMsgInfos = new ArrayList<FuncitionSetMsgInfo>();
                groupInfo = new FuncitionSetGroupInfo();
                groupInfo.setGroupName(groupName);
                groupInfo.setSubscribeMsgInfos(subscribeMsgInfos);
                subscribeMsgInfos.add(info);
                if( i==count-1 ){
                    groups.add(groupInfo);
                }
            }else if( i == count-1 ){
                subscribeMsgInfos.add(info);
                groups.add(groupInfo);
            }else{
                subscribeMsgInfos.add(info);
            }
        }
        updateGroupSelection(groups);
        // When firstTime is false, the adapter created by an earlier call with true is reused, so
        // the first call must pass true or groupAdapter is still null.
        if( firstTime ){
            setupAdapter();
        }else{
            groupAdapter.setGroups(groups);
        }
    }

    /**
     *  更新组选择框显示.
     */
    private void updateGroupSelection( List<FuncitionSetGroupInfo> groupList ){
        // A group counts as selected unless one of its messages is "0"; an empty group stays
        // selected.
        for( FuncitionSetGroupInfo group : groupList ){
            boolean selected = true;
            for( FuncitionSetMsgInfo info : group.getSubscribeMsgInfos() ){
                if( "0".equals(info.getSelected()) ){
                    selected = false;
                    break;
                }else{
                    continue;
                }
            }
            group.setSelected(selected);
        }
    }

    /**
     *  设置适配器.
     */
    private void setupAdapter(){
        groupAdapter = new FunctionSetAdapter(this, groups, mInflater);
        expandableList.setGroupIndicator(null);
        expandableList.setAdapter(groupAdapter);
    }

    /**
     * cancel true shows the unchecked icon; only the icon changes, allSelected is left as it is.
     */
    public void setSelectAllIcon(boolean cancel){
        if( cancel ){
            selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.cb_not_checked_red));
        }else{
            selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.cb_checked_red));
        }
    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.layout_function_set_content,null);
    }

    @Override
    protected void bindListeners() {
        selectAllLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        FunctionSetMsgDao functionSetMsgDao = new FunctionSetMsgDao(this);
        messages = functionSetMsgDao.getFunctionSetMsgs(App.getInstance().getUserInfo().accountID);
        onMessagesLoaded(messages);

        if( NetworkUtils.isNetworkAvailable(this) ){
            FunctionSetCallback callback = new FunctionSetCallback(this, 0);
            AccountApi.getSubscribeMsg(this, App.getInstance().getUserInfo().accountID, callback);
        }else{
            ToastUtils.showShort(getApplicationContext(),"网络异常");
        }
    }

    /**
     *  将订阅信息整理成服务器接受的数据格式.
     */
    String buildSelectionParam(){
        // Refills messages from the groups in group order, then writes the select-all entry first
        // with a fixed "1". Each message follows as subIdx:selected, joined by "|", with the
        // trailing bar removed. For example, allMessage index 9 plus messages 3 ("1") and 4 ("0")
        // give "9:1|3:1|4:0".
        StringBuffer subMsgBuffer = new StringBuffer();
        messages.clear();
        subMsgBuffer.append(allMessage.getSubIdx()).append(":").append("1").append("|");
        for( FuncitionSetGroupInfo group : groups ){
            messages.addAll(group.getSubscribeMsgInfos());
        }
        for( FuncitionSetMsgInfo msg : messages ){
            subMsgBuffer.append(msg.getSubIdx()).append(":").append(msg.getSelected()).append("|");
        }
        if( subMsgBuffer.length() > 1 ){
            subMsgBuffer.deleteCharAt(subMsgBuffer.length()-1);
        }
        String subParam = subMsgBuffer.toString();
        LogUtils.log("-------------" + subParam);
        return subParam;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_all_layout:
                // Nothing happens until a message list has been loaded.
                if( messages != null ){
                    if( allSelected ){
                        allSelected = false;
                        for( FuncitionSetMsgInfo msg : messages ){
                            msg.setSelected("0");
                        }
                        selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.cb_not_checked_red));
                    }else{
                        allSelected = true;
                        for( FuncitionSetMsgInfo msg : messages ){
                            msg.setSelected("1");
                        }
                        selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.cb_checked_red));
                    }
                    // Regrouping with false recomputes each group's flag and pushes the new groups
                    // to the existing adapter.
                    groupMessages(messages, false);
                }
                break;
        }
    }
}
