package cameramodule

import camera.CameraController
import dagger.internal.Factory

/** The QR scanner graph's Dagger factory of its camera controller (app.di2.ScannerComponentImpl); nothing reads it yet. */
class CameraControllerFactory(val module: scannermodule.ScannerModule, val kind: Int) : Factory<CameraController> {
    override fun get(): CameraController = CameraController()
}
