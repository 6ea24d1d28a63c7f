package app.mnemonic

/** A row of the recovery phrase's list. */
sealed class MnemonicItem {
    /** The phrase's words; each word with its number ("1.") (app.backupscreen.NumberedEntryMapper). */
    class Words : MnemonicItem() {
        data class NumberedEntry(val number: String, val word: String)
    }
}
