/*
 * Kotlin coroutine lambda that recomputes whether the QualaTia form can be submitted from two
 * inputs, the current text and a busy flag. Each invoke builds a fresh instance for its arguments,
 * so separate calls never share the text and busy fields. It then runs invokeSuspend at once,
 * which writes the result to submitEnabled. It never suspends, so each call finishes synchronously
 * and returns Unit.
 */
package app.qualatia;

import kotlin.text.StringsKt;

import io.noone.account_connect.ui.QualaTiaViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "io.noone.account_connect.ui.QualaTiaViewModel$setupFormValidation$1", f = "QualaTiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class FormValidationCollector extends SuspendLambda implements Function3<String, Boolean, Continuation<? super Unit>, Object> {
    public String text;
    public boolean busy;
    public final QualaTiaViewModel viewModel;

    public FormValidationCollector(QualaTiaViewModel qualaTiaViewModel, Continuation<? super FormValidationCollector> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = qualaTiaViewModel;
    }

    @Override
    public final Object invoke(String str, Boolean bool, Continuation<? super Unit> continuation) {
        boolean booleanValue = bool.booleanValue();
        FormValidationCollector collector = new FormValidationCollector(this.viewModel, (Continuation) continuation);
        collector.text = str;
        collector.busy = booleanValue;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String text = this.text;
        boolean busy = this.busy;
        // "  " with busy false gives false, "abc" with busy true gives false, and "abc" with busy
        // false gives true.
        this.viewModel.submitEnabled.setValue(!StringsKt.isBlank(text) && !busy);
        return Unit.INSTANCE;
    }
}
