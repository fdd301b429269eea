package com.fenberex.app.weme.domain.weme;

/**
 * A stock message.
 */
public class StockMessageInfo {

}
