/*
 * Holds one sign-in day: its day number, reward count, state and sign-in details. The two
 * constructors differ only in whether state is set; without it, state stays 0, which equals
 * AFTER_SIGN.
 */
package com.tv.dramaflix.data.model;

/**
 * 签到
 */

public class SignBean {

    public static final int AFTER_SIGN = 0;
    public static final int NEED_SIGN = 1;
    public static final int SIGNED = 2; //已签

    public int day; // 1,2，...
    public boolean needSign; //是否需要签
    public int rewardCount;
    public int signDay;
    public String signKey;
    public int signType;
    public String signValue;
    public int state; // 签到的状态

    public SignBean(int state, int rewardCount, int day) {
        this.state = state;
        this.rewardCount = rewardCount;
        this.day = day;
    }

    public SignBean(int rewardCount, int day) {
        this.rewardCount = rewardCount;
        this.day = day;
    }




}
