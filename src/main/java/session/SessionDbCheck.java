/*
 * Suspend lambda that probes the sign storage's session table and, when the probe throws, deletes
 * the named database through the Koin scope and rebuilds it. create copies the captured storage,
 * scope and name into a fresh instance for each run, and invoke starts that instance with Unit.
 * The body has no suspension point, so it finishes in one call and returns Unit.
 */
package session;

import com.valtatix.android.internal.common.di.DatabaseConfigKt;

import kotlin.coroutines.Continuation;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import mappers.LastInsertedRowMapper;

import query.BaseQueries;
import app.cash.sqldelight.QueryKt;

import sign.SignStorage;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.valtatix.sign.di.StorageModuleKt$storageModule$1$1$1$1", f = "StorageModule.kt", l = {}, m = "invokeSuspend")
public final class SessionDbCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignStorage $storage;
    public final Scope $database;
    public final String $databaseName;

    public SessionDbCheck(SignStorage storage, Scope scope, String databaseName, Continuation continuation) {
    super(2, continuation);
    this.$storage = storage;
    this.$database = scope;
    this.$databaseName = databaseName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        String databaseName = this.$databaseName;
        return (Continuation<Unit>) (Continuation) new SessionDbCheck(this.$storage, this.$database, databaseName, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionDbCheck) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Reads the last session row; if that fails, the database is deleted and set up again.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failed result, before any query runs.
        ResultKt.throwOnFailure(result);
        try {
            BaseQueries sessionQueries = this.$storage.sessionQueries;
            // The row is discarded; only whether the query throws matters. An empty table yields
            // null without throwing, so the database is kept.
            QueryKt.Query(1635110010, new String[]{"SessionDao"}, sessionQueries.getDriver(), "SessionDao.sq", "lastInsertedRow",
                    "SELECT id\nFROM SessionDao\nWHERE id = (SELECT MAX(id) FROM SessionDao)", LastInsertedRowMapper.INSTANCE)
                    .executeAsOneOrNull();
        } catch (Exception e) {
            // Any Exception from the probe, of whatever kind, ends in the delete and rebuild,
            // while Errors still propagate.
            String databaseName = this.$databaseName;
            Scope scope = this.$database;
            DatabaseConfigKt.deleteDatabase(scope, databaseName);
            StorageSetup.recreateDatabase(scope, databaseName);
        }
        return Unit.INSTANCE;
    }
}
