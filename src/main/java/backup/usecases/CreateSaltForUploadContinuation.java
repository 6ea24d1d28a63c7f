package backup.usecases;

import bo.n_2;

import io.a_2;

import jo.c_2;
import jo.e_2;

/* compiled from: CreateSaltForUploadUseCase.kt */
@e_2(c = "io.noone.backup.domain.usecases.CreateSaltForUploadUseCase", f = "CreateSaltForUploadUseCase.kt", l = {30}, m = "invoke-gIAlu-s")
public final class CreateSaltForUploadContinuation extends c_2 {
    public int label;
    public Object result;
    public final CreateSaltForUploadUseCase this$0;

    public CreateSaltForUploadContinuation(CreateSaltForUploadUseCase createSaltForUploadUseCase, c_2 completion) {
        super(completion);
        this.this$0 = createSaltForUploadUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so invoke reuses this continuation
        // instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        Object invokeResult = this.this$0.invoke(null, this);
        // A finished value is wrapped in n_2, while the suspension marker is passed through
        // unchanged.
        return invokeResult == a_2.COROUTINE_SUSPENDED ? invokeResult : new n_2<>(invokeResult);
    }
}
