/*
 * StreamToSingle under the name this package's importers use (operators.StreamToSingle).
 */
package app.flowable

typealias FirstOrErrorSingle<T> = operators.StreamToSingle<T>
