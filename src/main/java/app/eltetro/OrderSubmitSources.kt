package app.eltetro

import app.dex.SwapRepository
import app.exchange3.ExchangeAddressesModel
import app.exchange3.ExchangeJalvenoFixedData
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import swap.ListStore

// The names the fixed-rate order step (OrderSubmitMapper) reads the order's parts by.

/** The wallet's asset at the exchange: its asset id, as the exchange details send it (details.ExchangeDetailsPm). */
fun Wallet.asset(): String = assetId

/** Where the exchange pays out: the receiving wallet's address. */
val ExchangeAddressesModel.address: String get() = receiveAddress

/** Where the exchange refunds to: the sending wallet's address. */
val ExchangeAddressesModel.refundAddress: String get() = sendAddress

/** The exchange the fixed-rate store makes its orders at. */
val ListStore.source: SwapRepository get() = swapRepository

/**
 * Makes the fixed-rate order of the quote [id] at the exchange: [amountFrom] of [fromAsset] for [amountTo] of [toAsset],
 * paid out to [address], refunds to [refundAddress]. The order made (a CreateFixedTransactionEntity) goes on in the
 * slot the fixed-rate steps give the order's data (SuccessWrapper, ResultHandler, which store it as it is).
 */
@Suppress("UNCHECKED_CAST")
fun SwapRepository.createOrder(
    id: String,
    fromAsset: String,
    toAsset: String,
    amountFrom: String,
    amountTo: String,
    address: String,
    refundAddress: String,
): Single<ExchangeJalvenoFixedData> =
    getFixedTransaction(id, fromAsset, toAsset, amountFrom, amountTo, address, refundAddress) as Single<ExchangeJalvenoFixedData>
