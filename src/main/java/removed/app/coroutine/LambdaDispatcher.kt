// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 6-12 ----

import androidx.core.view.ViewCompat

import cf.d1_2
import cf.p1_2

import com.drake.statelayout.StateLayout
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 14-15 ----
import com.google.android.gms.tasks.CancellationTokenSource
import com.tv.dramaflix.R
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 18-22 ----
import com.tv.dramaflix.data.model.VideoPlayControlEvent
import com.tv.dramaflix.ui.me.LanguageActivity
import com.tv.dramaflix.ui.pop.NewUserRewardPop
import com.tv.dramaflix.ui.pop.UnlockTipsPop

// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 25-25 ----
import app.home.AdRewardCallback
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 28-32 ----
import app.rewards.SwitchLambda
import app.coroutine2.EventBus
import app.util.enums.EventKey
import app.util.enums.EventCategory

// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 34-45 ----
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

import app.coroutine.i_2
import app.coroutine.k0_2
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 51-51 ----
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 55-56 ----
     * below, which switch on kind again. Any kind not listed here falls to the final encoder
     * branch.
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 59-70 ----
        7 -> {
            val builder = p1 as n5.g_2
            builder.b(R.drawable.shape_4)
            // getDimension returns pixels, and toInt truncates them. Both f and g get the same
            // x25dp value.
            val dp = (target as LanguageActivity).getResources().getDimension(R.dimen.x25dp).toInt()
            val dp1 = (target as LanguageActivity).getResources().getDimension(R.dimen.x25dp).toInt()
            builder.f = dp
            builder.g = dp1
            builder.c = false
            builder.h = false
            builder.i = false
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 73-105 ----
        17 -> {
            val projection = p1 as me.t_2
            val variance = projection.a
            when {
                // A null variance renders as the star projection "*".
                variance == null -> "*"
                else -> {
                    val renderTypeInternal = projection.b
                    val renderTypeInternal2 = renderTypeInternal as? kotlin.jvm.internal.c0_2
                    val renderClass = renderTypeInternal2?.a(true) ?: renderTypeInternal.toString()
                    // Ordinal 0 adds no prefix, 1 adds "in " and 2 adds "out ". For example, a
                    // type rendered as Foo with ordinal 2 gives "out Foo".
                    when (variance.ordinal) {
                        0 -> renderClass
                        1 -> "in $renderClass"
                        2 -> "out $renderClass"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        21 -> invoke(p1 as Throwable?)
        5 -> onClick(p1 as View)
        4 -> invoke(p1 as Throwable?)
        6 -> {
            // Any Boolean, true or false, sets b to true.
            p1 as Boolean
            (target as kotlin.jvm.internal.v_2).b = true
            Unit
        }
        11 -> fillPostParams(p1 as d6.b_2)
        27 -> elementToString((p1 as Number).toInt())
        24 -> buildDescriptor(p1 as af.a_2)
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 107-107 ----
            val request = p1 as d6.d_2
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 111-111 ----
                request.a.setQueryParameter("typeId", typeId)
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 115-240 ----
        0 -> invoke(p1 as Throwable?)
        25 -> elementToString((p1 as Number).toInt())
        1 -> {
            val entry = p1 as Map.Entry<*, *>
            vd.m_2.I(target as Collection<*>, ViewCompat.getTransitionName(entry.value as View))
        }
        22 -> invoke(p1 as Throwable?)
        28 -> buildDescriptor(p1 as af.a_2)
        19 -> {
            val c = p1 as le.f_2
            oe.o_2.V0(target as CharSequence, c)
        }
        2 -> invoke(p1 as Throwable?)
        14 -> onClick(p1 as View)
        8 -> fillPostParams(p1 as d6.b_2)
        3 -> {
            // Any IOException marks the target by setting m.
            val it = p1 as IOException
            (target as l3.h_2).m = true
            Unit
        }
        16 -> {
            (target as ArrayList<String>).add(p1 as String)
            Unit
        }
        26 -> buildDescriptor(p1 as af.a_2)
        23 -> buildDescriptor(p1 as af.a_2)
        // A collection that contains itself prints a fixed marker instead of calling toString on
        // itself, which would recurse without end.
        15 -> if (p1 === target) "(this Collection)" else p1.toString()
        12 -> onClick(p1 as View)
        20 -> invoke(p1 as Throwable?)
        10 -> fillPostParams(p1 as d6.b_2)
        13 -> onClick(p1 as View)
        else -> {
            val node = p1 as df.j_2
            val encoder = target as ef.c_2
            encoder.O(vd.m_2.Q(encoder.a), node)
            Unit
        }
    }

    fun invoke(p1: Throwable?) {
        when (kind) {
            0 -> {
                val store = target as k0_2
                if (p1 != null) {
                    store.g.j(i_2(p1))
                }
                // The path is always removed from the shared set under the k0_2.k lock, whether or
                // not an error was forwarded first, so a failed store releases its path too.
                synchronized(k0_2.k) {
                    val paths = k0_2.j
                    paths.remove(store.c().getAbsolutePath())
                }
            }
            2 -> {
                val job = target as androidx.work.p_2
                when (p1) {
                    // Normal completion requires job.b to already be done. Otherwise this throws
                    // IllegalArgumentException("Failed requirement.").
                    null -> {
                        when (job.b.isDone()) {
                            true -> Unit
                            false -> throw IllegalArgumentException("Failed requirement.".toString())
                        }
                    }
                    is CancellationException -> {
                        job.b.cancel(true)
                    }
                    else -> {
                        // Only one level of wrapping is removed: the cause is used if present, or
                        // else the throwable itself.
                        job.b.i(p1.cause ?: p1)
                    }
                }
            }
            4 -> (target as e6.e_2).e(p1)
            20 -> (target as qe.k_2).resumeWith(Result.success(Unit))
            21 -> (target as xe.h_2).c()
            else -> (target as CancellationTokenSource).cancel()
        }
    }

    fun elementToString(index: Int): String = when (kind) {
        25 -> {
            val descriptor = target as af.h_2
            // The index must be valid for both f and g. The result has the form "name: " followed
            // by the element's i() value.
            descriptor.f[index] + ": " + descriptor.g[index].i()
        }
        else -> {
            val descriptor = target as d1_2
            descriptor.e[index] + ": " + descriptor.h(index).i()
        }
    }

    fun buildDescriptor(builder: af.a_2) {
        when (kind) {
            23 -> {
                val serializer = (target as ze.a_2).b
                val annotations = serializer?.descriptor?.annotations
                // If the serializer or its descriptor annotations are null, this falls back to
                // vd.o_2.b.
                builder.a = annotations ?: vd.o_2.b
            }
            24 -> {
                af.a_2.a(builder, "type", p1_2.b)
                val serializer = target as ze.e_2
                af.a_2.a(
                    builder, "value",
                    x7.a_2.k(
                        "kotlinx.serialization.Polymorphic<" + (serializer.a as kotlin.jvm.internal.e_2).b() + ">",
                        af.k_2.a, arrayOf<af.g_2>(), kc.e0_2.x
                    )
                )
                builder.a = serializer.b
            }
            26 -> builder.a = (target as cf.c0_2).d
            else -> {
                val serializer = target as ze.a_2
                af.a_2.a(builder, "first", serializer.b!!.descriptor)
                af.a_2.a(builder, "second", (serializer.d as ze.c_2).descriptor)
                af.a_2.a(builder, "third", (serializer.e as ze.c_2).descriptor)
            }
        }
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 244-251 ----
        when (kind) {
            5 -> {
                val layout = target as StateLayout
                val status = k6.c_2.LOADING
                val info = layout.b[status]
                val tag = info?.b
                layout.g(status, tag)
                layout.d?.invoke(layout, tag)
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 253-257 ----
            12 -> {
                Analytics.track(EventCategory.REWARD_POPUP_ACTION, arrayOf(Pair(EventKey.TYPE, "newuser_popup"), Pair(EventKey.ACTION, "click_get")))
                AdManager.showRewardAd(view.getContext() as Activity, "new_user_reward", null, AdRewardCallback(view, 0), null, SwitchLambda(5, view, target as NewUserRewardPop), null, 180)
            }
            13 -> {
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 262-262 ----
                    Analytics.track(EventCategory.REWARD_POPUP_ACTION, arrayOf(Pair(EventKey.TYPE, "extra_ad_popup"), Pair(EventKey.ACTION, "click_get")))
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 265-274 ----
                    Analytics.track(EventCategory.REWARD_POPUP_ACTION, arrayOf(Pair(EventKey.TYPE, "checkin_reward"), Pair(EventKey.ACTION, "click_ad_extra")))
                    AdManager.showRewardAd(dialog.context as Activity, "signed_extra", null, SignRewardCallback(dialog, 0), null, SignRewardCallback(dialog, 1), null, 180)
                }
            }
            else -> {
                // The control event with false is posted before the reward ad is requested.
                EventBus.post(VideoPlayControlEvent(false))
                Analytics.track(EventCategory.REWARD_POPUP_ACTION, arrayOf(Pair(EventKey.TYPE, "unlock_second"), Pair(EventKey.ACTION, "click_get")))
                AdManager.showRewardAd(view.getContext() as Activity, "unlock_second", null, AdRewardCallback(view, 1), SwitchLambda(6, view, target as UnlockTipsPop), null, null, 212)
            }
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 278-278 ----
    fun fillPostParams(params: d6.b_2) {
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 291-291 ----
                params.g(*fields)
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 299-311 ----
                            val name = file.getName()
                            // The extension comes from the absolute path. When it is unknown,
                            // mimeType and mediaType stay null, and the file is still attached.
                            val extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath())
                            val singleton = MimeTypeMap.getSingleton()
                            val mimeType = singleton.getMimeTypeFromExtension(extensionFromUrl)
                            val mediaType: MediaType? = if (mimeType != null) {
                                mimeType.toMediaTypeOrNull()
                            } else {
                                null
                            }
                            // Every file goes under the same part name, "files".
                            params.g.addFormDataPart("files", name, h6.a_2(mediaType, file))
// ---- src/main/java/app/coroutine/LambdaDispatcher.kt, first commit lines 320-320 ----
                params.g(
