/*
 * Gives typed access to the views of the login, language and coins-record screens and of two list
 * rows. The inflate methods create the screen layout with no parent and wrap it. The bind methods
 * only look up the children of a view the caller has already inflated, as list adapters do. Every
 * child lookup ends in !!, so a layout without one of these ids fails at once with a
 * NullPointerException rather than later, when the view is first used.
 */
package com.tv.dramaflix.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.PageRefreshLayout
import com.tv.dramaflix.R

/** activity_login: back, the Google button, the policy links and the login-bonus text. */
class ActivityLoginBinding(
    private val rootView: View, val ivBack: View, val googleBg: View,
    val tvPrivacyPolicy: TextView, val tvFacebookLoginRewardCoins: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With no parent, the root's XML layout_ attributes are dropped, so its size comes from
         * whatever it is attached to.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityLoginBinding = bind(inflater.inflate(R.layout.activity_login, null, false))

        /**
         * inflate goes through this same bind, so both paths check the same four ids.
         */
        @JvmStatic
        fun bind(v: View) = ActivityLoginBinding(
            v, v.findViewById<View>(R.id.ivBack)!!, v.findViewById<View>(R.id.googleBg)!!,
            v.findViewById<TextView>(R.id.tvPrivacyPolicy)!!, v.findViewById<TextView>(R.id.tvFacebookLoginRewardCoins)!!
        )
    }
}

/** activity_language: back and the language list. */
class ActivityLanguageBinding(private val rootView: View, val ivBack: ImageView, val recycler: RecyclerView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityLanguageBinding {
            val v = inflater.inflate(R.layout.activity_language, null, false)
            return ActivityLanguageBinding(v, v.findViewById<ImageView>(R.id.ivBack)!!, v.findViewById<RecyclerView>(R.id.recycler)!!)
        }
    }
}

/** activity_coins_record: back, the refresh layout with its empty state, and the record list. */
class ActivityCoinsRecordBinding(
    private val rootView: View, val ivBack: ImageView, val recycler: RecyclerView, val page: PageRefreshLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCoinsRecordBinding {
            val v = inflater.inflate(R.layout.activity_coins_record, null, false)
            // findViewById searches the whole tree, so the RecyclerView is found from the root
            // even if it sits inside the PageRefreshLayout.
            return ActivityCoinsRecordBinding(v, v.findViewById<ImageView>(R.id.ivBack)!!, v.findViewById<RecyclerView>(R.id.recycler)!!, v.findViewById<PageRefreshLayout>(R.id.page)!!)
        }
    }
}

/** item_coins_record: description, time and the signed change. */
class ItemCoinsRecordBinding(private val rootView: View, val tvTitle: TextView, val tvTime: TextView, val tvPrize: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(v: View) = ItemCoinsRecordBinding(v, v.findViewById<TextView>(R.id.tvTitle)!!, v.findViewById<TextView>(R.id.tvTime)!!, v.findViewById<TextView>(R.id.tvPrize)!!)
    }
}

/** item_my_reels: cover, title, "EP n/total" and the follow heart. */
class ItemMyReelsBinding(
    private val rootView: View, val ivVideo: ImageView, val tvTitle: TextView, val tvEpisode: TextView, val ivFollow: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * tvEpisode is filled from the child with id tvVideoNumber, so the field and the layout id
         * differ.
         */
        @JvmStatic
        fun bind(v: View) = ItemMyReelsBinding(
            v, v.findViewById<ImageView>(R.id.ivVideo)!!, v.findViewById<TextView>(R.id.tvTitle)!!, v.findViewById<TextView>(R.id.tvVideoNumber)!!, v.findViewById<ImageView>(R.id.ivFollow)!!
        )
    }
}
