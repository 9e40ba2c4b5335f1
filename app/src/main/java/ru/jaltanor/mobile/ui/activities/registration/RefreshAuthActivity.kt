/*
 * Shows a restore screen for a user whose authorization was lost. onCreate injects dependencies,
 * binds the four views and records an open metric. If both stored rl_user_id and rl_password
 * values exist, it also opens MainWebViewActivity on a login URL built from them. In both cases
 * showUi fills the ID and support texts and wires the click handlers. The create button opens a
 * ConfirmationDialogFragment whose buttons call back into onChange (share or copy the ID) or
 * onConfirm (log out and restart at WelcomeActivity), the same exit that the login button takes.
 */
package ru.jaltanor.mobile.ui.activities.registration

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import javax.inject.Inject

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setTextHtml
import ru.jaltanor.mobile.api.oapi.FsOapiRequest
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.managers.LoginManager
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.activities.base.BaseActivity
import ru.jaltanor.mobile.ui.dialogs.recommendations.ConfirmationDialogFragment
import ru.jaltanor.mobile.utils.IntentUtils
import ru.jaltanor.mobile.utils.SharedPrefs

class RefreshAuthActivity : BaseActivity(), ConfirmationDialogFragment.OnConfirmationButtonsClick {

    /**
     * All four views are lateinit and are bound in onCreate before showUi wires them, so touching
     * them earlier throws.
     */
    private lateinit var tvId: TextView
    private lateinit var tvSupport: TextView
    private lateinit var btnCreate: Button
    private lateinit var btnLogin: Button
    /**
     * Set by the inject call at the start of onCreate; the logout paths use it.
     */
    @Inject
    lateinit var loginManager: LoginManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so loginManager is set before any handler can use it.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_refresh)

        tvSupport = findViewById(R.id.tvSupport)
        tvId = findViewById(R.id.tvUserId)
        btnCreate = findViewById(R.id.btnCreate)
        btnLogin = findViewById(R.id.btnLogin)
        
        Fotostrana.getStatManager().metricaEventUniversal("view", "Auth restore", "Open", FsOapiSession.getInstance().userId)
        // Both values must be non-null to take the restore branch; if either is missing, only the
        // info screen is shown.
        val rlUserId = SharedPrefs.getInstance().getString("rl_user_id")
        val rlPasswordHash = SharedPrefs.getInstance().getString("rl_password")
        // On this branch the web view opens on top and showUi still fills the views, so the screen
        // is usable when the user comes back.
        if (rlUserId != null && rlPasswordHash != null) {
            Fotostrana.getStatManager().metricaEventUniversal("view", "Auth restore", "Restore with RL", FsOapiSession.getInstance().userId)
            // Uri.encode percent-escapes each value, so an '&' or '=' inside the hash cannot break
            // the query; for example "a&b" is sent as "a%26b".
            val uri = "/external/?client_id=YOUR_CLIENT_ID&response_type=token&v=2&type=9&session[rl_user_id]=${Uri.encode(rlUserId)}&session[rl_password]=${Uri.encode(rlPasswordHash)}"
            val browserIntent = Intent(this, MainWebViewActivity::class.java)
            // The full address is the OAuth base from FsOapiRequest followed by this path and
            // query.
            browserIntent.putExtra("ru.jaltanor.m.EXTRA_URL", FsOapiRequest.getOauthUrl() + uri)
            startActivity(browserIntent)
            showUi()
        } else {
            Fotostrana.getStatManager().metricaEventUniversal("view", "Auth restore", "Show restore info", FsOapiSession.getInstance().userId)
            showUi()
        }
    }

    private fun showUi() {
        val userId = FsOapiSession.getInstance().userId
        // A null session userId picks the generic message; otherwise the ID is formatted into the
        // message string.
        val messageId = if (userId == null) getString(R.string.auth_refresh_message_id_undefined) else getString(R.string.auth_refresh_message_id, userId)
        tvId.setTextHtml(messageId)
        tvSupport.setTextHtml(getString(R.string.auth_refresh_message, "support@app.example"))

        tvSupport.setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal("view", "Auth restore", "Click email", FsOapiSession.getInstance().userId)
            sendEmail()
        }
        tvId.setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal("view", "Auth restore", "Click copy ID", FsOapiSession.getInstance().userId)
            // This copies the whole displayed text of tvId, which is the formatted message and not
            // only the bare ID.
            if (copyToClipboard(tvId.text.toString())) {
                showToast(R.string.auth_refresh_toast_copied)
            } else {
                showToast(R.string.auth_refresh_toast_copу_error)
            }
        }

        btnCreate.setOnClickListener {
            // The action runs before the metric; finish() in the login path does not stop this
            // block, so the metric is still logged.
            onCreateClick()
            Fotostrana.getStatManager().metricaEventUniversal("view", "Auth restore", "Click create", FsOapiSession.getInstance().userId)
        }

        btnLogin.setOnClickListener {
            onLoginClick()
            Fotostrana.getStatManager().metricaEventUniversal("view", "Auth restore", "Click login", FsOapiSession.getInstance().userId)
        }
    }

    private fun onLoginClick() {
        // Logout comes before the restart. CLEAR_TASK with NEW_TASK drops this screen and
        // everything below it, so Back cannot return here.
        loginManager.logout()

        val intent = Intent(this, WelcomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun sendEmail() {
        val subject = getString(R.string.auth_refresh_support_email_subject)
        // The body is formatted from the app name, a fixed build label and the session userId. A
        // null userId is printed by string formatting as "null".
        val text = getString(R.string.auth_refresh_support_email_text, getString(R.string.app_name), "3.1.1403-rustore", FsOapiSession.getInstance().userId)
        // If IntentUtils.sendEmail reports failure, a toast tells the user.
        if (!IntentUtils.sendEmail(this, "support@app.example", subject, text)) {
            showToast(R.string.toast_error_email_intent_exception)
        }
    }

    private fun onCreateClick() {
        // Neither onChange nor onConfirm reads requestCode, so the 1515 passed here does not
        // change which handler runs.
        val dialog = ConfirmationDialogFragment.newInstance(
            getString(R.string.auth_refresh_dialog_reset_title),
            getString(R.string.auth_refresh_dialog_reset_text),
            getString(R.string.auth_refresh_dialog_reset_button_copy),
            getString(R.string.auth_refresh_dialog_reset_button_continue),
            true,
            1515
        )
        dialog.show(supportFragmentManager, "resetConfirm")
    }

    private fun copyToClipboard(text: String): Boolean {
        // Any exception thrown while getting the clipboard or setting the clip becomes false, and
        // callers show an error toast instead of crashing.
        return try {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("ID", text))
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Builds a text from the support address and the displayed ID message. It tries a share sheet
     * first and falls back to the clipboard only when sharing reports failure.
     */
    override fun onChange(requestCode: Int) {
        val message = "support@app.example\n${tvId.text}"

        Fotostrana.getStatManager().metricaEventUniversal("view", "Auth restore", "Dialog", "Click save", FsOapiSession.getInstance().userId)
        if (!IntentUtils.shareText(this, getString(R.string.app_name), message)) {
            if (copyToClipboard(message)) {
                showToast(R.string.auth_refresh_toast_copied)
            } else {
                showToast(R.string.auth_refresh_toast_copу_error)
            }
        }
    }

    /**
     * Logs the metric, then follows the same logout-and-restart sequence as onLoginClick.
     */
    override fun onConfirm(requestCode: Int) {
        Fotostrana.getStatManager().metricaEventUniversal("view", "Auth restore", "Dialog", "Click continue", FsOapiSession.getInstance().userId)

        loginManager.logout()

        val intent = Intent(this, WelcomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Overrides the base-class hook to return false for this screen.
     */
    override fun needCheckConfig() = false
}
