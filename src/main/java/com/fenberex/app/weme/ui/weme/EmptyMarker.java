/*
 * Declares an empty package-private class that carries no state or behavior.
 */
package com.fenberex.app.weme.ui.weme;

class EmptyMarker {

}
