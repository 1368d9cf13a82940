/*
 * Routes several unrelated callbacks through one function object, so callers can pass it wherever
 * a one-argument lambda is expected. invoke switches on kind, casts the argument to the type that
 * kind expects and casts target to match. Request-building kinds go on to fillPostParams, and
 * click kinds go to onClick. Both of these switch on kind again, so the kind values used in invoke
 * and in the helpers must stay in step. A wrong argument or target type fails with a
 * ClassCastException.
 */
package app.coroutine

import android.app.Activity
import android.view.View
import android.webkit.MimeTypeMap
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.drake.net.utils.scopeNetLife
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.tv.dramaflix.data.model.QuestionTypeBean
import com.tv.dramaflix.data.model.ShortPlayInfo
import app.ads.AdManager
import app.analytics.Analytics
import app.analytics.EventCategory
import app.analytics.EventKey
import app.home.NewUserRewardClaim
import app.home.SignInDialog
import app.home.showNotReadyToast
import com.tv.dramaflix.ui.MainActivity
import com.tv.dramaflix.ui.pop.NewUserRewardPop
import app.home.SignRewardCallback
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * One function object for many unrelated callbacks: [kind] selects the behaviour,
 * [target] is the object that callback is bound to.
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * The kind picks the behaviour. Kinds that share a helper are passed on to the typed overloads
     * below, which switch on kind again. Any other kind returns null.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        6 -> {
            // Any Boolean, true or false, sets the flag to true.
            p1 as Boolean
            (target as Ref.BooleanRef).element = true
            Unit
        }
        9 -> {
            // The cast throws if the framework passes anything other than a UrlRequest to this
            // kind.
            val request = p1 as UrlRequest
            val typeId = (target as QuestionTypeBean).typeId
            // A null typeId leaves the URL unchanged rather than adding an empty parameter.
            if (typeId != null) {
                request.httpUrl.setQueryParameter("typeId", typeId.toString())
            }
            Unit
        }
        // fillPostParams returns Unit, so invoke yields Unit for these kinds, just as the inline
        // kinds do.
        8, 10, 11 -> fillPostParams(p1 as BodyRequest)
        12, 13 -> onClick(p1 as View)
        else -> null
    }

    /**
     * Kind 12 is the new-user reward flow. Any other kind, here 13, falls through to the sign-in
     * dialog branch below.
     */
    fun onClick(view: View) {
        if (kind == 12) {
            Analytics.logEvent(EventCategory.REWARD_POPUP_ACTION, Pair(EventKey.TYPE, "newuser_popup"), Pair(EventKey.ACTION, "click_get"))
            val activity = view.context as MainActivity
            AdManager.showRewardAd(activity, "new_user_reward", notReadyCallback = showNotReadyToast(view),
                onRewarded = { activity.scopeNetLife { NewUserRewardClaim(view, target as NewUserRewardPop).run(this) } })
            return
        }
        val dialog = target as SignInDialog
        // A visible get button means the extra reward is not offered, so the click only dismisses
        // the dialog. Otherwise the click shows a rewarded ad.
        if (dialog.tvGet.getVisibility() == View.VISIBLE) {
            Analytics.logEvent(EventCategory.REWARD_POPUP_ACTION, Pair(EventKey.TYPE, "extra_ad_popup"), Pair(EventKey.ACTION, "click_get"))
            dialog.dismiss()
        } else {
            Analytics.logEvent(EventCategory.REWARD_POPUP_ACTION, Pair(EventKey.TYPE, "checkin_reward"), Pair(EventKey.ACTION, "click_ad_extra"))
            // The dialog's context is unwrapped to reach its Activity. The callback built with 1
            // runs on reward, and the one built with 0 runs when no ad is ready.
            AdManager.showRewardAd((dialog.context as android.content.ContextWrapper).baseContext as Activity, "signed_extra", onRewarded = SignRewardCallback(dialog, 1), notReadyCallback = SignRewardCallback(dialog, 0))
        }
    }

    fun fillPostParams(params: BodyRequest) {
        when (kind) {
            8 -> {
                val googleSignInAccount = target as GoogleSignInAccount
                val fields = arrayOf(
                    Pair("avatar", googleSignInAccount.getPhotoUrl().toString()),
                    Pair("email", googleSignInAccount.getEmail()),
                    Pair("token", googleSignInAccount.getIdToken()),
                    Pair("type", "2"),
                    Pair("userName", googleSignInAccount.getDisplayName()),
                    Pair("uuid", googleSignInAccount.getId())
                )
                // The pairs are spread as varargs into a single JSON body.
                params.json(*fields)
            }
            10 -> {
                // A null list adds nothing and null entries are skipped. Each file is added under
                // the same "files" key, so two files give two parts.
                val list = target as List<File?>?
                if (list != null) {
                    list.forEach {
                        if (it != null) {
                            params.param("files", it)
                        }
                    }
                }
            }
            else -> {
                // Kind 11 lands here. A null target throws at info!!, and a collect of 1 sends
                // status 1 while any other value sends 0.
                val info = target as ShortPlayInfo?
                params.json(
                    Pair("ellatiaId", info!!.id),
                    Pair("status", if (info.collect == 1) 1 else 0)
                )
            }
        }
    }
}
