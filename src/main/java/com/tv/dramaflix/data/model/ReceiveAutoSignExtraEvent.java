package com.tv.dramaflix.data.model;

/**
 * 领取自动签到的额外奖励
 */

public final class ReceiveAutoSignExtraEvent {
}
