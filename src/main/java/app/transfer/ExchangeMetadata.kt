/*
 * Describes an exchange order attached to a transfer: a provider name and an optional order id,
 * with type fixed to "exchange". The equals, hashCode and toString methods all read the same three
 * values, so objects that are equal also hash alike.
 */
package app.transfer

import app.meta.LongTypeOps

class ExchangeMetadata(val provider: String, val orderId: String?) : LongTypeOps("exchange")
{
    override val type: String

    init
    {
        type = "exchange"
    }



    override fun equals(o: Any?): Boolean
    {
        if (this === o) return true
        if (o !is ExchangeMetadata) return false
        val that = o
        if (type != that.type) return false
        if (provider != that.provider) return false
        return if (orderId != that.orderId) false else true
    }



    override fun hashCode(): Int
    {
        var result = type.hashCode()
        result = 31 * result + provider.hashCode()
        // A null orderId adds 0, so two objects with no order id and the same provider both give
        // 31 * (31 * type.hashCode() + provider.hashCode()).
        result = 31 * result + if (orderId != null) orderId.hashCode() else 0
        return result
    }


    override fun toString(): String
    {
        return "ExchangeMetadata(type=" + type + ", provider=" + provider + ", orderId=" + orderId + ")"
    }


}
