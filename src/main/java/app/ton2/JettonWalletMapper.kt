package app.ton2

import app.ton.data.WalletCrypto
import bits.HexCodec
import io.reactivex.rxjava3.functions.Function

/** The jetton send's wallet step (app.text.CriteriaRouter): the owner's jetton wallet ("0:" and its state-init hash) for the jetton's master and wallet code. */
class JettonWalletMapper(private val ownerAddress: String, private val jetton: TonToken) : Function<Pair<String, String>, String> {
    override fun apply(addresses: Pair<String, String>): String {
        val codeBytes = HexCodec.decode(jetton.walletContractCode)
        return "0:" + HexCodec.encode(WalletCrypto.jettonWalletHash(addresses.first, addresses.second, codeBytes))
    }
}
