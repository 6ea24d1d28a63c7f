package app.coinrate;

import app.gateway.GatewayContinuation1;
import app.gateway.GoogleBackupStatusContinuation;
import backup.drive.GetCurrentBackupContinuation;
import backup.drive.SaveCloudBackupContinuation;
import db.UserProfile;
import app.wallet5.WalletHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Credential and backup operations: methods taking a continuation are suspend-style and return
 * Object; the others return reactive types.
 */
public interface CoinUsdRateDaoContract {
    Object getCredentials(jo.c_2 continuation);

    rn.i_2 getCredentialsFlowable();

    rn.i_2 getCredentialsCompletable();

    sn.r_2 getUserIdFlowable();

    sn.r_2 getAllCredentialsFlowable();

    sn.r_2 getBackupStatusFlowable();

    sn.r_2 getBackupGoogleStatusFlowable();

    rn.i_2 clearCredentials();

    sn.r_2 getBackupStatusResetRequiredFlowable();

    Flow<String> getUserIdFlow();

    rn.i_2 insertCredential(UserProfile credentialsEntity);

    Object getUserId(jo.c_2 continuation);

    Object getIdCredential(ho.d_2<? super Integer> continuation);

    rn.i_2 updatePin(WalletHelper hash);

    Flow<Boolean> isBiometricEnabledFlow();

    /**
     * The boolean is the new biometric setting.
     */
    Object setBiometricEnabled(boolean z, GatewayContinuation1 gatewayContinuation1);

    void deleteCredential(UserProfile credentialData);

    rn.i_2 updateBalance(String str, BigDecimal balance);

    Object setBiometricEnabledSuspend(boolean z, SaveCloudBackupContinuation saveCloudBackupContinuation);

    Object updateUserId(String userId, SaveCloudBackupContinuation saveCloudBackupContinuation);

    Object getAllCredentials(ho.d_2<? super List<UserProfile>> continuation);

    Object getBackupGoogleStatusFileName(GetCurrentBackupContinuation getCurrentBackupContinuation);

    Object getBackupGoogleStatusSuspend(GoogleBackupStatusContinuation googleBackupStatusContinuation);

    wn.a_2 getIdCredentialRx();

    /**
     * The list is raw, so element types are not checked.
     */
    ArrayList getAllUserIds();
}
