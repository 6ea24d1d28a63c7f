package send

/** The QR scanner's code parser (app.di2.ScannerComponentImpl); nothing reads it yet. */
class QrParser
