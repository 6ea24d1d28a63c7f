package scannerdi

import app.di2.ScannerChildComponent
import scanner.ScannerFragment

/** The QR scanner's graph (app.di2.ScannerComponentImpl): it fills the scanner and makes its child graph. */
interface ScannerComponent {
    fun childComponent(): ScannerChildComponent

    fun inject(scannerFragment: ScannerFragment)
}
