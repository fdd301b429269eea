/*
 * Toggles one child's isSub string between "true" and "false" when its check icon is tapped. It
 * then recomputes the group's chosen flag from all of the group's children and asks the adapter to
 * push the data to the activity and redraw.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.view.View;

import com.fenberex.app.weme.domain.weme.ChangeSubscriptionNewsInfo;

import java.util.List;

class ChangeSubscriptionItemClickListener implements android.view.View.OnClickListener {
	final ChangeSubscriptionNewsAdapter adapter;
    /**
     * isSub value captured at bind time; any value other than "true", including null, makes the
     * tap write "true".
     */
    final String isSub;
    final int groupPosition;
    final int childPosition;

    ChangeSubscriptionItemClickListener(ChangeSubscriptionNewsAdapter changeSubscriptionNewsAdapter, String isSubString,
    		int groupIndex, int childIndex) {
        adapter = changeSubscriptionNewsAdapter;
        isSub = isSubString;
        groupPosition = groupIndex;
        childPosition = childIndex;
    }

    public void onClick(View view) {
        if ("true".equals(isSub)) {
        	adapter.groupInfo.getRESULT().get(groupPosition).get(childPosition).setIsSub("false");
        }
        else {
        	adapter.groupInfo.getRESULT().get(groupPosition).get(childPosition).setIsSub("true");
        }
        
        // 当选择或取消某一子项时（即该条新闻播报），检测这一组是否全部被选中，如果是的话，则group选择键也需设置为选中，
        // 如果本组有一个或多个子项是未被选中的，则设置group选择键为未选中
        int count = 0;
        Boolean dd = false;
        count = adapter.groupInfo.getRESULT().get(groupPosition).size();
        // The group counts as chosen unless some child reads exactly "false". For example,
        // children true, true, null leave it chosen, and an empty group is chosen.
        dd = true;
        List<ChangeSubscriptionNewsInfo> infos = adapter.groupInfo.getRESULT().get(groupPosition);
        for(int i = 0; i < count; i++){
        	if("false".equals(infos.get(i).getIsSub())){
        		dd = false;;
        	}
        }
        if(dd){
        	adapter.groupInfo.getIsChose().set(groupPosition, true);
        }
        else{
        	adapter.groupInfo.getIsChose().set(groupPosition, false);
        }
        // 推送并更新页面的数据
        adapter.pushGroupToActivityAfterToggle();
    }
}
