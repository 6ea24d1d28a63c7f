package app.coinrate;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.Continuation;
import db.UserProfile;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Credential and backup operations: methods taking a continuation are suspend-style and return
 * Object; the others return reactive types.
 */
public interface CoinUsdRateDaoContract {
    Object getCredentials(Continuation<? super Object> continuation);

    Completable getCredentialsFlowable();

    Completable getCredentialsCompletable();

    Flowable<String> getUserIdFlowable();

    Flowable<ArrayList<UserProfile>> getAllCredentialsFlowable();

    /** [getAllCredentialsFlowable] under the name app.gateway.GateLimitRepository reads. */
    default Flowable<ArrayList<UserProfile>> observe() {
        return getAllCredentialsFlowable();
    }

    /** [getAllCredentialsFlowable] under the name app.gateway.BitcoinTransactionGateway reads. */
    default Flowable<ArrayList<UserProfile>> observeCredentials() {
        return getAllCredentialsFlowable();
    }

    /** The stored credentials once (the wallet phrase's key store, as app.cylevan.ActionHandler kind 2 reads it). */
    /** The stored credentials (the wallet phrase is the first's) under the name the Cardano key step reads them by (app.util2.ActionHandler kind 3). */
    default Flowable<ArrayList<UserProfile>> getWallets() {
        return getAllCredentialsFlowable();
    }

    default Single<ArrayList<UserProfile>> read() {
        return getAllCredentialsFlowable().firstOrError();
    }

    /** The stored credentials once, under the name the Cardano change chain's load reads them by (app.cylevan.DispatchingHandler kind 2). */
    default Single<ArrayList<UserProfile>> requestAddresses() {
        return read();
    }

    Flowable<Boolean> getBackupStatusFlowable();

    Flowable<Boolean> getBackupGoogleStatusFlowable();

    Completable clearCredentials();

    Flowable<Boolean> getBackupStatusResetRequiredFlowable();

    Flow<String> getUserIdFlow();

    Completable insertCredential(UserProfile credentialsEntity);

    Object getUserId(Continuation<? super Object> continuation);

    /** The user id ([getUserId]), under the name the settings' support row reads it by (app.settings4.supportClickContinuation). */
    default Object fetchCredentialId(Continuation<? super Object> continuation) {
        return getUserId(continuation);
    }

    Object getIdCredential(Continuation<? super Integer> continuation);

    /** The stored credential's id under the name the Dogecoin wallet's update reads it by (doge.gateway.sus_updateDogeWallet). */
    default Object getCredentialId(Continuation<? super Integer> continuation) {
        return getIdCredential(continuation);
    }

    /** The stored credential's id under the name the TON history's insert reads it by (app.ton.data.insertTransactions): the id its rows carry first. */
    default Object getSeqNo(Continuation<? super Integer> continuation) {
        return getIdCredential(continuation);
    }

    /** The stored credential's id under the name the EVM history's saves read it by (app.evm.data.saveInternalTransactions): the id their rows carry. */
    default Object currentWalletId(Continuation<? super Integer> continuation) {
        return getIdCredential(continuation);
    }

    Completable updatePin(String hash);

    Flow<Boolean> isBiometricEnabledFlow();

    /**
     * The boolean is the new biometric setting.
     */
    Object setBiometricEnabled(boolean z, Continuation<? super Object> gatewayContinuation1);

    void deleteCredential(UserProfile credentialData);

    Completable updateBalance(String str, BigDecimal balance);
    /** Stores the balance change (its fiat text and percent) through [updateBalance], under the name app.gateway.BalanceRepository calls. */
    default Completable updateBalanceChange(String fiat, BigDecimal percent) {
        return updateBalance(fiat, percent);
    }

    Object setBiometricEnabledSuspend(boolean z, Continuation<? super Object> saveCloudBackupContinuation);

    Object updateUserId(String userId, Continuation<? super Object> saveCloudBackupContinuation);

    Object getAllCredentials(Continuation<? super List<UserProfile>> continuation);

    Object getBackupGoogleStatusFileName(Continuation<? super Object> getCurrentBackupContinuation);

    Object getBackupGoogleStatusSuspend(Continuation<? super Object> googleBackupStatusContinuation);

    Single<Integer> getIdCredentialRx();

    /**
     * The list is raw, so element types are not checked.
     */
    ArrayList<String> getAllUserIds();
}
