package scannermodule

/** The QR scanner graph's module (app.di2.ScannerComponentImpl); nothing reads it yet. */
class ScannerModule
