package app.domain.login;

/**
 * Partial reset. Unlike the logout task, it does not disconnect wallet sessions or set the
 * reset-pending flag.
 */
public final class SessionCleanupTask implements io.reactivex.rxjava3.functions.Action {
    public final SyncDependencies state;

    public SessionCleanupTask(SyncDependencies syncDependencies) {
        this.state = syncDependencies;
    }

    @Override
    public final void run() {
        this.state.priceAlertsGateway.clear();
        this.state.balanceAlertGateway.clear();
        this.state.notificationsGateway.clear();
        this.state.sessionGateway.store.setEnabled(false);
        this.state.dataStoreGateway.setCleared(true);
    }
}
