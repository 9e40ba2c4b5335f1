/*
 * Stand-in for com.google.firebase.ktx.Firebase (Firebase common ktx): the receiver of the ktx
 * accessors (see com.google.firebase.remoteconfig.ktx).
 */
package com.google.firebase.ktx

object Firebase
