/*
 * Handles raw byte responses: sendSuccess posts the status and bytes, and the dispatcher delivers
 * them to onSuccess for subclasses to override.
 */
package com.welberix.app.dc.http;

public class ByteArrayResponseHandler extends ResponseHandler {
	public ByteArrayResponseHandler(){
		
	}
	
	public void onSuccess(int statusCode, byte[] responseBody) {
		
	}

	public void sendSuccess(int statusCode, byte[] responseBody) {
		sendMessage(buildMessage(SUCCESS_MESSAGE, new Object[] { statusCode, responseBody }));
	}
	
	
}
