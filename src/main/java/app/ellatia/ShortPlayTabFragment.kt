package app.ellatia

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.o_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.base.BaseViewBindingFragment
import app.coroutine2.LifecycleCoroutineScope
import app.databinding.FragmentViewpagerVideoBinding
import app.launcher.CoroutineLauncher
import app.prefs.CommonConfigPrefs
import app.util.setDebouncedClick
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ShortPlayInfo
import kotlinx.coroutines.launch

class ShortPlayTabFragment : BaseViewBindingFragment<FragmentViewpagerVideoBinding>(R.layout.fragment_viewpager_video) {

    val viewModel: PlayerAdViewModel by viewModels()
    var detailFragment: ShortPlayFragment? = null
    var paused = false
    var shortPlayInfo: ShortPlayInfo? = null
    /**
     * Starts true, so the guide stays hidden unless arguments hold "hasShowFingerGuide". If
     * arguments exist without that key, getBoolean returns false and the guide shows.
     */
    var fingerGuideShown = true
    /**
     * Main-looper handler. Its pending callbacks are dropped when the menu is hidden and on
     * detach.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun readArguments() {
        // Android 13+ takes a separate parcel read path. Older versions read the "shortPlayData"
        // key directly.
        shortPlayInfo = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.let { o_2.A(it) as ShortPlayInfo? }
        } else {
            arguments?.getParcelable<ShortPlayInfo>("shortPlayData")
        }
        // Without a ShortPlayInfo, neither the player nor the loader is set up.
        shortPlayInfo?.let {
            setupShortPlayFragment()
            CoroutineLauncher.launch(this, ShortPlayInfoLoader(this, null))
        }
    }

    override fun createBinding(view: View): FragmentViewpagerVideoBinding? = FragmentViewpagerVideoBinding.bind(view)

    override fun hideShareButtons() {
        arguments?.let { fingerGuideShown = it.getBoolean("hasShowFingerGuide") }
        if (CommonConfigPrefs.prefs == null) CommonConfigPrefs.prefs = CommonConfigPrefs.createPrefs()
        val binding = binding!!
        binding.btnShare.visibility = View.GONE
        binding.tvShare.visibility = View.GONE
    }

    override fun launchDataLoaders() {
        // Both collectors are cancelled at ON_DESTROY.
        LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch(
            block = PlayIndexEventCollector(arrayOf<String>(), PlayIndexEventHandler(this, null, 0), null)
        )
        LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch(
            block = VideoPlayControlCollector(arrayOf<String>(), PlayIndexEventHandler(this, null, 1), null)
        )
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
                // commitAllowingStateLoss lets the replace run even after state is saved, though
                // the transaction can then be lost on restore.
                childFragmentManager.beginTransaction().replace(R.id.flContainer, it).commitAllowingStateLoss()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        // ShortPlayListener reads this flag to suppress or stop playback.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun bindClickListeners() {
        val binding = binding!!
        binding.btnShare.setDebouncedClick(ShortPlayTabClickAction(this, 0))
        binding.btnList.setDebouncedClick(ShortPlayTabClickAction(this, 1))
        binding.btnWatchAll.setDebouncedClick(ShortPlayTabClickAction(this, 2))
        binding.btnLikeIt.setDebouncedClick(ShortPlayTabClickAction(this, 4))
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Posts the runnable after the tab has been visible for 3000 ms. Hiding the tab clears
        // every pending callback, including ones posted by the listener.
        if (menuVisible) handler.postDelayed(ShortPlayTabRunnable(this, 0), 3000L)
        if (!menuVisible) handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        handler.removeCallbacksAndMessages(null)
        super.onDetach()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
