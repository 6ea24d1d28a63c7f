/*
 * Chooses a default fee level for each kind of wallet and turns a chosen fee level plus a send
 * amount into a CalculationResult holding the fee. Both selectFee and calculateFee match on the
 * wallet's runtime type, and calculateFee also matches on the fee object's type; any pairing that
 * is not listed raises UnsupportedWalletError. UTXO wallets (Doge, BTC, BCH, LTC) get their fee
 * from injected calculators using a per-byte rate. Account-style wallets scale numbers already
 * carried by the fee object, and Ripple is checked against balance and reserve. ERC-20 and Cardano
 * paths go through repositories or transaction builders, so every result is a Single, and the
 * nested Function types map those asynchronous values.
 */
package app.text

import fetcher.Fetcher
import app.ada.AdaFeeEntity
import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.ada.TokenAmounts
import app.api2.ApiClient
import app.balance2.AdaSender
import app.balance2.TransactionService
import app.bch.BchFeeAtDate
import app.bch.BchWallet
import app.bitcoin.LtcFee
import app.bitcoin.LtcWallet
import app.bitcoincash.fee.BchCalculateFee
import app.errors.LtcFeeCalculator as FeeCalculator
import app.fee4.CalculationResult
import app.fee4.CardanoAmountFee
import app.fee4.DefaultAmountFee
import app.fee4.FeeAmount
import app.fee4.FeeLevelHolder
import app.fee4.FeeOption
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transaction3.TxFee
import app.solana.SolFee
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.transactions2.Trc20Token
import app.transactions2.TronResourceFee
import app.transactions2.TronWallet
import app.ton2.TonToken
import app.ton2.TonWallet
import app.ton2.TransferFee
import app.wallet.balance.FeeEstimator as BalanceFeeEstimator
import app.wallet.balance.ReceiveAddressUseCase
import app.wallet.error.UnsupportedWalletError
import app.wallet.mapping.WalletsDataRepository
import app.wallet.sync.BtcFeeCalculator
import app.wallet10.CalculateStatus
import app.wallet10.Wallet
import app.bundle.zipPair
import app.wallet11.XdcFeeEntity
import app.wallet11.XdcWallet
import wallet.bitcoin2.BtcFeeEntity
import wallet.bitcoin2.BtcWallet
import wallet.doge.DogeFee
import wallet.doge.DogeWallet
import doge.fee.DogeFeeCalculator
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import ripple.RippleFeeWithLevel
import ripple.RippleWallet
import common.Optional
import feelevel.FeeLevel
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Each constructor dependency is used by exactly one branch of calculateFee or by one of the
 * lookup methods below, matched by its declared type rather than its property name.
 */
class FeeEstimator(
    val utxoFeeCalculator: DogeFeeCalculator,
    val evmFeeCalculator: BtcFeeCalculator,
    val tokenFeeCalculator: FeeCalculator,
    val rippleFeeCalculator: BchCalculateFee,
    val feeService: BalanceFeeEstimator,
    val addressResolver: ReceiveAddressUseCase,
    val txBuilder: TransactionService,
    val secondaryTxBuilder: AdaSender,
    val cardanoGateway: ApiClient,
    val feeQuoter: WalletsDataRepository,
) : Fetcher {

    /**
     * Returns the level named for the wallet's family, or the list's first entry if that level is
     * absent. For example, a BtcWallet given [FAST, REGULAR] gets REGULAR, and one given [FAST]
     * gets FAST. An empty list makes first() throw NoSuchElementException.
     */
    override fun selectFee(wallet: Wallet, fees: List<FeeLevelHolder>): FeeLevelHolder =
        when (wallet) {
            is DogeWallet -> {
                // Doge ignores levels entirely and always takes the first entry.
                fees.first()
            }
            is BtcWallet -> {
                fees.find { it.level == FeeLevel.REGULAR } ?: fees.first()
            }

            is BchWallet, is LtcWallet -> {
                fees.find { it.level == FeeLevel.FAST } ?: fees.first()
            }

            is FixedFeeOption, is CardanoToken,
            is XdcWallet, is SolanaWallet,
            is SolanaToken, is EvmWallet, is RippleWallet,
            is TonWallet, is TonToken,
            is TronWallet, is Trc20Token, is EvmErc20Token -> {
                fees.find { it.level == FeeLevel.OPTIMAL } ?: fees.first()
            }

            else -> {
                throw UnsupportedWalletError(wallet)
            }
        }

    /**
     * FeeOption.Regular carries the amount to send, and FeeOption.Automatic means sending the
     * whole balance. Each branch needs both the wallet and the fee object to be of matching types.
     */
    override fun calculateFee(
        amount: FeeOption,
        fee: FeeLevelHolder,
        wallet: Wallet
    ): Single<CalculationResult<FeeAmount>> {
        val result: Single<CalculationResult<FeeAmount>> =
            if (wallet is DogeWallet && fee is DogeFee) {
                // A CUSTOM level replaces the stored rate with 1, and the same substitution is
                // repeated in the BTC, BCH and LTC branches.
                val feePerByteFixed =
                    if (fee.level == FeeLevel.CUSTOM) 1L
                    else fee.feePerByte
                val calcResult = when (amount) {
                    is FeeOption.Automatic -> utxoFeeCalculator.getMaxFee(
                        feePerByteFixed,
                        wallet
                    )

                    is FeeOption.Regular -> utxoFeeCalculator.findFee(
                        amount.value,
                        feePerByteFixed,
                        wallet
                    )
                }
                Single.just(fee.toFeeAmount(calcResult, 8))
            } else if (wallet is EvmWallet && fee is TxFee) {
                // Fee is gasLimit × gasPrice shifted by the wallet's decimals. For example, 21000
                // × 2,000,000,000 = 42,000,000,000,000, and with 18 decimals that becomes
                // 0.000042.
                val feeValue = BigDecimal(fee.gasLimit)
                    .multiply(BigDecimal(fee.gasPrice))
                    .scaleByPowerOfTen(-wallet.decimals)
                Single.just(CalculationResult.Success(DefaultAmountFee(feeValue)))
            } else if (wallet is EvmErc20Token && fee is TxFee) {
                // Token gas is paid in the parent coin, so the parent wallet is fetched and
                // OutputFeeMapper scales by its decimals instead of the token's.
                feeQuoter.getParentWallet(wallet)
                    .map(OutputFeeMapper(fee))
            } else if (wallet is RippleWallet && fee is RippleFeeWithLevel) {
                // Converts the entered amount to smallest units, so 1.5 with 6 decimals gives
                // 1,500,000. It is null for Automatic or for a null value.
                val amountTo = when (amount) {
                    is FeeOption.Regular ->
                        amount.value?.movePointRight(wallet.decimals)?.toBigInteger()
                    else -> null
                }
                val balance = wallet.availableBalance
                val feeAmount = fee.totalFee

                // Conditions are tested in order, and the first match wins. A balance below the
                // fee gives Low before any amount check. For example, a fee of 12 with
                // minAccountBalance 10,000,000 and amountTo 5,000,000 falls into the second case
                // and yields a RIPPLE Warning. Every outcome reports the same fee scaled by
                // fee.decimals.
                val calcResult: CalculationResult<FeeAmount> = when {
                    balance < feeAmount ->
                        CalculationResult.Low(
                            DefaultAmountFee(
                                BigDecimal(feeAmount).movePointLeft(fee.decimals)
                            )
                        )
                    // the amount has to cover the fee plus the account reserve
                    amount is FeeOption.Regular && amountTo!! < feeAmount + fee.minAccountBalance ->
                        CalculationResult.Warning(
                            CalculationResult.Warning.Kind.RIPPLE,
                            DefaultAmountFee(
                                BigDecimal(feeAmount).movePointLeft(fee.decimals)
                            )
                        )
                    amount is FeeOption.Automatic && balance < feeAmount ->
                        CalculationResult.Warning(
                            CalculationResult.Warning.Kind.RIPPLE,
                            DefaultAmountFee(
                                BigDecimal(feeAmount).movePointLeft(fee.decimals)
                            )
                        )
                    else -> CalculationResult.Success(DefaultAmountFee(BigDecimal(feeAmount).movePointLeft(fee.decimals)))
                }
                Single.just(calcResult)
            } else if ((wallet is TronWallet || wallet is Trc20Token) && fee is TronResourceFee) {
                // The total from the fee object is shifted left by fee.decimals, and no wallet
                // balance is consulted.
                val bandwidth =
                    fee.calculateTotalFee()
                val feeValue = BigDecimal(bandwidth)
                    .scaleByPowerOfTen(-fee.decimals)
                Single.just(CalculationResult.Success(DefaultAmountFee(feeValue)))
            } else if ((wallet is SolanaWallet || wallet is SolanaToken) && fee is SolFee) {
                // feeAmount is scaled by feeIndex, which acts as the decimal count here.
                val bandwidth =
                    fee.feeAmount
                val feeValue = BigDecimal(bandwidth)
                    .scaleByPowerOfTen(-fee.feeIndex)
                Single.just(CalculationResult.Success(DefaultAmountFee(feeValue)))
            } else if (wallet is BtcWallet && fee is BtcFeeEntity) {
                // The rate is narrowed to Int for the calculator. A regular send sizes the
                // transaction for amount.value with the two trailing arguments null, while
                // send-all uses calculateSendAllTxFee.
                val feePerByteFixed = if (fee.level == FeeLevel.CUSTOM) 1L
                else fee.feePerByte
                val calcResult = when (amount){
                    is FeeOption.Regular -> evmFeeCalculator.calculateTxSize(amount.value, feePerByteFixed.toInt(), wallet, null, null)
                    is FeeOption.Automatic -> evmFeeCalculator.calculateSendAllTxFee(feePerByteFixed.toInt(), wallet)
                }
                Single.just(fee.toFeeAmount(calcResult, 8))
            } else if (wallet is BchWallet && fee is BchFeeAtDate) {
                // The rate taken from a BchFeeAtDate is its date property.
                val feePerByteFixed = if (fee.level == FeeLevel.CUSTOM) 1L
                else fee.date
                // calculateFee returns a plain value and is wrapped in Single.just, so both
                // branches are Singles that can share the map below.
                val calcResult = when(amount) {
                    is FeeOption.Regular -> Single.just(rippleFeeCalculator.calculateFee(feePerByteFixed.toInt(),
                        amount.value))
                        is FeeOption.Automatic -> rippleFeeCalculator.calculateSendAllTxFee(feePerByteFixed.toInt())
                }
                // CalcResultFeeMapper converts the calculator's CalculateStatus once the Single
                // emits.
                calcResult.map(CalcResultFeeMapper(fee))
            } else if (wallet is LtcWallet && fee is LtcFee) {
                val feePerByteFixed = if (fee.level == FeeLevel.CUSTOM) 1L
                else fee.feePerByte
                val calcResult = when(amount) {
                    is FeeOption.Regular -> tokenFeeCalculator.calculateTxSize(amount.value,feePerByteFixed.toInt(), wallet)
                    is FeeOption.Automatic -> tokenFeeCalculator.calculateSendAllTxFee(feePerByteFixed.toInt(), wallet)
                }
                Single.just(fee.toFeeAmount(calcResult, 8))
            } else if (wallet is CardanoToken && fee is AdaFeeEntity) {
                // Pairs the first Shelley-era wallet from the stream with the token's receive
                // address. firstOrError fails the Single if the stream completes without emitting.
                // FeeCombiner receives both values along with this estimator, and ResultMapper
                // wraps what it produces.
                zipPair(
                    cardanoGateway.getWalletStream(FixedFeeOption.Era.SHELLY).firstOrError().map(WalletExtractor),
                    addressResolver.receiveAddress(wallet),
                    FeeCombiner(this, wallet, fee, amount)
                ).map(ResultMapper)
            } else if (wallet is FixedFeeOption && fee is AdaFeeEntity) {
                // The fee is found by building a transaction to the wallet's own receive address.
                // For Automatic, the amount is zero and the final flag is true.
                addressResolver.receiveAddress(wallet).flatMap { address ->
                    when (amount) {
                        is FeeOption.Regular -> txBuilder.sendWithFee(
                            fee,
                            wallet,
                            address,
                            amount.value,
                            false
                        )
                        is FeeOption.Automatic -> txBuilder.sendWithFee(
                            fee,
                            wallet,
                            address,
                            BigDecimal.ZERO,
                            true
                        )
                    }
                }.map(FeeResultMapper)
            } else if (wallet is XdcWallet && fee is XdcFeeEntity) {
                // The gas product is always scaled by 18 places, whatever the wallet's own
                // decimals are.
                val totalOptimalFee =
                    BigDecimal(fee.gasLimit)
                        .multiply(BigDecimal(fee.gasPrice))
                        .scaleByPowerOfTen(-18)
                Single.just(CalculationResult.Success(DefaultAmountFee(totalOptimalFee)))
            } else if ((wallet is TonWallet || wallet is TonToken) && fee is TransferFee) {
                // The fee object already holds a decimal amount, which is passed through
                // unchanged.
                Single.just(CalculationResult.Success(DefaultAmountFee(fee.feeAmount)))
            } else {
                // The error is thrown synchronously when calculateFee is called rather than
                // delivered through the Single.
                throw UnsupportedWalletError(wallet)
            }
        return result
    }

    /**
     * Emits the parent wallet's availableBalance, in whatever units that property holds.
     */
    override fun fetchFeeRates(feeForWallet: Wallet): Single<BigInteger> =
        feeQuoter.getParentWallet(feeForWallet)
            .map { it.availableBalance }

    /** The parent wallet's short name and fiat price (WalletBalanceMapper). */
    override fun fetch(wallet: Wallet): Single<app.fee4.FeeDescription> =
        feeQuoter.getParentWallet(wallet).map(WalletBalanceMapper)

    /**
     * Pairs the wallet with the fee list produced by the balance-side estimator.
     */
    override fun estimateFees(wallet: Wallet): Single<WalletFee> =
        feeService.estimate(wallet).map { fees -> WalletFee(wallet, fees.fees) }

    /**
     * Converts the parent wallet emitted for an ERC-20 token into a fee. The held fee must be a
     * TxFee, or the cast throws ClassCastException. The decimals come from the emitted wallet, not
     * from the token.
     */
    class OutputFeeMapper constructor(
        private val fee: FeeLevelHolder
    ) : Function<Wallet, CalculationResult<FeeAmount>> {
        override fun apply(t: Wallet): CalculationResult<FeeAmount> {
            return CalculationResult.Success(DefaultAmountFee(
                BigDecimal((fee as TxFee).gasLimit)
                    .multiply(BigDecimal(fee.gasPrice))
                    .scaleByPowerOfTen(-t.decimals)))
        }
    }

    /**
     * The held fee must be a BchFeeAtDate. The emitted status is turned into a fee amount using
     * the same decimal argument as the other UTXO branches.
     */
    class CalcResultFeeMapper constructor(
        private val fee: FeeLevelHolder
    ) : Function<CalculateStatus, CalculationResult<FeeAmount>> {
        override fun apply(t: CalculateStatus): CalculationResult<FeeAmount> =
            (fee as BchFeeAtDate).toFeeAmount(t, 8)

    }
    /**
     * Wraps the amount and fee from a built Cardano transaction into a CardanoAmountFee as a
     * Success.
     */
    object FeeResultMapper :
        Function<TokenAmounts, CalculationResult.Success<FeeAmount>> {
        override fun apply(t: TokenAmounts):
                CalculationResult.Success<FeeAmount> =
            CalculationResult.Success(CardanoAmountFee(t.amount, t.fee))

    }

    /**
     * Unwraps the Optional emitted by the wallet stream. An empty value throws
     * NullPointerException, and any value that is not a FixedFeeOption throws ClassCastException.
     */
    object WalletExtractor :
        Function<Optional<*>, FixedFeeOption> {
        override fun apply(t: Optional<*>) =
            (t.value!! as FixedFeeOption)

    }

    /**
     * Same wrapping as FeeResultMapper, applied to the value FeeCombiner produces on the Cardano
     * token path.
     */
    object ResultMapper :
        Function<TokenAmounts, CalculationResult.Success<FeeAmount>> {
        override fun apply(t: TokenAmounts): CalculationResult.Success<FeeAmount> =
            CalculationResult.Success(CardanoAmountFee(t.amount, t.fee))

    }
}
