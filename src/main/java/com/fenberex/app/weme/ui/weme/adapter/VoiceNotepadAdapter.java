/*
 * Lists voice notes, each row showing a city name, a last time and a remark after a fixed label
 * prefix. Each row's button is wired to VoiceNotepadPlayListener. The adapter owns its list:
 * appendNotes adds to the end, and replaceNotes clears the list and refills it. Both copy the
 * given elements into the same list object and redraw.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.VoiceNotepadInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
@TargetApi(16)
public class VoiceNotepadAdapter extends BaseAdapter {
	/**
	 * Package-private so VoiceNotepadPlayListener can read the note at a row position. It starts
	 * empty so appends work at once.
	 */
	List<VoiceNotepadInfo> notepadList = new ArrayList<VoiceNotepadInfo>();
	Context context;
	public VoiceNotepadAdapter(Context context){
		super();
		this.context = context;
	}
	
	public void appendNotes(List<VoiceNotepadInfo> notes){
		// A null argument makes addAll throw before any redraw.
		notepadList.addAll(notes);
		this.notifyDataSetChanged();
	}
	
	public void replaceNotes(List<VoiceNotepadInfo> notes){
		if(notepadList != null){
			// Clearing and refilling keeps the same list object, which the play listeners read
			// through the adapter.
			this.notepadList.clear();
		}
		this.notepadList.addAll(notes);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (notepadList == null) ? 0 : notepadList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		VoiceNotepadViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_voice_notepad, null);
			holder = new VoiceNotepadViewHolder(this);
			holder.cityNameView = (TextView) convertView.findViewById(R.id.voice_notepad_city_name_tv);
			holder.lastTimeView = (TextView) convertView.findViewById(R.id.voice_notepad_last_time_tv);
			holder.remarkView = (TextView) convertView.findViewById(R.id.voice_notepad_remark_tv);
			holder.actionButton = (Button) convertView.findViewById(R.id.voice_notepad_play_button);
			holder.iconView = (ImageView) convertView.findViewById(R.id.voice_notepad_icon_iv);
			convertView.setTag(holder);
		}
		else {
			holder = (VoiceNotepadViewHolder) convertView.getTag();
		}
		holder.cityNameView.setText(notepadList.get(position).getCityName());
		holder.lastTimeView.setText(notepadList.get(position).getLastTime());
		holder.remarkView.setText("备注:"+notepadList.get(position).getRemark());
		// A new listener is set on every bind with the current position and row view, so a
		// recycled row acts on the note it now shows.
		holder.actionButton.setOnClickListener(new VoiceNotepadPlayListener(this, position, convertView));
		return convertView;
	}

}
