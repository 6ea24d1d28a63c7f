/*
 * Creates on demand one of several unrelated values, picked by kind: relay-backed Rx streams, a
 * view lookup, a resource dimension, a keystore AES key, a browser presentation model, or a wired
 * support-screen component. Each branch casts target to the type it expects, so a kind paired with
 * the wrong target throws ClassCastException on invoke. The helper below reads or creates the AES
 * key.
 */
package app.jalveno

import dagger.internal.DoubleCheck
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.widget.TextView
import app.browser.BrowserFragment
import app.browser.ShowBrowserModel
import app.browser.pm.BrowserPm
import app.cards.CardViewHolder
import app.common.ResultState
import app.di.flags.FlagProvider
import app.di.graph.SupportComponentImpl
import app.di.options.OptionProvider
import app.di.repositories.RepositoryProvider
import app.di.sources.SourceProvider
import app.di.trackers.TrackerProvider
import app.di.values.ValueProvider
import app.home.HomePm
import app.rx.ObservableUtil.observe as relayObservable
import app.security.KeyStoreHolder
import app.status.StatusPm
import app.support.SupportModule
import app.support.SupportPmProvider
import app.support.ui.SupportFragment
import menu.MenuCategory as SupportTopic
import io.noone.androidwallet.App
import io.noone.ui_components.ui.LockedBalanceButton
import io.reactivex.rxjava3.core.Observable
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/** Lazy initializer shared by several owners; [kind] selects which value is created for [target]. */
class ComponentSupplier(val target: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val pm = target as SwapViewModel
            val relay = pm.fixedTransactionStore.relay
            // firstOrError takes only the relay's first emission as a Single, so later updates are
            // not seen and completion without a value becomes an error.
            val transactions = relayObservable(relay, relay).firstOrError()
            val selected = transactions.map(SwapViewModel.TransactionFilter(pm))
            // Starts with the loading state before the transaction updates
            Observable.concat(
                Observable.just(ResultState.Loading()),
                selected.map(SwapViewModel.StateMapper(pm)).toObservable()
            )
        }
        1 -> (target as LockedBalanceButton).findViewById<TextView>(2131363153)
        // Same first-value pattern as kind 0, mapped through StatusPm.StatusMapper, but with no
        // Loading state in front.
        2 -> ((target as StatusPm).repository.observe()).firstOrError().map(StatusPm.StatusMapper)
        3 -> (target as KeyStoreHolder).getSecretKey()
        // The fixed-rate details' quotes (app.eltetro.DetailsPresenter.getEventFactory): the load states its order store holds.
        4 -> if (target is app.eltetro.DetailsPresenter) target.orderRepository.relay.let { relayObservable(it, it) } else {
            // Any target that is not a DetailsPresenter is cast to HomePm, so other types throw
            // ClassCastException here.
            val relay = (target as HomePm).store.relay
            relayObservable(relay, relay)
        }
        5 -> {
            val fragment = target as BrowserFragment
            // The non-null assertion makes invoke throw NullPointerException when the arguments
            // hold no parcelable under this key.
            BrowserPm(fragment.requireArguments().getParcelable<ShowBrowserModel>("show_browser_model")!!)
        }
        6 -> (target as CardViewHolder).binding.root.resources.getDimensionPixelOffset(2131165186)
        else -> {
            // Every kind outside 0 to 6, negative ones included, builds this component.
            val appComponent = App.component()
            val fragment = target as SupportFragment
            // A null title is replaced, and topicIndex indexes entries directly, so a value
            // outside 0 until entries.size throws IndexOutOfBoundsException.
            val module = SupportModule(
                fragment.title ?: "",
                SupportTopic.entries[fragment.topicIndex],
                fragment.isReadOnly
            )
            val component = SupportComponentImpl()
            // DoubleCheck runs each wrapped factory at most once and returns that same instance on
            // later get() calls.
            component.dataSourceProvider = DoubleCheck.provider(SourceProvider(module, 2))
            val appComponentImpl = appComponent.appComponentImpl
            component.repositoryProvider = DoubleCheck.provider(RepositoryProvider(module, appComponentImpl.storageProvider, 1))
            component.titleProvider = DoubleCheck.provider(ValueProvider(module, 1))
            component.topicProvider = DoubleCheck.provider(OptionProvider(module, 2))
            component.readOnlyProvider = DoubleCheck.provider(FlagProvider(module, 1))
            component.trackerProvider = DoubleCheck.provider(TrackerProvider(module, appComponentImpl.trackerProvider, 1))
            // Assigned last because it reads the six provider fields set above; building it
            // earlier would capture unset fields.
            component.presentationModelProvider = DoubleCheck.provider(
                SupportPmProvider(
                    module,
                    component.dataSourceProvider,
                    component.repositoryProvider,
                    component.titleProvider,
                    component.topicProvider,
                    component.readOnlyProvider,
                    component.trackerProvider
                )
            )
            component
        }
    }
}

internal fun KeyStoreHolder.getSecretKey(): SecretKey {
    var key: SecretKey? = null
    try {
        // A missing alias makes getKey return null and the non-null cast throw; any such exception
        // is swallowed, leaving key null for the branch below.
        key = this.keyStore.getKey("GRAPHITE_VALUE", null) as SecretKey
    } catch (e: Exception) {
    }
    if (key == null) {
        // Callers must use a CBC cipher with PKCS7 padding; the key is restricted to encrypt and
        // decrypt.
        val spec = KeyGenParameterSpec.Builder(
            "GRAPHITE_VALUE",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setKeySize(256)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .build()

        // The generator uses the keystore's own provider, so the next call's lookup can return
        // this key instead of generating again.
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, this.keyStore.provider)
        keyGenerator.init(spec)
        key = keyGenerator.generateKey()
    }
    return key
}
