package app.ton2

import app.ton.data.AddressEncoder
import io.reactivex.rxjava3.functions.Function

/** The jetton send's account step (app.text.CriteriaRouter): the sending account's address, parsed into workchain and account id. */
object TonWalletMapper : Function<String, Pair<Int, ByteArray>> {
    override fun apply(address: String): Pair<Int, ByteArray> = AddressEncoder.parse(address)
}
