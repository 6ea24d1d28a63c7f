package app.model

import java.math.BigInteger

/**
 * NFT asset object of Cardano
 *
 * @param index index in the wallet
 * @param asset asset
 * @param policyId policy id of NFT
 * @param assetName asset name of NFT
 * @param balance balance of NFT
 * @param name name in the metadata
 * @param decimalPlaces balance decimal places
 * @param image image in the metadata
 * @param imageB64 base64 image in the metadata
 * @param projectName project name in the metadata (if exists)
 * @param addressType address type
 * */

class CardanoNft(
    val index: Int = 0,
    val asset: String = "",
    val policyId: String = "",
    val assetName: String = "",
    val balance: BigInteger = BigInteger.ZERO,
    val name: String = "",
    val decimalPlaces: Int = 0,
    val image: String = "",
    val imageB64: String = "",
    val projectName: String = "",
    val addressType: String = ""
)
