package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.tv.dramaflix.data.model.PointBean
import com.tv.dramaflix.data.model.UserBean
import kotlinx.coroutines.launch

/** The Me tab's data, shared by the main screen's fragments: user, coins and the feedback dot. */
class MeViewModel : BaseViewModel() {
    val pointLiveData = MutableLiveData<PointBean>()
    val userLiveData = MutableLiveData<UserBean>()
    val feedbackDotLiveData = MutableLiveData<Boolean>()

    /** Fetches the user and the coins again. */
    fun refresh() {
        viewModelScope.launch { refreshMe(this@MeViewModel) }
    }
}
