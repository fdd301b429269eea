package com.fenberex.app.weme.ui.channel.adapter;

/**
 * Package-private class with no fields or methods.
 */
class SpareStub {
}
