/*
 * Property delegate caching one value; both accessors lock the delegate, so concurrent first reads
 * run the initializer once, and setValue replaces the cached value.
 */
package app.view

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyValue<T>(
    initializer: (Any?, KProperty<*>) -> T
) : ReadWriteProperty<Any?, T> {

    @JvmField
    val initializer: (Any?, KProperty<*>) -> T = initializer

    // Computed on first read unless a value was set before
    @Volatile
    @JvmField
    var cachedValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return synchronized(this) {
            // A null result is not kept, so an initializer returning null runs again on each read.
            if (cachedValue == null) {
                cachedValue = initializer.invoke(thisRef, property)
            }
            @Suppress("UNCHECKED_CAST")
            cachedValue as T
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            cachedValue = value
        }
    }
}
