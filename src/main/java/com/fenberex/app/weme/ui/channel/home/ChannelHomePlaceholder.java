/*
 * An empty package-private class with no members or behaviour.
 */
package com.fenberex.app.weme.ui.channel.home;

class ChannelHomePlaceholder {
}
