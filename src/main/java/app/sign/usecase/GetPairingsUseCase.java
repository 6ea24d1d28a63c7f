/*
 * Lists settled pairings for the sign engine. getListOfSettledPairings runs a suspend lambda
 * inside supervisorScope. The lambda reads every pairing from the injected PairingInterface and
 * turns each into an EngineDO.PairingSettle that keeps only its topic and peer app metadata. The
 * lambda never suspends, so its list is the scope's result.
 */
package app.sign.usecase;

import com.reown.android.Core;
import com.valtatix.android.internal.common.model.Pairing;
import com.valtatix.android.pairing.client.PairingInterface;
import com.valtatix.android.pairing.model.mapper.PairingMapperKt;
import com.valtatix.sign.engine.model.EngineDO;
import com.valtatix.sign.engine.use_case.calls.GetPairingsUseCaseInterface;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GetPairingsUseCase implements GetPairingsUseCaseInterface {
    public final PairingInterface pairingInterface;

    public GetPairingsUseCase(PairingInterface pairingInterface2) {
        pairingInterface = pairingInterface2;
    }

    @Override
    public final Object getListOfSettledPairings(Continuation<? super List<EngineDO.PairingSettle>> completion) {
        @DebugMetadata(c = "com.valtatix.sign.engine.use_case.calls.GetPairingsUseCase$getListOfSettledPairings$2", f = "GetPairingsUseCase.kt", l = {}, m = "invokeSuspend")
        final class SettledPairingsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
            public SettledPairingsLambda(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                SettledPairingsLambda self = new SettledPairingsLambda(completion);
                return (Continuation) self;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // value must be a CoroutineScope or the cast throws. The new copy made by create
                // runs at once with Unit as its input.
                return ((SettledPairingsLambda) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result holds a failure, before any pairing is read.
                ResultKt.throwOnFailure(result);
                List<Core.Model.Pairing> pairings = GetPairingsUseCase.this.pairingInterface.getPairings();
                // Presizes the list to the pairing count, so 3 pairings give capacity 3.
                // collectionSizeOrDefault uses 10 only when the Iterable is not a Collection.
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairings, 10));
                for (Core.Model.Pairing pairing : pairings) {
                    Pairing engineEvent = PairingMapperKt.toPairing(pairing);
                    // Output order follows getPairings, and no pairings gives an empty list.
                    items.add(new EngineDO.PairingSettle(engineEvent.getTopic(), engineEvent.getPeerAppMetaData()));
                }
                return items;
            }
        }
        // The instance built with a null completion only serves as a template. supervisorScope
        // invokes it with its own scope and continuation, which goes through create.
        return SupervisorKt.supervisorScope(new SettledPairingsLambda(null), completion);
    }
}
