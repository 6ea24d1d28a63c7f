package app.ton2

import app.ton.data.WalletCrypto
import io.reactivex.rxjava3.functions.Function

/**
 * The jetton wallet of [ownerAddress] under the jetton's master contract (the given address), worked out locally from
 * the jetton's wallet code as the jetton transfer builder works it out (app.text.CriteriaRouter).
 */
class JettonWalletMapper(private val ownerAddress: String, private val jetton: TonToken) : Function<String, ByteArray> {
    override fun apply(masterAddress: String): ByteArray {
        val code = jetton.walletContractCode
        return WalletCrypto.jettonWalletHash(ownerAddress, masterAddress, ByteArray(code.length / 2) { code.substring(it * 2, it * 2 + 2).toInt(16).toByte() })
    }
}
