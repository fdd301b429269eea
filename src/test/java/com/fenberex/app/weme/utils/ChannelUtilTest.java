/*
 * Checks the fast-click guard: a tap 100 ms after an accepted one counts as fast, and a tap 550 ms
 * after it does not.
 */
package com.fenberex.app.weme.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelUtilTest {

	@Test
	public void secondTapWithinTheIntervalIsFastAndOnePastItIsNot() throws InterruptedException {
		// The first sleep lets any interval left from earlier taps run out, so this tap is
		// accepted.
		Thread.sleep(600);
		assertFalse(ChannelUtil.isFastClick());
		Thread.sleep(100);
		assertTrue(ChannelUtil.isFastClick());
		Thread.sleep(450);
		assertFalse("the interval counts from the last accepted tap", ChannelUtil.isFastClick());
	}
}
