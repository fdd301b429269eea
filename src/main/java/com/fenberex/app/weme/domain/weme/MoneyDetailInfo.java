package com.fenberex.app.weme.domain.weme;

/**
 * An entry of the money detail.
 */
public class MoneyDetailInfo {

}
