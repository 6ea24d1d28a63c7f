package backup.drive;

@jo.e_2(c = "io.sampleapp.backup.data.GoogleDriveDataGateway", f = "GoogleDriveDataGateway.kt", l = 252, m = "getOrCreateFolderId")
public final class GetOrCreateFolderIdContinuation extends jo.c_2 {
    public Object result;
    public int label;
    public final GoogleDriveDataGateway gateway;

    public GetOrCreateFolderIdContinuation(GoogleDriveDataGateway gateway, jo.c_2 continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The gateway is passed explicitly because the method is static.
        return GoogleDriveDataGateway.getOrCreateFolderId(this.gateway, this);
    }
}
