/*
 * Stand-in for cloud.galvenor.galvenor_huawei.GalvenorHuawei (see
 * cloud.galvenor.mobile_sdk.Galvenor): pushes through Huawei's push kit.
 */
package cloud.galvenor.galvenor_huawei

import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

object GalvenorHuawei : GalvenorPushService {
    override val tag = "HCM"
}
