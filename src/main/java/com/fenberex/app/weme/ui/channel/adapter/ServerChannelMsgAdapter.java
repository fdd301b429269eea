/*
 * Renders a channel's message feed and picks one of three row layouts for each message: text,
 * image, or a nested list of news articles. getItemViewType turns each message's msgtype string
 * into a type number. getView uses that number twice: to pick the layout when inflating, and to
 * pick which holder field to fill when binding. The message list comes from the constructor and
 * can be swapped by refresh, which then notifies the view.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.MsgNew;
import com.fenberex.app.weme.domain.channel.RecordsMsgInfo;
import com.fenberex.app.weme.ui.rank.listutil.ListHeightUtil;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 服务频道动态信息适配器
 * 
 *
 */
public class ServerChannelMsgAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Built lazily in getDisplay and then reused; each call builds a fresh options object from it.
	 */
	private DisplayImageOptions.Builder mDisplayOption;
	private List<RecordsMsgInfo> msgInfoList;
	
	
	public ServerChannelMsgAdapter(Context context,List<RecordsMsgInfo> msgInfoList) {
		this.context = context;
		// The given list object is stored as it is, not copied.
		this.msgInfoList = msgInfoList;
	}
	
	public void refresh(List<RecordsMsgInfo> msgInfoList){
		// A list judged null by DCGeneralUtil.isNull is ignored, and the old messages stay.
		if(!DCGeneralUtil.isNull(msgInfoList)){
			this.msgInfoList = msgInfoList;
			notifyDataSetChanged();
		}
	}
	

	@Override
	public int getCount() {
		return msgInfoList == null ? 0 : msgInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		RecordsMsgInfo recordsMsgInfo = msgInfoList.get(position);
		ViewHolder holder;
		if(convertView == null){
			// Only the holder field for this row's type is set. ListView passes back a convertView
			// only from a row of the same type, so the binding switch below finds that field
			// filled. For example, a text row gets msgTv, while msgImg and msgLv stay null.
			holder = new ViewHolder();
			switch (type) {
			case 1:
				convertView = LayoutInflater.from(context).inflate(R.layout.channel_item_server_text, null);
				holder.msgTv = (TextView) convertView.findViewById(R.id.channel_com_text);
				break;
			case 2:
				convertView = LayoutInflater.from(context).inflate(R.layout.channel_item_server_img, null);
				holder.msgImg = (ImageView) convertView.findViewById(R.id.channel_com_img);
				break;
			case 3:
				convertView = LayoutInflater.from(context).inflate(R.layout.channel_item_server_listview, null);
				holder.msgLv = (ListView) convertView.findViewById(R.id.channel_com_news);
				break;

			default:
				// Type 0 gets an empty placeholder View whose holder has no fields set, and the
				// binding switch below does nothing for it.
				convertView = new View(context);
				break;
			}
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		switch (type) {
		case 1:
			holder.msgTv.setText(recordsMsgInfo.getText().getContent());
			break;
		case 2:
			ImageLoader.getInstance().displayImage(recordsMsgInfo.getImage().getMedia_url(), holder.msgImg, getDisplay(), null);
			break;
		case 3:
			List<MsgNew> articles = recordsMsgInfo.getNews().getArticles();
			// A new MsgNewAdapter is made on every bind. The nested ListView is then sized to all its
			// children, so every article shows without inner scrolling.
			MsgNewAdapter newAdapter = new MsgNewAdapter(context, articles);
			holder.msgLv.setAdapter(newAdapter);
			ListHeightUtil.fitHeightToContent(holder.msgLv);
			break;

		default:
			break;
		}
		
		return convertView;
	}
	
	private DisplayImageOptions getDisplay() {
		if (DCGeneralUtil.isNull(mDisplayOption)) {
			mDisplayOption = new DisplayImageOptions.Builder()
					.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
					.cacheOnDisc(true);
		}
		return mDisplayOption.build();
	}

	/**
	 * 返回 1:即获取文字布局 2:即为图片布局 3:news布局
	 */
	@Override
	public int getItemViewType(int position) {
		String msgtype = msgInfoList.get(position).getMsgtype();
		// Any msgtype other than text, image or news keeps 0 and is shown as the empty placeholder
		// row.
		int type=0;
		if(msgtype.equals("text")){
			type=1;
		}else if(msgtype.equals("image")){
			type=2;
		}else if(msgtype.equals("news")){
			type=3;
		}
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// The count is six, while getItemViewType returns only 0 to 3; every returned value has to
		// stay below this count, and each one does.
		return 6;
	}

	class ViewHolder {
		TextView msgTv;
		ImageView msgImg;
		ListView msgLv;
		ImageButton msgBtn;
	}
}
