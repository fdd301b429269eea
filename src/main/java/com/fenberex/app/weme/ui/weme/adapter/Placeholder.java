/*
 * Declares an empty package-private class with no members.
 */
package com.fenberex.app.weme.ui.weme.adapter;

class Placeholder {
}
