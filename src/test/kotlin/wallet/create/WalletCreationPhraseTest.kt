package wallet.create

import mnemonic.MnemonicPhrase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** A new wallet gets a new recovery phrase only while none is stored, and importing that phrase gives back its seed. */
class WalletCreationPhraseTest {

    @Test
    fun aNewPhraseIsMadeOnlyWithoutAStoredWallet() {
        val phrase = WalletAbsenceCheck.apply(emptyList()).blockingGet()
        assertEquals(12, phrase.words.size)
        // The import path derives the same seed from the words.
        assertArrayEquals(phrase.seed, MnemonicToSeed(phrase.words.joinToString(" ")).call())

        WalletAbsenceCheck.apply(listOf("wallet-1")).test().assertError(IllegalStateException::class.java)
    }

    @Test
    fun anImportedPhraseGivesTheStandardSeed() {
        // BIP-39 test vector (no passphrase).
        val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
        val seed = MnemonicToSeed("  $words ").call()
        assertEquals(
            "5eb00bbddcf069084889a8ab9155568165f5c453ccb85e70811aaed6f6da5fc19a5ac40b389cd370d086206dec8aa6c43daea6690f20ad3d8d48b2d2ce9e38e4",
            seed.joinToString("") { "%02x".format(it) },
        )
        assertArrayEquals(seed, MnemonicPhrase(words.split(" ")).seed)
    }
}
