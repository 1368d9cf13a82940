package com.tv.dramaflix.data.model;

/**
 * 关闭主页面
 */

public final class FinishMainActivityEvent {
}
