package backup.drive;

import app.encoding3.EncodingException;

@jo.e_2(c = "io.sampleapp.backup.data.BackupStorageDataGateway", f = "BackupStorageDataGateway.kt", l = 39, m = "getUserEntropy")
public final class GetUserEntropyContinuation extends jo.c_2 {
    public Object result;
    public int label;
    public final BackupStorageDataGateway gateway;

    public GetUserEntropyContinuation(BackupStorageDataGateway gateway, jo.c_2 continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws EncodingException {
        this.result = obj;
        // The high bit marks this as a resume, not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.getUserEntropy(this);
    }
}
