/*
 * Marks a transfer as a send, with type fixed to "send" and an optional replaceHash. Equality and
 * hashing both use type and replaceHash.
 */
package app.transfer

import app.meta.LongTypeOps

class SendMetadata(val replaceHash: String?) : LongTypeOps("send")
{
    override val type: String


    init
    {
        type = "send"
    }


    override fun equals(o: Any?): Boolean
    {
        if (this === o) return true
        if (o !is SendMetadata) return false
        val that = o
        if (type != that.type) return false
        return if (replaceHash != that.replaceHash) false else true
    }

    override fun hashCode(): Int
    {
        var result = type.hashCode()
        // A null replaceHash adds 0, leaving 31 * type.hashCode().
        result = 31 * result + if (replaceHash != null) replaceHash.hashCode() else 0
        return result
    }

    override fun toString(): String
    {
        return "SendMetadata(type=" + type + ", replaceHash=" + replaceHash + ")"
    }


}
