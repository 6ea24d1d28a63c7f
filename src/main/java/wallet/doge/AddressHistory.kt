package wallet.doge

import java.math.BigInteger

class AddressHistory(
    val address: String,
    val unspentOutputs: ArrayList<TxData.TxItem>,
    val transactions: ArrayList<TxData>
) {
    /** The address's history, under the name the per-address sync steps (app.wallet.sync.BalanceQueryMapper) read it. */
    val txData: ArrayList<TxData> get() = transactions

    /** The address's unspent outputs, under the name app.wallet.sync.AddressSyncMerger builds the inputs from. */
    val items: ArrayList<TxData.TxItem> get() = unspentOutputs

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressHistory) return false

        if (address != other.address) return false
        // ArrayList equality is element by element and in order, so the same outputs listed in
        // another order make the histories unequal.
        if (unspentOutputs != other.unspentOutputs) return false
        if (transactions != other.transactions) return false

        return true
    }

    /**
     * Hashes the same fields equals compares. Because they include the mutable lists, the hash
     * changes if the lists change after the object is used as a map key or set element.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + unspentOutputs.hashCode()
        result = 31 * result + transactions.hashCode()
        return result
    }

    override fun toString(): String {
        return "DogeAddress(" +
                "address=$address, " +
                "unspentOutputs=$unspentOutputs, " +
                "transactions=$transactions)"
    }

    class TxData(
        val hash: String,
        val fee: BigInteger,
        val time: Long,
        val inputs : List<TxItemRef>,
        val outputs: List<TxItem>,
        val blockHeight: BigInteger
    ) {
        /** The transaction's hash, under the name app.wallet.sync.WalletTransactionsCallable keys its records by. */
        val address: String get() = hash

        /** [time] under the name WalletTransactionsCallable reads it. */
        val timestamp: Long get() = time

        /** The fee in koinu, as app.send2.TransactionDetailsFiller reads it. */
        val satoshis: BigInteger get() = fee

        /** The block the transaction is in (zero while unconfirmed), under the name WalletTransactionsCallable counts confirmations from. */
        val balance: BigInteger get() = blockHeight

        // The inputs and outputs under the names AddressSyncMerger merges the same address's entries by: it appends to
        // them, so they are the lists the entry was built with (the mappers build ArrayLists).
        val refs: MutableList<TxItemRef> get() = inputs as MutableList<TxItemRef>
        val items: MutableList<TxItem> get() = outputs as MutableList<TxItem>

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TxData) return false

            // BigInteger fields compare by value, so equal fees or heights built separately still
            // match.
            if (hash != other.hash) return false
            if (fee != other.fee) return false
            if (time != other.time) return false
            if (inputs != other.inputs) return false

            if (outputs != other.outputs) return false
            if (blockHeight != other.blockHeight) return false

            return true
        }

        override fun hashCode(): Int {
            var result = hash.hashCode()
            result = 31 * result + fee.hashCode()
            result = 31 * result + time.hashCode()
            result = 31 * result + inputs.hashCode()
            result = 31 * result + outputs.hashCode()
            result = 31 * result + blockHeight.hashCode()
            return result
        }

        override fun toString(): String {
            return "Transaction(" +
                    "hash=$hash, " +
                    "fee=$fee, " +
                    "time=$time, " +
                    "inputs=$inputs, " +
                    "outputs=$outputs, " +
                    "blockHeight=$blockHeight)"
        }

        /**
         * An input is identified only by the output it spends, so equality and hash delegate
         * entirely to prevOut.
         */
        class TxItemRef(val prevOut: TxItem) {
            /** The spent output, under the name doge.gateway.TransactionDetailsBuilder reads it. */
            val output: TxItem get() = prevOut

            /** The spent output, under the name app.wallet.sync.WalletTransactionsCallable reads it. */
            val prevOutput: TxItem get() = prevOut

            /** The address the spent output paid (app.send2.TransactionDetailsFiller). */
            val address: String get() = prevOut.address

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TxItemRef) return false

                if (prevOut != other.prevOut) return false

                return true
            }

            override fun hashCode(): Int {
                return prevOut.hashCode()
            }

            override fun toString(): String {
                return "Input(" +
                        "prevOut=$prevOut)"
            }
        }

        class TxItem(
            val n: Int,
            val hash: String,
            val script: String,
            val address: String,
            val value: BigInteger,
            val blockHeight: BigInteger,
            val isSpent: Boolean
        ) {
            // The output under the names AddressSyncMerger makes a spendable input of it by: its transaction, its
            // index there and its locking script.
            val txHash: String get() = hash
            val i: Int get() = n
            val label: String get() = script

            /** The output itself, as app.send2.TransactionDetailsFiller reads an output's address through it. */
            val item: TxItem get() = this

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TxItem) return false

                // isSpent is part of equality, so the same output seen spent and unspent counts as
                // two different items.
                if (n != other.n) return false
                if (hash != other.hash) return false
                if (value != other.value) return false
                if (isSpent != other.isSpent) return false
                if (script != other.script) return false
                if (address != other.address) return false
                if (blockHeight != other.blockHeight) return false

                return true
            }

            /**
             * Each step folds in one field as 31 * result + next. For example, n = 1 and a hash
             * code of 5 give 31 * 1 + 5 = 36 before value is added.
             */
            override fun hashCode(): Int {
                var result = n
                result = 31 * result + hash.hashCode()
                result = 31 * result + value.hashCode()
                result = 31 * result + isSpent.hashCode()
                result = 31 * result + script.hashCode()
                result = 31 * result + address.hashCode()
                result = 31 * result + blockHeight.hashCode()
                return result
            }

            override fun toString(): String {
                return "Output(" +
                        "n=$n, " +
                        "hash=$hash, " +
                        "value=$value, " +
                        "isSpent=$isSpent, " +
                        "script=$script, " +
                        "address=$address, " +
                        "blockHeight=$blockHeight)"
            }
        }
    }
}
