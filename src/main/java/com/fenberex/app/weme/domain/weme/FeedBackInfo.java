package com.fenberex.app.weme.domain.weme;

/**
 * A feedback entry.
 */
public class FeedBackInfo {

}
