package swap;

import io.reactivex.rxjava3.functions.Action;

public final class RefreshItemsRunnable implements Action {
    public final SwapViewModel viewModel;

    public RefreshItemsRunnable(SwapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Clears the view model's asset subject.
        SwapViewModel.clearSubject(this.viewModel, this.viewModel.assetSubject);
    }
}
