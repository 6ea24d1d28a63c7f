/*
 * Joins the encodings of the added children in the order they were added. getKeyBytes then puts a
 * varint of that body's size and the type bytes in front, while encodeBody returns the bare body.
 * Children are encoded again on each call.
 */
package app.crypto3

import bytes.ByteArrayBuilder
import encoding.VarintEncoder
import java.io.ByteArrayOutputStream

/** Protobuf-style message: type tag + varint length of the fields + fields. */
internal open class ProtoMessage(private val type: ByteArray) : KeyBytesProvider {
    private val items = mutableListOf<KeyBytesProvider>()

    override fun getKeyBytes(): ByteArray {
        val hugeList = ByteArrayBuilder(ByteArray(0))
        items.forEach { hugeList.addItem(*it.getKeyBytes()) }
        // The size is taken before the type goes on, so it counts only the fields.
        hugeList.prependBytes(*VarintEncoder.encodeInt((hugeList.out as ByteArrayOutputStream).size()))
        hugeList.prependBytes(*getType())
        return hugeList.toByteArray()
    }

    fun addItem(block: KeyBytesProvider) {
        items.add(block)
    }

    fun encodeBody(): ByteArray {
        val out = ByteArrayBuilder(ByteArray(0))
        items.forEach { out.addItem(*it.getKeyBytes()) }
        return out.toByteArray()
    }

    open fun getType(): ByteArray = type
}
