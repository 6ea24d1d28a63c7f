/*
 * Checks ScriptAddress under LitecoinParams for one fixed 20-byte hash, where the boolean flag
 * alone switches the encoding from an L address (false) to an M address (true). A 19-byte hash is
 * refused with CodecException.InvalidInputException.
 */
package chains.rules

import app.encoding3.CodecException
import app.ltc.address.ScriptAddress
import app.network.LitecoinParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The first commit's legacy Litecoin address (app.ltc.address.ScriptAddress): the flag picks the version byte. */
class LtcScriptAddressTest {
    /**
     * Bytes 0 to 19 in order; both expected strings hold only for this exact input.
     */
    private val hash = ByteArray(20) { it.toByte() }

    @Test
    fun aKeyHashEncodesAsAnLAddressAndAScriptHashAsAnMAddress() {
        assertEquals("LKDyUEtTR1HXamkiEphisSiBJu6o3ZPE34", ScriptAddress(LitecoinParams.INSTANCE, false, hash).encode())
        assertEquals("M7uBSTV2qNDHDe2tHfNMqhFkZucgRMpJQk", ScriptAddress(LitecoinParams.INSTANCE, true, hash).encode())
    }

    @Test
    fun aHashThatIsNot20BytesIsRefused() {
        // Only the constructor runs here, so it is the constructor that throws, before encode() is
        // ever called.
        assertThrows(CodecException.InvalidInputException::class.java) { ScriptAddress(LitecoinParams.INSTANCE, false, ByteArray(19)) }
    }
}
