/*
 * Pairs a byte array with two Lazy values, each built from a supplier given this wrapper. toString
 * returns lazyString's value, so that supplier must yield a String or the cast fails.
 */
package app.crypto3;

import app.meta.Lazies;

import app.ui.send.ViewSupplier;

import kotlin.Lazy;

import solana.data.SwitchSupplier;

public final class LazyBytesWrapper {
    public final byte[] bytes;
    public final Lazy lazyHash;
    public final Lazy lazyString;

    public LazyBytesWrapper(byte[] bytes) {
        this.bytes = bytes;
        this.lazyHash = Lazies.lazy(new SwitchSupplier(LazyBytesWrapper.this, 2));
        this.lazyString = Lazies.lazy(new ViewSupplier(LazyBytesWrapper.this, 1));
    }

    @Override
    public String toString() {
        return (String) this.lazyString.getValue();
    }
}
