/*
 * One Function1 whose kind picks its role. Kind 0 reacts to a Boolean: when true, it marks the
 * dialog initialized and shows a native ad. Any other kind fills a request body with the selected
 * category ids.
 */
package app.home

import com.drake.net.request.BodyRequest as HttpRequestBuilder
import android.widget.FrameLayout
import org.json.JSONArray
import org.json.JSONObject
import app.ads.AdManager

internal class PreferredTypeCallback(
    private val owner: TagPageDialog,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A false value changes nothing, and a value that is not a Boolean throws
                // ClassCastException.
                if (value as Boolean) {
                    owner.initialized = true
                    AdManager.showNativeAd(owner.binding.layoutAdContainer as FrameLayout, "drama_tag_page")
                }
            }
            else -> {
                val request = value as HttpRequestBuilder
                val categoryTags = JSONObject()
                val categoryTagsArray = JSONArray()
                // Ids keep the order of owner.items, and with nothing selected the body is
                // {"categoryTags":[]}.
                owner.items.filter { it.isSelected }.forEach {
                    categoryTagsArray.put(it.data.categoryId)
                }
                categoryTags.put("categoryTags", categoryTagsArray)
                request.json(categoryTags)
            }
        }
    }
}
