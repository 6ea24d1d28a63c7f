/*
 * Names app.rx.ObservableUtil, whose firstValue and asObservable serve relays, RelaySingles.
 */
package app.relayrx

typealias RelaySingles = app.rx.ObservableUtil
