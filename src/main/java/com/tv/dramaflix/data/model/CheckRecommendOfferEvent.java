package com.tv.dramaflix.data.model;

/**
 * 检查是否显示 推荐任务
 */

public final class CheckRecommendOfferEvent {
}
