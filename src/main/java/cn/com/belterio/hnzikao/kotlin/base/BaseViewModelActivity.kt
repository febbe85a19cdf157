package cn.com.belterio.hnzikao.kotlin.base

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import com.telnevan.gaojijiao.utils.ToastUtils
import java.lang.reflect.ParameterizedType

/**
 * Base for data-bound screens: sets initContentView() through DataBindingUtil, takes the view model (the second
 * type argument) from ViewModelProviders, binds it as variable initVariableId(), lets it follow the lifecycle and
 * carries out its startActivity / message / finish requests. A layout without a binding class leaves binding unset.
 */
abstract class BaseViewModelActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseKotlinActivity() {
    lateinit var binding: B
    lateinit var viewModel: VM

    protected abstract fun initContentView(): Int

    protected abstract fun initVariableId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bound: B? = DataBindingUtil.setContentView<B>(this, initContentView())
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProviders.of(this).get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>)
        if (bound != null) {
            binding = bound
            bound.setVariable(initVariableId(), viewModel)
        }
        lifecycle.addObserver(viewModel)
        viewModel.startActivity.observe(this, Observer { map ->
            map ?: return@Observer
            val intent = Intent(this, map[ParameterField.CLASS] as Class<*>)
            (map[ParameterField.BUNDLE] as? Bundle)?.let { intent.putExtras(it) }
            startActivity(intent)
        })
        viewModel.message.observe(this, Observer { ToastUtils.showToast(it?.get(ParameterField.MESSAGE)) })
        viewModel.finish.observe(this, Observer { finish() })
    }
}
