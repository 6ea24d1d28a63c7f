/*
 * One class serves as an Rx Consumer, a Function, a seven-argument combiner and a Glide stream
 * Encoder, with the integer kind choosing the branch inside accept and the single-argument apply.
 * The encoder path copies an InputStream into a file through a buffer borrowed from an ArrayPool.
 * The single-argument functions mostly return unsubscribed Singles that fetch or create data for
 * the target view model or presenter. The seven-argument apply merges asset and rate lists with
 * the current sync state into one FeeState.
 */
package app.cylevan

import address.AddressRequest
import alert.PriceAlertModel
import alertdata.CreateAlertFunction
import alerts.AlertHolder
import android.util.Log
import app.asset4.Asset
import app.asset2.AssetsViewModel
import app.util.EventUtils as Events
import defaults.DefaultResult
import app.alerts2.AddWalletsEntity
import exchange.ExchangePresenter
import fee.FeeOption
import home.HomePresenter
import app.swap.SwapViewModel as AssetsInteractor
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import com.bumptech.glide.load.Encoder as d_2
import com.bumptech.glide.load.Options as h_2
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.functions.Consumer as e_2
import io.reactivex.rxjava3.functions.Function7 as j_2
import io.reactivex.rxjava3.functions.Function as l_2
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as g_2
import overview.OverviewViewModel
import app.buy.providers.ProviderSelectViewModel
import app.buy.model.AvailableProvider
import receive.ReceiveAddressLoader
import receive.ReceiveViewModel
import relayext.RelayExt
import app.rx.ObservableUtil as RelayUtils
import app.bundle.subscribeOnIoSingle
import screen.ScreenViewModel
import app.exchange4.AmountSendPresenter
import state.FeeState
import common.Optional as OptionalValue
import state.Trigger
import app.wallet.state.WalletSyncState as SyncState
import ui.ViewHolderState
import wallets.WalletsViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URISyntaxException

class DelegatingHandler(val target: Any?, val kind: Int) :
    e_2<Any>, l_2<Any, Any>, j_2<Any, Any, Any, Any, Any, Any, Any, Any>, d_2<Any> {

    /**
     * The source argument is dropped; the pool becomes target and kind is set to 4, which encode
     * relies on when it casts target back to the pool.
     */
    constructor(source: Any?, target: g_2) : this(target, 4)

    override fun encode(data: Any, file: File, options: h_2): Boolean {
        val istream = data as InputStream
        var fos: OutputStream? = null
        var result = false
        val pool = target as g_2
        // Glide's pool hands back an array of at least 65536 bytes, reused across encodes instead
        // of allocating per call.
        val bytes = pool.get(65536, ByteArray::class.java)
        try {
            fos = FileOutputStream(file)
            var len: Int = 0
            // Each read fills up to the buffer size, and only the len bytes actually read are
            // written; -1 marks end of stream. The input stream itself is never closed here.
            while(istream.read(bytes).also { len = it } != -1) {
                fos.write(bytes, 0, len)
            }
            // result turns true only after the whole copy and the close succeed.
            fos.close()
            result = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fos != null) {
                try {
                    // Runs after a write failure as well; closing an already closed
                    // FileOutputStream has no further effect.
                    fos.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            // The buffer goes back to the pool on every path, including failures.
            pool.put(bytes)
        }
        return result
    }

    override fun accept(data: Any) {
        when (kind) {
            0 -> {
                data as FeeOption
                val t = target as CyleVanViewModel
                with(t) {
                    // Detail and Empty show the progress indicator, while Resolved and Unknown
                    // hide it.
                    when (data) {
                        is FeeOption.Detail -> {
                            progressVisible.accept(true)
                            detailOption.accept(data)
                        }
                        is FeeOption.Resolved -> {
                            progressVisible.accept(false)
                            resolvedOption.accept(data)
                        }
                        is FeeOption.Empty -> {
                            progressVisible.accept(true)
                            Events.fire(emptyEvent)
                        }
                        is FeeOption.Unknown -> {
                            progressVisible.accept(false)
                            Events.raise(unknownEvent)
                        }
                    }
                }
            }
            9 -> {
                data as OptionalValue<*>
                // An empty Optional does nothing. A present one opens the screen, then fires the
                // close and finish events in that order.
                if (data.isPresent) {
                    val t = target as ScreenViewModel
                    with(t) {
                        openScreen.accept(data.value!!)
                        Events.fire(closeEvent)
                        Events.fire(finishEvent)
                    }
                }
            }
            10 -> {
                data as AddressRequest
                (target as Function1<AddressRequest, Unit>)(data)
            }
            16 -> {
                data as FeeState<*>
                val value = data.data
                // A FeeState whose data is null is ignored.
                if (value != null) {
                    val viewModel = target as ProviderSelectViewModel
                    // Only non-empty provider lists are forwarded.
                    val list = (value as List<*>).takeIf { it.isNotEmpty() }
                    if (list != null) {
                        viewModel.selectionRelay.accept(OptionalValue(list as List<AvailableProvider>))
                    }
                }
            }
            17 -> {
                data as Boolean
                (target as BaseSettingsViewModel).isBiometricEnabled.accept(data)
            }
            else -> {
                val v = data as Int
                val t = target as ViewHolderState
                // The Int is substituted into the localized countdown message with String.format,
                // so 5 fills the message's placeholder with 5.
                t.countdownText.accept(String.format(t.application.getString(R.string.push_subscription_check_count_down_message), v))
            }
        }
    }

    @Throws(URISyntaxException::class)
    override fun apply(data: Any): Any {
        return when (kind) {
            1 -> {
                val source = (target as WalletsViewModel).syncer.sync()
                // firstOrError turns the sync stream into a Single of its first item, failing with
                // NoSuchElementException if it completes empty.
                source.firstOrError()
            }
            2 -> {
                data as String
                (target as AssetsViewModel).assetsRepository.getAsset(data)
            }
            3 -> {
                val presenter = target as HomePresenter
                // rxSingle runs loadData as a coroutine only when the Single is subscribed.
                rxSingle { presenter.loadData() }
            }
            5 -> {
                val source = (target as OverviewViewModel).refresher.refresh()
                source.firstOrError()
            }
            // The input is ignored and the target is returned unchanged.
            6 -> target as DefaultResult
            8 -> {
                val model = data as PriceAlertModel
                val holder = target as AlertHolder
                val repository = holder.alertRepository
                val targetPrice = model.targetPrice
                val condition = model.condition
                val relay = repository.selectedAsset
                // Takes the first selected asset as a Single. CreateAlertFunction then creates the
                // alert for it with the model's target price and condition, subscribed on the IO
                // path, and ResultMapper handles the result.
                val latest = RelayExt.firstValue(relay, relay).firstOrError()
                val create = CreateAlertFunction(repository, targetPrice, condition)
                val single = latest.map(create).subscribeOnIoSingle()
                single.map(ResultMapper(holder, 6))
            }
            11 -> {
                val presenter = target as ExchangePresenter
                rxSingle { presenter.loadRates() }
            }
            12 -> {
                data as String
                val presenter = target as AmountSendPresenter
                // The address string is parsed against the wallet that is current at call time,
                // not at subscription.
                presenter.addressParser.parse(presenter.walletStore.currentWallet(), data)
            }
            13 -> {
                data as Trigger
                val viewModel = target as ReceiveViewModel
                val relay = viewModel.walletStore.currentWalletRelay
                // Only the first current wallet is used; the trigger travels with it into
                // ReceiveAddressLoader.
                RelayUtils.firstOrError(relay, relay).map(ReceiveAddressLoader(viewModel, data))
            }
            else -> {
                data as Asset
                val t = target as AssetsInteractor
                t.selectAsset(data, true)
            }
        }
    }

    /**
     * p0 and p3 are one list with its trusted flag, p2 and p4 a second pair, p5 the sync state,
     * and p1 and p6 extra lists passed straight into AddWalletsEntity.
     */
    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any, p4: Any, p5: Any, p6: Any): Any {
        p0 as List<*>
        p1 as List<*>
        p2 as List<*>
        p3 as Boolean
        p4 as Boolean
        p5 as SyncState
        p6 as List<*>

        val feeList: FeeState<Any?> = kotlin.run {
            // AssetsError and FatalError replace the p0 side with an untrusted error state.
            when (p5) {
                is SyncState.Error.AssetsError -> {
                    FeeState(data = null, error = p5.error, trusted = false)
                }
                is SyncState.Error.FatalError -> {
                    FeeState(data = null, error = p5.error, trusted = false)
                }
                else -> {
                    FeeState(data = p0, trusted = p3)
                }
            }
        }

        val eventList: FeeState<Any?> = kotlin.run {
            // RatesError and FatalError replace the p2 side with an untrusted error state;
            // FatalError therefore marks both sides.
            when (p5) {
                is SyncState.Error.RatesError -> {
                    FeeState(data = null, error = p5.error, trusted = false)
                }
                is SyncState.Error.FatalError -> {
                    FeeState(data = null, error = p5.error, trusted = false)
                }
                else -> {
                    FeeState(data = p2, trusted = p4)
                }
            }
        }

        // If either side is trusted, only FeeState(trusted = true) comes back. For example, with
        // p3 true and p5 a RatesError, the rate error is not reported.
        return if (!feeList.trusted && !eventList.trusted) {
            val assetList = feeList.data
            val rateList = eventList.data
            if (assetList != null && rateList != null) {
                val addWallets = AddWalletsEntity(
                    p1 as List<Nothing>,
                    rateList as List<Nothing>,
                    assetList as List<Nothing>,
                    p6 as List<Nothing>
                )
                FeeState(data = addWallets)
            } else if (feeList.error == null && eventList.error == null) {
                FeeState()
            } else {
                // The first side's error wins. For example, with p5 a RatesError e and p3, p4
                // false, the first side keeps p0 but the second is null with error e, so
                // FeeState(error = e) results.
                FeeState(error = feeList.error ?: eventList.error)
            }
        } else {
            FeeState(trusted = true)
        }
    }
}
