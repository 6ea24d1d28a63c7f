package app.wallet.sync;

import java.util.List;
import java.util.concurrent.Callable;

public final class SortingCallable implements Callable {
    private final int kind;
    public final Object source;

    public SortingCallable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // Kind 0 sorts a wallet list by balance; any other kind treats the source as a string.
    @Override
    public final Object call() {
        // Kind 0 sorts a List by balance; any other kind hashes a String source. A source of the
        // wrong type throws ClassCastException.
        switch (kind) {
            case 0:
            {
                final List list = (List) this.source;
                return kotlin.collections.CollectionsKt.sortedWith(list, new ItemComparator2<>());
            }
            default:
                return app.bundle.NumberUtilsKt.sha512Hex((String) this.source);
        }
    }
}
