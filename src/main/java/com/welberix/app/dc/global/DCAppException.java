/*
 * Checked exception with a message. The wrapping constructor reuses the cause's message and
 * tolerates a null cause.
 */
package com.welberix.app.dc.global;

/**
 * Description 请求等操作的失败原因
 * 
 */
public class DCAppException extends Exception {
	private static final long serialVersionUID = 1L;

	public DCAppException(String message) {
		super(message);
	}

	public DCAppException(Exception cause) {
		super(cause == null ? null : cause.getMessage(), cause);
	}
}
