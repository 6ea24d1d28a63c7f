/*
 * One callback object serves several roles and picks its behaviour from the integer kind and the
 * target it was built with. The same instance can act as an RxJava Function, Consumer or
 * Predicate, as a Guava FutureCallback, or as the option supplier behind zza. Each branch casts
 * the stored target and the incoming value to the types it expects. Callers must therefore pair
 * each kind with a target of the matching type, or the cast throws ClassCastException when the
 * callback runs.
 */
package app.analytics

import androidx.camera.core.Logger
import com.google.common.util.concurrent.FutureCallback as c_2
import com.google.crypto.tink.SecretKeyAccess as t_2
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import app.assets.rx.ImportPresenter
import app.bundle.observeOnMain
import app.di11.ErrorLogger
import app.di11.StatisticsPresenter
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.oblato.OblaToViewModel
import app.exchange4.AmountSendPresenter
import app.handlers.EventActionHandler
import alerts2.NotificationModel
import app.rx.ObservableUtil
import app.rx4.PriceAlertPresenter
import app.settings2.AppSettings
import app.state.ActionUtils
import app.state2.SelectedAssetModel
import app.ui2.ScanViewModel
import app.wallet.balance.WalletBalanceAggregator
import app.wallet.request.Dependencies
import app.wallet.ripple.WalletStateCombiner
import session3.Web3EventHub
import app.wallet10.ExchangeTransaction
import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo
import com.google.android.gms.internal.mlkit_vision_barcode.zzws
import androidx.camera.camera2.internal.ProcessingCaptureSession as D0_2
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks

class MultiActionHandler : io.reactivex.rxjava3.functions.Function<Any, Any>, zzwo, io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Predicate<Any>, c_2<Any?> {

    val target: Any?
    val kind: Int

    /**
     * The caller chooses both kind and target and must keep them consistent with the branch that
     * will run.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Uses kind 13 and keeps whatever DeviceQuirks.get returns for SmallDisplaySizeQuirk as the
     * target.
     */
    constructor() {
        kind = 13
        target = DeviceQuirks.get(SmallDisplaySizeQuirk::class.java)
    }

    /**
     * Uses kind 0 with the analytics tracker as the target.
     */
    constructor(analytics: PriceAlertAnalyticsTracker) {
        this.kind = 0
        this.target = analytics
    }

    override fun apply(obj: Any): Any {
        when (kind) {
            // Kind 1 turns a selected asset into a Single: it takes the first emission of the
            // asset source and combines it with the selection through WalletStateCombiner mode 2.
            1 -> {
                val selectedAssetModel = obj as SelectedAssetModel
                return (target as Dependencies).assetSource.observe().firstOrError()
                    .map(WalletStateCombiner(selectedAssetModel, 2))
            }

            // Kind 4 reads the current filters from the presenter's relay, which is passed twice
            // to firstOf, and merges them with the new list through WalletStateCombiner mode 5.
            4 -> {
                val newFilters = obj as List<*>
                return ObservableUtil.firstOf(
                    (target as ImportPresenter).filtersRelay,
                    target.filtersRelay
                )  .map(WalletStateCombiner(newFilters, 5))
            }

            else -> {
                // Every other kind maps each element through the aggregator's mapper into a new
                // list. An empty input gives an empty list, and an element that is not an
                // ExchangeTransaction throws ClassCastException.
                val chains = obj as List<*>
                return chains.map {
                    (target as WalletBalanceAggregator).mapper.map(it as ExchangeTransaction)
                }
            }
        }
    }

    /**
     * Ignores both kind and the argument. It passes only while the settings' status provider is
     * disabled, so a filter built on it drops every item once the provider is on.
     */
    override fun test(obj: Any): Boolean {
        return !(target as AppSettings).statusProvider.isEnabled()
    }

    override fun accept(t: Any) {
        when (kind) {
            // Kind 5 acts only on true: it sends the topic and request id of the view model's
            // wallet request through its web3 communicator. False is ignored.
            5 -> if (t as Boolean) {
                val target = this.target as OblaToViewModel
                Web3EventHub.send(
                    target.web3Communicator,
                    target.walletData.request.topic,
                    target.walletData.request.requestId
                )
            }

            // Kind 6 inverts the dialog flag and writes the result to all three scan holders so
            // they stay in step. For example, an open dialog (true) sets scanning to false in the
            // state, the field and the relay.
            6 -> {
                val isConfirmDialogOpened = t as Boolean
                val uiState = target as ScanViewModel
                ActionUtils.setValue(uiState.scanEnabledState, !isConfirmDialogOpened)
                uiState.isScanEnabled = !isConfirmDialogOpened
                uiState.scanEnabledRelay.accept(!isConfirmDialogOpened)
            }

            // Kind 8 passes a failure to the presenter's error handler.
            8 -> AmountSendPresenter.handleError(target as AmountSendPresenter, t as Throwable)
            // Kind 9 pushes the notification model into the presenter's state store.
            9 -> (target as PriceAlertPresenter).stateStore.accept(t as NotificationModel)
            else -> {
                // The fallback expects a Unit signal and reloads statistics on the main thread.
                // Success goes to EventActionHandler kind 14, errors go to ErrorLogger, and
                // completion does nothing. The subscription is added to the presenter's
                // disposables so it is cleared along with them.
                t as Unit
                val target = this.target as StatisticsPresenter
                target.repository.load()
                    .observeOnMain()
                    .subscribe(EventActionHandler(target, 14),
                        ErrorLogger,
                        io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
                    )
                    .also { eventItem -> target.disposables.add(eventItem) }
            }
        }
    }

    /**
     * Sets the type on a new zzrd, wraps the target (cast to zzrb) in a zzrs builder, attaches the
     * built result, and returns what zzws.zzf makes of it.
     */
    override fun zza(): zzwe {
        val orientationQuirk = zzrd()
        // The barcode option type is thick when the bundled scanner ("barcode-scanning") is present, thin otherwise.
        orientationQuirk.zze(if (com.google.mlkit.vision.barcode.internal.zzb.zzd() == "barcode-scanning") zzra.zzc else zzra.zzb)
        val metadata = zzrs()
        metadata.zzb(target as zzrb)
        orientationQuirk.zzh(metadata.zzc())
        return zzws.zzf(orientationQuirk)
    }

    /**
     * Only checks that the result is a Void or null; a successful open needs no further action.
     */
    override fun onSuccess(t: Any?) {
        t as Void?
    }

    /**
     * When opening the capture session fails, it logs the error, then closes the target session
     * and releases it with false, close coming before release.
     */
    override fun onFailure(exception: Throwable) {
        Logger.e("ProcessingCaptureSession", "open session failed ", exception)
        (target as D0_2).close()
        (target as D0_2).release(false)
    }

    companion object {
        @JvmStatic
        fun fromBytes(bytes: ByteArray, accessToken: t_2?): MultiActionHandler {
            // Rejects a missing access token with NullPointerException before the bytes are
            // touched.
            if (accessToken == null) {
                throw NullPointerException("SecretKeyAccess required")
            }
            // Bytes.copyFrom copies the array, so later changes to the caller's bytes do not reach
            // the stored value; the copy is tagged kind 2.
            return MultiActionHandler(com.google.crypto.tink.util.Bytes.copyFrom(bytes), 2)
        }
    }
}
