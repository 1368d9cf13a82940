/*
 * Applies play events to a ShortPlayTabFragment: an index event for the loaded drama either
 * switches episodes or resumes play, and a control event starts or pauses the detail fragment.
 */
package app.ellatia

import com.tv.dramaflix.data.model.PlayIndexVideoEvent
import com.tv.dramaflix.data.model.VideoPlayControlListEvent

class PlayIndexEventHandler(private val fragmentHost: ShortPlayTabFragment) {

    fun onPlayIndex(event: PlayIndexVideoEvent) {
        // Events that arrive before the info has loaded, or that are for another video, are
        // dropped.
        val info = fragmentHost.shortPlayInfo ?: return
        if (info.id != event.videoId) return
        if (info.current != event.index) {
            info.current = event.index
            fragmentHost.setupShortPlayFragment()
        } else {
            fragmentHost.detailFragment?.startPlay()
        }
    }

    fun onPlayControl(event: VideoPlayControlListEvent) {
        if (fragmentHost.isDetached || fragmentHost.isRemoving) return
        if (event.play) fragmentHost.detailFragment?.startPlay() else fragmentHost.detailFragment?.pausePlay()
    }

}
