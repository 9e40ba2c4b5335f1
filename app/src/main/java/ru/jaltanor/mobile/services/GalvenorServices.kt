/*
 * Builds, on each call, a two-item list of push services: GalvenorFirebase, then GalvenorHuawei.
 */
package ru.jaltanor.mobile.services

import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.galvenor_huawei.GalvenorHuawei
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

object GalvenorServices { fun list(): List<GalvenorPushService> = listOf(GalvenorFirebase, GalvenorHuawei) }
