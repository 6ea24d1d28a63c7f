/*
 * Enriches one TransactionDetails using a wallet, its raw Bitcoin transaction and two address
 * chains. It derives the wallet's own addresses from the in and out chains, then sets the wallet
 * id, fee and fiat fee. It fills in the counterparty address by skipping those own addresses. The
 * details object passed to the constructor is changed in place and returned.
 */
package app.wallet.balance

import common.Optional
import chain.Chain
import functions.Function4
import wallet.address.encodeAddress
import wallet.bitcoin2.BtcTransaction
import wallet.bitcoin2.BtcWallet
import wallet.bitcoin2.TransactionDetails
import java.math.BigDecimal

class WalletTransactionCombiner(
    private val transaction: TransactionDetails,
    private val dependencies: BitcoinWalletDependencies
) : Function4<Optional<BtcWallet>, BtcTransaction, Chain, Chain, TransactionDetails> {
    override fun apply(
        walletOptional: Optional<BtcWallet>,
        tx: BtcTransaction,
        inChain: Chain,
        outChain: Chain
    ): TransactionDetails {
        val addresses = ArrayList<String>()
        val wallet = walletOptional.value

        // The range is inclusive, so it derives indexes 0 through inIndex+40. For example, inIndex
        // 5 gives 46 addresses, and a missing wallet gives 41.
        for (index in 0..(wallet?.inIndex ?: 0) + 40) {
            val inItem = inChain.encodeAddress(transaction.addressType, index)
            addresses.add(inItem)
        }

        for (index in 0..(wallet?.outIndex ?: 0) + 40) {
            val outItem = outChain.encodeAddress(transaction.addressType, index)
            addresses.add(outItem)
        }

        transaction.walletId = wallet?.getWalletId() ?: ""
        transaction.fee = tx.fee
        // The fee is divided by 10^8 to 8 decimals, rounding down, then multiplied by the fiat
        // price, or by 1 when there is no wallet. For example, a fee of 12345 gives 0.00012345.
        transaction.feeFiat = BigDecimal(tx.fee).divide(BigDecimal.TEN.pow(8), 8, BigDecimal.ROUND_FLOOR)
            .multiply(wallet?.fiatPrice ?: BigDecimal.ONE)

        // The counterparty is the first address that is not one of the wallet's own derived addresses
        when (transaction.type.ordinal) {
            // Ordinal 1 sets addressTo from the outputs, 2 and 17 set addressFrom from each
            // input's spent output, and 6 also maps the raw model. Any other ordinal leaves both
            // addresses as they were.
            1 -> {
                transaction.addressTo = tx.outputs
                    .firstOrNull { o -> addresses.contains(o.address).not() }
                    ?.address ?: "My wallet"
            }

            2, 17 -> {
                transaction.addressFrom = tx.inputs
                    .firstOrNull { i -> addresses.contains(i.prevOut.address).not() }
                    ?.prevOut?.address ?: "My wallet"
            }

            6 -> {
                transaction.rawModel = dependencies.bitcoinTransactionMapper.toDomain(tx)

                transaction.addressTo = tx.outputs
                    .firstOrNull { o -> addresses.contains(o.address).not() }
                    ?.address ?: "My wallet"
            }
        }

        return transaction
    }
}
