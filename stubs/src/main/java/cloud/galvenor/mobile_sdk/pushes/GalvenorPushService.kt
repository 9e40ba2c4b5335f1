/*
 * Stand-in for cloud.galvenor.mobile_sdk.pushes.GalvenorPushService (see
 * cloud.galvenor.mobile_sdk.Galvenor): a push provider Galvenor sends through.
 */
package cloud.galvenor.mobile_sdk.pushes

interface GalvenorPushService {
    val tag: String
}
