/*
 * Turns the remaining-data query result into the figures shown on CheckMyFlowActivity, then starts
 * the progress animation. On error code 0, the parsed flow info supplies the monthly threshold and
 * the used amount as strings. Their difference is the remainder, and all three values are
 * formatted to one decimal place with the unit appended. The remaining share becomes a whole
 * percent in totalFlow, and a FlowProgressRunner thread then counts usedFlow up to it. For
 * non-zero codes, only the listed codes show a toast, and any other code shows nothing.
 */
package com.fenberex.app.weme.ui.weme;

import java.text.DecimalFormat;

import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 查询剩余流量接口回调
 */
public class CheckMyFlowCallback extends HttpCallback {
	final CheckMyFlowActivity activity;
	
	public CheckMyFlowCallback(CheckMyFlowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, String response) {
		super.onSuccess(statusCode, response);
		
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if(errorCode == 0) { //接口调用成功
			
			activity.userFlowInfo = ResponseParser.parseUserFlowInfo(response);
			if (!ObjectUtils.isEmpty(activity.userFlowInfo)) {
				DecimalFormat df = new DecimalFormat("0.0");
				// parseDouble throws NumberFormatException when threshold or sum_data is not
				// numeric, and nothing in this method catches it.
				double threshold = Double.parseDouble(activity.userFlowInfo.threshold);
				double sumData = Double.parseDouble(activity.userFlowInfo.sum_data);
				double remainData = threshold - sumData;
				activity.flowRemain.setText("流量套餐：" + df.format(threshold) + activity.userFlowInfo.unit + "/月");
				activity.flowUnit.setText(df.format(sumData) + activity.userFlowInfo.unit);
				activity.flowTip.setText(df.format(remainData) + activity.userFlowInfo.unit);
				activity.flowUsed.setText(df.format(remainData) + activity.userFlowInfo.unit);
				activity.flowTotal.setText(df.format(threshold) + activity.userFlowInfo.unit + "/月");
				// Example: a threshold of 1024 with sum_data 300 gives 724 / 1024 * 100 = 70.7,
				// which is rounded up to 71.
				activity.totalFlow = (int) Math.ceil((threshold - sumData) / threshold * 100);
				// usedFlow is reset to 0 so that the animation starts from empty every time a
				// result arrives.
				activity.usedFlow = 0;

				Thread progressThread = new Thread(new FlowProgressRunner(activity));
				progressThread.start();
			}
		} else {//接口调用错误
			if(24903 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "服务暂时不可用,请稍后再试!");
			} else if(1002 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "appKey需使用从示例公司申请得到的appKey");
			} else if(1021 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "服务暂时不可用,请稍后再试!");
			} else if(1023 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "请检查输入参数");
			} else if(1023 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "请检查输入参数");
			}else if(18908 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "请绑定机器");
			}else if(24905 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "服务暂时不可用,请稍后再试!");
			}else if(1001 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "服务器开小差了");
			} else if(24902 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "imsi不存在");
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, String response, Throwable throwable) {
		super.onFailure(statusCode, response, throwable);
		
		ToastUtils.showShort(activity.getApplicationContext(), 
				ErrorCodeUtils.getErrorMessage(11, null));
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
	}
}
