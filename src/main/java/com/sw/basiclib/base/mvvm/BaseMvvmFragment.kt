package com.sw.basiclib.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.base.BaseFragment
import com.sw.basiclib.event.base.EventBusHelper

/**
 * Fragment with a data binding layout and a view model, run like BaseMvvmActivity: onCreate
 * creates the view model of the VM type argument, scoped to this fragment (viewModel, also
 * getViewModel()); onCreateView inflates getLayout() through DataBindingUtil (binding); once the
 * view exists the hooks run in this order: initIntentData, initData, initView, initListener,
 * initResponseListener. initResume runs in every onResume.
 *
 * The view model's loading flag drives the host BaseActivity's loading dialog. With useEventBus()
 * true the fragment is registered with EventBus while its view exists.
 */
abstract class BaseMvvmFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

    lateinit var binding: B

    private var mViewModel: VM? = null

    val viewModel: VM
        @JvmName("requireViewModel")
        get() = mViewModel ?: throw IllegalStateException("viewModel is created in onCreate")

    fun getViewModel(): VM = viewModel

    abstract fun getLayout(): Int

    /** Reads the fragment's arguments. */
    abstract fun initIntentData()

    abstract fun initData()

    abstract fun initView()

    open fun initListener() {
    }

    /** Observes the view model's results. */
    open fun initResponseListener() {
    }

    abstract fun initResume()

    open fun useEventBus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created in onCreate, not onCreateView, so the same one is used across
        // view recreations.
        mViewModel = ViewModelProvider(this).get(viewModelClass<VM>(javaClass, BaseMvvmFragment::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is replaced each time the view is recreated, and the old one must not be used.
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Using viewLifecycleOwner means a recreated view does not add a second observer.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            val host = activity as? BaseActivity
            if (loading == true) host?.showLoading() else host?.hideLoading()
        }
        initIntentData()
        initData()
        initView()
        initListener()
        initResponseListener()
        if (useEventBus()) {
            EventBusHelper.register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        initResume()
    }

    override fun onDestroyView() {
        // This pairs with the register in onViewCreated, so useEventBus() must give the same
        // answer both times.
        if (useEventBus()) {
            EventBusHelper.unregister(this)
        }
        super.onDestroyView()
    }
}
