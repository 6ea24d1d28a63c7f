package tron.data

import app.transactions2.AccountInfo
import androidx.sqlite.db.SimpleSQLiteQuery

class UpdateAccountInfoAction(
    private val gateway: TronDataGateway,
    private val accountInfo: AccountInfo
) {

    /**
     * Every update below is scoped to the current credential: token balances are cleared, then set
     * from the account's TRC-20 balances, then the wallet's balance and resources are stored.
     */
    suspend fun execute() {
        val walletId = gateway.credentialDao.getIdCredential()

        gateway.trc20TokenDao.syncWallet()

        // When no TRC20 tokens are present the bulk update is skipped entirely, avoiding an empty
        // CASE and IN list.
        accountInfo.tokens.filter { it.tokenType == "TRC20" }.also { tokens ->
            if (tokens.isNotEmpty()) {
                (tokens.map { it.tokenId } to tokens.map { it.balance.toString() }).let { (ids, balances) ->
                    require(ids.size == balances.size) { "contracts and balances must be the same size" }
                    // One statement updates all TRC20 balances: each contract gets its own WHEN
                    // branch, and the IN list keeps other rows of this credential untouched. With
                    // two tokens this yields two WHEN pairs and "IN (?, ?)", so ten bound values
                    // in total.
                    val query = buildString {
                        append("UPDATE trc20_tokens SET balance = CASE ")
                        repeat(ids.size) { append("WHEN contract_address = ? THEN ? ") }
                        append("END WHERE id_credential = ? AND contract_address IN (")
                        append(ids.joinToString { mapper -> "?" })
                        append(")")
                    }

                    // Bind order: (contract, balance) pairs, then the credential id, then the contracts of the IN list
                    val bind: List<Any> = ids.zip(balances).flatMap { (id, b) -> listOf(id, b) } + walletId + ids
                    gateway.trc20TokenDao.refreshAccount(SimpleSQLiteQuery(query, bind.toTypedArray()))
                }
            }
        }

        // The DAO's parameters are named after the callable's fields, not the columns they fill: by
        // position they are the credential, balance, net total, net available, energy total, energy
        // available, frozen for net and frozen for energy.
        gateway.walletDao.updateWalletBalances(walletId, accountInfo.balance, accountInfo.bandwidthTotal,
            accountInfo.bandwidthAvailable, accountInfo.energyTotal, accountInfo.energyAvailable,
            accountInfo.frozenBandwidth, accountInfo.frozenEnergy)
    }

}
