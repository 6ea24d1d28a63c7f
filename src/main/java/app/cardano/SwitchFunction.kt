/*
 * Dispatches several Rx mapping steps on kind, with source and extra holding the objects each
 * branch needs. Kind 0 turns wallet data into a Completable database insert, and 2 loads an
 * address range for a chain. Kind 4 fills in a default fee asset type. Any other kind computes a
 * swap result from a quote. A mismatch between kind and the stored or incoming types throws
 * ClassCastException.
 */
package app.cardano

import address.AddressType
import app.alertsettings.common.AlertsHandler
import app.ada.FixedFeeOption as CardanoWalletData
import app.chain.Chain
import app.domain.interactors.FeeState
import app.domain.interactors.Optional
import app.exchange.EstimateSelector
import app.exchange.jalveno.EstimateStatus
import app.exchange.jalveno.EstimatesEntity
import app.exchange.jalveno.QuoteEntity
import app.exchange3.SendExchangeModel
import app.gateway.BitcoinTransactionGateway
import io.reactivex.rxjava3.functions.Function as Function1
import io.reactivex.rxjava3.functions.Action as ThrowingAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction as ActionCompletable
import app.rx.observable.ObservableWrapper
import app.viewmodel2.SwapCalculator
import app.utils.CollectionUtils
import app.wallet10.Wallet

class SwitchFunction(
    val kind: Int,
    val source: Any?,
    val extra: Any?
) : Function1<Any, Any> {

    /**
     * Uses kind 1 with the handler as source and a new, empty insertion-ordered map as extra.
     */
    constructor(handler: AlertsHandler) : this(1, handler, linkedMapOf<Any?, Any?>())

    @Throws(Throwable::class)
    override fun apply(x: Any): Any {
        when(this.kind){
            0-> {
                val wallet = x as CardanoWalletData
                val walletDao = (source as CardanoWalletClient).walletDao
                // Entities are built from the wallet data held in extra, combined with the
                // accountIndex of the incoming value.
                val list = CollectionUtils.toList(
                    WalletMappers.toEntity(
                        extra as CardanoWalletData,
                        wallet.accountIndex
                    )
                )
                // The insert runs only when the returned Completable is subscribed, and it
                // receives a fresh ArrayList copy of the entities.
                return ActionCompletable(ThrowingAction { walletDao.insertAll(ArrayList(list)) })
            }
            2-> {
                val chain = x as Chain
                // Loads addresses for the chain starting at index 0, using the address type held
                // in extra.
                return ObservableWrapper(BitcoinTransactionGateway.loadAddressRange(source as BitcoinTransactionGateway, chain, 0, extra as AddressType))

            }
            4-> {
                val options = x as Optional<*>
                val state = extra as FeeState
                source as EstimateSelector
                val data = state.data
                // A default is chosen only when fee data exists and no option is set yet;
                // otherwise the incoming options pass through unchanged. Example: statuses
                // [OUT_OF_RANGE, SUCCESS] pick the second item's assetType, and an empty item list
                // gives Optional(null).
                if (data != null && !options.isPresent) {
                    val estimates = (data as EstimatesEntity).items
                    // Prefer a successful estimate, then an out-of-range one, then the first available
                    val estimate = estimates.firstOrNull { it.options.status == EstimateStatus.SUCCESS }
                        ?: estimates.firstOrNull { it.options.status == EstimateStatus.OUT_OF_RANGE }
                        ?: estimates.firstOrNull()
                    return Optional(estimate?.options?.assetType)
                }
                return options
            }
            else-> {
                val quote = x as QuoteEntity
                // Source must be a present Optional holding a SendExchangeModel; an empty one
                // makes !! throw NullPointerException.
                val model = (source as Optional<*>).value!! as SendExchangeModel
                return (extra as SwapCalculator).calculateWithQuote(
                    model.amount,
                    model.sendWallet,
                    model.asset,
                    quote
                )
            }
        }
    }
}
