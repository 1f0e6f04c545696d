package com.sw.basiclib.base.mvvm

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.event.base.EventBusHelper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * Screen with a data binding layout and a view model. onCreate sets getLayout() as the content
 * through DataBindingUtil (binding), creates the view model of the VM type argument through
 * ViewModelProvider (viewModel, also getViewModel()), then calls, in this order: initIntentData,
 * initToolBar, initData, initView, initListener, initResponseListener. initResume runs in every
 * onResume.
 *
 * The view model's loading flag drives the screen's loading dialog. With useEventBus() true the
 * screen is registered with EventBus after the hooks have run and unregistered in onDestroy.
 */
abstract class BaseMvvmActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    lateinit var binding: B

    private var mViewModel: VM? = null

    val viewModel: VM
        /**
         * The getter is renamed on the JVM so it does not clash with the getViewModel() function.
         */
        @JvmName("requireViewModel")
        get() = mViewModel ?: throw IllegalStateException("viewModel is created in onCreate")

    fun getViewModel(): VM = viewModel

    abstract fun getLayout(): Int

    /** Reads the extras of the starting Intent. */
    abstract fun initIntentData()

    abstract fun initData()

    abstract fun initView()

    abstract fun initListener()

    /** Observes the view model's results. */
    open fun initResponseListener() {
    }

    abstract fun initResume()

    open fun useEventBus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayout())
        // This lets LiveData used in the layout's binding expressions update the views.
        binding.setLifecycleOwner(this)
        // The view model and the loading observer exist before any hook, so a request started in
        // initData already drives the dialog.
        mViewModel = ViewModelProvider(this).get(viewModelClass<VM>(javaClass, BaseMvvmActivity::class.java))
        viewModel.loading.observe(this) { loading ->
            if (loading == true) showLoading() else hideLoading()
        }
        initIntentData()
        initToolBar()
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

    override fun onDestroy() {
        // useEventBus() must answer as it did in onCreate, or EventBus keeps a reference to the
        // destroyed screen.
        if (useEventBus()) {
            EventBusHelper.unregister(this)
        }
        super.onDestroy()
    }
}

/**
 * The class given as the second type argument (the view model) where clazz, or one of its
 * superclasses, extends base. A type argument that is itself a type variable resolves to its bound.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM> viewModelClass(clazz: Class<*>, base: Class<*>): Class<VM> {
    var current: Class<*>? = clazz
    // The walk goes up to the class whose superclass is base, so abstract classes in between are
    // allowed. A type variable there resolves to its bound, not to what a subclass filled in.
    while (current != null && current != base) {
        val type = current.genericSuperclass
        if (type is ParameterizedType && type.rawType == base) {
            // Index 1 is VM, so for A : BaseMvvmActivity<XBinding, XViewModel> this gives
            // XViewModel.
            return rawClass(type.actualTypeArguments[1]) as Class<VM>
        }
        current = current.superclass
    }
    throw IllegalStateException("${clazz.name} does not name its view model type")
}

private fun rawClass(type: Type): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> rawClass(type.rawType)
    is TypeVariable<*> -> rawClass(type.bounds[0])
    else -> throw IllegalStateException("cannot create a view model of type $type")
}
