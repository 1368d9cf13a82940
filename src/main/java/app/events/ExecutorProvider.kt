/*
 * Supplies executors to a component container. The instance's kind picks one of four qualifier
 * annotations, the Executor bound under that qualifier is fetched, and the result of passing it to
 * c_2.k is returned as a ScopeCallbackFlow. create is the InstanceFactory entry point and only
 * delegates to resolveDispatcher. The companion holds eight preset instances, two per qualifier.
 */
package app.events

import androidx.appcompat.widget.e4_2
import com.bumptech.glide.c_2
import components.InstanceFactory
import components.QualifiedType
import flows.ScopeCallbackFlow
import java.util.concurrent.Executor
import qualifiers.BackgroundExecutorQualifier
import qualifiers.BlockingExecutorQualifier
import qualifiers.LightweightExecutorQualifier
import qualifiers.UiExecutorQualifier

class ExecutorProvider(@JvmField val kind: Int) : InstanceFactory {

    fun resolveDispatcher(container: e4_2): ScopeCallbackFlow {
        // Kinds 4-7 repeat 0-3 in the same order, so kind 5 resolves exactly like kind 1; any
        // value above 6 or below 0 falls to the UI qualifier.
        return when (kind) {
            0 -> resolveExecutor(container, BackgroundExecutorQualifier::class.java)
            1 -> resolveExecutor(container, LightweightExecutorQualifier::class.java)
            2 -> resolveExecutor(container, BlockingExecutorQualifier::class.java)
            3 -> resolveExecutor(container, UiExecutorQualifier::class.java)
            4 -> resolveExecutor(container, BackgroundExecutorQualifier::class.java)
            5 -> resolveExecutor(container, LightweightExecutorQualifier::class.java)
            6 -> resolveExecutor(container, BlockingExecutorQualifier::class.java)
            else -> resolveExecutor(container, UiExecutorQualifier::class.java)
        }
    }

    override fun create(container: e4_2): Any? {
        return resolveDispatcher(container)
    }

    // Looks up the executor registered under the given qualifier and wraps it
    private fun <T : Annotation> resolveExecutor(container: e4_2, qualifier: Class<T>): ScopeCallbackFlow {
        // The lookup key pairs the qualifier with Executor; the cast below throws if the lookup
        // returns null or something that is not an Executor.
        val obj = container.f(QualifiedType(qualifier, Executor::class.java))
        return c_2.k(obj as Executor)
    }

    companion object {
        @JvmField val backgroundExecutorProvider = ExecutorProvider(0)
        @JvmField val lightweightExecutorProvider = ExecutorProvider(1)
        @JvmField val blockingExecutorProvider = ExecutorProvider(2)
        @JvmField val uiExecutorProvider = ExecutorProvider(3)
        @JvmField val backgroundExecutorProvider2 = ExecutorProvider(4)
        @JvmField val lightweightExecutorProvider2 = ExecutorProvider(5)
        @JvmField val blockingExecutorProvider2 = ExecutorProvider(6)
        @JvmField val uiExecutorProvider2 = ExecutorProvider(7)
    }
}
