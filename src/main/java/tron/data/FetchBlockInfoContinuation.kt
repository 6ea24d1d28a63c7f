/*
 * Fetches the proxy's block info and returns its id, timestamp and height as a BlockRef.
 */
package tron.data

import app.api.ApiException2
import app.crypto3.BlockRef

suspend fun fetchBlockInfo(gateway: TronDataGateway): BlockRef {
    val body = gateway.proxyApi.getBlockInfo()
    val hash = body.blockId
    val time = body.blockHeader?.rawData?.timestamp
    val height = body.blockHeader?.rawData?.number
    val witness = body.blockHeader?.witnessSignature
    // The witness signature must be present even though it isn't returned, and any missing piece
    // throws for /block-info.
    if (body.blockHeader == null || witness == null || hash == null || height == null || time == null) {
        throw ApiException2(null, "/block-info", null)
    }
    return BlockRef(hash, time, height)
}
