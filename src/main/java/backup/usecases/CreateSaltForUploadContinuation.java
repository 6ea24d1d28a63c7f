/*
 * Coroutine continuation for CreateSaltForUploadUseCase.invoke. On resumption it stores the
 * incoming value, marks label, calls invoke again with itself, and boxes any finished result
 * through ResultBox.
 */
package backup.usecases;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: CreateSaltForUploadUseCase.kt */
@DebugMetadata(c = "io.noone.backup.domain.usecases.CreateSaltForUploadUseCase", f = "CreateSaltForUploadUseCase.kt", l = {30}, m = "invoke-gIAlu-s")
public final class CreateSaltForUploadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CreateSaltForUploadUseCase this$0;

    public CreateSaltForUploadContinuation(CreateSaltForUploadUseCase createSaltForUploadUseCase, ContinuationImpl completion) {
        super(completion);
        this.this$0 = createSaltForUploadUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object invokeResult = this.this$0.invoke(null, this);
        // COROUTINE_SUSPENDED is returned untouched so the caller keeps suspending. Only a
        // completed value is boxed.
        return invokeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeResult : ResultBox.box(invokeResult);
    }
}
