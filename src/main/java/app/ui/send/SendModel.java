package app.ui.send;

/**
 * The send dialog's model that an app.model5.ModelInstaller supplies with its presenter (DefaultModelInstaller sets it).
 */
public final class SendModel {
    public SendPresenter presenter;
}
