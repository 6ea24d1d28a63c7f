/*
 * Continuation for the mnemonic backup status lookup. It stores the resume value and label, and
 * resumes through BackupStatesKt.getMnemonicBackupStatus with the repository's credential DAO and
 * itself.
 */
package app.gateway;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "io.noone.androidwallet.data.gateway.CredentialGateway", f = "CredentialGateway.kt", l = {133}, m = "sus_getMnemonicBackupStatus")
public final class MnemonicBackupStatusContinuation extends ContinuationImpl {
    public final WalletRepository gateway;
    public Object result;
    public int label;

    public MnemonicBackupStatusContinuation(WalletRepository walletRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.gateway = walletRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The DAO is fetched from the repository again on every resumption; it is not stored in
        // this object.
        return backup2.BackupStatesKt.getMnemonicBackupStatus(this.gateway.getCredentialDao(), this);
    }
}
