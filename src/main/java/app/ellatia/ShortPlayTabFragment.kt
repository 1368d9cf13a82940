/*
 * Hosts the SDK's short-play detail fragment inside a tab. initData reads the ShortPlayInfo
 * argument, builds the SDK fragment with a ShortPlayListener and starts an info loader in a
 * network scope. The listener and the runnables it posts share the paused flag, the guide flag,
 * the view model and the main-thread handler. setMenuVisibility schedules a visibility runnable
 * three seconds after the tab is shown. It clears every pending callback when the tab is hidden,
 * and onDetach does the same.
 */
package app.ellatia

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.base.BaseViewBindingFragment
import app.coroutine2.LifecycleCoroutineScope
import app.databinding.FragmentViewpagerVideoBinding
import com.drake.net.utils.scopeNetLife
import app.prefs.CommonConfigPrefs
import app.view.DebouncedClickListener
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PlayIndexVideoEvent
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.data.model.VideoPlayControlListEvent
import kotlinx.coroutines.launch

class ShortPlayTabFragment : BaseViewBindingFragment<FragmentViewpagerVideoBinding>(R.layout.fragment_viewpager_video) {

    /**
     * viewModels() scopes this to the fragment, and the listener launches its watch reports in its
     * viewModelScope.
     */
    val viewModel: PlayerAdViewModel by viewModels()
    /**
     * Stays null when there is no shortPlayData argument, so the listener's calls through ?. do
     * nothing.
     */
    var detailFragment: ShortPlayFragment? = null
    var paused = false
    var shortPlayInfo: ShortPlayInfo? = null
    /**
     * Starts as true, so the guide stays hidden unless initView reads false from the arguments.
     */
    var fingerGuideShown = true
    val handler = Handler(Looper.getMainLooper())

    override fun initData() {
        shortPlayInfo = if (Build.VERSION.SDK_INT >= 33) {
            @Suppress("DEPRECATION") arguments?.getParcelable<ShortPlayInfo>("shortPlayData")
        } else {
            arguments?.getParcelable<ShortPlayInfo>("shortPlayData")
        }
        // Without a ShortPlayInfo argument, nothing is created or loaded and the container stays
        // empty.
        shortPlayInfo?.let {
            setupShortPlayFragment()
            scopeNetLife { ShortPlayInfoLoader(this@ShortPlayTabFragment)(this) }
        }
    }

    override fun createBinding(view: View): FragmentViewpagerVideoBinding = FragmentViewpagerVideoBinding.bind(view)

    override fun initView() {
        // If a bundle exists but lacks the key, getBoolean returns false, which turns the finger
        // guide on.
        arguments?.let { fingerGuideShown = it.getBoolean("hasShowFingerGuide") }
        binding.btnShare.visibility = View.GONE
        binding.tvShare.visibility = View.GONE
    }

    override fun initObserver() {
        // One PlayIndexEventHandler serves both collectors, and each scope is given ON_DESTROY as
        // the event that ends it.
        val handler = PlayIndexEventHandler(this)
        LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch {
            collectPlayIndexEvents<PlayIndexVideoEvent> { handler.onPlayIndex(it) }
        }
        LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch {
            collectVideoPlayControlListEvents<VideoPlayControlListEvent> { handler.onPlayControl(it) }
        }
    }

    fun setupShortPlayFragment() {
        shortPlayInfo?.let { info ->
            if (info.current < 1) info.current = 1
            val shortPlay = ShortPlay(
                info.id,
                info.title,
                info.total,
                info.progressState,
                info.desc,
                info.coverImage,
                info.language
            )
            val config = PSSDK.DetailPageConfig.Builder()
                .hideLeftTopCloseAndTitle(true, null)
                .displayTextVisibility(2, true)
                .displayTextVisibility(3, true)
                .startPlayIndex(info.current)
                .playSingleItem(true)
                .build()
            detailFragment = PSSDK.createDetailFragment(shortPlay, config, ShortPlayListener(this))
            detailFragment?.let {
                // commitAllowingStateLoss lets the replace run even after state has been saved,
                // but the transaction is then not kept if that state is restored.
                childFragmentManager.beginTransaction().replace(R.id.flContainer, it).commitAllowingStateLoss()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun initListener() {
        // All four buttons share DebounceClickAction and differ only by action code; codes 0, 1, 2
        // and 4 are used here.
        binding.btnShare.setOnClickListener(DebouncedClickListener(DebounceClickAction(this, 0)))
        binding.btnList.setOnClickListener(DebouncedClickListener(DebounceClickAction(this, 1)))
        binding.btnWatchAll.setOnClickListener(DebouncedClickListener(DebounceClickAction(this, 2)))
        binding.btnLikeIt.setOnClickListener(DebouncedClickListener(DebounceClickAction(this, 4)))
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // If the tab is hidden within 3000 ms, the next line removes this runnable along with
        // every other pending message on the handler, including runnables the listener posted.
        if (menuVisible) handler.postDelayed(VisibilityRunnable(this, 0), 3000L)
        if (!menuVisible) handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        // Pending runnables are removed before detaching, so none of them runs against a fragment
        // without a host.
        handler.removeCallbacksAndMessages(null)
        super.onDetach()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
