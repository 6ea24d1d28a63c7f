/*
 * Asks the proxy service for a fee estimate and turns its hex-string reply into a FeeEstimate. The
 * request uses the id of the first asset fetchAssets returns. The reply's type string picks the
 * FeeType. An L1 data fee in the reply marks the fee as L2.
 */
package app.evm.data

import app.asset4.AssetCategory
import app.evm.request.EstimateGasDataRequest
import app.hex.HexParser
import app.transaction3.FeeEstimate
import app.transaction3.FeeLayer
import app.transaction3.FeeType
import java.math.BigInteger

internal suspend fun fetchGasData(
  gateway: EvmDataGateway,
  chainId: Long,
  wallet: AssetCategory,
  amount: BigInteger?,
  fromAddress: String,
  toAddress: String,
  txData: String,
  contractAddress: String,
  nonce: String,
): FeeEstimate {
  val asset = gateway.fetchAssets(chainId, wallet, contractAddress)
  // first() throws if fetchAssets returned no asset for this chain, wallet and contract.
  val response = gateway.proxyApi.estimateFees(
    assetId = asset.first().identifier,
    body = EstimateGasDataRequest(
      amount = "0x${amount?.toString(16) ?: "0"}",
      addressFrom = fromAddress,
      addressTo = toAddress,
      data = txData,
      replaceHash = nonce
    )
  )
  // valueOf throws if the uppercased type names no FeeType constant.
  val type = FeeType.valueOf(response.type.uppercase())
  val layer = if (response.l1DataFee != null) FeeLayer.L2 else FeeLayer.L1
  return FeeEstimate(
    type,
    layer,
    response.gasPrice?.let { HexParser.parseBigInteger(it) } ?: BigInteger.ZERO,
    response.l1DataFee?.let { HexParser.parseBigInteger(it) } ?: BigInteger.ZERO,
    HexParser.parseBigInteger(response.gasLimit),
    response.estimatedBaseFee?.let { HexParser.parseBigInteger(it) } ?: BigInteger.ZERO,
    response.maxPriorityFeePerGas?.let { HexParser.parseBigInteger(it) } ?: BigInteger.ZERO,
    response.unit
  )
}
