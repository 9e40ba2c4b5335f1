/*
 * Handles a billing deep link by reading the query of the incoming URI. An exact success or error
 * status shows a long, top-aligned custom toast, and the activity closes itself in every case.
 * Each toast helper inflates its own layout and hides any text view whose text is null or empty.
 */
package ru.jaltanor.mobile.ui.activities

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ru.jaltanor.mobile.R
import timber.log.Timber

class BillingDeeplinksActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data: Uri? = intent.data
        Timber.tag("DeeplinksActivity").d(data?.query)
        // The match is on the whole query string. Extra parameters or another order (e.g.
        // "status=success&x=1") fall to else and close without a toast, as does a null URI or
        // query.
        when(data?.query) {
            "status=success" -> {
                showSuccess(getString(R.string.billing_toast_success))
                finish()
            }
            "status=error" -> {
                showError(getString(R.string.billing_toast_error))
                finish()
            }
            else -> finish()
        }
    }

    /**
     * onCreate passes only a title, so text keeps its null default and tvText stays hidden.
     */
    private fun showSuccess(title: String? = null, text: String? = null) {
        val layoutInflater: LayoutInflater = layoutInflater
        val layout = layoutInflater.inflate(R.layout.toast_styled, null)
        val tvTitle = layout.findViewById<TextView>(R.id.tvTitle)
        val tvText = layout.findViewById<TextView>(R.id.tvText)
        tvTitle.text = title
        tvText.text = text

        tvTitle.visibility =  if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        tvText.visibility =  if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE

        val toast = Toast(this)
        toast.setGravity( Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    private fun showError(text: String?) {
        val layoutInflater = layoutInflater
        val layout = layoutInflater.inflate(R.layout.toast_styled_error, null)
        val tvText: TextView = layout.findViewById(R.id.tvText)
        tvText.text = text

        tvText.visibility =  if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE

        val toast = Toast(this)
        toast.setGravity(
            Gravity.TOP or Gravity.FILL_HORIZONTAL,
            0,
            0
        )
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }
}
