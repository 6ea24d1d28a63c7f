package app.ui.binding

import android.view.View

/** The filter calendar screen's binding under the name app.adapters.DeferredTask reads it by. */
typealias FilterCalendarBinding = io.noone.androidwallet.databinding.ScreenFilterCalendarBinding

/** The calendar, the content that DeferredTask kind 1 pads above the bottom bar (app.adapters.PostRunnable kind 1 puts its padding back). */
val FilterCalendarBinding.contentView: View get() = calendarView
