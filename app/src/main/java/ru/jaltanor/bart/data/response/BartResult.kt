/*
 * Turns a numeric result code from the server into one of a fixed set of singleton results, each
 * carrying its code and a readable name; from compares the input with each object's code in turn.
 */
package ru.jaltanor.bart.data.response

sealed class BartResult(val code: Int, val message: String) {
    companion object {
        /**
         * A null code, or one outside 0..16 such as 17 or -5, yields Unknown; -1 also lands on
         * Unknown, but through else, since Unknown has no branch.
         */
        fun from(code: Int?) = when (code) {
            BartResult.NoError.code -> NoError
            BartResult.ServiceAlreadyExist.code -> ServiceAlreadyExist
            BartResult.RoomAlreadyExist.code -> RoomAlreadyExist
            BartResult.RoomsCountLimitReached.code -> RoomsCountLimitReached
            BartResult.MissedService.code -> MissedService
            BartResult.MissedRoom.code -> MissedRoom
            BartResult.MissedUser.code -> MissedUser
            BartResult.MissedMessage.code -> MissedMessage
            BartResult.UserIsAlreadyJoined.code -> UserIsAlreadyJoined
            BartResult.UserIsAlreadyBanned.code -> UserIsAlreadyBanned
            BartResult.UserIsNotBanned.code -> UserIsNotBanned
            BartResult.UserIsBanned.code -> UserIsBanned
            BartResult.UserIsNotOnline.code -> UserIsNotOnline
            BartResult.AccessDenied.code -> AccessDenied
            BartResult.UserIsAlreadyAdded.code -> UserIsAlreadyAdded
            BartResult.UndefinedRoomType.code -> UndefinedRoomType
            BartResult.Exception.code -> BartResult.Exception
            else -> Unknown
        }
    }

    /**
     * Unknown's code -1 is never matched by value in from, so Unknown comes back only through the
     * fallback branch.
     */
    object Unknown : BartResult(-1, "Unknown")
    /**
     * Codes run from 0 to 16 without gaps; a new result needs both an object here and a branch in
     * from, or its code decodes as Unknown.
     */
    object NoError : BartResult(0, "NoError")
    object ServiceAlreadyExist : BartResult(1, "ServiceAlreadyExist")
    object RoomAlreadyExist : BartResult(2, "RoomAlreadyExist")
    object RoomsCountLimitReached : BartResult(3, "RoomsCountLimitReached")
    object MissedService : BartResult(4, "MissedService")
    object MissedRoom : BartResult(5, "MissedRoom")
    object MissedUser : BartResult(6, "MissedUser")
    object MissedMessage : BartResult(7, "MissedMessage")
    object UserIsAlreadyJoined : BartResult(8, "UserIsAlreadyJoined")
    object UserIsAlreadyBanned : BartResult(9, "UserIsAlreadyBanned")
    object UserIsNotBanned : BartResult(10, "UserIsNotBanned")
    object UserIsBanned : BartResult(11, "UserIsBanned")
    object UserIsNotOnline : BartResult(12, "UserIsNotOnline")
    object AccessDenied : BartResult(13, "AccessDenied")
    object UserIsAlreadyAdded : BartResult(14, "UserIsAlreadyAdded")
    object UndefinedRoomType : BartResult(15, "UndefinedRoomType")
    object Exception : BartResult(16, "Exception")
}
