package app.ui.binding

/** The daily limit screen's binding (io.noone.androidwallet.ui.settings.limits.LimitsFragment; app.fee.ActionHandler kind 3 shows a limit action on it). */
typealias LimitsBinding = io.noone.androidwallet.databinding.ScreenLimitsBinding
