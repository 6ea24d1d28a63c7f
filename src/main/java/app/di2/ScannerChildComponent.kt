package app.di2

/** The child graph of the QR scanner's graph (ScannerComponentImpl.childComponent): its kind, the root and its parent. */
class ScannerChildComponent(kind: Int, appComponent: AppComponent, parent: ScannerComponentImpl)
