package app.tx

import io.reactivex.rxjava3.core.Single

/** Submits serialized transaction bytes and answers the transaction's signature. */
interface TxApi {
    fun submit(bytes: ByteArray): Single<String>
}
