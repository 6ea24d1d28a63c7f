package backup.drive;

@jo.e_2(c = "io.sampleapp.backup.data.BackupStorageDataGateway", f = "BackupStorageDataGateway.kt", l = 83, m = "getCloudBackupsList")
public final class GetCloudBackupsListContinuation extends jo.c_2 {
    public Object result;
    public int label;
    public final BackupStorageDataGateway gateway;

    public GetCloudBackupsListContinuation(BackupStorageDataGateway gateway, jo.c_2 continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit distinguishes a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.getCloudBackupsList(this);
    }
}
