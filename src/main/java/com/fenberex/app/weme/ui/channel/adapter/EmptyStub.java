/*
 * Declares an empty package-private class holding no fields or methods.
 */
package com.fenberex.app.weme.ui.channel.adapter;

class EmptyStub {
}
