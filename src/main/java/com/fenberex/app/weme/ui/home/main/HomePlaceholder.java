/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package com.fenberex.app.weme.ui.home.main;

class HomePlaceholder {
}
