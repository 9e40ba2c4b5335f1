/*
 * Defines the outcomes the dark night chat screen can report back, as Parcelable values that
 * intent() puts into a result intent for NightChatDarkChatContract to read. Exit, BackToStart and
 * ReturnToSearch are singletons whose parcel holds one placeholder int; their creators read that
 * int and return the same object. Banned carries an optional string, and AvatarModeration carries
 * a UserPhotoStatus stored by its enum name. Each creator reads its fields back in the order
 * writeToParcel wrote them.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.dark

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import ru.jaltanor.mobile.models.UserPhotoStatus

sealed interface NightChatDarkChatContractResult : Parcelable {
    object Exit : NightChatDarkChatContractResult {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A single int is the whole payload, and createFromParcel consumes it so that writing
            // and reading stay in step.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Exit> {
            override fun createFromParcel(parcel: Parcel): Exit {
                parcel.readInt()
                return Exit
            }

            override fun newArray(size: Int): Array<Exit?> {
                return arrayOfNulls(size)
            }
        }
    }

    object BackToStart : NightChatDarkChatContractResult {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<BackToStart> {
            override fun createFromParcel(parcel: Parcel): BackToStart {
                parcel.readInt()
                return BackToStart
            }

            override fun newArray(size: Int): Array<BackToStart?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ReturnToSearch : NightChatDarkChatContractResult {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReturnToSearch> {
            override fun createFromParcel(parcel: Parcel): ReturnToSearch {
                parcel.readInt()
                return ReturnToSearch
            }

            override fun newArray(size: Int): Array<ReturnToSearch?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * date may be null, and writeString and readString carry null through, so Banned() round-trips
     * as Banned(null).
     */
    data class Banned(val date: String? = null) : NightChatDarkChatContractResult {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(date)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Banned> {
                override fun createFromParcel(parcel: Parcel): Banned {
                    return Banned(parcel.readString())
                }

                override fun newArray(size: Int): Array<Banned?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class AvatarModeration(val photoStatus: UserPhotoStatus) : NightChatDarkChatContractResult {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The enum is stored by name and rebuilt with valueOf, so renaming a UserPhotoStatus
            // constant changes which stored names the reader accepts.
            parcel.writeString(photoStatus.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AvatarModeration> {
                override fun createFromParcel(parcel: Parcel): AvatarModeration {
                    return AvatarModeration(
                        photoStatus = UserPhotoStatus.valueOf(parcel.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<AvatarModeration?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Wraps this result as an extra in a new intent, which the contract's parseResult unpacks when
     * the result code is RESULT_OK.
     */
    fun intent(): Intent {
        // Same key that NightChatDarkChatContract reads the result from
        return Intent().putExtra("RESULT_DATA", this)
    }
}
