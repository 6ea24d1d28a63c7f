/*
 * Lists the settled sessions for the sign engine. getListOfSettledSessions runs a suspend lambda
 * inside supervisorScope. The lambda loads every stored SessionRecord and keeps the acknowledged,
 * unexpired ones. It then attaches the app metadata and the stored peer metadata to each one and
 * maps the results to EngineDO.Session. Three passes run in sequence, each building a new list,
 * and nothing in the lambda suspends.
 */
package app.sign.usecase;

import com.valtatix.android.internal.common.model.AppMetaData;
import com.valtatix.android.internal.common.model.AppMetaDataType;
import com.valtatix.android.internal.common.storage.metadata.MetadataStorageRepositoryInterface;
import com.valtatix.sign.engine.model.EngineDO;
import com.valtatix.sign.engine.use_case.calls.GetSessionsUseCaseInterface;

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
import mapper.SessionRecordMapper;
import session.SessionRecord;
import storage.SessionStorage;
import ttl.Topic;
import validation.SessionValidator;

public final class GetSessionsUseCase implements GetSessionsUseCaseInterface {
    /**
     * Passed into every returned session copy along with the peer metadata looked up for each
     * topic.
     */
    public final AppMetaData appMetadata;

    public final MetadataStorageRepositoryInterface metadataStorage;
    public final SessionStorage sessionStorage;

    public GetSessionsUseCase(MetadataStorageRepositoryInterface metadataStorage2, SessionStorage sessionStorage2, AppMetaData appMetaData) {
        metadataStorage = metadataStorage2;
        sessionStorage = sessionStorage2;
        appMetadata = appMetaData;
    }

    @Override
    public final Object getListOfSettledSessions(Continuation<? super List<EngineDO.Session>> completion) {
        @DebugMetadata(c = "com.valtatix.sign.engine.use_case.calls.GetSessionsUseCase$getListOfSettledSessions$2", f = "GetSessionsUseCase.kt", l = {}, m = "invokeSuspend")
        final class SettledSessionsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
            public SettledSessionsLambda(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                SettledSessionsLambda self = new SettledSessionsLambda(completion);
                return (Continuation) self;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // value must be a CoroutineScope or the cast throws. The new copy made by create
                // runs at once with Unit.
                return ((SettledSessionsLambda) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed incoming result before storage is read.
                ResultKt.throwOnFailure(result);
                List<SessionRecord> allSessions = sessionStorage.getAllSessions();
                ArrayList filtered = new ArrayList();
                for (Object next : allSessions) {
                    SessionRecord it = (SessionRecord) next;
                    // A record is kept only if it is acknowledged and SessionValidator reports its
                    // expiryDate as not expired. For example, 5 stored records with 2
                    // unacknowledged and 1 expired among the rest leave 2.
                    if (it.isAcknowledged && SessionValidator.isNotExpired(it.expiryDate)) {
                        filtered.add(next);
                    }
                }
                // Sized from the filtered count, not the stored count.
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
                for (SessionRecord session : (List<SessionRecord>) filtered) {
                    AppMetaData appMetaData = appMetadata;
                    Topic topic = session.topic;
                    AppMetaDataType peft = AppMetaDataType.PEER;
                    // Each kept record is copied with the injected appMetadata and the PEER-type
                    // metadata stored for its topic. The lookup result is passed as returned, and
                    // 65215 is passed unchanged as the last argument of copy.
                    items.add(SessionRecord.copy(session, appMetaData, metadataStorage.getByTopicAndType(topic, peft), 65215));
                }
                ArrayList map = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (SessionRecord session2 : (List<SessionRecord>) items) {
                    // A second pass turns each copied record into an EngineDO.Session and keeps
                    // the filtered order. No stored sessions gives an empty list.
                    map.add(SessionRecordMapper.toEngineSession(session2));
                }
                return map;
            }
        }
        // supervisorScope invokes the template lambda with its own scope, and that call goes
        // through create.
        return SupervisorKt.supervisorScope(new SettledSessionsLambda(null), completion);
    }
}
