/*
 * An empty package-private class: it declares no fields or methods.
 */
package com.fenberex.app.weme.ui.channel.adapter;

class ChannelPlaceholder {
	
}
