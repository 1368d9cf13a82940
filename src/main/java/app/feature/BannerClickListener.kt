package app.feature

import app.navigation.openVideoDetail
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.youth.banner.listener.OnBannerListener

/**
 * Banner click listener: mode 0 opens the tapped drama from the home feed, whose fragment is the
 * payload.
 */
class BannerClickListener : OnBannerListener<Any?> {


    @JvmField
    var mode = 0
    @JvmField
    var payload: Any? = null

    constructor(payload: Any?, mode: Int) {
        this.mode = mode
        this.payload = payload
    }

    /**
     * Both branches do the same thing. Non-null data that is not a ShortPlayInfo throws
     * ClassCastException, and null reaches onPlayInfoClicked, which ignores it.
     */
    override fun OnBannerClick(data: Any?, position: Int) {
        when (mode){
            0 ->{
                onPlayInfoClicked(data as ShortPlayInfo?)
            }
            else ->{
                onPlayInfoClicked(data as ShortPlayInfo?)
            }
        }

    }


    /**
     * Mode 0 requires payload to be the HomeFragment. A null info does nothing.
     */
    fun onPlayInfoClicked(info: ShortPlayInfo?) {
        when (mode){
            0 ->{
                info?.let {
                    (payload as HomeFragment).openVideoDetail(
                        Pair("SHORT_PLAY_ID", info.id),
                        Pair("open_Source", "homepage"),
                        )

                }
            }
        }
    }
}
