/*
 * Builds a token send as a reactive pipeline and, through companion helpers, turns a wallet's
 * UTXOs into token outputs and transaction inputs. sendAda waits for the slot, a preset fee policy
 * and the change-address data from the gateway, then hands them with the send parameters to
 * CardanoBrareNia, along with this sender. buildTransactions merges the other native tokens held
 * by the UTXOs into change bundles. It sizes a lovelace value with
 * TransactionService.TxUtils.estimateFee and returns one recipient output and one change output.
 * toOutputs maps the same UTXOs to inputs.
 */
package app.balance2

import app.ada.BaseAddress
import app.ada.CardanoToken
import app.ada.FeePolicy
import app.ada.FixedFeeOption
import app.ada.TokenAmounts
import app.ada.UtxoWithKeys
import app.cardano.CardanoGateway as ApiClient
import app.di2.CryptoUtils.Companion.toHex
import bundle.zipPairSafe
import bundle.zipThree
import app.di2.CryptoUtils
import rx.JustSingle
import rx.MappedObservable
import tx.Token
import java.math.BigDecimal

/**
 * Holds only the gateway; every request in sendAda goes through it, and the instance itself is
 * handed to CardanoBrareNia.
 */
class AdaSender(val cardanoGateway: ApiClient) {

    /**
     * Unlike TransactionService.send, a null feePolicy is never replaced by a fetched one, and
     * sendAll itself picks which getSlot variant is requested.
     */
    fun sendAda(
        amount: BigDecimal,
        addressTo: String,
        adaWallet: FixedFeeOption,
        feePolicy: FeePolicy?,
        sendAll: Boolean,
        allowChange: Boolean,
        token: CardanoToken
    ): MappedObservable<TokenAmounts> {
        // Waits for the slot, the fee policy, and the combined network and account data, then
        // passes all three to CardanoBrareNia. The result comes out as TokenAmounts. The
        // preset fee policy is used as given, even if it is null.
        return zipThree(
            cardanoGateway.getSlot(sendAll),
            JustSingle(PresetRepository(feePolicy)),
            zipPairSafe(
                cardanoGateway.getNetworkInfo(),
                cardanoGateway.getAccount(),
                ChangeAddressCombiner(adaWallet)
            ),
            CardanoBrareNia(amount, token, this, adaWallet, allowChange, addressTo)
        )
    }

    companion object {
        /**
         * Returns the two outputs and the estimated lovelace value; utxos are only read, and the
         * change map is built anew on each call.
         */
        fun buildTransactions(
            sendAll: Boolean,
            amount: Long,
            token: CardanoToken,
            utxos: ArrayList<UtxoWithKeys>,
            totalLovelace: Long,
            address: String,
            changeAddress: BaseAddress,
            feePolicy: FeePolicy
        ): Pair<ArrayList<Token.Output>, Long> {
            val asset = token.asset
            // The recipient gets exactly one bundle, holding the sent asset at amount.
            val targetAssets = arrayListOf(Token.Output.Bundle.Asset(asset.assetName, amount))
            val targetBundles = arrayListOf(
                Token.Output.Bundle(
                    targetAssets,
                    asset.policyId
                )
            )
            // Without sendAll the remaining token balance goes back as change
            val changeBundle: HashMap<String, Token.Output.Bundle> =
                if (!sendAll) {
                    // This entry is keyed by the encodeToString form of the policy id, and the
                    // sent asset's change quantity is totalLovelace minus amount, e.g. 100 - 40 =
                    // 60.
                    hashMapOf(
                        CryptoUtils.encodeToString(
                            asset.policyId
                        ) to Token.Output.Bundle(
                            arrayListOf(
                                Token.Output.Bundle.Asset(
                                    asset.assetName,
                                    totalLovelace - amount
                                )
                            ), asset.policyId
                        )
                    )
                } else {
                    hashMapOf()
                }
            // Every UTXO entry that is neither the sent asset nor lovelace is merged into
            // changeBundle by hex policy id, so two UTXOs holding 5 and 3 of one asset give a
            // single entry of 8.
            utxos.forEach {
                it.utxo.amount
                    .filter { entry -> entry.unit != asset.toString() && entry.unit != "lovelace" }
                    .forEach { entry ->
                        val bundle = changeBundle[entry.getPolicyIdBytes().toHex()]
                        if (bundle == null) {
                            changeBundle[entry.getPolicyIdBytes().toHex()] = Token.Output.Bundle(
                                arrayListOf(
                                    Token.Output.Bundle.Asset(
                                        entry.getAssetNameBytes(),
                                        entry.quantity.toLong()
                                    )
                                ),
                                entry.getPolicyIdBytes()
                            )
                        } else {
                            val assetBundle = changeBundle[entry.getPolicyIdBytes().toHex()]
                            val assetFiltered =
                                assetBundle?.assets?.firstOrNull {
                                    it.assetName.contentEquals(
                                        entry.getAssetNameBytes()
                                    )
                                }

                            if (assetFiltered != null) {
                                assetFiltered.quantity += entry.quantity.toLong()
                            } else {
                                // A new asset name under a policy already in the map is appended
                                // to that policy's bundle.
                                assetBundle?.assets?.add(
                                    Token.Output.Bundle.Asset(
                                        entry.getAssetNameBytes(),
                                        entry.quantity.toLong()
                                    )
                                )
                            }

                        }
                    }
            }
            // The fee is sized over the recipient bundle and all change bundles together, priced
            // with coinsPerUtxoByte.
            val lovelaceFee: Long =
                TransactionService.TxUtils.estimateFee(
                    targetBundles + changeBundle.values,
                    feePolicy.coinsPerUtxoByte
                )
            // Both outputs carry lovelaceFee as their lovelace value; the recipient's address
            // bytes come from addressToBytes, the change output's from the BaseAddress.
            val outputs: ArrayList<Token.Output> = arrayListOf(
                Token.Output(
                    Token.Output.Type.ORDINARY,
                    TransactionService.TxUtils.addressToBytes(address),
                    lovelaceFee,
                    targetBundles,
                    address
                ), Token.Output(
                    Token.Output.Type.CHANGE,
                    changeAddress.addressBytes,
                    lovelaceFee,
                    changeBundle.values.toList(),
                    changeAddress.address
                )
            )

            return Pair(outputs, lovelaceFee)
        }

        /**
         * Maps each UTXO, in list order, to a Token.Input with its tx hash bytes, output index,
         * address and every amount entry, lovelace included.
         */
        fun toOutputs(utxos: ArrayList<UtxoWithKeys>): ArrayList<Token.Input> {
            return utxos.map {
                Token.Input(
                    CryptoUtils.run { it.utxo.txHash.hexToBytesOrEmpty() },
                    it.utxo.outputIndex,
                    it.utxo.amount.map { amount -> Token.Input.Asset(amount.unit, amount.quantity.toLong()) },
                    it.utxo.address
                )
            } as ArrayList<Token.Input>
        }
    }
}
