/*
 * Feeds a ViewPager2 from a prebuilt list of fragments: each constructor stores the list with a
 * type code, and createFragment casts the item at the requested position according to that code.
 * The page count is the list size, so valid positions run from 0 to size minus 1.
 */
package app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.playback.flow.EpisodeListFragment
import app.ellatia.ShortPlayTabFragment
import java.util.ArrayList

/**
 * 主界面 ViewPager 适配器
 * 支持多种类型的 Fragment 列表：
 * - type 0: ArrayList<Fragment>（FragmentActivity）
 * - type 1: ArrayList<Fragment>（FragmentActivity）
 * - type 2: ArrayList<ShortPlayTabFragment>（FragmentManager + Lifecycle）
 * - type 3: ArrayList<EpisodeListFragment>（Fragment）
 */
class MainPagerAdapter : FragmentStateAdapter {

    /**
     * Typed List<*> so one field serves all four constructors; element types are checked only by
     * the casts in createFragment.
     */
    val items: List<*>
    val type: Int

    /**
     * 构造函数 - 支持多种列表类型
     */
    constructor(
        items: ArrayList<Fragment>,
        activity: FragmentActivity
    ) : super(activity) {
        this.items = items
        this.type = 0
    }

    constructor(
        items: ArrayList<*>,
        activity: FragmentActivity,
        unused: Int // 使用Int避免重载冲突
    ) : super(activity) {
        this.items = items
        this.type = 1
    }

    constructor(
        items: ArrayList<ShortPlayTabFragment>,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : super(fragmentManager, lifecycle) {
        this.items = items
        this.type = 2
    }

    constructor(
        items: ArrayList<*>,
        fragment: Fragment
    ) : super(fragment) {
        this.items = items
        this.type = 3
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns the stored instance instead of building a new one; an item of the wrong class for
     * the type code throws ClassCastException here, when that page is first created.
     */
    override fun createFragment(position: Int): Fragment {
        return when (type) {
            0 -> items[position] as Fragment
            1 -> items[position] as Fragment
            2 -> items[position] as ShortPlayTabFragment
            3 -> items[position] as EpisodeListFragment
            else -> items[position] as EpisodeListFragment
        }
    }
}
