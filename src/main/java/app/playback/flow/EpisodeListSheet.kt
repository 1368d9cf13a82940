/*
 * Shows a bottom sheet for one drama. It fills the cover, title, description and category chips
 * from playInfo, and splits the episodes into pages of pageSize, one EpisodeListFragment per page,
 * inside a ViewPager whose tabs show each page's episode range. playInfo must be set before the
 * view is created, because onViewCreated reads it once. Three coroutines listen on the event bus
 * for purchase, select and purchase-success events, and any of them dismisses the sheet.
 */
package app.playback.flow

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.models
import app.callbacks.setup
import app.rewards.SwitchLambda
import com.tv.dramaflix.data.model.CategoryBean
import app.analytics.Analytics
import app.coroutine2.LifecycleCoroutineScope
import app.databinding.FragmentVideoListBottomBinding
import app.main.MainPagerAdapter
import app.analytics.EventCategory
import app.analytics.EventKey
import coil.load
import com.google.android.material.tabs.TabLayoutMediator
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.data.model.VideoDetailBean
import kotlinx.coroutines.launch

/**
 * 描述： 选集弹窗
 */
class EpisodeListSheet : BottomSheetDialogFragment() {
    lateinit var binding: FragmentVideoListBottomBinding
    var playInfo: ShortPlayInfo? = null
    /**
     * Page length shared by the page split and the tab titles, so the two always agree on ranges.
     */
    private val pageSize = 25
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super builds the dialog, so the new dialog picks it up.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoListBottomBinding.inflate(inflater,null,false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When playInfo is null the whole setup is skipped, leaving the inflated layout empty with
        // no pages or listeners.
        playInfo?.let { playInfo ->
            Analytics.logEvent(
                EventCategory.POPUP_SHOW,
                EventKey.SHOW to "selected_ep_popup",
            )

            //封面
            binding.ivImage.let {
                val url = playInfo.coverImage
                it.load(url)
            }
            //标题
            binding.tvTitle.text = playInfo.title
            //描述
            binding.tvDes.text = playInfo.desc
            val fragments = arrayListOf<EpisodeListFragment>()

            val totalSize = playInfo.total
            //最后一页的下标
            var lastPage = totalSize / pageSize - (if (totalSize % pageSize == 0) 1 else 0)
            var currentPage = 0
            for (i in 0..lastPage) {
                //每个item的集数
                val list = arrayListOf<VideoDetailBean>()
                // The last page holds the remainder, or a full page when total divides evenly. For
                // total 60 that is 10 episodes; for total 50 it is 25.
                val size = if (i == lastPage) {
                    (totalSize % pageSize).let { if (it != 0) it else pageSize }
                } else pageSize
                for (j in 1..size) {
                    // Episode numbers are 1-based. Page 1, j = 3 gives 1*25 + 3 = 28.
                    val index = i * pageSize + j
                    val isCurrent = index == playInfo.current
                    // If current lies outside 1..total, currentPage stays 0 and the first page
                    // opens.
                    if (isCurrent) currentPage = i
                    list.add(
                        VideoDetailBean(
                            index,
                            isCurrent,
                            playInfo.id,
                            playInfo.freeEpisodes
                        )
                    )
                }
                val bundle = Bundle()
                // The page's episodes reach the fragment through its arguments under the key
                // "data".
                bundle.putParcelableArrayList("data", list)
                val fragment = EpisodeListFragment()
                fragment.arguments = bundle
                fragments.add(fragment)
            }

            //viewpager
            binding.viewPager.offscreenPageLimit = 10
            binding.viewPager.adapter = MainPagerAdapter(fragments, this)
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                true
            ) { tab, position ->
                // Tab titles are the episode ranges: "1-25", "26-50", ...
                tab.text = "${position * pageSize + 1}-${minOf((position + 1) * pageSize, totalSize)}"
            }.attach()
            // Opens the page that holds the current episode without a scroll animation. This runs
            // after the adapter and tab mediator are attached.
            binding.viewPager.setCurrentItem(currentPage, false)
            // Each listener gets its own scope built for ON_DESTROY. An empty actions array
            // accepts every tag.
            LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch {
                purchaseEventFilter(arrayOf()) { dismiss() }
            }
            LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch {
                selectEventFilter(arrayOf()) { dismiss() }
            }
            LifecycleCoroutineScope(this, Lifecycle.Event.ON_DESTROY).launch {
                purchaseSuccessFilter(arrayOf()) { dismiss() }
            }


            //tag
            binding.recyclerCategory.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerCategory.setup {
                addType<CategoryBean>(R.layout.layout_video_category_2)
                onBind = { SwitchLambda.bindCategoryItem(it) }
            }
            // A null category list is bound as empty.
            binding.recyclerCategory.models = playInfo.categories ?: emptyList()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
