package camera

import android.hardware.camera2.CameraManager

/** The camera manager's availability callbacks as app.wallet.send2.RunnableTask reaches them. */
object CameraAccess {
    /** Wraps an availability [callback]; RunnableTask's last kind tells it that camera access priorities changed. */
    class AvailabilityWrapper(@JvmField val callback: CameraManager.AvailabilityCallback)
}
