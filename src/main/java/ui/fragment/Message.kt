package ui.fragment

/**
 * Something a screen hands up to whoever can handle it (`handleMessage(message)`): a screen to
 * open, a UI event.
 */
interface Message
