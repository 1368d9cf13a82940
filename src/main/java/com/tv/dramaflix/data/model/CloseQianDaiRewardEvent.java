/*
 * Marker class with no fields; it is usable only as a type.
 */
package com.tv.dramaflix.data.model;

public final class CloseQianDaiRewardEvent {
}
