package com.tv.dramaflix.data.model;

/**
 * 刷新签到列表
 */

public final class RefreshSign {

}
