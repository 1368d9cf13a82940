package com.tv.dramaflix.data.model;

/**
 * 重新开启详情页的倒计时
 */

public final class ResetVideoDetailCountDownEvent {


}
