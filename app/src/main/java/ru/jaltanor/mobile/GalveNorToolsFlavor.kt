package ru.jaltanor.mobile

import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

class GalveNorToolsFlavor {
    companion object {
        fun getPushServices(): List<GalvenorPushService> {
            // Firebase is the only push service handed to Galvenor here.
            return listOf(GalvenorFirebase)
        }
    }
}
