package com.welberix.app.dc.http;

/**
 * Description DCRequestMethod 的回调，与 HttpCallback 相同：onStart、onSuccess(int, String)、
 * onFailure(int, String, Throwable)、onFinish
 * 
 */
public class DCStringHttpResponseListener extends HttpCallback {
}
