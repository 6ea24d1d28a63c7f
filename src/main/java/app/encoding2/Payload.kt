package app.encoding2

import bits.HexCodec

/** Hex string payload whose bytes are decoded on first access. */
abstract class Payload(raw: String) {

  abstract fun getRaw(): String

  /**
   * Decoding is lazy because getRaw reads a subclass field that is not yet set while this
   * constructor runs. A leading "0x" is optional.
   */
  private val lazyBytes: Lazy<ByteArray> = lazy { HexCodec.decode(if (getRaw().startsWith("0x")) getRaw().drop(2) else getRaw()) }

  val bytes: ByteArray get() = lazyBytes.value
}
