package app.btc.wallet

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BtcAddressValidatorTest {
    @Test
    fun legacyScriptAndNativeSegwitAddressesAreAccepted() {
        assertTrue("1BoatSLRHtKNngkdXEeobR76b53LETtpyT".isValidAddress())
        assertTrue("3J98t1WpEZ73CNmQviecrnyiWrnqRhWNLy".isValidAddress())
        assertTrue("bc1qw508d6qejxtdg4y5r3zarvary0c5xw7kv8f3t4".isValidAddress())
    }

    @Test
    fun mistypedOrForeignAddressesAreRejected() {
        // one character changed: the Base58 / Bech32 checksum no longer matches
        assertFalse("1BoatSLRHtKNngkdXEeobR76b53LETtpyU".isValidAddress())
        assertFalse("bc1qw508d6qejxtdg4y5r3zarvary0c5xw7kv8f3t5".isValidAddress())
        // a Litecoin address (version 48) and a 32-byte segwit program (P2WSH)
        assertFalse("LM2WMpR1Rp6j3Sa59cMXMs1SPzj9eXpGc1".isValidAddress())
        assertFalse("bc1qrp33g0q5c5txsp9arysrx4k6zdkfs4nce4xj0gdcccefvpysxf3qccfmv3".isValidAddress())
        assertFalse("".isValidAddress())
    }
}
