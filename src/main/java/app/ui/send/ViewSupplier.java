package app.ui.send;

import app.crypto3.LazyBytesWrapper;
import bits.AddressCodec;
import kotlin.jvm.functions.Function0;

/**
 * Lazy value whose result depends on kind; source must be of the type that kind expects or the
 * cast fails. Kind 1 (LazyBytesWrapper's string form): the Tron address of the wrapped public key,
 * the checked Base58 of the 0x41 prefix and the key's 20-byte hash (the wrapper's lazyHash).
 */
public final class ViewSupplier implements Function0 {
    public final Object source;
    public final int kind;

    public ViewSupplier(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                LazyBytesWrapper wrapper = (LazyBytesWrapper) source;
                return AddressCodec.encodeChecked(0x41, (byte[]) wrapper.lazyHash.getValue());
            default:
                throw new IllegalArgumentException("No value of kind " + kind);
        }
    }
}
