package app.wallet.evm

import app.transaction3.EvmWallet

/**
 * A token held by an EVM account (app.wallet.litecoin.LtcSyncFunctions publishes its address as the
 * assets screen's EVM address): the token has no address of its own, it is the address of the account
 * that holds it, the chain wallet of the same account.
 */
interface EvmTokenWallet {
    /** The EVM chain wallet of the account that holds the token. */
    val chainWallet: EvmWallet

    fun getAddress(): String = chainWallet.address
}
