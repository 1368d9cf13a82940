/*
 * Push-related string constants: one topic name and the type values that mark check-in pushes,
 * local resident and timed pushes, three local reward variants and drama recommendation pushes.
 */
package com.tv.dramaflix.data.model;

/**
 * 推送类型
 */

public final class PushKt {
    public static final String TOPIC = "DRAMA_FLIX";
    public static final String TYPE_CHECK_IN = "check_in"; // 签到
    public static final String TYPE_LOCAL_RESIDENT_PUSH = "local_resident_push"; // 推送 本地 常驻-推送
    public static final String TYPE_LOCAL_TIMED_PUSH = "local_timed_push"; //推送 本地-定时任务推送
    public static final String TYPE_LOCAL_REWARD_FCM = "local_reward_push_fcm"; // 本地-激励任务推送FCM
    public static final String TYPE_LOCAL_REWARD_MOVE_BACK = "local_reward_push_move_back"; // 本地-激励任务推送 移除后台
    public static final String TYPE_LOCAL_REWARD_RESIDENT = "local_reward_push_resident"; // 本地-激励任务推送 常驻
    public static final String TYPE_ELLATIA = "ellatia_recommend"; // 剧目
}
