package app.bitcoin

import io.reactivex.rxjava3.core.Observable
import tron.model.AddressGroupDto

/** The Bitcoin address lookup the paper-wallet store reads (app.gateway.BitcoinWalletRepository): one page of the addresses' history and unspent outputs. */
fun interface BitcoinGateway {
    fun getUnspentOutputs(index: Int, addresses: List<String>): Observable<AddressGroupDto>
}
