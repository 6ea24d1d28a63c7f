package solana.send

import app.fee.FeeLevel
import app.solana.transfer.SolanaTransferUseCase
import app.solana.transfer.TokenTransferUseCase
import app.transaction4.AccountInfoModel
import app.transaction4.FeeOption
import app.transaction4.SendRequest
import app.transaction4.SessionRepository
import app.transaction4.SolanaToken
import app.transaction4.SolanaTransferCriteria
import app.transaction4.SolanaWallet
import app.util2.SolanaSendDeps
import app.util2.SolanaSendDeps2
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function6
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

/*
 * The steps of a SOL and an SPL token send (app.wallet.balance.TxRequestMapper's Solana branches). The zippers gather
 * the form's values into the transfer criteria of app.solana.transfer's use cases, which sign against a recent
 * blockhash with the account key and broadcast; the fee (lamports per signature) becomes the criteria's fee option.
 */

/** The SOL transfer criteria of the zipped recipient, amount, wallet and fee; blockhash and account info are read. */
class SolanaTxZipper : Function6<String, BigDecimal, Wallet, String, BigInteger, AccountInfoModel, SolanaTransferCriteria> {
    override fun apply(
        recipient: String,
        amount: BigDecimal,
        wallet: Wallet,
        blockhash: String,
        fee: BigInteger,
        accountInfo: AccountInfoModel,
    ): SolanaTransferCriteria = SolanaTransferCriteria(wallet as SolanaWallet, amount, recipient, FeeOption(0, fee, FeeLevel.OPTIMAL))
}

/** Signs and broadcasts the SOL transfer (SolanaTransferUseCase); its result, a failure included. */
class SolanaSendFunction(private val deps: SolanaSendDeps2, private val kind: Int) : Function<SolanaTransferCriteria, Single<Any>> {
    override fun apply(criteria: SolanaTransferCriteria): Single<Any> =
        rxSingle<Any> { SolanaTransferUseCase(deps.solanaGateway).transfer(criteria) }
}

/** A send that failed, as the send's result. */
class SolanaSendFallback(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}

/** The recipient's address as typed, without surrounding blanks. */
class SolanaAddressMapper : Function<String, String> {
    override fun apply(address: String): String = address.trim()
}

/** The chosen wallet as the SPL token it is. */
class SolanaTokenWalletMapper : Function<Wallet, SolanaToken> {
    override fun apply(wallet: Wallet): SolanaToken = wallet as SolanaToken

    companion object {
        @JvmField
        val INSTANCE = SolanaTokenWalletMapper()
    }
}

/** The mint of the chosen token. */
class SolanaTokenAccountMapper : Function<Wallet, String> {
    override fun apply(wallet: Wallet): String = (wallet as SolanaToken).contractAddress

    companion object {
        @JvmField
        val INSTANCE = SolanaTokenAccountMapper()
    }
}

/** The recipient's associated token account of the mint, empty when it does not exist yet (the gateway's lookup). */
class SolanaAccountCombiner(private val deps: SolanaSendDeps) : BiFunction<String, String, Optional<String>> {
    override fun apply(recipient: String, mint: String): Optional<String> =
        runBlocking { deps.solanaGateway.getTokenAccount(recipient.trim(), mint) }
}

/** The recent blockhash the token transfer is built on. */
class SolanaBlockhashMapper : Function<String, String> {
    override fun apply(blockhash: String): String = blockhash

    companion object {
        @JvmField
        val INSTANCE = SolanaBlockhashMapper()
    }
}

/** The chosen wallet as the SPL token it is. */
class SolanaTokenMapper : Function<Wallet, SolanaToken> {
    override fun apply(wallet: Wallet): SolanaToken = wallet as SolanaToken

    companion object {
        @JvmField
        val INSTANCE = SolanaTokenMapper()
    }
}

/** The sender's own token account of the token's mint on the blockhash's cluster state (the gateway's lookup). */
class SolanaRentCombiner(private val repository: SessionRepository, private val kind: Int) :
    BiFunction<String, SolanaToken, Optional<String>> {
    override fun apply(blockhash: String, token: SolanaToken): Optional<String> =
        runBlocking { repository.getTokenAccount(repository.getAddress(), token.contractAddress) }
}

/** Whether the sender holds a token account of the mint; a send from none fails. */
class SolanaRentMapper : Function<Optional<String>, String> {
    override fun apply(account: Optional<String>): String =
        account.value?.takeIf { it.isNotEmpty() } ?: throw IllegalStateException("No token account of the sent token")

    companion object {
        @JvmField
        val INSTANCE = SolanaRentMapper()
    }
}

/**
 * The SPL token transfer request of the zipped recipient, amount, token and fee; the use case resolves the recipient's
 * token account (creating it when missing) and the blockhash again when it signs.
 */
class SolanaTokenTxZipper :
        (String, BigDecimal, SolanaToken, String, BigInteger, AccountInfoModel, Optional<String>, String) -> SendRequest {
    override fun invoke(
        recipient: String,
        amount: BigDecimal,
        token: SolanaToken,
        blockhash: String,
        fee: BigInteger,
        accountInfo: AccountInfoModel,
        recipientAccount: Optional<String>,
        senderAccount: String,
    ): SendRequest = SendRequest(token, amount, recipient, FeeOption(0, fee, FeeLevel.OPTIMAL))
}

/** A token send that failed, as the send's result. */
class SolanaTokenSendFallback(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
