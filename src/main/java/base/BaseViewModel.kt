package base

/** BaseViewModel under the name this package's importers use (io.noone.singleactivity.ui.mvvm.BaseViewModel). */
typealias BaseViewModel = io.noone.singleactivity.ui.mvvm.BaseViewModel
