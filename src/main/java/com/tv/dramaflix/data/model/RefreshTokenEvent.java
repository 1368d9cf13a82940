package com.tv.dramaflix.data.model;

/**
 * 刷新 token
 */

public final class RefreshTokenEvent {

}
