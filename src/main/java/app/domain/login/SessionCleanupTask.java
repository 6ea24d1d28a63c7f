/*
 * RxJava Action that, when run, clears the price alert, balance alert and notification gateways,
 * disables the session gateway's store, and marks the data store gateway as cleared. If any step
 * throws, the steps after it are skipped.
 */
package app.domain.login;

public final class SessionCleanupTask implements io.reactivex.rxjava3.functions.Action {
    public final GatewayHolder state;

    public SessionCleanupTask(GatewayHolder syncDependencies) {
        this.state = syncDependencies;
    }

    @Override
    public final void run() {
        this.state.getPriceAlertsGateway().clear();
        this.state.getBalanceAlertGateway().clear();
        this.state.getNotificationsGateway().clear();
        this.state.getSessionGateway().getStore().setEnabled(false);
        this.state.getDataStoreGateway().setCleared(true);
    }
}
