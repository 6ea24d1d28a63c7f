package ripple

import app.asset4.Asset
import app.crypto4.DerivationKey
import app.ripple.model.RippleTransaction
import common.Optional
import kotlinx.coroutines.flow.Flow
import java.math.BigInteger

/**
 * The XRP ledger wallet of the active account: the stored wallet and its history, the account's
 * key and address, and the proxy calls for balance, history, fees and sending.
 */
interface RippleGateway {

    fun observeWallets(): Flow<List<RippleWallet>>

    fun getFirstWallet(params: Unit?): Flow<RippleWallet?>

    suspend fun getWallets(): List<RippleWallet>

    // The lookups of wallets.WalletProvider (wallet ids) under the names it calls.
    suspend fun findRippleWallet(id: String?): Optional<RippleWallet> =
        Optional(getWallets().firstOrNull { id == null || it.id == id })

    /** Stores a new empty wallet for the asset (the stored XRP asset when null) at the given sorting position. */
    suspend fun createWallet(asset: Asset?, sorting: Int): RippleWallet

    suspend fun saveWallet(wallet: RippleWallet)

    suspend fun deleteWallet(wallet: RippleWallet)

    suspend fun updateWalletSorting(sortOrder: Int)

    suspend fun updateWalletLastSyncTime(lastSyncTime: Long)

    suspend fun currentAccountId(): Int

    suspend fun getAddress(): String

    suspend fun getPrivateKey(): DerivationKey

    /** Forgets the cached address (on logout). */
    suspend fun logout()

    /** Balance in drops from the ledger; zero for an account the ledger does not know yet. */
    suspend fun fetchWalletBalance(): BigInteger

    suspend fun updateWalletBalance(balance: BigInteger)

    suspend fun fetchTransactions(wallet: RippleWallet): List<RippleTransaction>

    suspend fun saveTransactions(transactions: List<*>, params: Unit?)

    fun observeTransactions(params: Unit?): Flow<List<RippleTransferTransaction>>

    suspend fun clearTransactions(params: Unit?)

    suspend fun getFee(params: Unit?): Optional<RippleFee>

    suspend fun getLedgerIndex(): BigInteger

    suspend fun getAccountSequence(): BigInteger

    /** Broadcasts a signed transaction (hex) and returns its hash; throws when the ledger did not apply it. */
    suspend fun submitTransaction(rawTx: String, params: Unit?): String

    /** Stores the wallet (the wallet controller's AddressResolver, Ripple branch). */
    suspend fun resolveWalletAddresses(wallet: RippleWallet) = saveWallet(wallet)
}
