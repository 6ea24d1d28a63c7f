/*
 * One function type serves two unrelated receivers. Each public constructor fixes mode and
 * receiver together, and invoke casts both its argument and the receiver according to mode, so a
 * mismatched argument makes the cast throw.
 */
package app.ui2

import sessions.SessionAdapter

// Mode 0 switches the torch of the scanner screen, mode 1 submits a list to the adapter.
class ScannerCallback private constructor(
    @JvmField
    val mode: Int,
    @JvmField
    val receiver: Any
) : Function1<Any?, Unit> {
    constructor(fragment: QrScanFragment) : this(0, fragment)

    constructor(adapter: SessionAdapter) : this(1, adapter)

    /**
     * Any mode other than 0 falls through to the list branch; only the private constructor can set
     * mode.
     */
    override fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                val enabled = p0 as Boolean
                val self = receiver as QrScanFragment
                // The icon is swapped even when no camera is bound; the torch is switched only
                // when cameraManager and the active camera's torch control are both non-null.
                val icon = if (enabled) 2131231148 else 2131231147
                self.binding.ivFlash.setImageResource(icon)
                val controller = self.cameraManager
                if (controller != null) {
                    val torchControl = controller.activeCamera.torchControl
                    if (torchControl != null) {
                        torchControl.enableTorch(enabled)
                    }
                }
            }
            else -> {
                val items = p0 as List<*>
                (receiver as SessionAdapter).submitList(items as List<app.list.LoadingItemModel>)
            }
        }
    }
}
