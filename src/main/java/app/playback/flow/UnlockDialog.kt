package app.playback.flow

import android.view.Gravity
import android.view.LayoutInflater
import app.databinding.FragmentVideoUnlockBottomBinding
import app.prefs.UserPrefs
import app.prefs.VideoConfigPrefs
import app.view.DebouncedClickListener
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.ui.video.VideoDetailActivity
import razerdp.basepopup.BasePopupWindow

/**
 * 解锁弹窗: the bottom sheet of a locked episode — unlock with coins, watch an ad to unlock, toggle
 * auto-unlock, close. A pop at the bottom, so its context is the activity it was made with.
 */
class UnlockDialog(
    val activity: VideoDetailActivity,
    val shortPlayInfo: ShortPlayInfo?,
    val episodeIndex: Int
) : BasePopupWindow(activity) {

    val binding: FragmentVideoUnlockBottomBinding = FragmentVideoUnlockBottomBinding.inflate(LayoutInflater.from(activity))

    /** The balance, read at each use. */
    val coins: Int get() = UserPrefs.getUserCoins()

    /** Closing without enough coins offers the ad-unlock tips while ad unlocks are left. */
    val showTips: Boolean
        get() = shortPlayInfo != null && shortPlayInfo.currentADUnlockCount < shortPlayInfo.totalADUnlockCount

    init {
        contentView = binding.root
        popupGravity = Gravity.BOTTOM
        binding.tvCoins.text = context.getString(R.string.unlock_balance, coins)
        binding.tvUnlockNow.text = context.getString(R.string.unlock_now, VideoConfigPrefs.getUnlockCostCoins())
        binding.checkBoxAutoUnlock.isSelected = UserPrefs.isAutoUnlockShortPlay()
        binding.tvUnlockNow.setOnClickListener(UnlockPopClickListener(this, 0))
        binding.ivClose.setOnClickListener(UnlockPopClickListener(this, 1))
        binding.checkBoxAutoUnlock.setOnClickListener(UnlockPopClickListener(this, 2))
        binding.tvWatchVideoForFree.setOnClickListener(DebouncedClickListener(UnlockAdLambda(this, 0)))
    }

    fun show() = showPopupWindow()
}
