/*
 * Binds a list of TaskDetailInfo ranking entries to list rows. Each row shows a rank number,
 * nickname, gender icon, level and title, stars, a value, an avatar and a source line, and some
 * source types also get an add-friend button. getView reuses or inflates a row, keeps its views in
 * a Holder stored as the row tag, puts the entry in the rankWideInfo field and then calls
 * initData, which reads that field. A successful add-friends request marks its entry as type 1 and
 * refreshes the list, so that row's button is hidden.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.rank.TaskDetailInfo;
import com.fenberex.app.weme.net.channel.ChannelRequesMethod;
import com.fenberex.app.weme.ui.channel.AddFriendsActivity;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.ToastUtil;
import com.welberix.app.dc.http.DCStringHttpResponseListener;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class RankWideAdapter extends BaseAdapter {

	private Context context;
	private List<TaskDetailInfo> list;
	/**
	 * Entry being bound right now. getView sets it just before initData reads it, so it is only
	 * valid during one bind and is overwritten by the next row.
	 */
	private TaskDetailInfo rankWideInfo;

	public RankWideAdapter(Context context) {
		this(context, null);
	}

	public RankWideAdapter(Context context, List<TaskDetailInfo> list) {
		super();
		this.context = context;
		this.list = list;
	}

	/**
	 * Swaps in the backing list and makes the list view rebind its visible rows. A null list shows
	 * no rows, because getCount then returns 0.
	 */
	public void onRefersh(List<TaskDetailInfo> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// This must happen before initData, which takes the entry from this field and not from its
		// position argument.
		rankWideInfo = list.get(position);

		// A null convertView means there is no row to recycle, so a new one is inflated and its
		// views are looked up once. A recycled row already carries its Holder as its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.rank_item_rankdetail, null);
			holder = new Holder();
			initView(convertView, holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// 初始化内容数据
		holder.wideTv.setText(new StringBuilder(String.valueOf(position + 1))
				.append(".").toString());
		// The rank text is position plus one, so the first row reads "1.". initData then sets
		// every other view, because a recycled row still holds the previous entry's values.
		initData(holder, position);
		return convertView;
	}

	/**
	 * 加载数据
	 * 
	 */
	private void initData(Holder holder, int pos) {
		holder.nickNameTv.setText(rankWideInfo.getNickName());
		// Gender 1 and gender 0 each pick a drawable. Any other value clears the icon so a
		// recycled row drops the old one.
		if (1 == rankWideInfo.getGender()) {
			holder.genderTv.setImageResource(R.drawable.rank_act_wide_gender);
		} else if (rankWideInfo.getGender() == 0) {
			holder.genderTv.setImageResource(R.drawable.rank_wide_genderwoman);
		} else {
			holder.genderTv.setImageDrawable(null);
		}

		// Both grade and title must be non-empty. For example, grade "3" and title "X" give
		// "LV.3X". If either is empty, a fixed level-0 label is shown.
		if (!DCStrUtil.isEmpty(rankWideInfo.getGrade())
				&& !DCStrUtil.isEmpty(rankWideInfo.getTitle())) {
			holder.gradeTitleTv.setText("LV." + rankWideInfo.getGrade()
					+ rankWideInfo.getTitle());
		} else {

			holder.gradeTitleTv.setText("LV.0微密新手");
		}
		holder.starRb.setRating(rankWideInfo.getStar());
		if (DCStrUtil.isEmpty(rankWideInfo.getItemValue())) {
			holder.doingNum.setText("");
		} else {

			holder.doingNum.setText(rankWideInfo.getItemValue());
		}
		// The source line starts as the area plus a space, or as empty text. The branches below
		// append to it, and it is written to areaTv at the end. For example, area "A", fType 4 and
		// channel "C" give "A 来自+频道 C".
		String area = "";
		if (!DCStrUtil.isEmpty(rankWideInfo.getUserArea())) {

			area = new StringBuilder(String.valueOf(rankWideInfo.getUserArea()))
					.append(" ").toString();
		}
		// If the avatar URI is empty, the default head drawable is shown. Loaded images are cached
		// in memory and on disc.
		ImageLoader.getInstance().displayImage(rankWideInfo.getUserHeadName(),
				holder.headIm,
				new DisplayImageOptions.Builder()
						.showImageForEmptyUri(R.drawable.wm_one_user_head)
						.imageScaleType(ImageScaleType.EXACTLY)
						.cacheInMemory(true).cacheOnDisc(true).build());

		if (rankWideInfo.getfType() == 4 || rankWideInfo.getfType() == 5) {

			if (rankWideInfo.getfType() == 4) {

				area = new StringBuilder(String.valueOf(area)).append("来自+频道")
						.toString();
			} else if (rankWideInfo.getfType() == 5) {

				area = new StringBuilder(String.valueOf(area)).append("来自++频道")
						.toString();
			}
			if (!DCStrUtil.isEmpty(rankWideInfo.getFromChannel())) {

				area = new StringBuilder(String.valueOf(area)).append(" ")
						.append(rankWideInfo.getFromChannel()).toString();
			}
			// 行视图可能被复用，之前可能被隐藏
			holder.isFollow.setVisibility(View.VISIBLE);
			holder.isFollow.setText("加好友");
			// 记住本行对应的数据，点击时不受后续行绑定的影响
			final TaskDetailInfo itemInfo = rankWideInfo;
			// The handler uses itemInfo and not the field, because later binds overwrite the field
			// before any click happens.
			holder.isFollow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// An isAllowedOpinion of 0 blocks adding, and the click only shows a message.
					if (itemInfo.getIsAllowedOpinion() == 0) {
						Toast.makeText(context, "主人，TA设置了不允许添加为好友呢", 0)
								.show();
					} else {

						if (!DCGeneralUtil.isNull(itemInfo
								.getIsVerifyOpinion())) {

							// Value 1 opens AddFriendsActivity with the nickname, account ID and
							// gender as extras. Value 0 sends the request straight away from the
							// current user's account. Other values do nothing.
							if (1 == itemInfo.getIsVerifyOpinion()) {
								Intent intent = new Intent(context,
										AddFriendsActivity.class);
								intent.putExtra("feiendsNickname",
										itemInfo.getNickName());
								intent.putExtra("friendaccountID",
										itemInfo.getAccountID());
								intent.putExtra("friendsGender",
										itemInfo.getGender());
								context.startActivity(intent);
							} else if (itemInfo.getIsVerifyOpinion() == 0) {

								// The listener keeps this row's data so that a success updates
								// that entry.
								AddFriendsListener addFriendsListener = new AddFriendsListener(
										pos);
								addFriendsListener.info = itemInfo;
								ChannelRequesMethod.addFriends(context, "",
										App.getInstance().getUserInfo().accountID,
										"",
										itemInfo.getAccountID(), "", "",
										addFriendsListener);

							}

						}

					}

				}

			});
		} else if (rankWideInfo.getfType() == 1) {

			// Type 1 is what a successful request sets, so these rows show the friend source text
			// and no button.
			area = new StringBuilder(String.valueOf(area)).append("来自微密好友")
					.toString();
			// 隐藏按钮
			holder.isFollow.setVisibility(View.GONE);
		} else {
			holder.isFollow.setVisibility(View.GONE);
		}

		holder.areaTv.setText(area);
	}

	/**
	 * 初始化view
	 */
	private void initView(View convertView, Holder holder) {

		holder.headIm = (ImageView) convertView
				.findViewById(R.id.rank_item_rank_detail_head);

		holder.wideTv = (TextView) convertView
				.findViewById(R.id.rank_item_rank_detail_recordIDTv);
		holder.nickNameTv = (TextView) convertView
				.findViewById(R.id.rank_item_rank_detail_nicknameTv);
		holder.genderTv = (ImageView) convertView
				.findViewById(R.id.rank_item_rank_detail_genderIm);
		holder.gradeTitleTv = (TextView) convertView
				.findViewById(R.id.rank_item_rank_detail_gradeTitleTv);
		holder.areaTv = (TextView) convertView
				.findViewById(R.id.rank_item_rank_detail_areaTv);
		holder.isFollow = (TextView) convertView
				.findViewById(R.id.rank_item_rank_detail_isValidTv);
		holder.starRb = (RatingBar) convertView
				.findViewById(R.id.rank_item_rank_detail_star);
		holder.doingNum = (TextView) convertView
				.findViewById(R.id.rank_item_rank_detail_shellTv);

		convertView.setTag(holder);
	}

	private class Holder {

		ImageView headIm;// 头像

		TextView wideTv;// 排名
		TextView nickNameTv;// 昵称
		ImageView genderTv;// 性别
		TextView gradeTitleTv;// 等级、称号
		TextView areaTv;// 地域
		TextView isFollow;// 加好友按钮

		RatingBar starRb;// 星级
		TextView doingNum;// 成就数
	}

	/**
	 * 监听加好友
	 */
	public class AddFriendsListener extends DCStringHttpResponseListener {
		/**
		 * Row index, used to find the entry only when info was not set.
		 */
		private int pos;
		/**
		 * Entry the request was sent for. The click handler assigns it right after construction.
		 */
		private TaskDetailInfo info;

		public AddFriendsListener(int pos) {
			this.pos = pos;
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			int errorCode = ErrorCodeUtil.getIntErrorCode(content);
			// Code 0 sets the entry to type 1, and notifyDataSetChanged rebinds the rows, so this
			// one now shows the friend source and no button. Any other code shows the message
			// ErrorCodeUtil builds from the code and body.
			if (errorCode == 0) {
				(info != null ? info : list.get(pos)).setfType(1);
				notifyDataSetChanged();
				ToastUtil.showToast(context.getApplicationContext(),
						"主人，添加好友成功");
			} else {
				ToastUtil.showToast(context.getApplicationContext(), ErrorCodeUtil.getError(errorCode, content));

			}

		}

		@Override
		public void onFailure(int statusCode, String content, Throwable error) {
			super.onFailure(statusCode, content, error);
			// A failed request shows the message ErrorCodeUtil gives for code 11 and leaves the
			// entry unchanged.
			ToastUtil.showToast(context.getApplicationContext(), ErrorCodeUtil.getError(11, null));

		}

		@Override
		public void onFinish() {
			super.onFinish();
		}

	}

}
