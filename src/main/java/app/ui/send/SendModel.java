package app.ui.send;

/**
 * The send dialog's model that an app.model5.ModelInstaller supplies with its presenter; no built caller reads a
 * member of it yet (the installer that sets the presenter, DefaultModelInstaller, waits on its component).
 */
public final class SendModel {
}
