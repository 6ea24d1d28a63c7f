package camera

/** The QR scanner's camera (app.di2.ScannerComponentImpl); nothing reads it yet. */
class CameraController
