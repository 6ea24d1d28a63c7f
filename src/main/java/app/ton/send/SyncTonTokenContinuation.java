/*
 * Holds the values of a suspended syncToken call on TonTokenSyncer between its suspension points.
 * When it is resumed, invokeSuspend records the result, marks cursor, and calls syncToken again
 * with this object as its continuation.
 */
package app.ton.send;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.noone.androidwallet.domain.usecases.wallets.ton.SyncTonToken", f = "SyncTonToken.kt", l = {26, 49}, m = "invoke")
public final class SyncTonTokenContinuation extends ContinuationImpl {

    public Object network;

    public Object wallet;

    public List tokens;

    public Object result;

    public int cursor;

    public final TonTokenSyncer owner;

    public SyncTonTokenContinuation(TonTokenSyncer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and leaves the other bits of cursor as they were.
        this.cursor |= Integer.MIN_VALUE;
        // Passes null as the first argument; this object is handed back as the continuation.
        return this.owner.syncToken(null, this);
    }
}
