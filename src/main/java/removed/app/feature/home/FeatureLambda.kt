// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 5-6 ----
import android.app.Application
import android.content.Context
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 8-9 ----
import android.os.Build
import android.os.Process
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 11-11 ----
import android.util.Log
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 13-18 ----
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.r0_2
import androidx.lifecycle.runtime.R as LifecycleR
import com.drake.spannable.span.ColorSpan
import com.google.android.gms.common.util.ProcessUtils
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 24-24 ----
import common.EmptyValue
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 26-27 ----
import databinding.ItemQuestionSubBinding
import databinding.ItemSignBinding
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 31-33 ----
import kotlin.jvm.internal.Lambda
import net.GetBuilder
import net.HttpRequestBuilder
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 37-41 ----
import span.SpanScope
import storage.SessionsKey
import storage.SessionsState
import util.ListUtils
import viewmodel.InitializerScope
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 47-47 ----
class FeatureLambda (@JvmField val featureId: Int) : Lambda<Any?>(1), (Any?) -> Any? {
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 53-53 ----
    operator fun invoke(scope: SpanScope): Any? {
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 56-56 ----
            else -> ListUtils.of(
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 63-89 ----
    /**
     * Both ids log under their own tag and return SessionsState(true) instead of rethrowing.
     */
    operator fun invoke(exception: CorruptionException): SessionsState {
        return when (featureId) {
            5 -> {
                Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in " + currentProcessName() + '.', exception)
                SessionsState(true)
            }
            else -> {
                Log.w("SessionsSettings", "CorruptionException in settings DataStore in " + currentProcessName() + '.', exception)
                SessionsState(true)
            }
        }
    }

    // Falls back to Play services' lookup and finally to an empty name
    private fun currentProcessName(): String {
        // API 33+ reads the name directly, while API 28–32 try Application.getProcessName first.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 33) {
            return Process.myProcessName()
        }
        val processName = if (sdk >= 28) Application.getProcessName() else null
        return processName ?: ProcessUtils.getMyProcessName() ?: ""
    }

// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 94-94 ----
                builder.urlBuilder.setQueryParameter("ellatiaId", "101004")
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 97-97 ----
                builder.urlBuilder.setQueryParameter("language", TokenPrefs.getAppLanguage())
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 116-116 ----
                builder.jsonBody(reqBody)
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 119-119 ----
                builder.jsonParams(
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 124-124 ----
                builder.jsonParams(
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 130-130 ----
                builder.jsonParams(
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 136-136 ----
                builder.jsonParams(
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 141-141 ----
                builder.jsonParams(
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 151-151 ----
                val bean = holder.getModel() as CategoryBean
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 155-157 ----
                val binding = holder.viewBinding as LayoutVideoCategory2Binding?
                    ?: (LayoutVideoCategory2Binding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as LayoutVideoCategory2Binding).also { holder.viewBinding = it }
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 161-164 ----
                val bean = holder.getModel() as CategoryBean
                val binding = holder.viewBinding as LayoutVideoCategoryBinding?
                    ?: (LayoutVideoCategoryBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as LayoutVideoCategoryBinding).also { holder.viewBinding = it }
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 168-171 ----
                val bean = holder.getModel() as LanguageBean
                val binding = holder.viewBinding as ItemLanguageBinding?
                    ?: (ItemLanguageBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as ItemLanguageBinding).also { holder.viewBinding = it }
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 178-181 ----
                val item = holder.getModel() as QuestionBean
                val binding = holder.viewBinding as ItemQuestionSubBinding?
                    ?: (ItemQuestionSubBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as ItemQuestionSubBinding).also { holder.viewBinding = it }
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 188-191 ----
                val item = holder.getModel() as PreferredTypeItem
                val binding = holder.viewBinding as LayoutPreferredItemBinding?
                    ?: (LayoutPreferredItemBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as LayoutPreferredItemBinding).also { holder.viewBinding = it }
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 195-196 ----
                    if (item.category.categoryId == 5L) holder.context.getString(R.string.preferred_other)
                    else item.category.content
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 198-198 ----
                binding.tvContent.isSelected = item.selected
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 203-206 ----
                val bean = holder.getModel() as SignBean
                val binding = holder.viewBinding as ItemSignBinding?
                    ?: (ItemSignBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, holder.itemView) as ItemSignBinding).also { holder.viewBinding = it }
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 253-253 ----
     * Routing by id: 0–4 are handled inline; 5–6 handle corruption; 7 and 12 take a GetBuilder; 8,
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 255-256 ----
     * a holder; 13 styles a divider. Every unlisted id, such as 22, 26, 28 and 29, expects a
     * SpanScope.
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 260-283 ----
            0 -> {
                p1 as Context
                EmptyValue.INSTANCE
            }
            1 -> {
                val entry = p1 as Map.Entry<*, *>
                "  ${(entry.key as SessionsKey).name} = ${entry.value}"
            }
            2 -> {
                p1 as InitializerScope
                r0_2()
            }
            3 -> {
                val view = p1 as View
                // The result is null when the parent is not a View, as with the view hierarchy's
                // root.
                view.parent as? View
            }
            4 -> {
                val view = p1 as View
                // The result is null when this view carries no lifecycle owner tag.
                view.getTag(LifecycleR.id.view_tree_lifecycle_owner) as? LifecycleOwner
            }
            5, 6 -> invoke(p1 as CorruptionException)
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 302-302 ----
            else -> invoke(p1 as SpanScope)
// ---- src/main/java/app/feature/home/FeatureLambda.kt, first commit lines 311-317 ----
        @JvmField val EMPTY_FOR_CONTEXT = FeatureLambda(0)
        @JvmField val PREFERENCE_ENTRY_TO_STRING = FeatureLambda(1)
        @JvmField val VIEW_MODEL_INITIALIZER = FeatureLambda(2)
        @JvmField val PARENT_VIEW = FeatureLambda(3)
        @JvmField val VIEW_LIFECYCLE_OWNER = FeatureLambda(4)
        @JvmField val SESSIONS_CORRUPTION_HANDLER = FeatureLambda(5)
        @JvmField val SETTINGS_CORRUPTION_HANDLER = FeatureLambda(6)
