/*
 * Turns a list of assets into one Single that emits a list with one entry per asset whose family
 * needs gateway data. Each family ordinal picks a gateway call, which is wrapped by rxSingle when
 * it suspends, then mapped or zipped with the asset. Nothing runs until the returned Single is
 * subscribed.
 */
package app.wallet.balance

import address.AddressType
import app.asset4.Asset
import wallet.doge.ChainOptions
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

class AssetFeeMapper(private val useCase: GatewayBundle) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Only the List type is checked here, so an element that is not an Asset fails later, when
        // its family is read.
        val assets = t as List<Asset>
        val arr = mutableListOf<Single<out Any>>()

        // Family 0 encodes with P2PKH and family 1 with P2WPKH, both through the same
        // encodeBtcChainCoroutine.
        val compressionType = AddressType.P2PKH
        val nativeCompression = AddressType.P2WPKH

        // An ordinal above 14 reaches the else branch and throws while the list is being built,
        // before anything is subscribed.
        assets.forEach { asset ->

            // branches follow the ordinal of the asset's family
            when (asset.family.ordinal) {
                0 -> {

                    arr.add(rxSingle {
                        encodeBtcChainCoroutine(
                            useCase, compressionType, asset)
                    })
                }

                1 -> {

                    arr.add(rxSingle {
                        encodeBtcChainCoroutine(
                            useCase, nativeCompression, asset)
                    })
                }

                2 -> {
                    arr.add(rxSingle { PostPublicKeysCoroutine(useCase).invoke() }
                        .map(BaseWalletMapper(asset))
                    )
                }

                // These families add no Single, so an input made only of them takes the empty-list
                // branch below.
                3,
                14 -> {

                }

                4 -> {
                    arr.add(rxSingle {
                        encodeBchChainsCoroutine(useCase, asset)
                    })
                }

                5 -> {

                    val mapType = ChainOptions.AddressType.P2PKH

                    // zip subscribes to both gateway Singles and calls XpubChainsMapper once with
                    // both results; if either fails, the zipped Single fails.
                    arr.add(
                        Single.zip(
                            useCase.dogeGateway.getXpub(mapType),
                            useCase.dogeGateway.getChains(mapType),
                            XpubChainsMapper(asset)))
                }

                6 -> {
                    arr.add(
                        rxSingle { PostPublicKeysCoroutine4(useCase).invoke() }
                            .map(TokenAddressMapper(asset)))
                }

                7 -> {
                    arr.add(useCase.cardanoGateway
                        .getAccount()
                        .map(XpubAccountMapper(asset)))
                }

                8 -> {
                    arr.add(
                        Single.zip(
                            rxSingle { LtcChainsEncoder(useCase).invoke() },
                            rxSingle { LtcChainsEncoderStep2(useCase).invoke() },
                            ChainPairCombiner(asset)))
                }

                9 -> {
                    arr.add(rxSingle { PostPublicKeysCoroutine7(useCase).invoke() }
                        .map(AssetAddressMapper(asset)))
                }

                10 -> {
                    arr.add(rxSingle { publicKeysPostCoroutine(useCase) }
                        .map(AddressMapper(asset)))
                }

                11 -> {
                    arr.add(rxSingle { useCase.solanaGateway.getAddress() }
                        .map(TokenAddressMapper2(asset)))
                }

                // 12 is RIPPLE and 13 TON (CoinType, as the token wallets' keys encode them): each asks its own chain's gateway.
                12 -> {

                    arr.add(rxSingle { PostPublicKeysStep15(useCase).run() }
                        .map(NetworkAddressMapper(asset)))
                }

                13 -> {
                    arr.add(rxSingle { PostPublicKeysStep18(useCase).run() }
                        .map(ContractAddressMapper(asset)))
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // With no contributing asset, an empty list is returned at once. Otherwise concat runs the
        // Singles one at a time in input order and toList gathers their results; the first failure
        // fails the whole result.
        return when(arr.isEmpty()) {
            true -> Single.just(emptyList<Any>())
            else -> Single.concat(arr).toList()
        }
    }
}
