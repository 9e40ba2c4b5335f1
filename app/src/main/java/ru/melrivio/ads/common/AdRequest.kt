/*
 * Ad request made of a placement id plus targeting, built through Builder; unset location, gender
 * and age stay null in AdParams.
 */
package ru.melrivio.ads.common

import android.location.Location
import ru.melrivio.mediation.AdParams

class AdRequest private constructor(
    internal val placementId: Int,
    internal val adParams: AdParams
) {

    enum class Gender {
        FEMALE, MALE
    }

    class Builder(private val placementId: Int) {
        private var location: Location? = null
        private var gender: Gender? = null
        private var age: Int? = null

        /**
         * Each call makes a new request from the current values, so one builder can produce
         * several requests.
         */
        fun build() = AdRequest(placementId, AdParams(location, gender, age))

        fun setGender(gender: Gender): Builder {
            this.gender = gender
            return this
        }

        fun setAge(age: Int): Builder {
            this.age = age
            return this
        }

        fun setLocation(location: Location): Builder {
            this.location = location
            return this
        }
    }
}
