package app.transfer

import app.meta.LongTypeOps

/**
 * The metadata of a transaction the exchange flow sends on its own behalf, the token approve
 * (allowance) of a DEX swap (app.exchange.approve.ApproveTransactionBuilder); [kind] tells the
 * flow's sends apart.
 */
class TransactionMetadata(val kind: Int) : LongTypeOps("approve") {

    override fun equals(other: Any?): Boolean =
        this === other || (other is TransactionMetadata && kind == other.kind)

    override fun hashCode(): Int = 31 * type.hashCode() + kind

    override fun toString(): String = "TransactionMetadata(type=$type, kind=$kind)"
}
