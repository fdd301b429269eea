/*
 * Turns upload status messages into callback calls on the handler's thread, keyed by message.what:
 * 0 success, 1 failure, 2 start, 3 finish, 4 progress, 5 cancel. Payloads arrive as Object arrays
 * in message.obj; success is routed by the callback's concrete type, and any code outside 0 to 5
 * is ignored.
 */
package com.fenberex.app.weme.utils.photo.utils;

import android.os.Handler;
import android.os.Message;

import com.welberix.app.dc.global.DCAppException;
import com.welberix.app.dc.http.ByteArrayResponseHandler;
import com.welberix.app.dc.http.FileResponseHandler;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.http.ResponseHandler;

class UploadCallbackHandler extends Handler {
    
    private ResponseHandler callback;
    /**
     * Holds the payload of the most recent message; each message carrying data overwrites it.
     */
    private Object[] messageArgs;
    
	public UploadCallbackHandler(ResponseHandler callback) {
		this.callback = callback;
	}
    
    @Override
    public void handleMessage(Message message) {
    	switch(message.what) {
    	case 0:
    		//notify success
    		messageArgs = (Object[]) message.obj;
    		if(messageArgs != null) {
    			if(callback instanceof HttpCallback) {
    				if(messageArgs.length >= 2)
    					((HttpCallback)callback).onSuccess((Integer)messageArgs[0], (String)messageArgs[1]);
        		} else if(callback instanceof ByteArrayResponseHandler) {
        			if(messageArgs.length >= 2)
        				((ByteArrayResponseHandler)callback).onSuccess((Integer)messageArgs[0], (byte[])messageArgs[1]);
        		} else if(callback instanceof FileResponseHandler) {
        			if(messageArgs.length >= 1) {
            			FileResponseHandler fileCallback = (FileResponseHandler)callback;
        				fileCallback.onSuccess((Integer)messageArgs[0], fileCallback.getFile());
        			}
        		}
    		}
    		break;
    	case 1:
    		//notify failure
    		messageArgs = (Object[]) message.obj;
    		// Failure payload is [statusCode, message, Exception]; a missing or shorter array
    		// drops the notice.
    		if ((messageArgs != null) && (messageArgs.length >= 3)) {
    			DCAppException error = new DCAppException((Exception)messageArgs[2]);
    			callback.onFailure((Integer)messageArgs[0], (String)messageArgs[1], error);
    		}
    		break;
    	case 2:
    		//notify start transfer
    		callback.onStart();
    		break;
    	case 3:
    		//notify finished transfer
    		callback.onFinish();
    		break;
    	case 4:
    		//notify progress change
    		messageArgs = (Object[]) message.obj;
    		// Progress payload holds two Integers, passed through in order.
    		if((messageArgs != null) && (messageArgs.length >= 2)) {
    			callback.onProgress((Integer)messageArgs[0], (Integer)messageArgs[1]);
    		}
    		break;
    	case 5:
    		//notify transfer cancelled
    		callback.onCancel();
    		break;
    	}
    }
}
