package throwables

/**
 * A Dagger module of the first commit: its provides method is factories.AppFactory kind 0 (the toast notifier of the
 * system messages); the module holds nothing.
 */
class ThrowableSuppressor
