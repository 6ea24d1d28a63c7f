/*
 * Keeps the resume state of a suspended publishSessionProposeDeferred call, including a
 * CompletableDeferred slot. When resumed, invokeSuspend stores the result and sets the top bit of
 * label. It then calls the static method again with outer and this continuation, returns the
 * suspension marker as is, and boxes a finished value with ResultBox.box.
 */
package app.sign.usecase;

import backup.usecases.ResultBox;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CompletableDeferred;

// Suspension state of SessionAuthenticateUseCase.publishSessionProposeDeferred.
@DebugMetadata(c = "com.valtatix.sign.engine.use_case.calls.SessionAuthenticateUseCase", f = "SessionAuthenticateUseCase.kt", l = {212,
        227}, m = "publishSessionProposeDeferred-BWLJW6A")
public final class PublishProposeDeferredContinuation extends ContinuationImpl {
    public int label;


    // Holds a CompletableDeferred for the callee while the call is suspended. This class only
    // declares the field.
    public CompletableDeferred deferred;

    public Object result;

    public final SessionAuthenticateUseCase outer;

    public PublishProposeDeferredContinuation(SessionAuthenticateUseCase this$0, ContinuationImpl $completion) {
        super($completion); outer = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {this.result = $result; this.label |= 0x80000000; Object $opt_result = SessionAuthenticateUseCase.publishSessionProposeDeferred(outer, null, null, null, this);  if(CoroutineSingletons.COROUTINE_SUSPENDED == $opt_result){	return $opt_result;};  return ResultBox.box($opt_result);}

}
