/*
 * Gives a bound client control of one microphone recording held on RecorderService. startRecording
 * replaces any running recorder with a new AMR recorder that writes to the given path, and
 * stopRecording stops and frees it. Both report through the service's callback. The recorder and
 * the callback are fields of the service, while the recording flag belongs to this binder.
 */
package com.fenberex.app.weme.ui.login.service;

import android.media.MediaRecorder;
import android.os.Binder;

import com.fenberex.app.weme.ui.login.utils.RecorderCallBack;
import com.fenberex.app.weme.ui.login.utils.RecorderControl;

import java.io.IOException;

public class RecorderBinder extends Binder implements RecorderControl {
	
	final RecorderService  service;
	private boolean recording=false;
	public RecorderBinder(RecorderService service) {
		super();
		this.service = service;
	}


	/**
	 * 设置回调接口方法
	 */
	
	@Override
	public void setCallBack(RecorderCallBack callBack) {
		service.callBack = callBack;
	}

	/**
	 * 开始录音*/
	
	public void startRecording(String path){
		try {
			// A running recorder is stopped and released first, so a second start switches to the
			// new path instead of keeping the old recorder alive.
			if(service.recorder != null&&recording){
			    //录音机已经在运行,先停止并释放
				//停止录音
				service.recorder.stop();
				//释放
				service.recorder.release();
				recording = false;
				service.recorder = null;
			}
		    //创建一个新的录音机
			service.recorder = new MediaRecorder();
			//设置输入源是麦克风
			service.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			//设置输出格式是AMR
			service.recorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
			//设置声音编码
			service.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			//设置录音比特率
			service.recorder.setAudioEncodingBitRate(5000);
			service.recorder.setOutputFile(path);
			service.recorder.prepare();
			service.recorder.start();
			recording = true;
			// This callback runs every time a start succeeds, so setCallBack must be called before
			// the first start.
			service.callBack.onRecorderStart();
			 
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Any failure above leaves recording false, so this releases a half-configured
			// recorder and clears the field.
			if(!recording && service.recorder != null){
				service.recorder.release();
				service.recorder = null;
			}
		}
		
	}

	/**
	 * 停止录音
	 */
	@Override
	public void stopRecording(boolean confirm) {
		if(service.recorder!= null&&recording){
			try {
				service.recorder.stop();
				//开始回调
				service.callBack.onRecorderStop(confirm);
			} catch (RuntimeException e) {
				// The finally block below still resets and releases the recorder on this early
				// return; only the stop callback is skipped.
				return;
			}finally{
				service.recorder.reset();
				service.recorder.release();
				recording = false;
				service.recorder = null;
			}
		}
	}

	/**
	 * 是否正在录音
	 */
	@Override
	public boolean isRecording() {
		return recording;
	}

}
