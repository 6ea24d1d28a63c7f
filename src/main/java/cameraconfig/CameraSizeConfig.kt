package cameraconfig

/** A one-value step of the camera screen (app.support2.CameraSizeConfig is one; app.wallet8.DelegatingListener kind 0 runs it). */
typealias CameraSizeConfig = (Any?) -> Any?
