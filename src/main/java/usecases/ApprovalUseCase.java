package usecases;

/** Approves a token for a swap; handed out by the swap graph (app.component3.AppComponent): swap.ReceiveExchangeInteractor. */
public interface ApprovalUseCase extends swap.ApproveInteractor {
}
