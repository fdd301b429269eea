/*
 * Shows the weekly task list. setData first fills the header text and adapter from the locally
 * stored record of type 1, or from an empty adapter when none is stored. It then requests fresh
 * data for the current account. On a successful, parsable response, RankTaskListener updates the
 * header and adapter and writes the record back to the local table. initListener binds the views
 * that setData and the listener both use, so it must run before them. A loading dialog is shown
 * before the request and closed by the listener.
 */
package com.fenberex.app.weme.ui.rank.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.db.rank.RankTaskSysDB;
import com.fenberex.app.weme.domain.rank.RankTaskInfo;
import com.fenberex.app.weme.net.rank.RankRequestMethod;
import com.fenberex.app.weme.ui.base.DCBaseActivity;
import com.fenberex.app.weme.ui.base.DCBaseFragment;
import com.fenberex.app.weme.ui.rank.adapter.RankTaskAdapter;
import com.fenberex.app.weme.ui.rank.parse.RankJsonParse;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.ToastUtil;
import com.welberix.app.dc.http.DCStringHttpResponseListener;

/**
 * 任务Fragment->每周任务
 */
public class TaskEveryWeakFragment extends DCBaseFragment {
    /**结果信息提示**/
    private TextView resultTv;
    /**描述**/
    private TextView promptTv;
    /**展示任务列表**/
    private ListView mListView;

    /**
     * 每周任务适配器
     */
    private RankTaskAdapter mTaskAdapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout is not attached to container here.
        return View.inflate(mActivity, R.layout.rank_frg_task, null);
    }

    @Override
    public void initListener() {
        // These three fields are only assigned here, and setData dereferences them, so calling
        // setData before this method throws a NullPointerException.
        mListView= (ListView)view.findViewById(R.id.rank_com_listview);
        resultTv = (TextView)view.findViewById(R.id.rank_com_result_info);
        promptTv= (TextView)view.findViewById(R.id.rank_com_prompt);
    }

    @Override
    public void setData() {
        promptTv.setText("获取的谢尔奖励需在本周内领取");
        RankTaskSysDB rankTaskSysDB=new RankTaskSysDB(mActivity);
        // Type 1 selects the weekly record in the local table; a fresh record is marked with the
        // same type before it is stored.
        RankTaskInfo rankTaskInfo=rankTaskSysDB.queryByType(1);//每周任务
        if(rankTaskInfo!=null){
            resultTv.setText(rankTaskInfo.getResultInfo());
            mTaskAdapter=new RankTaskAdapter(mActivity,rankTaskInfo.getTaskInfo(),1);
        }else {//自定义一个空数据源
            // With no stored record, the adapter starts with no tasks, and only a successful
            // response fills it.
            mTaskAdapter=new RankTaskAdapter(mActivity,1);
        }
        // The adapter is attached before the request, so mTaskAdapter is never null when the
        // listener calls refreshData.
        mListView.setAdapter(mTaskAdapter);
        ((DCBaseActivity)mActivity).showLoadingDialog();
        RankRequestMethod.getUserTaskInfo(mActivity, App.getInstance().getUserInfo().accountID, "2", new RankTaskListener());
    }

    @Override
    public void doing() {

    }

    /**
     * 每周任务获取监听
     */
    public class RankTaskListener extends DCStringHttpResponseListener{
        @Override
        public void onSuccess(int statusCode, String content) {
            super.onSuccess(statusCode, content);
            // Only error code 0 is handled; any other code leaves the stored content on screen,
            // and onFinish still closes the dialog.
            int errorCode = ErrorCodeUtil.getIntErrorCode(content);
            if (errorCode == 0) {
                RankTaskInfo rankTaskInfo = RankJsonParse.getRankTaskInfo(content);
                if(rankTaskInfo==null){
                    ToastUtil.showToast(mActivity.getApplicationContext(), ErrorCodeUtil.getError(errorCode, content));
                }else {
                    // Stamps the parsed record as weekly, so queryByType(1) in a later setData
                    // finds it after the insert below.
                    rankTaskInfo.setType(1);
                    resultTv.setText(rankTaskInfo.getResultInfo());
                    mTaskAdapter.refreshData(rankTaskInfo.getTaskInfo());

                    RankTaskSysDB rankTaskSysDB=new RankTaskSysDB(mActivity);
                    rankTaskSysDB.insert(rankTaskInfo);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String content, Throwable error) {
            super.onFailure(statusCode, content, error);
            // Uses the fixed code 11 with no response body to pick the failure message shown.
            ToastUtil.showToast(mActivity.getApplicationContext(), ErrorCodeUtil.getError(11, null));
            ((DCBaseActivity)mActivity).dismissLoadingDialog();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            ((DCBaseActivity)mActivity).dismissLoadingDialog();
        }
    }
}
