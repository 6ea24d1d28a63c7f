package app.ui.binding

import io.noone.androidwallet.feature.navbar.CustomBottomNavBar

/** The main screen's bottom navigation binding under the name app.adapters.UiActionRunnable kind 1 reads it by. */
typealias MainBinding = ScreenBottomNavigationBinding

/** The bottom bar, whose height the tabs keep clear of. */
val MainBinding.navigationBar: CustomBottomNavBar get() = bottomNav
