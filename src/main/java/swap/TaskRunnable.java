package swap;

import io.reactivex.rxjava3.functions.Action;
import app.wallet.balance.GetAddressesUseCase;

/**
 * Shared action whose kind chooses both how target is cast and what runs.
 */
public final class TaskRunnable implements Action {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            {
                SwapViewModel viewModel = (SwapViewModel) this.target;
                SwapViewModel.clearSubject(viewModel, viewModel.assetSubject);
                break;
            }
            default:
            {
                GetAddressesUseCase getAddressesUseCase = (GetAddressesUseCase) this.target;
                getAddressesUseCase.sendConfigUseCase.invoke();
                break;
            }
        }
    }
}
