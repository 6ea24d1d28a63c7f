/*
 * A read-write slot for one value whose type extends ActionUtils.
 */
package binding;

public interface ValueHolder<PM extends ActionUtils> {
    void setValue(PM loadingProgress);
    PM getValue();
}
