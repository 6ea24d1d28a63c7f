package app.exchange.jalveno

import result.EvmResult
import app.result.Optional
import app.transaction3.EvmWallet
import app.wallet10.Wallet

/**
 * Results of looking up the EVM wallet and the send and receive wallets together.
 */
internal data class EthSyncQuoteEntity(
    val ethWallet: EvmResult<EvmWallet>,
    val sendWallet: Optional<Wallet>,
    val getWallet: Optional<Wallet>
) {
    // The EVM wallet is only included when its lookup succeeded; otherwise its slot is null.
    fun getWallets(): ArrayList<Wallet?> = arrayListOf(
        (ethWallet as? EvmResult.EvmSuccess<EvmWallet>)?.value,
        sendWallet.value,
        getWallet.value
    )
}
