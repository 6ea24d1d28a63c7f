package send.flow

import app.alerts2.Fee
import app.bch.BchWallet
import app.bitcoincash.BitcoinCashGateway
import app.bitcoin.BitcoinGateway2
import app.bitcoincash.fee.BchCalculateFee
import app.fee.FeeLevel
import app.storage.SettingsStore
import app.ripple.data.RippleDataGateway
import app.ripple.usecase.RippleTransferTransactionUseCase
import app.solana.transfer.SolanaTransferUseCase
import app.solana.transfer.TokenTransferUseCase
import app.transaction4.SendRequest
import app.transaction4.SolanaToken
import app.transaction4.FeeOption
import app.transaction4.SessionRepository
import app.transaction4.SolanaTransferCriteria
import app.transaction4.SolanaWallet
import app.transactions2.TronResourceFee
import app.transactions2.TronSendRequest
import app.transactions2.TronWallet
import app.transfer.TxReceipt
import app.tron.transfer.TronTokenSender
import app.wallet.balance.BandwidthFeeMapper
import app.wallet.sync.BtcFeeCalculator
import app.wallet10.CalculateStatus
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import app.evm.data.EvmDataGateway
import app.asset4.AssetCategory
import app.bitcoin.LtcWallet
import app.litecoin.data.LtcDataGateway
import app.errors.LtcFeeCalculator
import app.evm.data.fetchFeeLevels
import app.transaction3.Eth20TransferCriteriaEntity
import app.transaction3.EthTransferCriteriaEntity
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transaction3.TxFee
import app.transactions2.SendTransactionRequest
import app.transactions2.Trc20Token
import app.tron.transfer.TronTransactionSender
import doge.fee.DogeFeeCalculator
import doge.gateway.DogeGateway
import evm.transfer.Eth20CreateTransferTransaction
import evm.transfer.EthCreateTransferTransaction
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import wallet.doge.ChainOptions
import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.cardano.CardanoGateway
import app.cardano.ShelleyTransaction
import app.wallet.balance.TransactionFeeCombiner
import app.network.NetworkModule
import app.ton.data.EstimateFeeJob
import app.ton.data.TonDataGateway
import app.ton2.CreateJettonTransferTransaction
import app.ton2.CreateTonTransferTransaction
import app.ton2.JettonFeeEstimator
import app.ton2.estimateFeeTxData
import app.ton2.TonToken
import app.ton2.TonWallet
import org.ton.lite.client.LiteClient
import tron.data.estimateEnergyLimit
import tron.data.fetchEnergyPrice
import kotlinx.coroutines.flow.first
import renlelix.domain.RenleLixGateway
import result.EvmResult
import ripple.RippleFeeWithLevel
import ripple.RippleSendTransaction
import ripple.RippleWallet
import tron.data.TronDataGateway
import tron.data.fetchBandwidthPrice
import currency3.SendBtcTransaction
import wallet.bitcoin2.BtcWallet
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The send of the send screen, by the wallet's chain: the network fees a transfer from the wallet costs, and the
 * transfer itself, built, signed and broadcast through the chain's gateway. Chains without a send here give no fees.
 */
class WalletSender(
    private val tronGateway: TronDataGateway,
    private val solanaGateway: SessionRepository,
    private val rippleGateway: RippleDataGateway,
    private val xdcGateway: RenleLixGateway,
    private val bchGateway: BitcoinCashGateway,
    private val btcGateway: BitcoinGateway2,
    private val settings: SettingsStore,
    private val evmGateway: EvmDataGateway,
    private val dogeGateway: DogeGateway,
    private val ltcGateway: LtcDataGateway,
    private val cardanoGateway: CardanoGateway,
    private val tonGateway: TonDataGateway,
) : sessions.Session {

    /** The token wallets (TRC-20, ERC-20, SPL, TON jettons, Cardano native tokens): the screen opens one by its id as it opens a coin's wallet. */
    suspend fun tokens(): List<Wallet> =
        tronGateway.observeTokens().first() + evmGateway.observeTokens().first() + solanaGateway.observeTokens().first() +
            tonGateway.observeTokens().first() + cardanoGateway.observeTokens().first()

    /** Whether the fee of a transfer from [wallet] depends on its amount (the coins it spends), so [fees] is asked again for each amount. */
    fun feeDependsOnAmount(wallet: Wallet): Boolean = wallet is BchWallet || wallet is BtcWallet || wallet is ChainOptions || wallet is LtcWallet ||
        wallet is FixedFeeOption || wallet is CardanoToken

    /** Whether [wallet]'s chain has no send here ([fees] gives none, [send] refuses it): the send checks' unsupported wallet. */
    override fun isUnsupported(wallet: Wallet): Boolean = listOf(TronWallet::class, SolanaWallet::class, SolanaToken::class, RippleWallet::class, XdcWallet::class,
        BchWallet::class, BtcWallet::class, ChainOptions::class, LtcWallet::class, EvmWallet::class, EvmErc20Token::class, Trc20Token::class,
        FixedFeeOption::class, CardanoToken::class, TonWallet::class, TonToken::class).none { it.isInstance(wallet) }

    /** The fees a transfer of [amount] from [wallet] may pay, empty when its chain has no send here. */
    suspend fun fees(wallet: Wallet, amount: BigDecimal): List<Fee> = when (wallet) {
        is TronWallet -> @Suppress("UNCHECKED_CAST") (BandwidthFeeMapper(wallet).apply(fetchBandwidthPrice(tronGateway)) as List<Fee>)
        is SolanaWallet -> listOf(
            Fee.SolanaFee(wallet.fiatSymbol, wallet.fiatPrice, wallet.fiatName, wallet.decimals, wallet.shortName, solanaGateway.getFee())
        )
        // The same fee a signature, paid in SOL.
        is SolanaToken -> solanaGateway.getWallets().first().let { sol ->
            listOf(Fee.SolanaFee(sol.fiatSymbol, sol.fiatPrice, sol.fiatName, sol.decimals, sol.shortName, solanaGateway.getFee()))
        }
        is RippleWallet -> listOfNotNull(rippleGateway.getFee(null).value?.let {
            Fee.RippleFee(
                wallet.fiatSymbol, wallet.fiatPrice, wallet.fiatName, wallet.decimals, wallet.shortName, it.txFee,
                it.reserveBaseXrp
            )
        })
        is XdcWallet -> listOf(
            Fee.EthereumFee(fiatSymbol = wallet.fiatSymbol, fiatPrice = wallet.fiatPrice, fiatShortName = wallet.fiatName,
                gasPrice = xdcGateway.getGasPrice(), gasLimit = TRANSFER_GAS_LIMIT)
        )
        // The fee rates of the network's levels, each worked out for the outputs the amount spends (the first commit's BchCalculateFee).
        is BchWallet -> bchGateway.getFeeRates().map { rate ->
            Fee.UtxoFee.BchFee(rate.feePerByte, rate.level, BchCalculateFee(bchGateway).calculateFee(rate.feePerByte, amount),
                wallet.fiatSymbol, wallet.fiatName, wallet.fiatPrice)
        }
        // The network's rates by level (slowest first), each worked out for the outputs the amount spends (the first commit's BtcFeeCalculator).
        is BtcWallet -> btcGateway.getFeeRates().filter { it.isValid }.map { rate ->
            Fee.UtxoFee.BitcoinFee(rate.feePerByte!!, FeeLevel.byId[rate.level!!] ?: FeeLevel.CUSTOM,
                BtcFeeCalculator(btcGateway).calculateTxSize(amount, rate.feePerByte!!, wallet, null, null), wallet.fiatSymbol, wallet.fiatName, wallet.fiatPrice)
        }
        // Each level's rate for the outputs the amount spends: the first commit's DogeFeeCalculator over the outputs the last sync found.
        is ChainOptions -> dogeGateway.getFeeRates().map { rate ->
            Fee.UtxoFee.DogeFee(rate.feePerByte.toInt(), rate.level, DogeFeeCalculator(dogeGateway).findFee(amount, rate.feePerByte, wallet),
                wallet.fiatSymbol, wallet.fiatName, wallet.fiatPrice)
        }
        is LtcWallet -> ltcGateway.getFeeRates().map { rate ->
            Fee.UtxoFee.LitecoinFee(rate.feePerByte.toInt(), rate.level, LtcFeeCalculator(ltcGateway).calculateTxSize(amount, rate.feePerByte.toInt(), wallet),
                wallet.fiatSymbol, wallet.fiatName, wallet.fiatPrice)
        }
        // The backend's fee levels for a plain transfer of the amount (to the wallet's own address while no receiver is typed).
        is EvmWallet -> evmGateway.getAddress().let { own ->
            evmGateway.fetchFeeLevels(wallet, wallet.chainId, AssetCategory.WALLET, "", amount.scaleByPowerOfTen(wallet.decimals).toBigInteger(), own, own, "0x")
        }
        // The same for the token's transfer call of the amount, paid in the chain's coin.
        is EvmErc20Token -> evmGateway.getAddress().let { own ->
            evmGateway.fetchFeeLevels(evmGateway.observeWallets().first().firstOrNull { it.chainId == wallet.chainId } ?: wallet, wallet.chainId,
                AssetCategory.TOKEN, wallet.contractAddress, null, own, wallet.contractAddress,
                transferCall(own, amount.scaleByPowerOfTen(wallet.decimals).toBigInteger()))
        }
        // The energy the token's transfer call takes at the node (a dry run) at its energy price, and the bandwidth, paid in TRX.
        is Trc20Token -> @Suppress("UNCHECKED_CAST") (TransactionFeeCombiner(wallet).apply(
            estimateEnergyLimit(tronGateway, wallet.contractAddress), fetchEnergyPrice(tronGateway), fetchBandwidthPrice(tronGateway),
            tronGateway.getWallets().first()
        ) as List<Fee>)
        // The fee of the transaction the send would submit for the amount (to the wallet's own address while no receiver is typed).
        is FixedFeeOption -> if (amount.signum() == 0) emptyList() else listOf(
            Fee.CardanoFee(cardanoGateway.estimateFee(wallet, amount, cardanoGateway.getAddress()), BigInteger.valueOf(ShelleyTransaction.FEE_A),
                BigDecimal(ShelleyTransaction.MIN_UTXO).movePointLeft(wallet.decimals), BigInteger.valueOf(ShelleyTransaction.FEE_B),
                FeeLevel.OPTIMAL, MAX_TX_SIZE, wallet.fiatSymbol, wallet.fiatPrice, wallet.fiatName)
        )
        // The same for the token's transfer (its output carries the minimum ADA), paid in ADA.
        is CardanoToken -> if (amount.signum() == 0) emptyList() else cardanoGateway.getWallets().first().let { ada ->
            listOf(Fee.CardanoFee(cardanoGateway.estimateTokenFee(ada, wallet, amount, cardanoGateway.getAddress()), BigInteger.valueOf(ShelleyTransaction.FEE_A),
                BigDecimal(ShelleyTransaction.MIN_UTXO).movePointLeft(ada.decimals), BigInteger.valueOf(ShelleyTransaction.FEE_B),
                FeeLevel.OPTIMAL, MAX_TX_SIZE, ada.fiatSymbol, ada.fiatPrice, ada.fiatName))
        }
        // What the network charges for the wallet's signed message, estimated on a one-nanoton transfer to itself (never broadcast;
        // only the message's shape counts): the first commit's TON fee use case, app.ton2.JettonFeeEstimator.
        is TonWallet -> listOf(Fee.TonFee(wallet.fiatSymbol, wallet.fiatPrice, wallet.fiatName, wallet.decimals,
            JettonFeeEstimator(tonGateway, liteClient())(), wallet.shortName))
        // The same for the jetton transfer of the amount (to the wallet itself, never broadcast), paid in TON.
        is TonToken -> {
            val own = tonGateway.getAddress()
            val probe = CreateJettonTransferTransaction.JettonTransferBuilder.buildJettonTransfer(
                own, tonGateway.getPrivateKey(), wallet, amount, own, liteClient(), null
            )
            val ton = tonGateway.getWallets().first()
            listOf(Fee.TonFee(ton.fiatSymbol, ton.fiatPrice, ton.fiatName, ton.decimals,
                EstimateFeeJob(tonGateway, estimateFeeTxData(probe.rawTx)).execute(), ton.shortName))
        }
        else -> emptyList()
    }

    /** The lite client of the TON sends, at the wallet backend's lite-server route (the proxy setting points it at this machine). */
    private fun liteClient() = LiteClient(NetworkModule.walletBaseUrl() + "tonlite/")

    /** The call data of an ERC-20 transfer(to, value). */
    private fun transferCall(to: String, value: BigInteger): String =
        FunctionEncoder.encode(Function("transfer", listOf(Address(to), Uint256(value)), emptyList()))

    /** Sends [amount] coins of [wallet] to [address], paying [fee] (one of [fees]), with XRP's recipient tag [memo]; returns the transaction's hash. */
    suspend fun send(wallet: Wallet, amount: BigDecimal, address: String, fee: Fee, memo: String? = null): String = when {
        wallet is TronWallet && fee is Fee.TronFee -> TronTokenSender(tronGateway).sendTokenTransfer(
            TronSendRequest(wallet, amount, address, TronResourceFee(fee.energyLimit ?: BigInteger.ZERO, fee.energyPrice ?: BigInteger.ZERO, fee.decimals, fee.bandwidthPrice, fee.txSize))
        ).hash()
        wallet is SolanaWallet && fee is Fee.SolanaFee -> SolanaTransferUseCase(solanaGateway).transfer(
            SolanaTransferCriteria(wallet, amount, address, FeeOption(0, fee.feeAmount, fee.level))
        ).hash()
        wallet is SolanaToken && fee is Fee.SolanaFee -> TokenTransferUseCase(solanaGateway).transfer(
            SendRequest(wallet, amount, address, FeeOption(0, fee.feeAmount, fee.level))
        ).hash()
        wallet is RippleWallet && fee is Fee.RippleFee -> RippleTransferTransactionUseCase(rippleGateway).createTransaction(
            RippleSendTransaction(wallet, amount, address, RippleFeeWithLevel(0, fee.feeAmount, fee.level, BigInteger.ZERO), memo?.toUIntOrNull()?.toLong())
        ).hash()
        wallet is BchWallet && fee is Fee.UtxoFee.BchFee -> when (val cost = BchCalculateFee(bchGateway).calculateFee(fee.feePerByte, amount)) {
            is CalculateStatus.CalculateStatusSuccess -> bchGateway.sendTransaction(amount, cost.fee.toLong(), address, wallet)
            is CalculateStatus.CalculateStatusFailure -> throw IllegalArgumentException("Not enough ${wallet.shortName} for the amount and its fee")
        }
        wallet is BtcWallet && fee is Fee.UtxoFee.BitcoinFee -> when (val cost = BtcFeeCalculator(btcGateway).calculateTxSize(amount, fee.feePerByte, wallet, null, null)) {
            is CalculateStatus.CalculateStatusSuccess -> SendBtcTransaction(btcGateway, settings)(amount, BigDecimal(cost.fee), address, wallet).hash8
            is CalculateStatus.CalculateStatusFailure -> throw IllegalArgumentException("Not enough ${wallet.shortName} for the amount and its fee")
        }
        wallet is ChainOptions && fee is Fee.UtxoFee.DogeFee -> when (val cost = DogeFeeCalculator(dogeGateway).findFee(amount, fee.feePerByte.toLong(), wallet)) {
            is CalculateStatus.CalculateStatusSuccess -> dogeGateway.sendTransaction(amount, cost.fee.toLong(), address, wallet)
            is CalculateStatus.CalculateStatusFailure -> throw IllegalArgumentException("Not enough ${wallet.shortName} for the amount and its fee")
        }
        wallet is LtcWallet && fee is Fee.UtxoFee.LitecoinFee -> when (val cost = LtcFeeCalculator(ltcGateway).calculateTxSize(amount, fee.feePerByte, wallet)) {
            is CalculateStatus.CalculateStatusSuccess -> ltcGateway.sendTransaction(amount, cost.fee.toLong(), address, wallet)
            is CalculateStatus.CalculateStatusFailure -> throw IllegalArgumentException("Not enough ${wallet.shortName} for the amount and its fee")
        }
        wallet is EvmWallet && fee is Fee.GasFee.EvmLegacyFee -> EthCreateTransferTransaction(evmGateway)(
            EthTransferCriteriaEntity(wallet, amount, address, TxFee.Legacy(fee.gasPrice, fee.gasLimit, fee.level))
        )
        wallet is EvmErc20Token && fee is Fee.GasFee.EvmLegacyFee -> Eth20CreateTransferTransaction(evmGateway)(
            Eth20TransferCriteriaEntity(wallet, amount, address, TxFee.Legacy(fee.gasPrice, fee.gasLimit, fee.level))
        )
        wallet is EvmWallet && fee is Fee.GasFee.EvmBaseFee -> EthCreateTransferTransaction(evmGateway)(
            EthTransferCriteriaEntity(wallet, amount, address, TxFee.Eip1559(fee.maxFee, fee.priorityFee, fee.gasLimit, fee.level))
        )
        wallet is EvmErc20Token && fee is Fee.GasFee.EvmBaseFee -> Eth20CreateTransferTransaction(evmGateway)(
            Eth20TransferCriteriaEntity(wallet, amount, address, TxFee.Eip1559(fee.maxFee, fee.priorityFee, fee.gasLimit, fee.level))
        )
        wallet is Trc20Token && fee is Fee.TronFee -> TronTransactionSender(tronGateway).sendTransfer(
            SendTransactionRequest(wallet, amount, address, TronResourceFee(fee.energyLimit ?: BigInteger.ZERO, fee.energyPrice ?: BigInteger.ZERO, fee.decimals, fee.bandwidthPrice, fee.txSize))
        ).hash()
        // The gateway prices the fee itself, as the estimate did.
        wallet is FixedFeeOption && fee is Fee.CardanoFee -> cardanoGateway.send(wallet, amount, address)
        wallet is CardanoToken && fee is Fee.CardanoFee -> cardanoGateway.sendToken(cardanoGateway.getWallets().first(), wallet, amount, address)
        wallet is TonWallet && fee is Fee.TonFee -> CreateTonTransferTransaction(tonGateway, liteClient()).execute(wallet, amount, address).txHash
        wallet is TonToken && fee is Fee.TonFee -> CreateJettonTransferTransaction(tonGateway, liteClient()).execute(wallet, amount, address).txHash
        // The gateway prices the gas itself, at the node's gas price.
        wallet is XdcWallet -> xdcGateway.sendTransaction(amount, address)
        else -> throw UnsupportedOperationException("No send for ${wallet.shortName}")
    }

    private fun EvmResult<TxReceipt>.hash(): String = when (this) {
        is EvmResult.EvmSuccess -> value.txHash
        is EvmResult.EvmFailure -> throw error
    }

    private companion object {
        /** The gas a plain coin transfer takes on an EVM chain. */
        val TRANSFER_GAS_LIMIT: BigInteger = BigInteger.valueOf(21_000)

        /** The largest transaction Cardano accepts, in bytes. */
        val MAX_TX_SIZE: BigInteger = BigInteger.valueOf(16_384)
    }
}
