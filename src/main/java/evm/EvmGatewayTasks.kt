package evm

import app.transaction.TransactionType
import app.transaction3.EvmErc20Token
import app.transaction3.EvmTransaction2
import app.transaction3.EvmWallet
import app.wallet.model.BlockTransaction
import app.wallet.model.PendingTransaction
import coins.CoinKind
import common.Optional
import db.AssetInfo
import db.AssetPrice
import app.fiat.FiatCurrency
import app.wallet.model.TokenBalance
import java.math.BigInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric

// The work of evm.EvmDataGateway's members, each run on the I/O dispatcher (the first commit hands them to withContext
// in their compiled form: the gateway, the member's arguments and the continuation slot). Wallet ids are EVM chain ids.

private fun hex(value: BigInteger) = Numeric.toHexStringWithPrefix(value)

/**
 * Signs and broadcasts a transaction of the account ([address]) to [recipient] on the chain [walletId], at the gas price
 * [fee] (wei): a coin's carries [amount], a token's is the call [data] to its contract ([recipient]) and carries no coin.
 * EVM transactions have no memo. The result is the transaction's hash.
 */
class SendTransactionTask(
    private val gateway: EvmDataGateway, private val walletId: Long, private val kind: CoinKind, private val address: String,
    private val recipient: String, private val data: String, private val amount: BigInteger, private val fee: String,
    private val memo: String, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val value = if (kind == CoinKind.TOKEN) BigInteger.ZERO else amount
        val nonce = gateway.rpcNumber(walletId, "eth_getTransactionCount", "[\"$address\", \"pending\"]")
        val call = """{"from":"$address","to":"$recipient","value":"${hex(value)}","data":"${data.ifEmpty { "0x" }}"}"""
        val gasLimit = gateway.rpcNumber(walletId, "eth_estimateGas", "[$call]")
        val transaction = RawTransaction.createTransaction(nonce, BigInteger(fee), gasLimit, recipient, value, data)
        val signed = TransactionEncoder.signMessage(transaction, walletId, Credentials.create(gateway.getPrivateKey()))
        return gateway.rpc(walletId, "eth_sendRawTransaction", "[\"${Numeric.toHexString(signed)}\"]")!!.asString
    }
}

/** Stores the rows of the EVM wallets among [wallets]. */
class SaveWalletsTask(private val gateway: EvmDataGateway, completion: Continuation<*>?, private val wallets: List<*>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        wallets.filterIsInstance<EvmWallet>().forEach { gateway.walletDao.insertWallet(gateway.recordOf(it)) }
    }
}

/** Stores [balance] in [wallet]'s row. */
class UpdateBalanceTask(
    private val gateway: EvmDataGateway, private val balance: BigInteger, private val wallet: EvmWallet, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val row = gateway.recordOf(wallet)
        gateway.walletDao.updateWallet(row.copy(balance = balance))
    }
}

/** Replaces the stored native-coin transactions of the chain [walletId] with the ones among [transactions]. */
class SaveTransactionsTask(
    private val gateway: EvmDataGateway, completion: Continuation<*>?, private val walletId: Long?, private val transactions: List<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val credentialId = gateway.seedStorage.getIdCredential()
        // The row's names are scrambled (as app.evm.data.InsertTransactionsCoroutine writes it): decimals = credential id,
        // createdAt = chain id.
        val rows = transactions.filterIsInstance<EvmTransaction2>().map {
            PendingTransaction(
                transactionHash = it.hash, decimals = credentialId, value = it.value, input = it.input, timestamp = it.date,
                addressFrom = it.addressFrom, addressTo = it.addressTo, fee = it.fee, rawTx = it.rawTx,
                confirmations = it.confirmations, status = it.type.code, nonce = it.nonce, walletId = it.walletId,
                createdAt = it.chainId,
            )
        }
        gateway.transactionDao.replaceTransactions(walletId, ArrayList(rows))
    }
}

/** Stores the internal transfers among [transactions] of the chain [walletId]. */
class SaveInternalTransactionsTask(
    private val gateway: EvmDataGateway, completion: Continuation<*>?, private val walletId: Long, private val transactions: List<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val credentialId = gateway.seedStorage.getIdCredential()
        // Columns as app.evm.data.saveInternalTransactions stores them (index = credential id, nonce = chain id).
        val rows = transactions.filterIsInstance<EvmTransaction2>().map {
            BlockTransaction(credentialId, "", it.date, it.hash, it.addressFrom, it.addressTo, it.value, "", it.input, "",
                it.walletId, it.confirmations, it.type.code, walletId)
        }
        gateway.internalTransactionDao.insertTransactions(ArrayList(rows))
    }
}

/** The first stored token of a contract on a chain, priced in the selected fiat. */
class TokenWithFiatTransform(private val gateway: EvmDataGateway, completion: Continuation<*>?) :
    suspend (List<TokenBalance>, FiatCurrency) -> Optional<EvmErc20Token> {
    override suspend fun invoke(tokens: List<TokenBalance>, fiat: FiatCurrency): Optional<EvmErc20Token> =
        Optional(tokens.firstOrNull()?.let { gateway.tokenMapper.toDomain(it, fiat) })
}

/** The stored token of [contract] on the chain [walletId], priced in the selected fiat. */
class FindTokenTask(
    private val gateway: EvmDataGateway, private val walletId: Long, private val contract: String, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Optional<EvmErc20Token> {
    override suspend fun invoke(scope: CoroutineScope): Optional<EvmErc20Token> =
        TokenWithFiatTransform(gateway, null).invoke(gateway.tokenDao.observeByContract(contract, walletId).first(), gateway.fiatSource.getFiat())
}

/** Removes the wallet of the chain [walletId] (its wallets row). */
class DeleteWalletTask(private val gateway: EvmDataGateway, private val walletId: Long, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gateway.walletDao.observeByWalletId(1, walletId).first().forEach { gateway.walletDao.findByKey(it.walletId) }
    }
}

/** Stores [token]'s row (with its wallets row). */
class AddTokenTask(private val gateway: EvmDataGateway, private val token: EvmErc20Token, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gateway.tokenDao.upsertTokens(listOf(gateway.entryOf(token)))
    }
}

/** Syncs every stored wallet (its balance from its chain's node). */
class RefreshWalletsTask(private val gateway: EvmDataGateway, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gateway.getWallets().forEach { SyncWalletTask(gateway, it, null).invoke(scope) }
    }
}

/** Stores the rows of the tokens among [tokens]. */
class SaveTokensTask(private val gateway: EvmDataGateway, completion: Continuation<*>?, private val tokens: List<*>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gateway.tokenDao.upsertTokens(tokens.filterIsInstance<EvmErc20Token>().map { gateway.entryOf(it) })
    }
}

/** The transaction [hash] of the chain [walletId]'s history. */
class TransactionDetailsTask(
    private val gateway: EvmDataGateway, completion: Continuation<*>?, private val walletId: Long, private val hash: String,
) : suspend (CoroutineScope) -> Optional<EvmTransaction2> {
    override suspend fun invoke(scope: CoroutineScope): Optional<EvmTransaction2> =
        Optional(gateway.observeTransactionHistory(walletId).first().firstOrNull { it.hash.equals(hash, ignoreCase = true) })
}

/** The coin assets, each with its price (anew with each change of the prices). */
class RatesAndAssetsTransform(private val gateway: EvmDataGateway, completion: Continuation<*>?) :
    suspend (FlowCollector<List<Pair<AssetInfo, Optional<AssetPrice>>>>, List<AssetInfo>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Pair<AssetInfo, Optional<AssetPrice>>>>, assets: List<AssetInfo>) {
        collector.emitAll(gateway.coinPriceDao.observePrices().map { prices ->
            assets.map { asset -> asset to Optional(prices.firstOrNull { it.id == asset.id }) }
        })
    }
}

/** Renames [token] to [name] in its row. */
class UpdateTokenTask(
    private val gateway: EvmDataGateway, private val token: EvmErc20Token, private val name: String, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gateway.tokenDao.upsertToken(gateway.entryOf(token).copy(name = name))
    }
}

/** Sync: [wallet]'s balance on its chain (the node's) into its row. */
class SyncWalletTask(private val gateway: EvmDataGateway, private val wallet: EvmWallet, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val balance = WalletBalanceTask(gateway, wallet, null).invoke(scope)
        UpdateBalanceTask(gateway, balance, wallet, null).invoke(scope)
    }
}

/** The chain [walletId]'s transactions not yet in a block (sent, receipt pending). */
class PendingTransactionsTask(private val gateway: EvmDataGateway, completion: Continuation<*>?, private val walletId: Long?) :
    suspend (CoroutineScope) -> List<EvmTransaction2> {
    override suspend fun invoke(scope: CoroutineScope): List<EvmTransaction2> =
        gateway.observeTransactionHistory(walletId).first().filter {
            it.type == TransactionType.SEND_PENDING || it.type == TransactionType.RECEIVE_PENDING
        }
}

/** Stores the balances ([EvmWallet.availableBalance], [EvmErc20Token.availableBalance]) of the wallets and tokens among [balances]. */
class SaveBalancesTask(private val gateway: EvmDataGateway, completion: Continuation<*>?, private val balances: List<*>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val credentialId = gateway.seedStorage.getIdCredential()
        balances.forEach {
            when (it) {
                is EvmWallet -> UpdateBalanceTask(gateway, it.availableBalance, it, null).invoke(scope)
                is EvmErc20Token -> gateway.tokenDao.updateBalance(credentialId, it.contractAddress, it.availableBalance, it.chainId)
            }
        }
    }
}

/** [wallet]'s balance of its chain's coin, as its chain's node has it. */
class WalletBalanceTask(private val gateway: EvmDataGateway, private val wallet: EvmWallet, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger =
        gateway.rpcNumber(wallet.chainId, "eth_getBalance", "[\"${gateway.getAddress()}\", \"latest\"]")
}

/** Sets [token]'s last sync time ([order]). A guess by type: evm_erc20_tokens' only Long column it may set; nothing calls it. */
class TokenOrderTask(
    private val gateway: EvmDataGateway, private val token: EvmErc20Token, private val order: Long, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gateway.tokenDao.getTokenBalance(gateway.seedStorage.getIdCredential(), token.contractAddress, order, token.chainId)
    }
}

/** Sets [token]'s sorting ([flag]). A guess by type: the table has no flag column, sorting is its only Int one it may set; nothing calls it. */
class TokenFlagTask(
    private val gateway: EvmDataGateway, private val flag: Int, private val token: EvmErc20Token, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gateway.tokenDao.getTokenAsset(gateway.seedStorage.getIdCredential(), flag, token.contractAddress, token.chainId)
    }
}

/** Removes [wallet]'s row (its wallets row, keyed by [EvmWallet.serialize]). */
class RemoveWalletTask(private val gateway: EvmDataGateway, private val wallet: EvmWallet, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gateway.walletDao.findByKey(wallet.serialize())
    }
}

/** Removes [token]'s row (its wallets row, keyed by [EvmErc20Token.serialize]). */
class RemoveTokenTask(private val gateway: EvmDataGateway, private val token: EvmErc20Token, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gateway.tokenDao.findByKey(token.serialize())
    }
}

/** The fee (wei) of sending [amount] of the chain [walletId]'s coin from [address] to [recipient]: the node's gas estimate at its gas price. */
class EstimateFeeTask(
    private val gateway: EvmDataGateway, private val walletId: Long, private val address: String, private val amount: BigInteger,
    private val recipient: String, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger {
        val call = """{"from":"$address","to":"$recipient","value":"${hex(amount)}"}"""
        val gas = gateway.rpcNumber(walletId, "eth_estimateGas", "[$call]")
        return gas.multiply(gateway.rpcNumber(walletId, "eth_gasPrice", "[]"))
    }
}

/**
 * The state of the transaction [hash] on the chain [walletId] for the account [address]: pending until the node has its
 * receipt, then failed or done, sent or received by the account.
 */
class TransactionStatusTask(
    private val hash: String, private val timestamp: Long, private val address: String, private val gateway: EvmDataGateway,
    private val walletId: Long, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> TransactionType {
    override suspend fun invoke(scope: CoroutineScope): TransactionType {
        val sent = gateway.rpc(walletId, "eth_getTransactionByHash", "[\"$hash\"]")?.asJsonObject
            ?.get("from")?.asString.equals(address, ignoreCase = true)
        val receipt = gateway.rpc(walletId, "eth_getTransactionReceipt", "[\"$hash\"]")?.asJsonObject
        return when {
            receipt == null -> if (sent) TransactionType.SEND_PENDING else TransactionType.RECEIVE_PENDING
            receipt.get("status")?.asString == "0x0" -> TransactionType.FAILED
            sent -> TransactionType.SEND
            else -> TransactionType.RECEIVE
        }
    }
}

/** The account's balance on the chain [walletId]: of the coin at [address], or of the token whose contract is [address]. */
class BalanceTask(
    private val gateway: EvmDataGateway, private val kind: CoinKind, private val walletId: Long, private val address: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger {
        if (kind != CoinKind.TOKEN) return gateway.rpcNumber(walletId, "eth_getBalance", "[\"$address\", \"latest\"]")
        val data = FunctionEncoder.encode(Function("balanceOf", listOf(Address(gateway.getAddress())), emptyList()))
        return gateway.rpcNumber(walletId, "eth_call", "[{\"to\": \"$address\", \"data\": \"$data\"}, \"latest\"]")
    }
}

/** The transaction [hash] of the chain [walletId] (every chain's when null), stored or pending. */
class FindTransactionTask(
    private val gateway: EvmDataGateway, completion: Continuation<*>?, private val walletId: Long?, private val hash: String,
) : suspend (CoroutineScope) -> Optional<EvmTransaction2> {
    override suspend fun invoke(scope: CoroutineScope): Optional<EvmTransaction2> =
        Optional(gateway.observeTransactionHistory(walletId).first().firstOrNull { it.hash.equals(hash, ignoreCase = true) })
}

/** Renames [wallet] to [name] in its row. */
class RenameWalletTask(
    private val gateway: EvmDataGateway, private val wallet: EvmWallet, private val name: String, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gateway.walletDao.updateWallet(gateway.recordOf(wallet).copy(name = name))
    }
}

/** Moves the wallet of the chain [walletId] to [position] of the wallet list. */
class MoveWalletTask(
    private val gateway: EvmDataGateway, private val position: Long, private val walletId: Long, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WalletPositionTask(gateway, position.toInt(), walletId, null).invoke(scope)
    }
}

/** The chain [walletId]'s history (every chain's when null), newest first. */
class TransactionsPageTask(private val gateway: EvmDataGateway, completion: Continuation<*>?, private val walletId: Long?) :
    suspend (CoroutineScope) -> List<EvmTransaction2> {
    override suspend fun invoke(scope: CoroutineScope): List<EvmTransaction2> =
        gateway.observeTransactionHistory(walletId).first().sortedByDescending { it.date }
}

/** Sets the sorting of the chain [walletId]'s wallet to [position] (as app.evm.data.updateWalletSorting stores it). */
class WalletPositionTask(
    private val gateway: EvmDataGateway, private val position: Int, private val walletId: Long, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gateway.walletDao.getByIdCredential(position, walletId)
    }
}
