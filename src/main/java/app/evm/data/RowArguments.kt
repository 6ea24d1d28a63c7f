package app.evm.data

import app.transaction.BaseTransaction
import app.transaction.TransactionType
import app.transaction3.Erc20TokenTransaction
import app.transaction3.EvmTransaction2
import app.wallet.model.BlockTransaction
import app.wallet.model.SwapTransaction
import app.wallet10.ExchangeTransaction
import java.math.BigDecimal
import java.math.BigInteger

// The first commit's EVM history steps (saveInternalTransactions, saveExchangeTransactions, fetchExchanges and
// CombinedTransactionFlow) build their rows and history items with named arguments whose names are scrambled, as the
// decompiler left them. These build the same models from those names, each name standing for the column of its place
// (the types line up one to one).

/** An evm_internal_transactions row: credential id, block number, time, hash, from, to, value, contract, input, type, wallet id, confirmations, status, chain id. */
internal fun BlockTransaction(
    walletId: Int, coinName: String, date: Long, hash: String, from: String, to: String, value: BigInteger, valueUsd: String,
    rawTransaction: String, logData: String, addressId: String, gasLimit: BigInteger, gasPrice: Int, exchangeId: Long,
) = BlockTransaction(walletId, coinName, date, hash, from, to, value, valueUsd, rawTransaction, logData, addressId, gasLimit, gasPrice, exchangeId)

/** A defi_exchange_transactions row, its columns in order: hash, time, send and receive contract, credential id, fee, confirmations, decimals, amounts, symbols, icons, wallet ids, chain id. */
internal fun SwapTransaction(
    hash: String, time: Long, fromAddress: String, toAddress: String, walletId: Int, fee: BigInteger, gasLimit: BigInteger,
    gasPrice: Int, value: Int, amount: BigInteger, toAmount: BigInteger, fromCoin: String, toCoin: String,
    fromCoinLightIconUrl: String, fromCoinDarkIconUrl: String, toCoinLightIconUrl: String, toCoinDarkIconUrl: String,
    addressId: String, exchangeId: String, chainId: Long,
) = SwapTransaction(
    hash, time, fromAddress, toAddress, walletId, fee, gasLimit, gasPrice, value, amount, toAmount, fromCoin, toCoin,
    fromCoinLightIconUrl, fromCoinDarkIconUrl, toCoinLightIconUrl, toCoinDarkIconUrl, addressId, exchangeId, chainId,
)

/** A DeFi exchange: its send leg (asset1) and receive leg (asset2) of one transaction hash. */
internal fun ExchangeTransaction(
    hash2: String, selectedFiatName2: String, selectedFiatSymbol2: String, addressTo: String, date2: Long, addressFrom: String,
    confirmations2: BigInteger, walletId2: String, blockchain: String, type2: TransactionType, coinShortName2: String,
    assetBalance2: Int, asset2Balance2: Int, balanceInCoin: BigInteger, balanceInCoin2: BigInteger, selectedFiatPrice: BigDecimal,
    selectedFiat2Price: BigDecimal, balanceInFiat: BigInteger, feeInFiat: BigDecimal, darkIconUrl: String, lightIconUrl: String,
    darkIconUrl2: String, lightIconUrl2: String, walletList2: List<String>, toSymbol2: String, fromSymbol2: String,
    asset1Contract2: String, asset2Contract2: String, assetId: String, hexBalance: Long,
) = ExchangeTransaction(
    hash = hash2, selectedFiatName = selectedFiatName2, selectedFiatSymbol = selectedFiatSymbol2, date = date2,
    addressFrom = addressFrom, addressTo = addressTo, confirmations = confirmations2, type = type2, walletId = walletId2,
    blockchain = blockchain, coinShortName = coinShortName2, sendDecimals = assetBalance2, receiveDecimals = asset2Balance2,
    sendAmount = balanceInCoin, receiveAmount = balanceInCoin2, sendFiatAmount = selectedFiatPrice,
    receiveFiatAmount = selectedFiat2Price, fee = balanceInFiat, feeFiat = feeInFiat, sendDarkIconUrl = darkIconUrl,
    sendLightIconUrl = lightIconUrl, receiveDarkIconUrl = darkIconUrl2, receiveLightIconUrl = lightIconUrl2,
    walletIds = walletList2, receiveShortName = toSymbol2, sendShortName = fromSymbol2, sendContract = asset1Contract2,
    receiveContract = asset2Contract2, assetId = assetId, chainId = hexBalance,
)

/** A native-coin history item (CombinedTransactionFlow's stored and pending rows). */
internal fun EvmTransaction2(
    hash: String, value: BigInteger, input: String, blockchain: String, currency: String, fiatValue: BigDecimal, createdAt: Long,
    addressFrom: String, addressTo: String, fee: BigInteger, hex: String, feeInFiat: BigDecimal, confirmations: BigInteger,
    locale: String, status: TransactionType, nonce: Long, walletId: String, lightIconUrl: String, darkIconUrl: String,
    shortName: String, coinId: String, assetId: Long,
) = EvmTransaction2(
    hash = hash, value = value, input = input, coinShortName = shortName, selectedFiatName = currency,
    selectedFiatValue = fiatValue, date = createdAt, addressFrom = addressFrom, addressTo = addressTo, fee = fee, rawTx = hex,
    feeFiat = feeInFiat, confirmations = confirmations, selectedFiatSymbol = locale, type = status, nonce = nonce,
    walletId = walletId, darkIconUrl = darkIconUrl, lightIconUrl = lightIconUrl, blockchain = blockchain, assetId = coinId,
    chainId = assetId,
)

// An exchange's fields under the row names saveExchangeTransactions reads (see SwapTransaction above).
internal val ExchangeTransaction.time: Long get() = date
internal val ExchangeTransaction.fromAddress: String get() = sendContract
internal val ExchangeTransaction.toAddress: String get() = receiveContract
internal val ExchangeTransaction.gasLimit: BigInteger get() = confirmations
internal val ExchangeTransaction.gasPrice: Int get() = sendDecimals
internal val ExchangeTransaction.value: Int get() = receiveDecimals
internal val ExchangeTransaction.toAmount: BigInteger get() = receiveAmount
internal val ExchangeTransaction.fromCoin: String get() = sendShortName
internal val ExchangeTransaction.toCoin: String get() = receiveShortName
internal val ExchangeTransaction.fromCoinLightIconUrl: String get() = sendLightIconUrl
internal val ExchangeTransaction.fromCoinDarkIconUrl: String get() = sendDarkIconUrl
internal val ExchangeTransaction.toCoinLightIconUrl: String get() = receiveLightIconUrl
internal val ExchangeTransaction.toCoinDarkIconUrl: String get() = receiveDarkIconUrl
internal val ExchangeTransaction.ids: List<String> get() = walletIds

// An internal transfer's row names (app.transaction.EvmInternalTransaction), as saveInternalTransactions reads them.
internal val EvmTransaction2.from: String get() = addressFrom

internal val EvmTransaction2.to: String get() = addressTo

/** The call's input data (the row's input column). */
internal val EvmTransaction2.rawTransaction: String get() = input

/** The wallet id of the account's wallet on the chain. */
internal val EvmTransaction2.addressId: String get() = walletId

/** The confirmations (the row's confirmations column). */
internal val EvmTransaction2.gasLimit: BigInteger get() = confirmations

/** The chain id (the row's chain_id column). */
internal val EvmTransaction2.exchangeId: Long get() = chainId

// A transfer's time and a token transfer's decimals under the names fetchExchanges reads.
internal val BaseTransaction.date2: Long get() = date
internal val Erc20TokenTransaction.decimals2: Int get() = decimals

/** A stored token's contract under the name the balances step (updateBalances) reads it. */
internal val app.wallet.model.TokenBalance.contractAddress: String get() = contract

/** The balances route's body of [contracts] (updateBalances hands it a List; the request holds a MutableList). */
internal fun BalancesRequest(contracts: List<String>) = app.evm.request.BalancesRequest(contracts.toMutableList())
