package app.feature

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.log.Logger
import app.navigation.openVideoDetail
import com.tv.dramaflix.data.model.ShortPlayInfo
import com.tv.dramaflix.data.model.ShowFloatPlay
import com.tv.dramaflix.data.model.SignBean
import kotlinx.coroutines.launch

/** State of the home tab: the feed, the check-in state and the float-play bar. */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    /** The feed rows: the banner, then per category a title and its block. */
    val homeData = MutableLiveData<List<Any>>()
    /** The rows HomeLoader is building. */
    val homeItems = mutableListOf<Any>()

    /** The 7-day check-in strip of sign/rule with each day's state. */
    val signData = MutableLiveData<List<SignBean>>()
    /** Today's day when it still is to be signed: this starts the check-in. */
    val signState = MutableLiveData<SignBean?>()
    /** True while today is not signed yet: shows btnGiftNow. */
    val signTipData = MutableLiveData<Boolean>()
    /** True while the check-in state loads. */
    val loading = MutableLiveData<Boolean>()

    /** Title of the drama the detail screen closed on. */
    val floatPlayData = MutableLiveData<String>()
    private var floatPlayItem: ShortPlayInfo? = null

    private var scrolled = false

    init {
        viewModelScope.launch {
            collectShowFloatPlay(this, arrayOf()) { _, event ->
                floatPlayItem = (event as ShowFloatPlay).data
                floatPlayData.value = event.data.title
            }
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            try {
                HomeLoader(this@HomeViewModel).load(this)
            } catch (e: Exception) {
                Logger.log("home feed: $e")
            }
        }
    }

    fun getSignState() {
        loading.value = true
        viewModelScope.launch {
            try {
                SignStateLoader(this@HomeViewModel).load(this)
                signTipData.value = signData.value?.any { it.state == 1 } == true
            } catch (e: Exception) {
                Logger.log("sign state: $e")
            } finally {
                loading.value = false
            }
        }
    }

    fun checkSignState() = getSignState()

    /** Reopens the drama of the float-play bar. */
    fun restoreFloatPlayItem() {
        val item = floatPlayItem ?: return
        getApplication<Application>().openVideoDetail("SHORT_PLAY_ID" to item.id, "open_Source" to "homepage")
    }

    fun canScrollVertically() = scrolled

    fun canScrollVertically(value: Boolean) {
        scrolled = value
    }
}
