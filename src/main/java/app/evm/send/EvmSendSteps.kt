package app.evm.send

import app.alerts2.Fee
import app.erc20.send.PrivateKeyToCredentials
import app.erc20.send.SendDependencies
import app.erc20.send.SendDependencies2
import app.erc20.send.TransactionBuilder
import app.transaction3.EthereumTxReceipt
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transaction3.ReplaceTransactionCriteria
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function7
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.GasFees
import org.web3j.crypto.Credentials
import result.EvmResult

/*
 * The steps of an Ether and an ERC-20 send (app.wallet.balance.TxRequestMapper's EVM and ERC-20 branches), on the
 * EVM gateway (app.evm.data.EvmDataGateway). The loaders are read again when their Single is subscribed; the
 * continuation argument is the caller's (always null). The zips hand the signing steps (app.erc20.send.
 * TransactionBuilder, Erc20SendFunction kind 0) their values in those steps' order, the credentials made from the
 * loaded private key and the sender's address loaded from the gateway.
 */

/** The sender's next nonce on the chosen wallet's chain. */
internal class EvmNonceLoader(private val deps: SendDependencies2, completion: Continuation<*>?) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger {
        val wallet = deps.sendRepository.currentWallet() as EvmWallet
        return deps.evmGateway.getNonce(wallet.chainId, deps.evmGateway.getAddress())
    }
}

/** The nonce as the transaction takes it. */
class EvmNonceMapper : Function<BigInteger, BigInteger> {
    override fun apply(nonce: BigInteger): BigInteger = nonce

    companion object {
        @JvmField
        val INSTANCE = EvmNonceMapper()
    }
}

/** The account's private key (hex), from which the combiner makes the signing credentials. */
internal class EvmGasLoader(private val deps: SendDependencies2, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = deps.evmGateway.getPrivateKey()
}

/** The signing credentials of the loaded private key, for the wallet's chain (kind 0). */
class EvmGasCombiner(private val deps: Any, private val kind: Int) : BiFunction<Long, String, Credentials> {
    override fun apply(chainId: Long, privateKey: String): Credentials = PrivateKeyToCredentials.apply(privateKey)
}

/** The chosen gas fee as the Ether transfer is signed with it; an empty choice throws. */
class EvmFeeMapper : Function<Optional<Fee>, GasFees.Fee> {
    override fun apply(fee: Optional<Fee>): GasFees.Fee = when (val chosen = fee.value as Fee.GasFee) {
        is Fee.GasFee.EvmLegacyFee -> GasFees.Fee.Legacy(chosen.gasPrice, chosen.gasLimit)
        is Fee.GasFee.EvmBaseFee ->
            GasFees.Fee.Eip1559(chosen.gasLimit, chosen.maxPriorityFeePerGas, chosen.maxFeePerGas, chosen.baseFee)
    }

    companion object {
        @JvmField
        val INSTANCE = EvmFeeMapper()
    }
}

/** The sender's address (checksummed), as the receipt records it. */
internal class EvmChainIdLoader(private val deps: SendDependencies2, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = deps.evmGateway.getAddress()
}

/** The sending wallet as the EVM wallet it is. */
class EvmKeyMapper : Function<Wallet, EvmWallet> {
    override fun apply(wallet: Wallet): EvmWallet = wallet as EvmWallet

    companion object {
        @JvmField
        val INSTANCE = EvmKeyMapper()
    }
}

/**
 * Builds and signs the Ether transfer from the zipped recipient, amount, nonce, credentials, fee, sender address and
 * wallet (TransactionBuilder); a [criteria] makes it replace that earlier transaction under its nonce.
 */
class EvmTxZipper(private val criteria: ReplaceTransactionCriteria?) :
    Function7<String, BigDecimal, BigInteger, Credentials, GasFees.Fee, String, EvmWallet, EthereumTxReceipt> {
    override fun apply(
        recipient: String,
        amount: BigDecimal,
        nonce: BigInteger,
        credentials: Credentials,
        fee: GasFees.Fee,
        sender: String,
        wallet: EvmWallet,
    ): EthereumTxReceipt = TransactionBuilder(criteria)(recipient, amount, credentials, nonce, fee, sender, wallet)
}

/** A send that failed, as the send's result. */
class EvmSendFallback : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}

/** The sender's next nonce on the chosen token's chain. */
internal class Erc20NonceLoader(private val deps: SendDependencies, completion: Continuation<*>?) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger {
        val token = deps.sendRepository.currentWallet() as EvmErc20Token
        return deps.evmGateway.getNonce(token.chainId, deps.evmGateway.getAddress())
    }
}

/** The nonce as the transaction takes it. */
class Erc20NonceMapper : Function<BigInteger, BigInteger> {
    override fun apply(nonce: BigInteger): BigInteger = nonce

    companion object {
        @JvmField
        val INSTANCE = Erc20NonceMapper()
    }
}

/** The chain of the chosen token. */
class Erc20WalletMapper : Function<Wallet, Long> {
    override fun apply(wallet: Wallet): Long = (wallet as EvmErc20Token).chainId

    companion object {
        @JvmField
        val INSTANCE = Erc20WalletMapper()
    }
}

/** The account's private key (hex), from which the combiner makes the signing credentials. */
internal class Erc20GasLoader(private val deps: SendDependencies, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = deps.evmGateway.getPrivateKey()
}

/** The chosen gas fee of a token transfer; an empty choice throws. */
class Erc20FeeMapper : Function<Optional<Fee>, Fee.GasFee> {
    override fun apply(fee: Optional<Fee>): Fee.GasFee = fee.value as Fee.GasFee

    companion object {
        @JvmField
        val INSTANCE = Erc20FeeMapper()
    }
}

/** The chosen wallet as the token (contract) it is. */
class Erc20ContractMapper : Function<Wallet, EvmErc20Token> {
    override fun apply(wallet: Wallet): EvmErc20Token = wallet as EvmErc20Token

    companion object {
        @JvmField
        val INSTANCE = Erc20ContractMapper()
    }
}

/** The sender's address (checksummed), as the receipt records it. */
internal class Erc20ChainIdLoader(private val deps: SendDependencies, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = deps.evmGateway.getAddress()
}

/**
 * Builds and signs the token transfer from the zipped nonce, credentials, fee, token, recipient, amount and sender
 * address (app.erc20.send.Erc20SendFunction kind 0); a [criteria] makes it replace that earlier transaction.
 */
class Erc20TxZipper(private val criteria: ReplaceTransactionCriteria?, private val kind: Int) :
    Function7<BigInteger, Any, Fee.GasFee, EvmErc20Token, String, BigDecimal, String, EthereumTxReceipt> {
    override fun apply(
        nonce: BigInteger,
        credentials: Any,
        fee: Fee.GasFee,
        token: EvmErc20Token,
        recipient: String,
        amount: BigDecimal,
        sender: String,
    ): EthereumTxReceipt =
        app.erc20.send.Erc20SendFunction(criteria, kind)(credentials as Credentials, nonce, fee, token, recipient, amount, sender) as EthereumTxReceipt
}
