package app.domain.login;

import app.ui.send2.WalletViewModel2;

import binding.ActionUtils;

import com.valtatix.sign.client.SignClient;
import com.valtatix.walletkit.client.WalletKit;

import java.util.ArrayList;
import java.util.Iterator;

import app.cylevan.TransformFunction;

import app.garralin.AssetMappingFunction;

import session3.WalletKitDelegate;

import gateway.DataStoreGateway;

/**
 * One runnable serves two jobs. kind picks the job and decides which type target must hold.
 */
public final class WalletDisconnectTask implements io.reactivex.rxjava3.functions.Action {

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
        // Kind 0 needs a LogoutFromBackupAlertUseCase as target. Any other kind needs a
        // WalletViewModel2. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                WalletKitDelegate.INSTANCE.getClass();
                // Disconnect every active session that has a pairing, then reset the local state
                ArrayList sessions = WalletKit.a();
                ArrayList paired = new ArrayList();
                Iterator it = sessions.iterator();
                while (it.hasNext()) {
                    com.valtatix.walletkit.client.b_2.i_2 session = (com.valtatix.walletkit.client.b_2.i_2) it.next();
                    // Sessions whose g is null are skipped and are not disconnected here.
                    if (session.g != null) {
                        paired.add(session);
                    }
                }
                ArrayList topics = new ArrayList(co.q_2.o(paired, 10));
                Iterator it2 = paired.iterator();
                while (it2.hasNext()) {
                    topics.add(((com.valtatix.walletkit.client.b_2.i_2) it2.next()).b);
                }
                Iterator it3 = topics.iterator();
                while (it3.hasNext()) {
                    String str2 = (String) it3.next();
                    com.valtatix.walletkit.client.c_2.c_3 disconnectParams = new com.valtatix.walletkit.client.c_2.c_3(str2);
                    AssetMappingFunction onSuccess = new AssetMappingFunction(2);
                    TransformFunction onError = new TransformFunction(5);
                    // The local reset below runs as soon as these calls return. It does not wait
                    // for the success or error callbacks.
                    SignClient.b.disconnect(new com.valtatix.sign.client.a_2.f_2(str2), new com.valtatix.walletkit.client.f_2(onSuccess, disconnectParams), new com.valtatix.walletkit.client.g_2(onError));
                }
                // Drops the delegate's pending proposal and request so neither outlives the
                // logout.
                WalletKitDelegate.flowProposal = null;
                WalletKitDelegate.pendingRequest = null;
                LogoutFromBackupAlertUseCase logoutFromBackupAlertUseCase = (LogoutFromBackupAlertUseCase) obj;
                logoutFromBackupAlertUseCase.priceAlertsGateway.clear();
                logoutFromBackupAlertUseCase.balanceAlertGateway.clear();
                logoutFromBackupAlertUseCase.notificationsGateway.clear();
                logoutFromBackupAlertUseCase.permissionsAlertInteractor.store.setEnabled(false);
                DataStoreGateway dataStoreGateway = logoutFromBackupAlertUseCase.dataStoreGateway;
                dataStoreGateway.setCleared(true);
                // Unlike SessionCleanupTask, this also marks a reset as pending.
                dataStoreGateway.setResetPending(true);
                break;
            default:
                // This branch only clears the in-progress flag and touches nothing else.
                ActionUtils.setValue(((WalletViewModel2) obj).inProgress, false);
                return;
        }
    }
}
