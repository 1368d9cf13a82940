package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose layout is bound once its view exists; the hooks then run in the order
 * initView, initObserver, initListener, initData.
 */
abstract class BaseViewBindingFragment<VB : ViewBinding>(layoutId: Int) : Fragment(layoutId) {

    lateinit var binding: VB

    abstract fun createBinding(view: View): VB

    open fun initView() {}

    open fun initObserver() {}

    open fun initListener() {}

    open fun initData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = createBinding(view)
        initView()
        initObserver()
        initListener()
        initData()
    }
}
