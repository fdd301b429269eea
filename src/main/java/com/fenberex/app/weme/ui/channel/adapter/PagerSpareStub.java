/*
 * Package-private class with no fields, constructors or methods.
 */
package com.fenberex.app.weme.ui.channel.adapter;

class PagerSpareStub {
}
