/*
 * Gson TypeToken subclass that captures List<? extends AbTestConfig>, so the element type is
 * available when the list is deserialized.
 */
package com.tv.dramaflix.util;

import com.google.gson.reflect.TypeToken;
import com.tv.dramaflix.data.model.AbTestConfig;

import java.util.List;

public final class DynamicConfigUtil$parseAbTestAdIdConfig$abTestList$1 extends TypeToken<List<? extends AbTestConfig>> {
}
