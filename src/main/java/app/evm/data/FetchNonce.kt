package app.evm.data

import db.AssetInfo
import app.hex.HexParser
import java.math.BigInteger

internal suspend fun fetchNonce(
  gateway: EvmDataGateway,
  chainId: Long,
  address: String
): BigInteger {
  // Throws if no coin asset of the chain is stored.
  val wallet: AssetInfo = gateway.loadCoinInfo(chainId).value!!
  // Uses the "pending" tag so transactions still unmined are counted in the nonce.
  return HexParser.parseBigInteger(
    gateway.localStore.getNonce(
      wallet.id,
      address,
      "pending"
    )
  )
}
