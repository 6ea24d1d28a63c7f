/*
 * Empty final class with no fields, methods or declared constructor.
 */
package app.sign.usecase;

public final class SignEngineStub {}
