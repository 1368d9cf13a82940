package app.view

import app.me.listeners.ExtraDelegateConfig
import functions.SuspendFunction2
import properties.ReadWriteProperty
import reflect.KProperty

class LazyValue(
    initializer: ExtraDelegateConfig
) : ReadWriteProperty<Any?, Any?> {

    @JvmField
    val initializer: SuspendFunction2<Any?, KProperty<*>, Any?> = initializer

    // Computed on first read unless a value was set before
    @Volatile
    @JvmField
    var cachedValue: Any? = null

    /**
     * Null marks a value as not computed, so an initializer returning null runs again on every
     * read. Setting null forces it to be computed again. The initializer runs while holding the
     * lock.
     */
    fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return synchronized(this) {
            if (cachedValue == null) {
                cachedValue = initializer.invoke(thisRef, property)
            }
            cachedValue
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        synchronized(this) {
            cachedValue = value
        }
    }
}
