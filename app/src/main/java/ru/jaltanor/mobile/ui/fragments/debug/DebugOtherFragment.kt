/*
 * A debug screen that shows toggles and buttons for test settings. The layout's views are bound to
 * lateinit fields in onCreateView, so initUi can only run after that, which is why it is called
 * from onViewCreated. initUi first reads the current state from the cookie string and from static
 * flags on DebugSettingsNewActivity, and only then attaches listeners. The two PHP checkboxes
 * write a cookie to two hosts and flush it. The other three checkboxes flip those static flags
 * directly. The buttons open other debug activities, reset ad consent and restart the process,
 * save and share logs, or open a language dialog.
 */
package ru.jaltanor.mobile.ui.fragments.debug

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast
import com.jakewharton.processphoenix.ProcessPhoenix
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.utils.LogSaver
import ru.jaltanor.mobile._new.ui.packs.PacksDebugActivity
import ru.jaltanor.mobile.fsAd.AdmobConsent
import ru.jaltanor.mobile.managers.CookieWrapperManager
import ru.jaltanor.mobile.managers.language.LocaleManager
import ru.jaltanor.mobile.ui.activities.debug.DebugAdvActivity
import ru.jaltanor.mobile.ui.activities.debug.DebugAutoGenMessagesActivity
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment

class DebugOtherFragment : BaseFragment() {
    @Inject
    lateinit var cookieWrapper: CookieWrapperManager
    private lateinit var chbPhp73: CheckBox
    private lateinit var chbPhp8: CheckBox
    private lateinit var chbLikeMutual: CheckBox
    private lateinit var chbLikeChat: CheckBox
    private lateinit var chbMeetings: CheckBox

    private lateinit var btnAutoGenMessages: Button
    private lateinit var btnPacks: Button
    private lateinit var btnAdvAdmin: Button
    private lateinit var btnAdmobConsent: Button
    private lateinit var btnLogsShare: Button
    private lateinit var btnChangeLanguage: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so cookieWrapper is assigned before any later
        // lifecycle code reads it.
        Fotostrana.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_debug_other, container, false)
        chbPhp73 = inflate.findViewById(R.id.chbPhp73)
        chbPhp8 = inflate.findViewById(R.id.chbPhp8)

        chbLikeMutual = inflate.findViewById(R.id.chbLikeMutual)
        chbLikeChat = inflate.findViewById(R.id.chbLikeChat)
        chbMeetings = inflate.findViewById(R.id.chbMeetings)

        btnAdvAdmin = inflate.findViewById(R.id.btnAdvAdmin)
        btnAutoGenMessages = inflate.findViewById(R.id.btnAutoGenMessages)
        btnPacks = inflate.findViewById(R.id.btnPacks)
        btnAdmobConsent = inflate.findViewById(R.id.btnAdmobConsent)
        btnLogsShare = inflate.findViewById(R.id.btnLogsShare)
        btnChangeLanguage = inflate.findViewById(R.id.btnChangeLanguage)

        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        // The checkboxes are set before any listener is attached, so restoring their state does
        // not rewrite cookies or show toasts.
        // No cookie is stored yet for a target the app hasn't talked to: null.
        val cookies = cookieWrapper.cookies.orEmpty()
        // This is a plain substring test on the whole cookie string. The box is checked only if
        // "php73=1" appears somewhere in it, and it stays unchecked when the value is "php73=0" or
        // the cookie is missing.
        chbPhp73.isChecked = cookies.contains("php73=1")
        chbPhp8.isChecked = cookies.contains("php8=1")

        chbLikeMutual.isChecked = DebugSettingsNewActivity.DEBUG_LIKE_MUTUAL
        chbLikeChat.isChecked = DebugSettingsNewActivity.DEBUG_LIKE_CHAT
        chbMeetings.isChecked = DebugSettingsNewActivity.DEBUG_MEETINGS

        // Unchecking does not delete the cookie. It overwrites the cookie with the value 0, so the
        // contains("php73=1") test above reads it as off the next time the screen opens. The same
        // cookie goes to both hosts, and flush persists it before the toast's claim matters on a
        // later read.
        chbPhp73.setOnCheckedChangeListener { button, b ->
            if (b) {
                cookieWrapper.setCookie("https://.social-app.example", getPhpCookie("php73=1"))
                cookieWrapper.setCookie("https://.static-host.example", getPhpCookie("php73=1"))
                showToast("php73 Кука установлена")
            } else {
                cookieWrapper.setCookie("https://.social-app.example", getPhpCookie("php73=0"))
                cookieWrapper.setCookie("https://.static-host.example", getPhpCookie("php73=0"))
                showToast("php73 Кука удалена")
            }
            cookieWrapper.flush()
        }
        // Same scheme as php73, with php8=1 or php8=0 written to both hosts and then flushed.
        chbPhp8.setOnCheckedChangeListener { button, b ->
            if (b) {
                cookieWrapper.setCookie("https://.social-app.example", getPhpCookie("php8=1"))
                cookieWrapper.setCookie("https://.static-host.example", getPhpCookie("php8=1"))
                showToast("PHP8 Кука установлена")
            } else {
                cookieWrapper.setCookie("https://.social-app.example", getPhpCookie("php8=0"))
                cookieWrapper.setCookie("https://.static-host.example", getPhpCookie("php8=0"))
                showToast("PHP8 Кука удалена")
            }
            cookieWrapper.flush()
        }

        // These flags are static fields, so they are shared by the whole process and take effect
        // for any screen that reads them. They are not persisted here, so a process restart resets
        // them to their declared defaults.
        chbLikeMutual.setOnCheckedChangeListener { button, b ->
            DebugSettingsNewActivity.DEBUG_LIKE_MUTUAL = b
        }
        chbLikeChat.setOnCheckedChangeListener { button, b ->
            DebugSettingsNewActivity.DEBUG_LIKE_CHAT = b
        }
        chbMeetings.setOnCheckedChangeListener { button, b ->
            DebugSettingsNewActivity.DEBUG_MEETINGS = b
        }

        btnAdvAdmin.setOnClickListener { onAdvAdminClick() }
        btnAutoGenMessages.setOnClickListener { onAutoGenMessagesClick() }
        btnPacks.setOnClickListener { onPacksClick() }
        btnAdmobConsent.setOnClickListener { onAdmobResetClick() }
        btnLogsShare.setOnClickListener { onLogsShareClick() }
        btnChangeLanguage.setOnClickListener { onChangeLanguage() }
    }

    private fun onPacksClick() {
        startActivity(Intent(activity, PacksDebugActivity::class.java))
    }

    private fun onAutoGenMessagesClick() {
        startActivity(Intent(activity, DebugAutoGenMessagesActivity::class.java))
    }

    private fun onAdvAdminClick() {
        // newIntent returns a nullable Intent, and the !! throws if it is null.
        startActivity(DebugAdvActivity.newIntent(context)!!)
    }

    private fun onAdmobResetClick() {
        // Consent is reset first. The restart is then posted 500 ms later on the main looper,
        // which gives the toast a moment to appear. The application context is captured so the
        // posted action does not depend on the fragment. If the fragment has no context, the reset
        // and toast still happen but no restart is scheduled.
        AdmobConsent.resetConsent(activity)
        Toast.makeText(activity, "Сброшено. Перезапуск приложения", Toast.LENGTH_LONG).show()
        val appContext = context?.applicationContext
        if (appContext != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                ProcessPhoenix.triggerRebirth(appContext)
            }, 500)
        }
    }

    private fun onLogsShareClick() {
        // The loader is shown before saving starts. Both callbacks dismiss it, and the share sheet
        // opens only from the success callback. On failure, the error message from LogSaver is
        // appended to the toast text.
        showLoader()
        showToast("Logs saving...")
        val logSaver = LogSaver(requireContext())
        logSaver.saveLogToFile(
                {
                    showToast("Logs saved")
                    dismissLoader()
                    logSaver.shareLogFile()
                }, { message ->
            showToast("Logs save error: " + message)
            dismissLoader()
        }
        )
    }

    private fun onChangeLanguage() {
        // The dialog is shown through the fragment's parent FragmentManager.
        LocaleManager.showLanguageDialog(parentFragmentManager)
    }

    /**
     * Builds a cookie header value from a "name=value" string by appending an expiry one year from
     * now. For example, "php8=1" becomes "php8=1; expires=" followed by that time in GMT,
     * formatted with the pattern below.
     */
    private fun getPhpCookie(version: String): String {
        // Locale.US keeps the day and month abbreviations in English whatever the device language
        // is, as the expires attribute format expects.
        val df = SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss z", Locale.US)
        df.timeZone = TimeZone.getTimeZone("GMT")

        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, 1)

        return "$version; expires=${df.format(cal.time)}"
    }

}
