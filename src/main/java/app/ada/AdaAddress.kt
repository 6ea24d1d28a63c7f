package app.ada

import java.math.BigInteger

data class AdaAddress constructor(

    val address: String,
    val transactions: HashSet<AdaAddress.Transaction>,
    val utxo: HashSet<Utxo>,

    ) {
    /**
     * Equality and hashing cover every field, including the nested sets, so two copies of one hash
     * differing in any value both stay in a HashSet.
     */
    data class Transaction constructor(

        val hash: String,
        val fee: BigInteger,
        val time: Long,
        val inputs: HashSet<AdaAddress.Transaction.Input>,
        val outputs: HashSet<AdaAddress.Transaction.Output>,
        val blockHeight: BigInteger,
        val delegations: ArrayList<AdaAddress.Transaction.Hash>,
        val withdrawals: ArrayList<AdaAddress.Transaction.Hash>,
        val stakes: ArrayList<AdaAddress.Transaction.Stake>,
        val deposit: Long,

        ) {

        /**
         * Not a data class, so instances compare by identity and duplicates in delegations or
         * withdrawals are kept.
         */
        class Hash constructor(

            val tx_hash: String,
            val value: String,
        )

        /**
         * The hash and index name the earlier output this input spends.
         */
        data class Input constructor(

            val address: String,
            val value: ArrayList<AdaAddress.Transaction.Amount>,
            val hash: String,
            val index: Int,
        ) {
            /** The amounts spent, under the name the payment steps read them by (app.payment.TransferActionMapper). */
            val amounts: ArrayList<AdaAddress.Transaction.Amount> get() = value

            /** The same amounts, under the name the Cardano sync steps read them by (app.wallet.ada.TransactionBuilder). */
            val amount: ArrayList<AdaAddress.Transaction.Amount> get() = value
        }

        // Outputs carry no hash or index of their own; they keep the defaults.
        data class Output constructor(

            val address: String,
            val value: ArrayList<AdaAddress.Transaction.Amount>,
            val hash: String = "",
            val index: Int = 0,
        ) {
            /** The amounts received, under the name the Cardano sync steps read them by (app.wallet.ada.TransactionBuilder). */
            val amount: ArrayList<AdaAddress.Transaction.Amount> get() = value

            /** The same amounts, under the name app.backup.screen.MappingFunction's lovelace read uses. */
            val assets: ArrayList<AdaAddress.Transaction.Amount> get() = value
        }

        /**
         * Quantity is in the asset's smallest unit; unit tells which asset it counts.
         */
        data class Amount constructor(

            val unit: String,
            val quantity: BigInteger,
        ) {
            /** [unit] under the name app.backup.screen.MappingFunction matches "lovelace" by. */
            val name: String get() = unit
        }

        data class Stake constructor(

            val address: String,
            val cert_index: Int,
            val registration: Boolean,
        )

        /**
         * Compares by identity, unlike the data classes here.
         */
        class Balance constructor(

            val unit: String,
            val value: BigInteger,
        )

    }

}
