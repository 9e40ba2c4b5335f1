/*
 * Stand-in for cloud.galvenor.galvenor_firebase.GalvenorFirebase (see
 * cloud.galvenor.mobile_sdk.Galvenor): pushes through Firebase.
 */
package cloud.galvenor.galvenor_firebase

import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

object GalvenorFirebase : GalvenorPushService {
    override val tag = "FCM"
}
