package app.di

import androidx.fragment.app.Fragment
import app.di2.AppComponent
import io.noone.androidwallet.App

/**
 * Finds the component a dialog builds its own from (app.transaction.settings.TransactionSettingsDialog): the
 * app's root component, once the fragment is attached to the app; null otherwise.
 */
object ComponentResolver {
    fun find(fragment: Fragment): AppComponent? =
        if (fragment.context?.applicationContext is App) App.appComponent else null
}
