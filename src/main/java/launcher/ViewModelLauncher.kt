package launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs a block in the view model's scope. */
object ViewModelLauncher {
    fun launch(viewModel: ViewModel, block: suspend (CoroutineScope) -> Unit) =
        viewModel.viewModelScope.launch { block(this) }
}
