package app.evm.data

import db.AssetInfo
import app.hex.HexParser
import java.math.BigInteger

internal suspend fun fetchNonce(
  gateway: EvmDataGateway,
  chainId: Long,
  address: String
): BigInteger {
  // Throws if the fetched coin data is null or not an AssetInfo.
  val wallet = gateway.fetchCoin(chainId).data!! as AssetInfo
  // Uses the "pending" tag so transactions still unmined are counted in the nonce.
  return HexParser.parseBigInteger(
    gateway.localStore.getNonce(
      wallet.address,
      address,
      "pending"
    )
  )
}
