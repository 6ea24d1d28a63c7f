package app.elneren.confirm

import javax.inject.Inject

/**
 * The paper wallet confirm dialog's mapper, injected into WpConfirmViewModel; the dialog's states are built by its step
 * classes (ConfirmStateBuilder and the handlers), so the model reads no member of it.
 */
class WpConfirmMapper @Inject constructor()
