package swap;

import io.reactivex.rxjava3.functions.Action;

public final class ReleaseRunnable implements Action {
    public final SwapViewModel viewModel;

    public ReleaseRunnable(SwapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Does the same as RefreshStateRunnable.
        SwapViewModel.clearSubject(this.viewModel, this.viewModel.walletSubject);
    }
}
