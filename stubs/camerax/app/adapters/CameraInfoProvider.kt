// Stand-in for CameraX's camera runtime object (CameraX is not served, and Robolectric has no camera): the camera
// provider (app.wallet8.CameraManager) holds it once initialised (app.support2.CameraSizeConfig kind 2). No member is read.
package app.adapters

class CameraInfoProvider
