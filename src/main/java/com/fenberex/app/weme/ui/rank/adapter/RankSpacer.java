/*
 * Declares an empty package-private class holding no state or methods.
 */
package com.fenberex.app.weme.ui.rank.adapter;

class RankSpacer {}
