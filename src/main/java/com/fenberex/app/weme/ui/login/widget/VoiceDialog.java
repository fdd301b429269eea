/*
 * Shows a recording dialog with cancel, send, seconds and volume views. onCreate must run before
 * showSecond, because the views are looked up there. Each showSecond call records the elapsed
 * seconds, shows the seconds left out of PolingDuration and swaps the volume icon.
 */
package com.fenberex.app.weme.ui.login.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;

import java.util.Random;

public class VoiceDialog extends Dialog {
	
	/**
	 * Number of seconds that the countdown in showSecond counts down from.
	 */
	private static final int  PolingDuration = 10;
	private TextView tv_voice_second;
	private ImageView iv_voice_cancel;
	private ImageView iv_voice_send;
	private ImageView iv_voice_volume;
	private Context context;
	private String flag;
	
	private boolean timeout = true;
	
	public VoiceDialog(Context context,String flag, int theme) {
		super(context, theme);
		this.context = context;
		this.flag = flag;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.voice_dialog);
		iv_voice_cancel = (ImageView) findViewById(R.id.iv_voice_cancel);
		iv_voice_send = (ImageView) findViewById(R.id.iv_voice_send);
		tv_voice_second = (TextView) findViewById(R.id.tv_voice_second);
		iv_voice_volume = (ImageView) findViewById(R.id.iv_voice_volume);
		
		setListener();
		
	
	}
	
	
	private void setListener(){
		
	}
	
	private int count;
	
	
	/**
	 * Stores second for getCount and shows PolingDuration minus it, so 3 gives "7"; values above
	 * 10 give negative text, such as "-2" for 12.
	 */
	public void showSecond(int second){
		
		count = second;
		tv_voice_second.setText(""+(PolingDuration - second));
		showVolume();
	}
	
	
	void showVolume(){
		
		iv_voice_volume.setImageResource(getvolumeImage());
		
	}
	
	/**
	 * Picks one of six amplitude drawables at random (nextInt(6) yields 0 to 5), so the icon is
	 * not derived from any input to this class.
	 */
	private int getvolumeImage(){
		Random random = new Random();
		int number = random.nextInt(6);
		int img[] = {R.drawable.amp1,R.drawable.amp2,R.drawable.amp3,R.drawable.amp4,R.drawable.amp5,R.drawable.amp6};
		return img[number];
	}
	
	public int getCount() {
		return count;
	}
	
	public void cancelDialog(){
		this.cancel();
	}

	public boolean isTimeout() {
		return timeout;
	}

}
