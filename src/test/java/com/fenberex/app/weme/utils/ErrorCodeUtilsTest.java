/*
 * Checks how ErrorCodeUtils reads the ERRORCODE field of a JSON answer and turns codes into
 * messages, including the -100 fallback for bodies it cannot read.
 */
package com.fenberex.app.weme.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorCodeUtilsTest {

	@Test
	public void errorCodeWithOrWithoutPrefixGivesTheSameNumber() {
		assertEquals(0, ErrorCodeUtils.parseErrorCode("{\"ERRORCODE\":\"0\",\"RESULT\":{}}"));
		// ME18003 and 18003 both give 18003, so the prefix is dropped before the digits are
		// parsed.
		assertEquals(18003, ErrorCodeUtils.parseErrorCode("{\"ERRORCODE\":\"ME18003\"}"));
		assertEquals(18003, ErrorCodeUtils.parseErrorCode("{\"ERRORCODE\":\"18003\"}"));
	}

	@Test
	public void bodyWithoutErrorCodeFallsBackToNetworkFailure() {
		// A missing field and a body that is not JSON both give -100 rather than an exception.
		assertEquals(-100, ErrorCodeUtils.parseErrorCode("{\"RESULT\":\"x\"}"));
		assertEquals(-100, ErrorCodeUtils.parseErrorCode("not json"));
	}

	@Test
	public void codeWithNothingAfterThePrefixFallsBackToNetworkFailure() {
		// A bare prefix leaves no digits, and both ErrorCodeUtils and ErrorCodeUtil are expected
		// to answer -100.
		assertEquals(-100, ErrorCodeUtils.parseErrorCode("{\"ERRORCODE\":\"ME\"}"));
		assertEquals(-100, ErrorCodeUtil.getIntErrorCode("{\"ERRORCODE\":\"ME\"}"));
	}

	@Test
	public void knownCodeReplacesTheMessageAndReservedCodesKeepIt() {
		assertEquals("亲，用户名不存在！", ErrorCodeUtils.getErrorMessage(18003, "x"));
		// 600 keeps the message passed in, while 18003 replaces it with its own text.
		assertEquals("kept", ErrorCodeUtils.getErrorMessage(600, "kept"));
	}
}
