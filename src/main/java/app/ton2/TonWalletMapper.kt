package app.ton2

import app.ton.data.AddressEncoder
import io.reactivex.rxjava3.functions.Function

/** The TON wallet's address in its raw form (workchain, hash); a malformed address fails the send (app.text.CriteriaRouter). */
object TonWalletMapper : Function<String, Pair<Int, ByteArray>> {
    override fun apply(address: String): Pair<Int, ByteArray> = AddressEncoder.parse(address)
}
