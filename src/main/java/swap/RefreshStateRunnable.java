package swap;

import io.reactivex.rxjava3.functions.Action;

public final class RefreshStateRunnable implements Action {
    public final SwapViewModel viewModel;

    public RefreshStateRunnable(SwapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        SwapViewModel.clearSubject(this.viewModel, this.viewModel.walletSubject);
    }
}
