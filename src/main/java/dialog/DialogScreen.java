package dialog;

import app.base.BasePresenter;

import app.util.FlowCollector2;
import app.util.MutableFeeState;

public class DialogScreen extends BasePresenter {
    /**
     * Flag 7 makes the collector use its defaults in place of the two null arguments.
     */
    public final MutableFeeState delegate = FlowCollector2.create(this, null, null, 7);
}
