/*
 * Two view models each hold one LiveData written by the WebView's clients, and ObserverWrapper
 * adapts a plain function into an Observer for them.
 */
package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/** The page's load progress, from the web view's chrome client. */
class ProgressViewModel : ViewModel() {
    val liveData = MutableLiveData<Int>()
}

/** Whether the page failed to load, from the web view's client. */
class ScreenViewModel : ViewModel() {
    val liveData = MutableLiveData<Boolean>()
}

/** Hands each value to [callback]; [tag] tells the registrations apart. */
class ObserverWrapper(val tag: Int, val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = callback(value)
}
