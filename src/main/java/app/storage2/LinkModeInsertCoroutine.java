/*
 * Suspend lambda that writes one app link into the LinkModeDao table through the holder's database
 * and then notifies that table's watchers. Its body never suspends, so a single invokeSuspend call
 * does the whole insert and returns Unit.
 */
package app.storage2;

import sqlbinding.SqlArgument;

import database.LinkDatabase;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base4.LinkModeQueries;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.valtatix.sign.storage.link_mode.LinkModeStorageRepository$insert$2", f = "LinkModeStorageRepository.kt", l = {}, m = "invokeSuspend")
public final class LinkModeInsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkModeDatabaseHolder holder;
    public final String appLink;

    public LinkModeInsertCoroutine(LinkModeDatabaseHolder holder, String appLink, Continuation<? super LinkModeInsertCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.holder = holder;
        this.appLink = appLink;
    }

    // Makes a fresh instance carrying the same holder and link for the given continuation. The
    // value argument is ignored, because the body reads only fields.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        LinkModeInsertCoroutine instance = new LinkModeInsertCoroutine(holder, appLink, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // Coroutine entry point: calls create, then invokeSuspend with Unit. The first argument
        // must be a CoroutineScope or the cast throws.
        return ((LinkModeInsertCoroutine) (Object) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before anything is written.
        ResultKt.throwOnFailure(value);
        LinkModeDatabaseHolder holder = this.holder;
        String appLink = this.appLink;
        LinkDatabase db = holder.database;
        // INSERT OR IGNORE skips a row that breaks a constraint instead of failing on it, so a
        // repeated link raises no error.
        db.getDriver().execute(-446418728, "INSERT OR IGNORE INTO LinkModeDao (app_link)\nVALUES (?)", new SqlArgument(appLink, 1));
        // Runs after the write, so listeners on linkModeTable are told only once the row is in.
        db.notifyQueries(-446418728, LinkModeQueries.linkModeTable);
        return Unit.INSTANCE;
    }
}
