/*
 * Contract for a host that can be dismissed and that reports whether cancelling is allowed.
 */
package app.callbacks5;

public interface PresenterHost {
    public abstract boolean isCancelable();

    public abstract void dismiss();
}
