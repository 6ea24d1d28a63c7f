package fees

import app.alerts2.Fee
import app.asset4.AssetCategory
import app.bch.BchFee
import app.bch.BchWallet
import app.bitcoin.BitcoinGateway2
import app.bitcoin.LtcFee
import app.bitcoin.LtcWallet
import app.bitcoincash.fee.BchCalculateFee
import app.btc.wallet.BtcPaperWallet
import app.cardano.CardanoGateway
import app.cardano.ShelleyTransaction
import app.errors.LtcFeeCalculator
import app.evm.data.EvmDataGateway
import app.evm.data.fetchGasData
import app.fee.FeeLevel
import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transaction3.FeeLayer
import app.transaction3.FeeType
import app.transaction4.SessionRepository
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import app.wallet.sync.BtcFeeCalculator
import app.wallet10.Wallet
import cardano.CardanoFeeOption
import doge.fee.DogeFeeCalculator
import evm.EvmFeeEstimation
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import ripple.RippleGateway
import tron.data.TronDataGateway
import tron.data.estimateEnergyLimit
import tron.data.fetchBandwidthPrice
import tron.data.fetchEnergyPrice
import wallet.bitcoin2.BtcWallet
import wallet.bitcoin2.TaggedAmount
import wallet.bitcoin2.TokenAmount
import wallet.doge.ChainOptions
import wallet.doge.DogeFee
import java.math.BigDecimal
import java.math.BigInteger
import app.wallet.sync.FeeEstimator as WpBtcFeeCalculator
import tron.model.Fee as FeeRate

/*
 * The steps FeeEstimator calls on the chains' gateways and fee calculators, which those classes lack: each network's fee
 * rates by level, each level's fee worked out for the coins the amount spends (the calculators' own size rules), and the
 * nodes' gas, energy, bandwidth and fee figures.
 */

/** The proxy's Bitcoin fee rates (satoshi per byte) by level; its fee route takes no address. */
fun BitcoinGateway2.getFeeRates(@Suppress("UNUSED_PARAMETER") address: String?): Single<List<FeeRate>> = rxSingle { getFeeRates() }

/** The complete rates, by level (an unknown level is a custom one). */
fun BtcFeeCalculator.toFeeRates(rates: List<FeeRate>): List<TaggedAmount> =
    rates.filter { it.level != null && it.feePerByte != null }.map { TaggedAmount(it.feePerByte!!, FeeLevel.byId[it.level!!] ?: FeeLevel.CUSTOM) }

fun BtcFeeCalculator.calculateFees(rates: List<TaggedAmount>, wallet: BtcWallet, amount: BigDecimal, request: TokenAmount?): List<Fee.UtxoFee.BitcoinFee> =
    rates.map {
        Fee.UtxoFee.BitcoinFee(it.count, it.unit, calculateTxSize(amount, it.count, wallet, request?.size, request?.entries),
            wallet.fiatSymbol, wallet.fiatName, wallet.fiatPrice)
    }

/** The same levels with the transaction's cost worked out again for [amount]. */
fun BtcFeeCalculator.adjustFees(fees: List<Fee.UtxoFee.BitcoinFee>, wallet: BtcWallet, amount: BigDecimal, request: TokenAmount?): List<Fee.UtxoFee.BitcoinFee> =
    fees.map { Fee.UtxoFee.BitcoinFee.withStatus(it, calculateTxSize(amount, it.feePerByte, wallet, request?.size, request?.entries)) }

fun WpBtcFeeCalculator.toFeeRates(rates: List<FeeRate>): List<TaggedAmount> =
    rates.filter { it.level != null && it.feePerByte != null }.map { TaggedAmount(it.feePerByte!!, FeeLevel.byId[it.level!!] ?: FeeLevel.CUSTOM) }

/** A paper wallet spends all its coins: each level's fee for its inputs. */
fun WpBtcFeeCalculator.calculateFees(rates: List<TaggedAmount>, wallet: BtcPaperWallet): List<Fee.UtxoFee.BitcoinFee> =
    rates.map { Fee.UtxoFee.BitcoinFee(it.count, it.unit, estimateFee(it.count, wallet), wallet.fiatSymbol, wallet.fiatName, wallet.fiatPrice) }

fun WpBtcFeeCalculator.adjustFees(fees: List<Fee.UtxoFee.BitcoinFee>, wallet: BtcPaperWallet): List<Fee.UtxoFee.BitcoinFee> =
    fees.map { Fee.UtxoFee.BitcoinFee.withStatus(it, estimateFee(it.feePerByte, wallet)) }

fun LtcFeeCalculator.toFeeRates(rates: List<LtcFee>): List<LtcFee> = rates

fun LtcFeeCalculator.calculateFees(rates: List<LtcFee>, wallet: LtcWallet, amount: BigDecimal): List<Fee.UtxoFee.LitecoinFee> =
    rates.map {
        val feePerByte = it.feePerByte.toInt()
        Fee.UtxoFee.LitecoinFee(feePerByte, it.level, calculateTxSize(amount, feePerByte, wallet), wallet.fiatSymbol, wallet.fiatName, wallet.fiatPrice)
    }

fun LtcFeeCalculator.adjustFees(fees: List<Fee.UtxoFee.LitecoinFee>, wallet: LtcWallet, amount: BigDecimal): List<Fee.UtxoFee.LitecoinFee> =
    fees.map {
        Fee.UtxoFee.LitecoinFee(it.feePerByte, it.level, calculateTxSize(amount, it.feePerByte, wallet), it.fiatSymbol, it.fiatShortName, it.fiatPrice)
    }

fun DogeFeeCalculator.toFeeRates(rates: List<DogeFee>): List<DogeFee> = rates

fun DogeFeeCalculator.calculateFees(rates: List<DogeFee>, wallet: ChainOptions, amount: BigDecimal): List<Fee.UtxoFee.DogeFee> =
    rates.map {
        Fee.UtxoFee.DogeFee(it.feePerByte.toInt(), it.level, findFee(amount, it.feePerByte, wallet), wallet.fiatSymbol, wallet.fiatName, wallet.fiatPrice)
    }

fun DogeFeeCalculator.adjustFees(fees: List<Fee.UtxoFee.DogeFee>, wallet: ChainOptions, amount: BigDecimal): List<Fee.UtxoFee.DogeFee> =
    fees.map {
        Fee.UtxoFee.DogeFee(it.feePerByte, it.level, findFee(amount, it.feePerByte.toLong(), wallet), it.fiatSymbol, it.fiatShortName, it.fiatPrice)
    }

fun BchCalculateFee.toFeeRates(rates: List<BchFee>): List<BchFee> = rates

fun BchCalculateFee.calculateFees(rates: List<BchFee>, wallet: BchWallet, amount: BigDecimal): List<Fee.UtxoFee.BchFee> =
    rates.map { Fee.UtxoFee.BchFee(it.feePerByte, it.level, calculateFee(it.feePerByte, amount), wallet.fiatSymbol, wallet.fiatName, wallet.fiatPrice) }

fun BchCalculateFee.adjustFees(fees: List<Fee.UtxoFee.BchFee>, amount: BigDecimal): List<Fee.UtxoFee.BchFee> =
    fees.map { Fee.UtxoFee.BchFee(it.feePerByte, it.level, calculateFee(it.feePerByte, amount), it.fiatSymbol, it.fiatShortName, it.fiatPrice) }

/**
 * The backend's gas figures for a transfer from [wallet] (a chain's coin, or a token's transfer call) to [address] (the
 * wallet's own while none is typed). The backend's estimate holds them by position, as the first commit's
 * TransactionParamsBuilder reads them (gasLimit = the gas price, priorityFee = the gas limit, nonce = the priority fee,
 * maxFee = the L1 data fee).
 */
suspend fun EvmDataGateway.getFeeEstimation(wallet: Wallet, address: String?): EvmFeeEstimation {
    val own = getAddress()
    val to = address ?: own
    val token = wallet as? EvmErc20Token
    val chainId = token?.chainId ?: (wallet as EvmWallet).chainId
    val estimate = if (token != null) {
        fetchGasData(this, chainId, AssetCategory.TOKEN, null, own, token.contractAddress, transferCall(to, BigInteger.ZERO), token.contractAddress, "")
    } else {
        fetchGasData(this, chainId, AssetCategory.WALLET, null, own, to, "0x", "", "")
    }
    return EvmFeeEstimation(
        estimate.type, estimate.feeSpeed ?: FeeLayer.L1, estimate.gasLimit ?: BigInteger.ZERO, estimate.priorityFee ?: BigInteger.ZERO,
        estimate.baseFee ?: BigInteger.ZERO, estimate.nonce ?: BigInteger.ZERO, estimate.maxFee ?: BigInteger.ZERO, wallet.networkInfo.symbol.orEmpty(),
        observeWallets().first().firstOrNull { it.chainId == chainId } ?: wallet,
    )
}

/** The gas the token's transfer call takes. */
suspend fun EvmDataGateway.getTokenGasLimit(wallet: Wallet): BigInteger = getFeeEstimation(wallet, null).gasLimit

/** A token's fees: the chain's suggested and custom fee at the token transfer's [gasLimit], paid in the chain's coin. */
fun EvmDataGateway.toTokenFees(estimation: EvmFeeEstimation, gasLimit: BigInteger): List<Fee> = with(estimation) {
    val coin = coin
    listOf(FeeLevel.OPTIMAL, FeeLevel.CUSTOM).map { level ->
        fun given(value: BigInteger) = if (level == FeeLevel.CUSTOM) Fee.UNSET else value
        val rollup = networkKind == FeeLayer.L2
        when (txType) {
            FeeType.LEGACY -> if (rollup) {
                Fee.GasFee.EvmLegacyFee.RollupLegacyFee(l1Fee, given(gasPrice), given(gasLimit), level, coin.fiatSymbol, coin.fiatPrice, coin.fiatName, network)
            } else {
                Fee.GasFee.EvmLegacyFee.LegacyFee(given(gasPrice), given(gasLimit), level, coin.fiatSymbol, coin.fiatPrice, coin.fiatName, network)
            }
            FeeType.EIP1559 -> if (rollup) {
                Fee.GasFee.EvmBaseFee.RollupEip1559Fee(l1Fee, given(baseFee + priorityFee), given(priorityFee), given(gasLimit), level,
                    coin.fiatSymbol, coin.fiatPrice, coin.fiatName, network)
            } else {
                Fee.GasFee.EvmBaseFee.Eip1559Fee(given(baseFee + priorityFee), given(priorityFee), given(gasLimit), level,
                    coin.fiatSymbol, coin.fiatPrice, coin.fiatName, network)
            }
        }
    }
}

/** The call data of an ERC-20 transfer(to, value). */
private fun transferCall(to: String, value: BigInteger): String =
    FunctionEncoder.encode(Function("transfer", listOf(Address(to), Uint256(value)), emptyList()))

/** The energy the token's transfer call takes at the node (a dry run). */
suspend fun TronDataGateway.getFeeEstimation(wallet: Trc20Token): BigInteger = estimateEnergyLimit(this, wallet.contractAddress)

/** The price of a unit of energy, which a contract call burns. */
suspend fun TronDataGateway.getFeeEstimationInvokeContract(): BigInteger = fetchEnergyPrice(this)

/** The TRON account (its coin wallet), which pays a token's fee. */
suspend fun TronDataGateway.getAccountDetails(): TronWallet = getWallets().first()

suspend fun TronDataGateway.getPriceOfBandwidth(): BigInteger = fetchBandwidthPrice(this)

/** The fee of one signature, in lamports. */
fun SessionRepository.getFees(): Single<BigInteger> = rxSingle { getFee() }

/**
 * The lamports that keep the receiver's token account (165 bytes) rent-exempt: Solana's rent rule, two years of 3480
 * lamports per byte-year over the data and its 128 bytes of account overhead.
 */
@Suppress("RedundantSuspendModifier")
suspend fun SessionRepository.getRentExemption(): BigInteger = BigInteger.valueOf((165L + 128L) * 3480L * 2L)

/** The ledger's fee of a payment (drops) and the reserve an account keeps. */
suspend fun RippleGateway.getFeeEstimation(): ripple.RippleFee = getFee(null).value ?: throw IllegalStateException("No XRP fee")

/** The fee of the transfer of [amount] from [wallet] that the send would submit (none before an amount is typed). */
fun CardanoGateway.getFeeOptions(wallet: FixedFeeOption, amount: BigDecimal): Single<List<CardanoFeeOption>> = rxSingle {
    if (amount.signum() == 0) emptyList() else listOf(CardanoFeeOption(estimateFee(wallet, amount, getAddress()), MAX_TX_SIZE, FeeLevel.OPTIMAL))
}

/** The same for the token's transfer (its output carries the minimum ADA), paid in ADA. */
fun CardanoGateway.getTokenFees(wallet: CardanoToken, amount: BigDecimal): Single<List<Fee>> = rxSingle {
    if (amount.signum() == 0) emptyList() else getWallets().first().let { ada ->
        listOf(cardanoFee(CardanoFeeOption(estimateTokenFee(ada, wallet, amount, getAddress()), MAX_TX_SIZE, FeeLevel.OPTIMAL), ada))
    }
}

/** A Cardano fee of [option] at the Shelley linear fee, priced in [ada]'s fiat. */
fun cardanoFee(option: CardanoFeeOption, ada: Wallet): Fee.CardanoFee = Fee.CardanoFee(
    option.fee, BigInteger.valueOf(ShelleyTransaction.FEE_A), BigDecimal(ShelleyTransaction.MIN_UTXO).movePointLeft(ada.decimals),
    BigInteger.valueOf(ShelleyTransaction.FEE_B), option.level, option.txSize, ada.fiatSymbol, ada.fiatPrice, ada.fiatName,
)

/** The largest transaction Cardano accepts, in bytes. */
private val MAX_TX_SIZE: BigInteger = BigInteger.valueOf(16_384)

/**
 * The fee options of the network's policies before a transfer is built (app.wallet.balance.AdaWalletMapper): the most a
 * transaction can cost at each level, the policy's base fee and its fee a byte over the largest transaction.
 */
fun CardanoGateway.load(): Single<List<CardanoFeeOption>> = fetchFeePolicies().map { policies ->
    policies.map { CardanoFeeOption(it.baseFee + it.feePerByte * MAX_TX_SIZE.toBigDecimal(), MAX_TX_SIZE, it.level) }
}
