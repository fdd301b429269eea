package com.fenberex.app.weme.service.binder;

import android.os.Binder;

/**
 * 
 * @category binder
 */
public class ServiceBinder extends Binder {
}
