/*
 * Gives each data-bound fragment its view model and a bound layout, and carries out the view
 * model's navigation, message and finish requests. onCreate gets the view model from
 * ViewModelProviders, ties it to the fragment's lifecycle and observes its three LiveData
 * requests. onCreateView then inflates initContentView() and binds that same view model, so
 * onCreate must have run first, which the fragment lifecycle ensures.
 */
package cn.com.belterio.hnzikao.kotlin.base

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnevan.gaojijiao.utils.ToastUtils
import java.lang.reflect.ParameterizedType

/**
 * Fragment counterpart of BaseViewModelActivity: the view model (second type argument) is ready from onCreate on,
 * the view is inflated through DataBindingUtil with the view model bound as variable initVariableId().
 */
abstract class BaseViewModelFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseKotlinFragment() {
    lateinit var binding: B
    lateinit var viewModel: VM

    protected abstract fun initVariableId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second type argument is read from the direct superclass, so a subclass must extend
        // this class directly with concrete types; otherwise the cast to ParameterizedType throws.
        // ViewModelProviders.of(this) scopes the model to this fragment.
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProviders.of(this).get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>)
        // The view model receives this fragment's lifecycle events, not the view's.
        lifecycle.addObserver(viewModel)
        // Observed with the fragment as owner, so requests are delivered only while it is at least
        // started; a null map is ignored and the CLASS entry must hold a Class.
        viewModel.startActivity.observe(this, Observer { map ->
            map ?: return@Observer
            val intent = Intent(activity, map[ParameterField.CLASS] as Class<*>)
            (map[ParameterField.BUNDLE] as? Bundle)?.let { intent.putExtras(it) }
            startActivity(intent)
        })
        viewModel.message.observe(this, Observer { ToastUtils.showToast(it?.get(ParameterField.MESSAGE)) })
        // Closes the whole host activity; when the fragment is detached, activity is null and
        // nothing happens.
        viewModel.finish.observe(this, Observer { activity?.finish() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A layout without a binding class gives null here, so the superclass view is used and the
        // lateinit binding stays unset; reading it then throws.
        val bound: B = DataBindingUtil.inflate<B>(inflater, initContentView(), container, false)
                ?: return super.onCreateView(inflater, container, savedInstanceState)
        binding = bound
        // viewModel is already set because onCreate runs before onCreateView.
        bound.setVariable(initVariableId(), viewModel)
        return bound.root
    }
}
