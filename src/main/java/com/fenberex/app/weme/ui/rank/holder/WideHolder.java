/*
 * Fills the current user's rank card in one of two modes chosen by type. Type 1 shows the total
 * Sher count and the count for the next level; any other value shows the monthly Sher count
 * instead. The constructor binds the views and sets their visibility and titles once, so the mode
 * cannot change afterward. updateUi then writes the numbers and the percentage, showing "0" or
 * "0%" whenever a value is empty.
 */
package com.fenberex.app.weme.ui.rank.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.rank.NationAndMonthRankInfo;
import com.welberix.app.dc.util.DCStrUtil;

/**
 * 当前用户样式类
 */
public class WideHolder {
    /**用户头像**/
    private ImageView headImgIv;
    /**用户昵称**/
    private TextView nickNameTv;
    /**用户称号**/
    private TextView gradeTitleTv;
    /**顶部说明标题**/
    private TextView taskTitleTv;
    /**任务完成的提示信息**/
    private TextView taskTextTv;
    /**第二层的标题信息**/
    private TextView ruleTitleTv;
    /**第二层信息提示**/
    private TextView ruleTextTv;
    /**全部谢尔数量**/
    private TextView allSherNumTv;
    /**本月排行榜展示谢尔数量**/
    private TextView monthSherTv;
    /**下一级所需数量**/
    private TextView nextSherTv;
    /**全部谢尔数量的容器**/
    private LinearLayout allSherLl;
    /**本月排行榜的容器**/
    private LinearLayout monthSherLl;
    /**下一级所需数量的容器**/
    private LinearLayout sherLl;

    /**百分比**/
    private TextView percentTv;

    /*子布局view对象*/
    private View view;
    /**
     * 1 selects the total-ranking mode, and every other value selects the monthly mode.
     */
    private int type;
    private Context context;
    public WideHolder(int type,View view,Context context){
        this.type=type;
        this.view=view;
        this.context=context;
        initView();
    }

    /*初始化view*/
    private void initView(){
        headImgIv= (ImageView)view.findViewById(R.id.rank_wide_headIm);
        nickNameTv= (TextView)view.findViewById(R.id.rank_wide_nicknameTv);
        gradeTitleTv= (TextView)view.findViewById(R.id.rank_wide_gradeTitleTv);
        taskTitleTv = (TextView)view.findViewById(R.id.rank_com_task_title);
        taskTextTv= (TextView)view.findViewById(R.id.rank_com_task_text);
        ruleTitleTv= (TextView)view.findViewById(R.id.rank_com_rule_title);
        ruleTextTv= (TextView)view.findViewById(R.id.rank_com_rule_text);
        allSherLl= (LinearLayout)view.findViewById(R.id.rank_com_all_tv1);
        allSherNumTv= (TextView)view.findViewById(R.id.rank_com_all_task_num);
        monthSherLl= (LinearLayout)view.findViewById(R.id.rank_com_time_ll);
        monthSherTv= (TextView)view.findViewById(R.id.rank_com_all_time_num);
        sherLl= (LinearLayout)view.findViewById(R.id.rank_com_exp);
        nextSherTv= (TextView)view.findViewById(R.id.rank_com_exp_num);
        percentTv= (TextView)view.findViewById(R.id.rank_com_percent_num);
        // Runs after every findViewById above, because it reads the container and text views they
        // assign.
        setState();

    }
    private void setState(){
        // In type 1 mode the month container is hidden. In the other mode the total container and
        // the next-level container are hidden instead.
        if(type==1){
            allSherLl.setVisibility(View.VISIBLE);
            nextSherTv.setVisibility(View.VISIBLE);

            monthSherLl.setVisibility(View.GONE);

            taskTitleTv.setText("全部谢尔排名：");
            taskTextTv.setText(R.string.rank_one_task_nation_rule);
        }else {
            monthSherLl.setVisibility(View.VISIBLE);

            allSherLl.setVisibility(View.GONE);
            sherLl.setVisibility(View.GONE);

            taskTitleTv.setText("本月谢尔排名：");
            taskTextTv.setText(R.string.rank_one_task_month_rule);
        }
        // The rule title and rule text are hidden in both modes.
        ruleTitleTv.setVisibility(View.GONE);
        ruleTextTv.setVisibility(View.GONE);
    }
    public void updateUi(NationAndMonthRankInfo rankinfo){
        // A null argument is replaced by a newly built NationAndMonthRankInfo and handled by one
        // recursive call, so its values go through the same empty checks below.
        if(rankinfo==null){
            NationAndMonthRankInfo rankinfo1=new NationAndMonthRankInfo();
            updateUi(rankinfo1);
        }else{
            if(type==1){
                // A value reported empty by DCStrUtil.isEmpty is shown as "0"; otherwise the
                // string is shown unchanged.
                if(DCStrUtil.isEmpty(rankinfo.getRochelle())){
                    allSherNumTv.setText("0");
                }else{
                    allSherNumTv.setText(rankinfo.getRochelle());
                }
                if(DCStrUtil.isEmpty(rankinfo.getNextRochelle())){
                    nextSherTv.setText("0");
                }else{
                    nextSherTv.setText(rankinfo.getNextRochelle());
                }
            }else{
                // In monthly mode getRochelle fills the month count; the total and next-level
                // views are left untouched.
                if(DCStrUtil.isEmpty(rankinfo.getRochelle())){
                    monthSherTv.setText("0");
                }else {
                    monthSherTv.setText(rankinfo.getRochelle());
                }
            }

            // The percentage is shown in both modes, verbatim with no sign appended; only the
            // empty fallback adds "%".
            if(DCStrUtil.isEmpty(rankinfo.getPresent())){
                percentTv.setText("0%");
            }else{
                percentTv.setText(rankinfo.getPresent());
            }
        }

    }

}
