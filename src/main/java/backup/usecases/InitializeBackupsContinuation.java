package backup.usecases;

import backup.setup.InitializeBackupsUseCase;

import jo.c_2;
import jo.e_2;

/* compiled from: InitializeBackupsUseCase.kt */
@e_2(c = "io.noone.backup.domain.usecases.InitializeBackupsUseCase", f = "InitializeBackupsUseCase.kt", l = {17, 18}, m = "authenticateGoogleDrive")
public final class InitializeBackupsContinuation extends c_2 {
    public int label;
    public Object result;
    public InitializeBackupsUseCase L$0;
    public final InitializeBackupsUseCase this$0;

    public InitializeBackupsContinuation(InitializeBackupsUseCase initializeBackupsUseCase, c_2 completion) {
        super(completion);
        this.this$0 = initializeBackupsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption so authenticateGoogleDrive continues from the saved
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.authenticateGoogleDrive(this);
    }
}
