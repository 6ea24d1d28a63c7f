package app.coinrate;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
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
    Object getCredentials(ContinuationImpl continuation);

    Completable getCredentialsFlowable();

    Completable getCredentialsCompletable();

    Flowable getUserIdFlowable();

    Flowable getAllCredentialsFlowable();

    Flowable getBackupStatusFlowable();

    Flowable getBackupGoogleStatusFlowable();

    Completable clearCredentials();

    Flowable getBackupStatusResetRequiredFlowable();

    Flow<String> getUserIdFlow();

    Completable insertCredential(UserProfile credentialsEntity);

    Object getUserId(ContinuationImpl continuation);

    Object getIdCredential(Continuation<? super Integer> continuation);

    Completable updatePin(WalletHelper hash);

    Flow<Boolean> isBiometricEnabledFlow();

    /**
     * The boolean is the new biometric setting.
     */
    Object setBiometricEnabled(boolean z, GatewayContinuation1 gatewayContinuation1);

    void deleteCredential(UserProfile credentialData);

    Completable updateBalance(String str, BigDecimal balance);

    Object setBiometricEnabledSuspend(boolean z, SaveCloudBackupContinuation saveCloudBackupContinuation);

    Object updateUserId(String userId, SaveCloudBackupContinuation saveCloudBackupContinuation);

    Object getAllCredentials(Continuation<? super List<UserProfile>> continuation);

    Object getBackupGoogleStatusFileName(GetCurrentBackupContinuation getCurrentBackupContinuation);

    Object getBackupGoogleStatusSuspend(GoogleBackupStatusContinuation googleBackupStatusContinuation);

    Single getIdCredentialRx();

    /**
     * The list is raw, so element types are not checked.
     */
    ArrayList getAllUserIds();
}
