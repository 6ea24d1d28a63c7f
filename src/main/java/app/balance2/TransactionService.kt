/*
 * Creates signed ADA transactions from a wallet and provides the output-building and unit helpers
 * that SignedTransactionBuilder and AdaSender call. Every public send entry point ends in send,
 * which picks the slot request and uses the given fee policy or fetches one. It also joins network
 * info and account with the wallet through ChangeAddressCombiner and hands all three results to
 * SignedTransactionBuilder. buildOutputs folds the native tokens of the selected UTXOs into
 * per-policy bundles priced by TxUtils.estimateFee, and toTxData turns the same UTXOs into inputs.
 */
package app.balance2

import app.ada.AdaFeeEntity
import app.ada.BaseAddress
import app.ada.FeePolicy
import app.ada.FixedFeeOption
import app.ada.NetworkSlot
import app.ada.TokenAmounts
import app.ada.Utxo
import app.ada.UtxoWithKeys
import address.AddressParser
import app.cardano.CardanoGateway as ApiClient
import bits.AddressCodec
import app.di2.CryptoUtils.Companion.toHex
import bundle.zipPairSafe
import bundle.zipThree
import app.di2.CryptoUtils
import io.reactivex.rxjava3.core.Single
import rx.JustSingle
import rx.MappedObservable
import tx.Token
import java.math.BigDecimal

/**
 * Holds the gateway that send uses and that SignedTransactionBuilder reaches through
 * service.cardanoGateway for the UTXO list.
 */
class TransactionService(val cardanoGateway: ApiClient) {

    /** The ADA send's transaction (app.text.CriteriaRouter): [send] from the [sender] wallet, its arguments in the router's order. */
    fun create(
        sender: FixedFeeOption,
        receiverAddress: String,
        amount: BigDecimal,
        selectedFeePolicy: FeePolicy?,
        hackFlag: Boolean,
        sendAll: Boolean
    ): MappedObservable<TokenAmounts> = send(amount, receiverAddress, sender, selectedFeePolicy, hackFlag, sendAll)

    /**
     * hackFlag both chooses getSlot(true) over getSlot(false) and becomes the builder's
     * overrideSlot; a non-null selectedFeePolicy is wrapped as is, otherwise fee policies are
     * fetched and reduced by BalanceMerger.
     */
    fun send(
        amount: BigDecimal,
        addressTo: String,
        adaWallet: FixedFeeOption,
        selectedFeePolicy: FeePolicy?,
        hackFlag: Boolean,
        sendAll: Boolean
    ): MappedObservable<TokenAmounts> {
        val base: Single<NetworkSlot>
        if (hackFlag) {
            base = cardanoGateway.getSlot(true)
        } else {
            base = cardanoGateway.getSlot(false)
        }

        val details: Single<FeePolicy>

        if (selectedFeePolicy != null) {
            details = JustSingle(PresetRepository(selectedFeePolicy))
        } else {
            details = cardanoGateway.fetchFeePolicies().map(BalanceMerger)
        }

        // SignedTransactionBuilder's parameter order fixes what each source must yield: slot, then
        // fee policy, then change address.
        return zipThree(
            base,
            details,
            zipPairSafe(
                cardanoGateway.getNetworkInfo(),
                cardanoGateway.getAccount(),
                ChangeAddressCombiner(adaWallet)
            ),
            SignedTransactionBuilder(
                amount,
                this,
                adaWallet,
                sendAll,
                addressTo,
                hackFlag
            )
        )
    }

    /** [send] under the name the send screen's ADA step calls it by (app.wallet.sync.SendTransactionCreator). */
    fun sendAda(
        amount: BigDecimal,
        addressTo: String,
        adaWallet: FixedFeeOption,
        selectedFeePolicy: FeePolicy?,
        hackFlag: Boolean,
        sendAll: Boolean
    ): MappedObservable<TokenAmounts> = send(amount, addressTo, adaWallet, selectedFeePolicy, hackFlag, sendAll)

    /**
     * Rebuilds a FeePolicy from the entity's level, base fee, per-byte fee and coinsPerUTxOByte,
     * and always passes hackFlag as true.
     */
    fun sendWithFee(
        fee: AdaFeeEntity,
        adaWallet: FixedFeeOption,
        addressTo: String,
        amount: BigDecimal, sendAll: Boolean
    ): MappedObservable<TokenAmounts> {
        return send(
            amount,
            addressTo,
            adaWallet,
            FeePolicy(
                fee.level,
                fee.baseFee,
                fee.feePerByte,
                fee.coinsPerUTxOByte
            ),
            true,
            sendAll
        )
    }

    companion object {
        /**
         * Each call builds its bundle map anew from the given UTXOs; the recipient output never
         * carries native tokens.
         */
        fun buildOutputs(
            sendAll: Boolean,
            lovelace: Long,
            utxos: ArrayList<UtxoWithKeys>,
            addressTo: String,
            changeAddress: BaseAddress,
            feePolicy: FeePolicy
        ): Pair<List<Token.Output>, Long> {
            val assets = HashMap<String, Token.Output.Bundle>()

            // Folds each non-null, non-lovelace unit into one bundle per hex policy id, summing
            // equal asset names: P/X 5 in one UTXO and P/X 3 plus P/Y 2 in another give bundle P
            // with X 8 and Y 2.
            utxos.forEach { utxo ->
                utxo.utxo.amount
                    .filter { asset ->
                        asset.unit != null && asset.unit != "lovelace"
                    }.forEach { asset ->
                        val bundle = assets[asset.getPolicyIdBytes().toHex()]
                        if (bundle == null) {
                            assets[asset.getPolicyIdBytes().toHex()] = Token.Output.Bundle(
                                arrayListOf(
                                    Token.Output.Bundle.Asset(
                                        asset.getAssetNameBytes(),
                                        asset.quantity.toLong()
                                    )
                                ), asset.getPolicyIdBytes()
                            )
                        } else {
                            val assetBundle = assets[asset.getPolicyIdBytes().toHex()]
                            val assetFiltered =
                                assetBundle?.assets?.firstOrNull {
                                    it.assetName.contentEquals(
                                        asset.getAssetNameBytes()
                                    )
                                }

                            if (assetFiltered != null) {
                                assetFiltered.quantity += asset.quantity.toLong()
                            } else {
                                assetBundle?.assets?.add(
                                    Token.Output.Bundle.Asset(
                                        asset.getAssetNameBytes(),
                                        asset.quantity.toLong()
                                    )
                                )
                            }

                        }
                    }
            }

            // Priced over the token bundles only, so a selection with no tokens still yields at
            // least 1000000 lovelace.
            val lovelaceFee: Long = TxUtils.estimateFee(
                assets.values.toList(), feePerByte = feePolicy.coinsPerUtxoByte
            )

            // With sendAll a single CHANGE-typed output goes to addressTo's bytes with lovelaceFee
            // and every token, while its string field holds the change address.
            if (sendAll) {

                return Pair(
                    arrayListOf(
                        Token.Output(
                            Token.Output.Type.CHANGE,
                            TxUtils.addressToBytes(addressTo),
                            lovelaceFee,
                            assets.values.toList(),
                            changeAddress.address
                        )
                    )
                    , lovelaceFee
                )
            } else {
                // Otherwise the recipient gets lovelace and no tokens, and the change address gets
                // lovelaceFee and all tokens.
                val outputs: ArrayList<Token.Output> = arrayListOf(
                    Token.Output(
                        Token.Output.Type.ORDINARY,
                        TxUtils.addressToBytes(addressTo),
                        lovelace,
                        listOf(),
                        addressTo
                    ), Token.Output(
                        Token.Output.Type.CHANGE,
                        changeAddress.addressBytes,
                        lovelaceFee,
                        assets.values.toList(),
                        changeAddress.address
                    )
                )
                return Pair(
                    outputs,
                    lovelaceFee
                )
            }

        }

        /**
         * Maps each selected UTXO to an input in list order, carrying every amount entry, lovelace
         * included.
         */
        fun toTxData(list: ArrayList<UtxoWithKeys>): java.util.ArrayList<Token.Input> {
            return list.map { utxo ->
                Token.Input(
                    CryptoUtils.run { utxo.utxo.txHash.hexToBytesOrEmpty() },
                    utxo.utxo.outputIndex,
                    utxo.utxo.amount.map { amount -> Token.Input.Asset(amount.unit, amount.quantity.toLong()) },
                    utxo.utxo.address
                )
            } as java.util.ArrayList<Token.Input>
        }
    }

    object TxUtils {


        /**
         * Scales by a million and drops any remaining fraction: 1.5 ADA gives 1500000, 0.0000015
         * gives 1.
         */
        fun toLovelace(adaAmount: BigDecimal): Long {
            return adaAmount.scaleByPowerOfTen(6).toLong()
        }

        /**
         * Returns the first entry whose unit equals the given string, or null when none matches.
         */
        fun findAsset(lovelace: String, amount: ArrayList<Utxo.UtxoAmount>): Utxo.UtxoAmount? {
            return amount.firstOrNull { it.unit == lovelace }
        }

        // Estimated output size in bytes, priced per byte, never below 1000000 lovelace
        fun estimateFee(assets: List<Token.Output.Bundle>, feePerByte: Long): Long {
            // Size is 12 per bundle plus 7, plus all asset-name bytes, plus 28 per distinct policy
            // id; one bundle with a 10-byte name gives 19 + 10 + 28 = 57, and 57 / 8 = 7 in
            // integer division.
            var sum = assets.size * 12 + 7
            var nameSize = 0
            assets.forEach {
                it.assets.forEach {
                    nameSize += it.assetName.size
                }
            }
            sum += nameSize
            val policyId = assets.map { it.policyId }
            val size = policyId.distinct().size
            sum += (size * 28)
            // At feePerByte 4310 the example gives 1000000 + 4310 * (7 + 33) = 1172400; an empty
            // list still gives 1000000 + 33 * feePerByte.
            val fee: Long = 1000000 + feePerByte * ((sum / 8) + 33)
            return maxOf(1000000, fee)
        }

        fun addressToBytes(addressTo: String): ByteArray {
            // Strings starting with addr lose their first five characters before
            // AddressParser.parse; all others go to AddressCodec.decode unchanged.
            return if (addressTo.startsWith("addr")) {
                AddressParser.parse(addressTo.drop(5))
            } else {
                AddressCodec.decode(addressTo)
            }
        }
    }

}
