/*
 * Names of the ad and scene events that get reported; getEntries returns the enum's constants as a
 * Kotlin EnumEntries list built once from values().
 */
package com.tv.dramaflix.ad;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BiEventName {
    ad_imp,
    ad_request,
    ad_click,
    ad_impression,
    show_fail, // ad show fail
    load_fail, // ad request fail
    scene_reach;
    private static final EnumEntries<BiEventName> entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<BiEventName> getEntries() {
        return entries;
    }
}
