package app.ui.binding

/** ScreenBottomNavigationBinding under the name this package's importers use (io.noone.androidwallet.databinding.ScreenBottomNavigationBinding). */
typealias ScreenBottomNavigationBinding = io.noone.androidwallet.databinding.ScreenBottomNavigationBinding
