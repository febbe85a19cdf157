/*
 * Base ViewModel that is also a lifecycle observer. Each lifecycle event runs an overridable empty
 * hook, and ON_DESTROY releases the Rx subscriptions and the weak context. Subclasses talk to an
 * observing view by setting the LiveData fields below. onError builds Throwable handlers that turn
 * a failure into a message text.
 */
package cn.com.belterio.hnzikao.kotlin.base

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.util.ArrayMap
import java.lang.ref.WeakReference
import rx.subscriptions.CompositeSubscription

open class BaseViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {
    var contextWeakReference: WeakReference<Context>? = null
    var compositeSubscription: CompositeSubscription = CompositeSubscription()
    var startActivity: MutableLiveData<Map<String, Any>> = MutableLiveData()
    val message: MutableLiveData<Map<String, String?>> = MutableLiveData()
    val finish: MutableLiveData<String?> = MutableLiveData()

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    protected open fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected open fun onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected open fun onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected open fun onStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected open fun onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected open fun onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected open fun onDestroy() {
        // clear() unsubscribes every held subscription but leaves the composite usable, so a later
        // subscription added to it still works.
        compositeSubscription.clear()
        contextWeakReference?.clear()
        contextWeakReference = null
    }

    @JvmOverloads
    protected fun setMessage(txt: String, className: String? = null) {
        // The receiver key is written even when null, so observers always find both keys. setValue
        // must run on the main thread.
        val map = ArrayMap<String, String?>()
        map[ParameterField.MESSAGE] = txt
        map[ParameterField.RECEIVER_CLASS] = className
        message.value = map
    }

    @JvmOverloads
    protected fun setFinish(className: String? = null) {
        // A null value means no particular receiver class is named.
        finish.value = className
    }

    // Reports the throwable's own message if it has one, otherwise the fallback message, then runs the callback
    fun onError(sendMessage: ((String) -> Unit), message: String = "请求失败", callback: (() -> Unit) = {}): ((Throwable) -> Unit) = {
        if (it !is IllegalStateException) it.printStackTrace()
        when {
            // The !! cannot fail here because the branch already checked for null. An exception
            // with an empty message falls through to the fallback text.
            !it.message.isNullOrEmpty() -> sendMessage(it.message!!)
            else -> sendMessage(message)
        }
        callback()
    }
    /**
     * Explicit overload that supplies the same defaults, so a caller can pass only sendMessage.
     */
    fun onError(sendMessage: ((String) -> Unit)): ((Throwable) -> Unit) = onError(sendMessage, "请求失败", {})
}
