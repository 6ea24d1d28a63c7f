/*
 * Runs one of three deferred computations, chosen by kind, over the captured value. Kind 0 renders
 * a CashAddress as checksummed text, and kind 1 builds a FragmentComponentImpl for a session.
 * Every other kind assembles a ViewComponentImpl for a widget. The captured object is cast to the
 * type its kind expects, so a mismatched pair fails with ClassCastException when invoked. Each
 * call builds fresh objects, and nothing is cached between invocations.
 */
package app.ltc.address

import app.balance.BalanceInteractorFactory
import app.di.FragmentComponentImpl
import app.di.ViewComponentImpl
import app.di.factories.CurrencyFormatterFactory
import app.di.factories.SettingsInteractorFactory
import app.di.factories.ThemeInteractorFactory
import app.interactors.AssetsInteractorFactory
import app.interactors.PreferencesInteractorFactory
import app.session.SessionKey
import app.util.AppUtils
import app.widget.WidgetView
import app.widget.di.WidgetModule
import app.widget.di.WidgetViewModelFactory
import bits.BitConverter
import io.noone.androidwallet.App

// Several deferred computations share this class; kind selects which one runs.
class AddressProvider(@JvmField val captured: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val captured = this.captured
        return when (kind) {
            0 -> {
                // Cash address text: header byte and hash as 5-bit groups followed by the checksum
                val address: Address2 = captured as CashAddress
                // The payload is the network's address header cut to one byte, then the hash; a
                // 20-byte hash gives 21 bytes, or 168 bits.
                val payload = byteArrayOf(address.params.getAddressHeader().toByte(), *address.hash)
                // The expanded prefix feeds only the checksum; the returned text holds no prefix
                // or separator.
                val prefix = CashAddressCodec.expandPrefix("bitcoincash")
                // Regrouping 168 bits into padded 5-bit groups yields 34 values, each from 0 to
                // 31; the !! turns a null result into a NullPointerException.
                val converted = BitConverter.convertBits(payload, 0, payload.size, 8, 5, true)!!
                val combined = converted + CashAddressCodec.createChecksum(prefix, converted)
                val builder = StringBuilder()
                for (b in combined) {
                    // Each value indexes this 32-character alphabet, giving one output character
                    // per value.
                    builder.append("qpzry9x8gf2tvdw0s3jn54khce6mua7l"[b.toInt()])
                }
                builder.toString()
            }
            1 -> {
                // When App has no entry for the session key, the result is null rather than an
                // exception.
                val entry = App.findSessionEntry(captured as SessionKey)
                val component: FragmentComponentImpl?
                if (entry != null) {
                    val components = entry.components()
                    val utils = AppUtils()
                    val activityComponent = components.activityComponent
                    val appComponent = components.appComponent
                    val retainedComponent = components.retainedComponent
                    component = FragmentComponentImpl(appComponent, retainedComponent, activityComponent, utils)
                } else {
                    component = null
                }
                component
            }
            else -> {
                val appComponent = App.appComponent()
                val params = captured as WidgetView.Params
                val module = WidgetModule()
                val viewComponent = ViewComponentImpl()
                val root = appComponent.root
                val walletProvider = root.walletRepositoryProvider
                // The factories are stored on viewComponent first and read back below, so the view
                // model factory gets the same instances the component exposes.
                viewComponent.balanceFactory = BalanceInteractorFactory(walletProvider, 1)
                viewComponent.assetsFactory = AssetsInteractorFactory(walletProvider, 1)
                val settingsProvider = root.settingsRepositoryProvider
                viewComponent.settingsFactory = SettingsInteractorFactory(settingsProvider, 1)
                // The widget's Params become a constant provider handed to the view model factory.
                val paramsFactory = dagger.internal.InstanceFactory.create(params)
                val sharedSettingsProvider = root.settingsRepositoryProvider
                val preferencesFactory = PreferencesInteractorFactory(sharedSettingsProvider, 6)
                val currencyFormatterFactory = CurrencyFormatterFactory(sharedSettingsProvider)
                val themeFactory = ThemeInteractorFactory(sharedSettingsProvider, 2)
                val balanceFactory = viewComponent.balanceFactory
                val assetsFactory = viewComponent.assetsFactory
                val settingsFactory = viewComponent.settingsFactory
                val analyticsProvider = root.analyticsProvider
                val resourcesProvider = root.resourcesProvider
                // DoubleCheck wraps the factory, so the view model is created on the first get and
                // reused for this component.
                viewComponent.viewModelProvider = dagger.internal.DoubleCheck.provider(
                    WidgetViewModelFactory(
                        module,
                        balanceFactory,
                        assetsFactory,
                        settingsFactory,
                        paramsFactory,
                        preferencesFactory,
                        currencyFormatterFactory,
                        analyticsProvider,
                        themeFactory,
                        resourcesProvider
                    )
                )
                viewComponent
            }
        }
    }
}
