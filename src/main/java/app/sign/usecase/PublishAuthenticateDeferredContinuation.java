/*
 * Keeps the resume state of a suspended publishSessionAuthenticateDeferred call. When resumed,
 * invokeSuspend stores the result and sets the top bit of label. It then calls the static method
 * again with outer and this continuation, passes the suspension marker up unchanged, and wraps any
 * finished value with ResultBox.box.
 */
package app.sign.usecase;

import backup.usecases.ResultBox;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of SessionAuthenticateUseCase.publishSessionAuthenticateDeferred.
@DebugMetadata(c = "com.valtatix.sign.engine.use_case.calls.SessionAuthenticateUseCase", f = "SessionAuthenticateUseCase.kt", l = 202, m = "publishSessionAuthenticateDeferred-yxL6bBk")
public final class PublishAuthenticateDeferredContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final SessionAuthenticateUseCase outer;

    public PublishAuthenticateDeferredContinuation(SessionAuthenticateUseCase this$0, ContinuationImpl $completion) {
        super($completion); outer = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {this.result = $result; this.label |= 0x80000000; Object $opt_result = SessionAuthenticateUseCase.publishSessionAuthenticateDeferred(outer, null, null, null, null, this);  if(CoroutineSingletons.COROUTINE_SUSPENDED == $opt_result){	return $opt_result;};  return ResultBox.box($opt_result);}

}
