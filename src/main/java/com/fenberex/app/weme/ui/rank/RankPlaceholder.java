package com.fenberex.app.weme.ui.rank;

/**
 * 排行榜单占位类
 * 
 *
 */
class RankPlaceholder {
}
