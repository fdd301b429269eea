/*
 * Declares an empty package-private class that holds no state or behavior.
 */
package com.fenberex.app.weme.ui.channel;

class ChannelPlaceholder {
}
