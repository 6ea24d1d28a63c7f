package app.browser

/** What the in-app browser shows: a web page, a page that scans QR codes (camera), or a dapp (microphone). */
enum class BrowserMode {
    URL,
    QR,
    DAPP,
}
