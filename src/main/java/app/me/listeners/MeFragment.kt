/*
 * Shows a swipe-to-refresh screen with the user's name, avatar, ID, coin balance, a feedback dot
 * and sign-in and Facebook-login entries, all backed by a MeViewModel shared with the host
 * activity. createBinding resolves the views by id. initView gives each tappable view a
 * MeTabClickListener with its own index from 0 to 7 and ties the swipe gesture to the view model.
 * initObserver copies the view model's LiveData into the views. refresh is called on first data
 * load, on resume, on swipe, on a login event and on refresh-points events, and every collector
 * runs in a scope that ends at ON_DESTROY.
 */
package app.me.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseViewBindingFragment
import app.coroutine2.LifecycleCoroutineScope
import app.databinding.RefreshContentBinding
import app.main.MeViewModel
import app.main.collectRefreshPoints
import app.prefs.UserPrefs
import app.rewards.LoginEventCollector
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import com.tv.dramaflix.R

class MeFragment : BaseViewBindingFragment<RefreshContentBinding>(
    R.layout.fragment_me){

    /**
     * activityViewModels scopes the instance to the host activity, so it outlives this fragment's
     * view and is shared with other fragments of that activity.
     */
    private val meViewModel: MeViewModel by activityViewModels()


    /**
     * Public, so code that is handed the fragment can reach the same shared view model.
     */
    fun getViewModel(): MeViewModel = meViewModel

    // Looks up every required child view; the id of the first missing one is reported.
    override fun createBinding(view: View): RefreshContentBinding {
        // id is set before each lookup, so when a lookup returns null and return@run leaves the
        // block, id still names the view that failed. On success the block returns directly and
        // the throw below is never reached.
        var id = R.id.bgFacebookLogin
        run {
            val bgFacebookLogin = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: return@run
            id = R.id.btnFeedBack
            val btnFeedBack = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: return@run
            id = R.id.btnLanguage
            val btnLanguage = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: return@run
            id = R.id.btnMyReels
            val btnMyReels = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: return@run
            id = R.id.btnSettings
            val btnSettings = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? ?: return@run
            id = R.id.btnSignIn
            val btnSignIn = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.feedbackDot
            val feedbackDot = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.ivAvatar
            val ivAvatar = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.ivCoins
            // The result is discarded; only its presence is checked, so a layout without this view
            // still fails here.
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.ivFacebook
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.ivFacebookRight
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.layout_coin
            val layoutCoin = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.layoutRewardFacebookCoins
            ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.layout_wallet
            val layoutWallet = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.layout_wallet_and_coin
            ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            // The root view itself is the SwipeRefreshLayout, and it fills both the root and
            // refreshLayout arguments. A wrong root type throws ClassCastException, not the
            // missing-view error.
            val refreshLayout = view as SwipeRefreshLayout
            id = R.id.tvCoins
            val tvCoins = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tvCoins1
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tvFacebook
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tvFacebookLoginRewardCoins
            val tvFacebookLoginRewardCoins = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tvFeedback
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tvName
            val tvName = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tvUserId
            val tvUserId = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            return RefreshContentBinding(
                refreshLayout, bgFacebookLogin, btnFeedBack, btnLanguage, btnMyReels, btnSettings,
                btnSignIn, feedbackDot, ivAvatar, layoutCoin, layoutWallet, refreshLayout, tvCoins,
                tvFacebookLoginRewardCoins, tvName, tvUserId
            )
        }
        // Reached only through return@run. For example, if btnLanguage is absent, id is
        // R.id.btnLanguage and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        getViewModel().refresh()
        // When the key was never written, the default is false, so the sign-in button shows.
        val isLogin = UserPrefs.userPrefs.getBoolean("sp_is_login", false)
        binding.btnSignIn.visibility = if (isLogin) View.GONE else View.VISIBLE
        // Lives until the fragment's ON_DESTROY. Once a login event arrives, it hides sign-in and
        // reloads the data so the views match the signed-in state.
        LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch {
            with(LoginEventCollector(arrayOf()) { _, _ ->
                binding.btnSignIn.visibility = View.GONE
                getViewModel().refresh()
            }) { collect() }
        }
    }

    override fun initView() {
        // Falls back to 50 when the pref was never written. The number is formatted through
        // R.string.add.
        val facebookRewardCoins = UserPrefs.userPrefs.getInt("sp_facebook_login_reward_coin", 50)
        binding.tvFacebookLoginRewardCoins.text = getString(R.string.add, facebookRewardCoins.toString())

        binding.btnSignIn.setOnClickListener(MeTabClickListener(this, 0))
        binding.layoutWallet.setOnClickListener(MeTabClickListener(this, 1))
        binding.layoutCoin.setOnClickListener(MeTabClickListener(this, 2))

        binding.btnLanguage.setOnClickListener(MeTabClickListener(this, 3))
        binding.btnMyReels.setOnClickListener(MeTabClickListener(this, 4))
        binding.btnFeedBack.setOnClickListener(MeTabClickListener(this, 5))
        binding.btnSettings.setOnClickListener(MeTabClickListener(this, 6))
        binding.bgFacebookLogin.setOnClickListener(MeTabClickListener(this, 7))
        // The spinner is cleared right after refresh is requested, without waiting for new data to
        // arrive.
        binding.refreshLayout.setOnRefreshListener {
            getViewModel().refresh()
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        getViewModel().refresh()
    }

    override fun initObserver() {
        getViewModel().pointLiveData.observe(this) {
            binding.tvCoins.text = it.point.toString()
        }
        getViewModel().userLiveData.observe(this) {
            binding.tvName.text = it.nickname
            // An empty avatar skips loading, so the ImageView keeps whatever image it already
            // shows.
            if (it.avatar.isNotEmpty()) Glide.with(this).load(it.avatar).into(binding.ivAvatar)
            binding.tvUserId.text = "ID : ${it.id}"
        }
        getViewModel().feedbackDotLiveData.observe(this) {
            binding.feedbackDot.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Each collector gets its own scope ending at ON_DESTROY, so both keep running side by
        // side. Refresh-points events trigger a full reload.
        LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch {
            collectRefreshPoints(arrayOf()) { getViewModel().refresh() }
        }
        LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch {
            // Writes the event's refresh flag into feedbackDotLiveData, and the observer above
            // turns it into the dot's visibility.
            collectFeedbackDot(arrayOf()) { getViewModel().feedbackDotLiveData.value = it.refresh }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
