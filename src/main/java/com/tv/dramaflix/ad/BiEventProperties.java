/*
 * Property keys for event reports, covering placement, error, network, revenue, currency, coin,
 * eCPM, ad type, scene, channel and result; getEntries returns an EnumEntries list built once.
 */
package com.tv.dramaflix.ad;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BiEventProperties {
    placementId, error_code, error_info, NetworkFirmId,NetworkPlacementId,
    Revenue,Currency,coin,Ecpm,ad_type, scenes_id, ad_channel, result;

    private static final EnumEntries<BiEventProperties> entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<BiEventProperties> getEntries() {
        return entries;
    }
}
