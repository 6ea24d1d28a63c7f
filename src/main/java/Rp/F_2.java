package Rp;

import kotlinx.serialization.json.internal.StringJsonLexer;

/**
 * The JSON text reader that app.di2.WalletLookup's converter reads a response body with: kotlinx.serialization's
 * StringJsonLexer (internal to the library in Kotlin, public in its bytecode, so Java hands on to it).
 */
public final class F_2 {
    final StringJsonLexer lexer;
    private final String source;

    public F_2(String source) {
        this.source = source;
        this.lexer = new StringJsonLexer(source);
    }

    /** The position of the next character to read. */
    public int getA() {
        return lexer.currentPosition;
    }

    /** The text being read. */
    public CharSequence getE() {
        return source;
    }

    /** Reads the next token; 10 is the end of the input. */
    public byte e() {
        return lexer.consumeNextToken();
    }

    /** Throws the library's JsonDecodingException with the message, at the current position. */
    public Void n(String message) {
        return lexer.fail(message, lexer.currentPosition, "");
    }
}
