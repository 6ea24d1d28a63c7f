/*
 * Suspend lambda run with a coroutine scope that empties the gateway's address and asset caches.
 * invoke casts its first argument to CoroutineScope, builds a fresh instance through create and
 * runs it with Unit; invokeSuspend never suspends, rethrowing a failed result before replacing
 * both caches.
 */
package tron.data;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import common.Optional;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "io.noone.androidcore.tron.data.TronDataGateway$logout$2", f = "TronDataGateway.kt", l = {}, m = "invokeSuspend")
public final class LogoutSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TronDataGateway gateway;

    public LogoutSuspendLambda(Continuation continuation, TronDataGateway tronDataGateway) {
        super(2, continuation);
        this.gateway = tronDataGateway;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not kept; each new instance only carries the same gateway.
        return (Continuation<Unit>) (Continuation) new LogoutSuspendLambda(continuation, this.gateway);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope fails the cast here.
        return ((LogoutSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Clears both cached values on logout.
        Optional emptyAddress = new Optional<>(null);
        TronDataGateway tronDataGateway = this.gateway;
        tronDataGateway.addressCache = emptyAddress;
        // Each cache gets its own empty Optional rather than null.
        tronDataGateway.assetCache = new Optional<>(null);
        return Unit.INSTANCE;
    }
}
