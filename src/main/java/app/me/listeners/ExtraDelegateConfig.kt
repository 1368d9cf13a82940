package app.me.listeners

import android.app.Activity
import kotlin.reflect.KProperty

/**
 * Reads an activity's intent extra for a delegated property: the extra named [name], or the
 * property's own name when [name] is null; [default] when the extra is missing. [kind] only tells
 * the call sites apart.
 */
class ExtraDelegateConfig<T>(private val name: String?, private val default: T, private val kind: Int) : (Any?, KProperty<*>) -> T {
    override fun invoke(thisRef: Any?, property: KProperty<*>): T {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        return (thisRef as Activity).intent.extras?.get(name ?: property.name) as T? ?: default
    }
}
