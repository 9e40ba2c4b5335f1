/*
 * Shows a ban notice built from intent extras: the user name, days left or a permanent-ban text,
 * and the reason. Buttons open the rules page, compose a support email, or raise a confirmation
 * dialog. The dialog answers through the OnConfirmationButtonsClick callbacks. onChange shares or
 * copies the user ID, and onConfirm logs out and restarts at the welcome screen in a cleared task.
 * Every user action first sends a stat event tagged with the current session user ID.
 */
package ru.jaltanor.mobile.ui.activities.registration

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.managers.CookieWrapperManager
import ru.jaltanor.mobile.managers.LoginManager
import ru.jaltanor.mobile.managers.language.LocaleRoutes
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.activities.base.BaseActivity
import ru.jaltanor.mobile.ui.dialogs.recommendations.ConfirmationDialogFragment
import ru.jaltanor.mobile.utils.IntentUtils

class BanActivity : BaseActivity(), ConfirmationDialogFragment.OnConfirmationButtonsClick {

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var cookieWrapperManager: CookieWrapperManager

    /**
     * Read lazily from the intent on first use; the keys must match those written in newInstance.
     */
    private val userName: String? by lazy { intent.getStringExtra("name") }
    /**
     * Defaults to 0 when the extra is absent, which onCreate treats as a permanent ban.
     */
    private val endTs: Long by lazy { intent.getLongExtra("endTs", 0) }
    private val reason: String? by lazy { intent.getStringExtra("reason") }

    private lateinit var tvTitle: TextView
    private lateinit var tvDays: TextView
    private lateinit var tvReason: TextView
    private lateinit var btnRule: Button
    private lateinit var btnSupport: Button
    private lateinit var btnLogout: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        Fotostrana.getAppComponent().inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ban)

        tvTitle = findViewById(R.id.tvTitle)
        tvDays = findViewById(R.id.tvDays)
        tvReason = findViewById(R.id.tvReason)
        btnRule = findViewById(R.id.btnRule)
        btnSupport = findViewById(R.id.btnSupport)
        btnLogout = findViewById(R.id.btnLogout)

        Fotostrana.getStatManager().metricaEventUniversal(
                "view",
                "Ban",
                "Show", FsOapiSession.getInstance().userId
        )

        // Without a name the layout's own title text stays.
        if (userName != null) {
            tvTitle.text = getString(R.string.ban_title, userName)
        }
        if (endTs > 0) {
            // endTs is in epoch seconds; the remaining seconds are cut down to whole days, e.g.
            // 200000 s left gives 2 days and 86399 s gives 0.
            val end = TimeUnit.SECONDS.toDays(endTs - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())).toInt()
            // The plural form is picked by the day count, and the count is also the format
            // argument.
            val daysStr = resources.getQuantityString(R.plurals.day_count, end, end)
            tvDays.text = getString(R.string.ban_left_days, daysStr)
        } else {
            tvDays.text = getText(R.string.ban_left_days_forever)
        }
        if (reason != null)
            tvReason.text = reason

        btnRule.text = getString(R.string.ban_button_rules, getString(R.string.app_name))
        btnRule.setOnClickListener { onRulesClick() }
        btnSupport.setOnClickListener { onSupportClick() }
        btnLogout.setOnClickListener { onLogoutClick() }
    }

    /**
     * Overrides the base class hook to return false for this screen.
     */
    override fun needCheckConfig(): Boolean {
        return false
    }

    private fun onRulesClick() {
        Fotostrana.getStatManager().metricaEventUniversal(
                "view",
                "Ban",
                "Click rules", FsOapiSession.getInstance().userId
        )
        val rulesUrl = LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.TERMS)
        IntentUtils.browseUrl(this, rulesUrl)
    }

    private fun onSupportClick() {
        Fotostrana.getStatManager().metricaEventUniversal(
                "view",
                "Ban",
                "Click support", FsOapiSession.getInstance().userId
        )
        val subject = getString(R.string.ban_support_email_subject)
        // The body carries the app name, a fixed build string and the user ID, so support can
        // identify the account.
        val text = getString(R.string.ban_support_email_text,
                getString(R.string.app_name),
                "3.1.1403-rustore",
                FsOapiSession.getInstance().userId)
        // A toast is shown only when sendEmail reports false.
        if (!IntentUtils.sendEmail(this, "support@mail.example",
                        subject, text)) {
            showToast(R.string.toast_error_email_intent_exception)
        }
    }

    private fun onLogoutClick() {
        Fotostrana.getStatManager().metricaEventUniversal(
                "view",
                "Ban",
                "Click logout", FsOapiSession.getInstance().userId
        )

        // Request code 1515 comes back in onChange and onConfirm; the dialog is shown under the
        // tag "resetConfirm".
        ConfirmationDialogFragment.newInstance(
                getString(R.string.ban_dialog_reset_title),
                getString(R.string.ban_dialog_reset_text),
                getString(R.string.ban_dialog_reset_button_copy),
                getString(R.string.ban_dialog_reset_button_continue),
                true,
                1515
        ).show(supportFragmentManager, "resetConfirm")
    }

    override fun onChange(requestCode: Int) {
        // The text to hand over is the support contact followed by the user ID on a second line.
        val text = "support@mail.example\nID: " + FsOapiSession.getInstance().userId
        Fotostrana.getStatManager().metricaEventUniversal(
                "view",
                "Ban",
                "Dialog",
                "Click save",
                FsOapiSession.getInstance().userId
        )
        // The clipboard copy is tried only if sharing returns false, and the toast appears only if
        // that copy succeeds; a successful share shows nothing.
        if (!IntentUtils.shareText(
                        this,
                        getString(R.string.app_name),
                        text
                ) && copyToClipboard(text)) {
            showToast(R.string.auth_refresh_toast_copied)
        }
    }

    override fun onConfirm(requestCode: Int) {
        Fotostrana.getStatManager().metricaEventUniversal(
                "view",
                "Ban",
                "Dialog",
                "Click logout",
                FsOapiSession.getInstance().userId
        )
        // The session is cleared before the welcome screen starts, so it opens logged out.
        loginManager.logout()
        val loginIntent = Intent(this, WelcomeActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes this activity's task, so back cannot return to the ban
        // screen.
        loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(loginIntent)

        finish()
    }

    /**
     * Returns true only if the clip was set; any exception is swallowed and yields false.
     */
    private fun copyToClipboard(text: String): Boolean {
        var result = false
        try {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("ID", text)
            clipboard.setPrimaryClip(clip)
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    companion object {

        /**
         * Extras are written only for non-null arguments; a missing endTs reads back as 0 and a
         * missing name leaves the default title.
         */
        @JvmOverloads
        fun newInstance(context: Context, userName: String?, endTs: Long?, reason: String?): Intent {
            val intent = Intent(context, BanActivity::class.java)
            if (userName != null)
                intent.putExtra("name", userName)
            if (endTs != null)
                intent.putExtra("endTs", endTs)
            if (reason != null)
                intent.putExtra("reason", reason)
            return intent
        }
    }
}
