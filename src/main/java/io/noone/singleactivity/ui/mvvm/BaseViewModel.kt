package io.noone.singleactivity.ui.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import app.noop.EmptyHandler
import app.ui.factory.SingleEventLiveData
import ui.fragment.Message

open class BaseViewModel(args: Bundle? = null) : ViewModel(), DefaultLifecycleObserver {
    @JvmField val events: SingleEventLiveData<Message> = SingleEventLiveData()

    /** The same events under the name the screens' click listeners send to (app.walletdetails.ClickListener). */
    val uiEvents: SingleEventLiveData<Message> get() = events

    /**
     * Posts EmptyHandler as a message on events for its observers.
     */
    fun postDefaultEvent() {
        events.postValue(EmptyHandler.instance)
    }

    /** The screen started (a view model overrides what it does then). */
    open fun onStart() {
    }
}
