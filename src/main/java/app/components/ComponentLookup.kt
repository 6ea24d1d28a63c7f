package app.components

import androidx.fragment.app.Fragment
import app.di2.AppComponent
import io.noone.androidwallet.App

/**
 * Where a swap details screen (ElteTroFragment, TransferFragment) takes its dependencies from: the app's
 * root component (the swap repository, the account's wallets, the app's strings).
 */
object ComponentLookup {

    fun findExchangeComponent(fragment: Fragment): AppComponent? = App.appComponent

    /** [findExchangeComponent] under the name app.payment.TransferFragment calls it by. */
    fun findComponent(fragment: Fragment): AppComponent? = findExchangeComponent(fragment)
}
