/*
 * Open base activity for pack screens. It calls hideSystemBars before handing off to the standard
 * AppCompatActivity onCreate.
 */
package ru.jaltanor.mobile._new.ui.packs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class PackBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        hideSystemBars()
        super.onCreate(savedInstanceState)
    }

    private fun hideSystemBars() {
    }

}
