package swap;

import io.reactivex.rxjava3.functions.Action;

public final class RefreshRunnable implements Action {
    public final SwapViewModel viewModel;

    public RefreshRunnable(SwapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Updates state from gasFeeSubject with null and false; the final argument is 6.
        SwapViewModel.updateState(this.viewModel, this.viewModel.gasFeeSubject, null, false, 6);
    }
}
