/*
 * Abstract base for handlers that pair reflection lookups with process and typeface updates.
 * Subclasses supply the constructor, method and field-name lookups, the blacklist check and the
 * importance and typeface callbacks. The base itself only posts importance and typeface
 * notifications to the main looper. The companion object holds one Processor and one LockObject
 * shared by all subclasses, and getAppProcesses takes a snapshot of the running processes under
 * this app's uid.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import compat.CompatHandler
import dispatch.DispatchTask
import lock.LockObject
import processinfo.ProcessDetails
import processor.Processor
import runnable.CallbackRunnable
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

abstract class ReflectionCompat(priority: Int) : CompatHandler {

    companion object {
        @JvmField
        val processor: Processor = Processor(2)

        @JvmField
        val lock: LockObject = LockObject()

        /** Lists the running processes that share this app's uid. */
        @JvmStatic
        fun getAppProcesses(context: Context): ArrayList<ProcessDetails> {
            val userId = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            // The string is the ActivityManager service name. A failed cast gives null, and a null
            // process list gives an empty result.
            val activityManager = context.getSystemService("activity") as? ActivityManager
            val runningAppProcesses = (activityManager?.runningAppProcesses ?: emptyList()).filterNotNull()
            val sameUidProcesses = runningAppProcesses.filter { it.uid == userId }
            val compatProcesses = ArrayList<ProcessDetails>(sameUidProcesses.size)
            for (info2 in sameUidProcesses) {
                // The last flag is true only for the entry whose name equals the application's own
                // processName; other processes with the same uid get false.
                compatProcesses.add(
                    ProcessDetails(
                        info2.pid,
                        info2.importance,
                        info2.processName,
                        info2.processName == processName
                    )
                )
            }
            return compatProcesses
        }
    }

    abstract fun findConstructor(clazz: Class<*>): Constructor<*>?

    abstract fun findMethod(clazz: Class<*>, fieldName: Field): Method?

    abstract fun getFieldNames(clazz: Class<*>): Array<String>

    abstract fun isBlacklisted(clazz: Class<*>): Boolean

    abstract fun onImportance(importance: Int)

    abstract fun onTypeface(typeface: Typeface)

    /**
     * Posting always queues the work on the main thread, so it runs after this call returns, even
     * when called from the main thread.
     */
    open fun notifyImportanceOnMain(importance: Int) {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(CallbackRunnable(this, importance, 0))
    }

    open fun notifyTypefaceOnMain(typeface: Typeface) {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(DispatchTask(12, this, typeface))
    }
}
