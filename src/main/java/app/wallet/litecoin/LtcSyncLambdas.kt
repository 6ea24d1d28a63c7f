/*
 * Another bundle of Rx callbacks chosen by kind. target and source carry the two objects each body
 * needs. The class acts as a two-argument BiFunction, a one-argument Function or a Consumer,
 * depending on how the caller wires it in. The BiFunction bodies combine buy orders or asset lists
 * into mapped results. The Function bodies start a further Rx call and return its Single or
 * Completable. The Consumer logs an error event.
 */
package app.wallet.litecoin

import app.asset4.Asset
import app.asset.db.AssetEntity
import app.trading.AvailabilityState as AssetInfo
import app.bundle.formatTrimmed
import app.bundle.isZero
import app.bundle.parseDecimalOrZeroNullable
import app.countries.BuyOrderDetails
import app.countries.BuyRepository
import app.wallet.session.EnableChainSessionRequestData
import app.data.buy.TradeOrder
import app.fee.mapping.FeeMappers
import app.fee.model.Fee
import app.gateway.AvailableCryptoOperationGateway as AssetStateInteractor
import app.swap.SwapRepository
import app.transfer.params.TransferParams
import app.transfer.ui.FeeViewModel
import address.AddressType
import app.wallet.connection.SocketInteractor
import app.wallet.keys.Chain
import app.wallet10.Wallet
import app.ada.FixedFeeOption as AdaWallet
import app.mapping2.AddressList
import app.state.StateHolder
import app.wallet.ada.AdaWalletSync
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/**
 * Several small Rx callbacks in one class; [kind] selects which body runs.
 */
class LtcSyncLambdas(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val source: Any?,
) : Function<Any, Any>, Consumer<Any>, BiFunction<Any, Any, Any> {

    override fun apply(first: Any, second: Any): Any {
        return when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val assets = first as List<AssetEntity>
                val credId = second as Int
                val mapper = (target as BuyRepository).buyOrderMapper
                @Suppress("UNCHECKED_CAST")
                val orders = source as List<BuyOrderDetails>
                val mappedAssets = assets.map { mapper.assetMapper.map(it) }

                // Each order is matched with the first mapped asset that has the same identifier.
                // Orders with no matching asset are dropped, so the result can be shorter than the
                // order list.
                orders.mapNotNull { order ->
                    val asset = mappedAssets.firstOrNull { it.identifier == order.target.assetId }
                    if (asset != null) {
                        TradeOrder(
                            credId,
                            order.createdAt,
                            mapper.dateParser.toEpochMillis(order.timestamp),
                            order.message,
                            order.paymentMethod.name,
                            order.orderId,
                            BigDecimal(order.target.amount),
                            BigDecimal(order.source.amount),
                            order.source.fiatPurchaseSymbol ?: "",
                            order.source.currency,
                            BigDecimal(order.source.amountUsd),
                            order.source.currency,
                            order.source.fiatPurchaseIcon ?: "",
                            order.source.fiatPurchaseIcon ?: "",
                            order.target.assetId,
                            asset.identifier,
                        )
                    } else {
                        null
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val exchangeAssets = first as List<Asset>
                @Suppress("UNCHECKED_CAST")
                val buyAssets = second as List<Asset>
                @Suppress("UNCHECKED_CAST")
                val wallets = target as List<Wallet>

                // associate keeps the last entry for a key, so if two wallets share an assetId,
                // the later wallet's state replaces the earlier one.
                val assetStates = wallets.associate { wallet ->
                    val parsedAmount =
                        parseDecimalOrZeroNullable(wallet.balance.formatTrimmed(0, 7)) ?: BigDecimal.ZERO
                    // The balance is first formatted and parsed back. A value that cannot be
                    // parsed counts as zero, so that wallet is marked as having no positive
                    // balance.
                    val hasPositiveBalance = !parsedAmount.isZero()
                    // A wallet can exchange or buy only if its asset id appears in the matching
                    // asset list; each check scans the whole list.
                    val canExchange = exchangeAssets.firstOrNull { it.identifier == wallet.assetId } != null
                    val canBuy = buyAssets.firstOrNull { it.identifier == wallet.assetId } != null

                    wallet.assetId to AssetInfo(hasPositiveBalance, canExchange, canBuy)
                }

                (source as AssetStateInteractor).cache.accept(assetStates)
                // The same map is pushed to the interactor's cache and returned, so cache readers
                // and the downstream subscriber see identical states.
                assetStates
            }
        }
    }

    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> {
                val chain = value as Chain
                val addressType = source as AddressType
                // Only the page starting at index 0 is taken. If fetchPage completes without
                // emitting, the Single fails with NoSuchElementException.
                LtcSyncByAddressees.fetchPage(target as LtcSyncByAddressees, chain, 0, addressType).firstOrError()
            }

            5 -> {
                // The Cardano sync's last step: the wallet's addresses go to the backend under the
                // signed-in wallet's id (as PushAddressesSyncer posts the Bitcoin-family ones).
                val addresses = (value as StateHolder<AddressList>).value.getAddresses()
                val sync = target as AdaWalletSync
                val wallet = source as AdaWallet
                // Only the first user id is used, and the addresses are created when the returned
                // Completable is subscribed.
                sync.cardanoTokenRepository.getUserIdFlowable().firstOrError()
                    .flatMapCompletable { userId -> sync.addressRepository.create(userId, wallet.assetId, addresses) }
            }

            4 -> {
                val fee = value as Fee
                val repository = (target as FeeViewModel).transferRepository
                val params = source as TransferParams
                // The estimate is made from the transfer params, not from the incoming fee; that
                // fee is handed to FeeMappers with kind 11 to shape the result.
                repository.estimateFee(params.wallet.assetId, params.address, params.amount)
                    .map(FeeMappers(fee, 11))
            }

            else -> {
                // The value must be a Pair of a request name and its arguments; the chain comes
                // from the session request data held in source.
                val (name, items) = value as Pair<String, List<Any?>>
                (target as SwapRepository).api.request(name, (source as EnableChainSessionRequestData).chain(), items)
            }
        }
    }

    override fun accept(value: Any) {
        // The cast only checks that the value is a Throwable; the error itself is not passed to
        // the log.
        value as Throwable
        @Suppress("UNCHECKED_CAST")
        val errorParams = source as Array<Any?>?
        (target as SocketInteractor).logEvent("purchase_updated", errorParams!!)
    }
}
