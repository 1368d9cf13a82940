package com.tv.dramaflix.data.model;

/**
 * 开启登录
 */

public final class LoginPopEvent {
}
