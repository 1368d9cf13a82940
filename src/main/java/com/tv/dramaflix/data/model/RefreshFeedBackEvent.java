/*
 * Marker type with an explicit no-argument constructor and no state.
 */
package com.tv.dramaflix.data.model;

/**
 * 刷新反馈列表
 */

public final class RefreshFeedBackEvent {


    public RefreshFeedBackEvent() {
    }
}
