package com.tv.dramaflix.data.model;

/**
 * 自动签到
 */

public final class AutoSignInEvent {
}
