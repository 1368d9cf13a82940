package com.tv.dramaflix.data.model;

/**
 * 刷新积分
 */

public final class RefreshPoints {

}
