/*
 * Lists the wallet's unspent outputs. It derives the HD chain from the first credential's seed off
 * the main thread, serializes it as an extended public key and queries the API with that key. Raw
 * entries are mapped with a callback that turns a branch and index into an address from the same
 * chain.
 */
package app.litecoin.data

import app.bitcoin.LtcWallet
import app.network.LitecoinParams
import app.network.AddressKind
import app.addressbalance.AddressBalanceMapper
import encoding.TxSerializer
import hdwallet.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch UTXOs for the wallet's extended public key and map them.
 *
 * @param wallet Wallet holding address type
 * @return Mapped UTXOs
 */
suspend fun LtcDataGateway.fetchUtxo(wallet: LtcWallet): List<address.TxInput> {
    val addrType = wallet.addressType
    val user = credentialDao.getAllCredentials().first()
    val chain = withContext(Dispatchers.Default) {
        deriveChain(user.seed.bytes, addrType)
    }
    val params = LitecoinParams.INSTANCE
    // The key kind follows the same rule as the history fetch: ordinal 0 is XPUB, 1 is ZPUB, and
    // any other throws.
    val kind = if (addrType.ordinal == 0) {
        AddressKind.XPUB
    } else if (addrType.ordinal == 1) {
        AddressKind.ZPUB
    } else {
        throw NoWhenBranchMatchedException()
    }
    val xpub = TxSerializer.serialize(chain, params, kind)
    val raw = api.getUtxos(xpub)
    return AddressBalanceMapper.buildEntries(raw, chain, params, addrType) { type, branch, index -> addressOf(type, Chain.childAt(branch, index)) }
}
