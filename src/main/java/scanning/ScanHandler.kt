package scanning

/** What the QR scanner does with a scanned code (app.di2.ScannerComponentImpl); nothing reads it yet. */
class ScanHandler
