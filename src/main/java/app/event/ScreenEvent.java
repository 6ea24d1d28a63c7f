package app.event;

/**
 * Screen lifecycle signals; each subtype is used through its one shared INSTANCE.
 */
public abstract class ScreenEvent extends UiEvent {

    public static final class Resumed extends ScreenEvent {
        public static final Resumed INSTANCE = new Resumed();
    }

    public static final class Paused extends ScreenEvent {
        public static final Paused INSTANCE = new Paused();
    }

    public static final class Stopped extends ScreenEvent {
        public static final Stopped INSTANCE = new Stopped();
    }

    /** The screen's header action (app.alertsettings.ui.DialogClickListener kind 0 sends it to the alerts list's model). */
    public static final class Action extends ScreenEvent {
        public static final Action INSTANCE = new Action();
    }
}
