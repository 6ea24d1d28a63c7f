package viewmodels;

import collectors.Collector;

/**
 * A view model with the collector installed into it (security.setup.SetupHelper.install); none
 * until one is installed.
 */
public class FeeViewModel {
    public Collector collector;
}
