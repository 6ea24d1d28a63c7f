package backup.drive;

@jo.e_2(c = "io.sampleapp.backup.data.BackupStorageDataGateway", f = "BackupStorageDataGateway.kt", l = {91, 94, 95, 98}, m = "getCurrentBackup")
public final class GetCurrentBackupContinuation extends jo.c_2 {
    public int label;
    public BackupStorageDataGateway cachedGateway;
    public Object result;
    public final BackupStorageDataGateway gateway;

    public GetCurrentBackupContinuation(BackupStorageDataGateway gateway, jo.c_2 continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagged as a resume so the saved label decides where execution continues.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.getCurrentBackup(this);
    }
}
