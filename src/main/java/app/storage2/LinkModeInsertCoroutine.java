package app.storage2;

import sqlbinding.SqlArgument;

import database.LinkDatabase;

import stdlib.ResultKt;
import stdlib.Unit;

import coroutines.Continuation2;

import coroutinesjvm.DebugMetadata;
import coroutinesjvm.SuspendLambda;

import app.base4.LinkModeQueries;

import io.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import functions.Function2;

/**
 * Suspend body that inserts one app link into the link-mode table and notifies observers of that
 * table.
 */
@DebugMetadata(c = "com.valtatix.sign.storage.link_mode.LinkModeStorageRepository$insert$2", f = "LinkModeStorageRepository.kt", l = {}, m = "invokeSuspend")
public final class LinkModeInsertCoroutine extends SuspendLambda implements Function2 {
    public final LinkModeDatabaseHolder holder;
    public final String appLink;

    public LinkModeInsertCoroutine(LinkModeDatabaseHolder holder, String appLink, Continuation2<? super LinkModeInsertCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.holder = holder;
        this.appLink = appLink;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> continuation) {
        LinkModeInsertCoroutine instance = new LinkModeInsertCoroutine(holder, appLink, (Continuation2) continuation);
        return (Continuation2<Unit>) (Continuation2) instance;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once.
        return ((LinkModeInsertCoroutine) (Object) create((CoroutineScope) value, (Continuation2) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resumption before any database work.
        ResultKt.throwOnFailure(value);
        LinkModeDatabaseHolder holder = this.holder;
        String appLink = this.appLink;
        LinkDatabase db = holder.database;
        // OR IGNORE makes inserting a duplicate link a no-op rather than an error; the link binds
        // to parameter 1.
        db.getDriver().execute(-446418728, "INSERT OR IGNORE INTO LinkModeDao (app_link)\nVALUES (?)", new SqlArgument(appLink, 1));
        // Uses the same identifier as the statement so listeners on the link-mode table are told
        // to re-query.
        db.notifyQueries(-446418728, LinkModeQueries.linkModeTable);
        // Never suspends, so the suspended marker above is never returned.
        return Unit.INSTANCE;
    }
}
