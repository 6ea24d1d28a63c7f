package io.noone.singleactivity.ui.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.noop.EmptyHandler
import app.ui.factory.SingleEventLiveData
import state.ViewValue
import ui.fragment.Message

open class BaseViewModel(args: Bundle? = null) : ViewModel(), DefaultLifecycleObserver {
    @JvmField val events: SingleEventLiveData<Message> = SingleEventLiveData()

    /** The same events under the name the screens' click listeners send to (app.walletdetails.ClickListener). */
    val uiEvents: SingleEventLiveData<Message> get() = events

    /** The same events under the name a screen's back click sends its command to (app.qualatia.ActionClickListener kind 0). */
    @JvmField val commands: SingleEventLiveData<Message> = events

    /** The same events under the name the screens' fragments observe them by (app.ui.factory.BaseViewModelFragment). */
    val messages: SingleEventLiveData<Message> get() = events

    /**
     * Posts EmptyHandler as a message on events for its observers.
     */
    fun postDefaultEvent() {
        events.postValue(EmptyHandler.instance)
    }

    /** The screen started (a view model overrides what it does then). */
    open fun onStart() {
    }

    /** Wires the model's streams (app.swap2.SwapViewModel); runs when the screen's lifecycle, which the model observes, is created. */
    open fun subscribeStreams() {
    }

    /** Ends what [subscribeStreams] started; runs when the screen's lifecycle is destroyed. */
    open fun unsubscribeStreams() {
    }

    override fun onCreate(owner: LifecycleOwner) {
        subscribeStreams()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        unsubscribeStreams()
    }

    companion object {
        /** Empties a value of the model's screen (a quote shown before a new calculation). */
        @JvmStatic
        fun reset(value: ViewValue) = value.reset()
    }
}
