package security.setup;

import collectors.Collector;
import viewmodels.FeeViewModel;

/**
 * Installs a view model's collector (BigIntegerBinder.installDefaults gives it a new default one).
 */
public final class SetupHelper {
    private SetupHelper() {
    }

    /** The collector replaces any the view model held before. */
    public static void install(FeeViewModel viewModel, Collector collector) {
        viewModel.collector = collector;
    }
}
