package com.tv.dramaflix.data.model;

/**
 * 刷新 首页观看记录
 */

public final class RefreshHomeRecord {
}
