package app.history2;

/**
 * An action that can compare itself with another action and can be run.
 */
public abstract class BaseAction {
    public abstract boolean matches(BaseAction other);

    public abstract void apply();

    /** How the chips list shows the action: every action is a chip. */
    public ActionViewType getViewType() {
        return ActionViewType.ACTION;
    }
}
