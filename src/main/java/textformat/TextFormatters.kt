package textformat

/** An address has no spaces or line breaks (pasted ones are dropped). [kind]: 1, the send screen's address. */
class AddressFormatter(private val kind: Int) : (String) -> String {
    override fun invoke(text: String): String = text.filterNot { it.isWhitespace() }

    companion object {
        /** An address typed or pasted, without its whitespace (the address input screen, app.bits.WalletViewMapper). */
        fun clean(text: String): String = AddressFormatter(1)(text)
    }
}

/** A memo is one line: line breaks typed or pasted become spaces. [kind]: 2, the send screen's memo. */
class MemoFormatter(private val kind: Int) : (String) -> String {
    override fun invoke(text: String): String = text.replace('\n', ' ').replace('\r', ' ')
}
