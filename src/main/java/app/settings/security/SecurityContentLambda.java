/*
 * Suspend lambda taking a boolean that copies it into the security view model's biometricEnabled.
 * invoke unboxes its first argument and calls create, which builds a fresh instance for the same
 * view model with that value in enabled, then runs invokeSuspend on that new instance with Unit.
 * invokeSuspend never suspends: it rethrows a failed result, then stores the value and returns
 * Unit.
 */
package app.settings.security;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import io.noone.androidwallet.ui.settings.security.SecurityViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "io.noone.androidwallet.ui.settings.security.SecurityViewModel$loadContent$4", f = "SecurityViewModel.kt", l = {}, m = "invokeSuspend")
public final class SecurityContentLambda extends SuspendLambda implements Function2 {
    // Written by create before invokeSuspend reads it; false until then.
    public boolean enabled;
    public final SecurityViewModel viewModel;

    public SecurityContentLambda(SecurityViewModel securityViewModel, Continuation<? super SecurityContentLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = securityViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SecurityContentLambda securityContentLambda = new SecurityContentLambda(this.viewModel, (Continuation) continuation);
        securityContentLambda.enabled = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) securityContentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // A non-Boolean first argument fails the cast, and null fails on unboxing, before any
        // instance is built.
        return ((SecurityContentLambda) (Object) create(Boolean.valueOf(booleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean value = this.enabled;
        this.viewModel.biometricEnabled.set(value);
        return Unit.INSTANCE;
    }
}
