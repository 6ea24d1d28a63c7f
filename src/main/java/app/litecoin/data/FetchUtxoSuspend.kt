package app.litecoin.data

import app.bitcoin.LtcWallet
import app.network.LitecoinParams
import app.network.AddressKind
import app.addressbalance.AddressBalanceMapper
import app.wallet2.ScriptPubKeyProducer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch UTXOs for the wallet's extended public key and map them.
 *
 * @param wallet Wallet holding address type
 * @return Mapped UTXOs
 */
suspend fun LtcDataGateway.fetchUtxo(wallet: LtcWallet): Chain {
    val addrType = wallet.addressType
    val user = walletStore.getUsers().first()
    // Seed derivation runs on Dispatchers.Default.
    val obj = withContext(Dispatchers.Default) {
        deriveChain(user.seed.second, addrType)
    }
    val params = LitecoinParams.INSTANCE
    // Ordinal 0 gives XPUB and 1 gives ZPUB, so reordering AddressType changes the serialized key.
    // Other types throw.
    val kind = if (addrType.ordinal == 0) {
        AddressKind.XPUB
    } else if (addrType.ordinal == 1) {
        AddressKind.ZPUB
    } else {
        throw NoWhenBranchMatchedException()
    }
    val xpub = ScriptPubKeyProducer.serializeXpub(obj, params, kind)
    val raw = api.getUtxos(xpub)
    // UTXOs are mapped against the same chain and type used to build the key.
    return AddressBalanceMapper.map(raw, obj, params, addrType, ::AmountPolicy)
}
