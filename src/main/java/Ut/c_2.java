package Ut;

import kotlinx.serialization.StringFormat;

/**
 * The response serializer of app.di2.WalletLookup's converter (the served retrofit kotlinx-serialization converter
 * keeps its own Serializer internal): the string format a response body's text is decoded with.
 */
public abstract class c_2 {
    private c_2() {
    }

    /** Reads response bodies as text, in the string format [a]. */
    public static final class a_2 extends c_2 {
        public final StringFormat a;

        public a_2(StringFormat a) {
            this.a = a;
        }
    }
}
