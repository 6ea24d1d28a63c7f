package swap;

import io.reactivex.rxjava3.functions.Action;

public final class ReloadRunnable implements Action {
    public final SwapViewModel viewModel;

    public ReloadRunnable(SwapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Same update as RefreshRunnable except the final argument is 2.
        SwapViewModel.updateState(this.viewModel, this.viewModel.gasFeeSubject, null, false, 2);
    }
}
