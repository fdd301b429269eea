/*
 * Fills one ranking summary card whose layout is shared by two kinds of ranking. The constructor
 * finds every child view in the given root and at once shows or hides sections by rankType, so the
 * type is fixed for the holder's life. bindData then writes the ranking value, the next-rank value
 * for type 1 only, and the percentage, putting zero text in place of empty fields.
 */
package com.fenberex.app.weme.ui.rank.tab;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.rank.NationAndMonthRankInfo;
import com.welberix.app.dc.util.StringUtils;

public class RankInfoHolder {
    
    /**
     * 1 selects the nation layout with a next-rank value; any other value selects the month
     * layout.
     */
    private int rankType;
    private View rootView;
    private Context context;
    private ImageView iconView;
    private TextView titleView;
    private TextView valueView;
    private TextView monthTitleView;
    private TextView hintView;
    private TextView subtitleView;
    private TextView detailView;
    private LinearLayout nationLayout;
    private TextView nationValueView;
    private LinearLayout monthLayout;
    private TextView monthValueView;
    private LinearLayout nextLayout;
    private TextView nextValueView;
    private TextView presentView;

    /**
     * view must already contain every id looked up in bindViews; a missing id leaves a null field
     * that later calls would dereference.
     */
    public RankInfoHolder(int type, View view, Context context) {
        this.rankType = type;
        this.rootView = view;
        this.context = context;
        bindViews();
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        iconView = (ImageView) rootView.findViewById(R.id.rank_icon);
        titleView = (TextView) rootView.findViewById(R.id.rank_title);
        valueView = (TextView) rootView.findViewById(R.id.rank_my_order);
        monthTitleView = (TextView) rootView.findViewById(R.id.rank_month_order_text);
        hintView = (TextView) rootView.findViewById(R.id.more);
        subtitleView = (TextView) rootView.findViewById(R.id.rank_order_text);
        detailView = (TextView) rootView.findViewById(R.id.rank_country_order);
        
        nationLayout = (LinearLayout) rootView.findViewById(R.id.rank_nation_layout);
        nationValueView = (TextView) rootView.findViewById(R.id.rank_nation_value);
        monthLayout = (LinearLayout) rootView.findViewById(R.id.rank_month_layout);
        monthValueView = (TextView) rootView.findViewById(R.id.rank_month_value);
        nextLayout = (LinearLayout) rootView.findViewById(R.id.rank_next_layout);
        nextValueView = (TextView) rootView.findViewById(R.id.rank_next_value);
        
        presentView = (TextView) rootView.findViewById(R.id.rank_percent);
        applyTypeVisibility();
    }
    
    /**
     * 根据类型设置显示隐藏和初始文字
     */
    private void applyTypeVisibility() {
        if (rankType == 1) {
            nationLayout.setVisibility(View.VISIBLE);
            // Only the value view is shown here; nextLayout keeps the visibility the layout file
            // gives it, while the other branch hides it.
            nextValueView.setVisibility(View.VISIBLE);
            monthLayout.setVisibility(View.GONE);
            monthTitleView.setText("");
            hintView.setText(R.string.rank_format_electric);
        } else {
            monthLayout.setVisibility(View.VISIBLE);
            nationLayout.setVisibility(View.GONE);
            nextLayout.setVisibility(View.GONE);
            monthTitleView.setText("本月谢尔排名：");
            hintView.setText(R.string.rank_format_fenberex);
        }
        // Both types hide these two texts, so this holder never shows them.
        subtitleView.setVisibility(View.GONE);
        detailView.setVisibility(View.GONE);
    }
    
    /**
     * 设置值
     * @param info
     */
    public void bindData(NationAndMonthRankInfo info) {
        // A null info is replaced by a blank NationAndMonthRankInfo, so the card shows the zero
        // defaults; the recursive call runs once because the new object is not null.
        if (info == null) {
            NationAndMonthRankInfo fill = new NationAndMonthRankInfo();
            bindData(fill);
            return;
        }

        if (rankType == 1) {
            // getRochelle feeds the nation value for type 1 and the month value otherwise, so each
            // type writes only one of those two views.
            if (StringUtils.isEmpty(info.getRochelle())) {
                nationValueView.setText("0");
            } else {
                nationValueView.setText(info.getRochelle());
            }
            
            if (StringUtils.isEmpty(info.getNextRochelle())) {
                nextValueView.setText("0");
            } else {
                nextValueView.setText(info.getNextRochelle());
            }
        } else {
            if (StringUtils.isEmpty(info.getRochelle())) {
                monthValueView.setText("0");
            } else {
                monthValueView.setText(info.getRochelle());
            }
        }
        
        // The percentage text is shown as given; only the empty fallback adds a % sign.
        if (StringUtils.isEmpty(info.getPresent())) {
            presentView.setText("0%");
        } else {
            presentView.setText(info.getPresent());
        }
    }
}
