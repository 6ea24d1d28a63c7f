package app.base4;

import wrapper.BaseWrapper;

import deps.WrappedContext;

/**
 * Adds no behaviour of its own; every call goes to BaseWrapper.
 */
public final class ContextWrapper extends BaseWrapper {
    public ContextWrapper(WrappedContext context) {
        super(context);
    }
}
