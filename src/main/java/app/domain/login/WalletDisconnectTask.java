/*
 * RxJava Action that picks one of two jobs by kind. Kind 0 expects a LogoutFromBackupAlertUseCase
 * as target. It asks WalletKit to disconnect each active session that carries metadata, clears the
 * pending proposal and request on WalletKitDelegate, and then wipes the use case's alert gateways
 * and data store state. Any other kind expects a WalletViewModel2 and sets its in-progress flag to
 * false.
 */
package app.domain.login;

import app.ui.send2.WalletViewModel2;

import binding.ActionUtils;

import com.reown.walletkit.client.Wallet;
import com.reown.walletkit.client.WalletKit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cylevan.TransformFunction;

import app.garralin.AssetMappingFunction;

import session3.WalletKitDelegate;

import app.gateway.DataStoreGateway;

public final class WalletDisconnectTask implements io.reactivex.rxjava3.functions.Action {

    /**
     * 0 selects the logout cleanup; every other value selects the view-model branch.
     */
    public final int kind;

    public final Object target;

    public WalletDisconnectTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                WalletKitDelegate.INSTANCE.getClass();
                // Disconnect every active session that has a pairing, then reset the local state
                List<Wallet.Model.Session> sessions = WalletKit.INSTANCE.getListOfActiveSessions();
                ArrayList paired = new ArrayList();
                Iterator it = sessions.iterator();
                while (it.hasNext()) {
                    Wallet.Model.Session session = (Wallet.Model.Session) it.next();
                    // Sessions without the dapp's metadata are skipped and are not disconnected here.
                    if (session.getMetaData() != null) {
                        paired.add(session);
                    }
                }
                // Topics are gathered into their own list before any disconnect is issued, so no
                // disconnect runs while the session list is being walked.
                ArrayList topics = new ArrayList(paired.size());
                Iterator it2 = paired.iterator();
                while (it2.hasNext()) {
                    topics.add(((Wallet.Model.Session) it2.next()).getTopic());
                }
                Iterator it3 = topics.iterator();
                while (it3.hasNext()) {
                    String str2 = (String) it3.next();
                    Wallet.Params.SessionDisconnect disconnectParams = new Wallet.Params.SessionDisconnect(str2);
                    // Each topic gets a new success and error callback, and the lambdas adapt them
                    // to the Kotlin function form WalletKit takes by returning Unit.
                    AssetMappingFunction onSuccess = new AssetMappingFunction(2);
                    TransformFunction onError = new TransformFunction(5);
                    WalletKit.INSTANCE.disconnectSession(disconnectParams, params -> {
                        onSuccess.invoke(params);
                        return kotlin.Unit.INSTANCE;
                    }, error -> {
                        onError.invoke(error);
                        return kotlin.Unit.INSTANCE;
                    });
                }
                // Reset right after the disconnect calls are issued, whatever their callbacks
                // later report.
                WalletKitDelegate.INSTANCE.setPendingProposal(null);
                WalletKitDelegate.INSTANCE.setPendingRequest(null);
                // The cast throws a ClassCastException if a kind-0 task was built with any other
                // target.
                LogoutFromBackupAlertUseCase logoutFromBackupAlertUseCase = (LogoutFromBackupAlertUseCase) obj;
                // Similar to SessionCleanupTask, but here the permissions alert interactor's store
                // is disabled and the data store is also flagged as reset pending.
                logoutFromBackupAlertUseCase.getPriceAlertsGateway().clear();
                logoutFromBackupAlertUseCase.getBalanceAlertGateway().clear();
                logoutFromBackupAlertUseCase.getNotificationsGateway().clear();
                logoutFromBackupAlertUseCase.getPermissionsAlertInteractor().getStore().setEnabled(false);
                DataStoreGateway dataStoreGateway = logoutFromBackupAlertUseCase.getDataStoreGateway();
                dataStoreGateway.setCleared(true);
                dataStoreGateway.setResetPending(true);
                break;
            default:
                // Only ends the view model's progress state; no session or gateway is touched.
                ActionUtils.setValue(((WalletViewModel2) obj).getInProgress(), false);
                return;
        }
    }
}
