package com.tv.dramaflix.ad;

import androidx.annotation.Keep;

import util.enums.a_2;
import enums.AdapterDataAccess;

@Keep
public enum BiEventProperties {
    placementId, error_code, error_info, NetworkFirmId,NetworkPlacementId,
    Revenue,Currency,coin,Ecpm,ad_type, scenes_id, ad_channel, result;

    private static final a_2 entries = AdapterDataAccess.entriesOf(values());
    public static a_2 getEntries() {
        return entries;
    }
}
