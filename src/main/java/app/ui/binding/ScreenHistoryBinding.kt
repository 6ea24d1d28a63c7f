package app.ui.binding

/** ScreenHistoryBinding under the name this package's importers use (io.noone.androidwallet.databinding.ScreenHistoryBinding). */
typealias ScreenHistoryBinding = io.noone.androidwallet.databinding.ScreenHistoryBinding
