package com.tv.dramaflix.ad;

import androidx.annotation.Keep;

import util.enums.a_2;
import enums.AdapterDataAccess;

@Keep
public enum BiEventName {
    ad_imp,
    ad_request,
    ad_click,
    ad_impression,
    show_fail, // ad show fail
    load_fail, // ad request fail
    scene_reach;
    private static final a_2 entries = AdapterDataAccess.entriesOf(values());
    public static a_2 getEntries() {
        return entries;
    }
}
