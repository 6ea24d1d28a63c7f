package app.send

/**
 * The send form's Dagger module of the first commit: it provides the form's state holder (app.exchange4.SendState;
 * app.gateway.SwitchModuleProvider kind 2); the module itself holds nothing.
 */
class SendStateModule
