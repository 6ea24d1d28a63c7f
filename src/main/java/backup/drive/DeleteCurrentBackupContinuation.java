package backup.drive;

@jo.e_2(c = "io.sampleapp.backup.data.BackupStorageDataGateway", f = "BackupStorageDataGateway.kt", l = {134, 135}, m = "deleteCurrentBackup")
public final class DeleteCurrentBackupContinuation extends jo.c_2 {
    public int label;
    public BackupStorageDataGateway cachedGateway;
    public Object result;
    public final BackupStorageDataGateway gateway;

    public DeleteCurrentBackupContinuation(BackupStorageDataGateway gateway, jo.c_2 continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so the method reads its saved state
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.deleteCurrentBackup(this);
    }
}
