/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fenberex.app.weme.ui.weme.adapter;

class SpareClassTwo {
}
