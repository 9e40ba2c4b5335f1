/*
 * Shows a dialog with another user's avatar, name, age and online mark, and lets the current user
 * send them a first message, either typed or chosen by the app (auto-message mode). newInstance
 * packs the arguments, onCreate reads them back, onCreateView binds the views, and initViews fills
 * them from onViewCreated. So the fields are set before any view is filled. The host activity, or
 * else the parent fragment, must implement Listener. It hears of dismissal on cancel or close, and
 * of sending after the auto-message click or after any response to a typed message's request. Each
 * of these steps also logs an analytics event tagged by statAutoMessageEvent.
 */
package ru.jaltanor.mobile.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes

import com.bumptech.glide.Glide

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.utils.StringTools

class LikeChatDialogFragment : TransparentDialogFragment() {

    /**
     * View references stay null until onCreateView binds them, so every later use goes through a
     * null check or a safe call.
     */
    private var ibClose: ImageButton? = null
    private var tvTitle: TextView? = null
    private var ivAvatar: ImageView? = null
    private var tvName: TextView? = null
    private var tvAge: TextView? = null
    private var ivOnline: ImageView? = null
    private var etMessage: EditText? = null
    private var btnSend: Button? = null
    private var progress: ProgressBar? = null

    @Inject
    lateinit var configManager: ConfigManager

    private var userId: String? = null
    private var avatar: String? = null
    private var name: String? = null
    /**
     * Zero means no age was given, and initViews then hides tvAge.
     */
    private var age = 0
    private var online = false
    /**
     * When true, the text field is hidden and the send button hands off to the listener without a
     * network call.
     */
    private var autoMessage = false
    private var listener: Listener? = null

    /**
     * Throws ClassCastException if neither the context nor the parent fragment implements
     * Listener, so the dialog cannot attach without a receiver for its events.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = when (context) {
            is Listener -> context
            else -> when (parentFragment) {
                is Listener -> parentFragment as Listener
                else -> throw ClassCastException("Activity/Fragment must implements LikeChatDialogFragment.Listener")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills this fragment's @Inject fields from the app component before any view work runs.
        Fotostrana.getAppComponent().inject(this)
        val arguments = arguments
        // Without arguments every field keeps its default (null strings, age 0, both flags false),
        // so the dialog falls into typed-message mode.
        if (arguments != null) {
            userId = arguments.getString(USER_ID, null)
            avatar = arguments.getString(USER_AVATAR, null)
            name = arguments.getString(USER_NAME, null)
            age = arguments.getInt(USER_AGE)
            online = arguments.getBoolean(USER_ONLINE)
            autoMessage = arguments.getBoolean(USE_AUTO_MESSAGE)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_like_chat, container, false)
        ibClose = root.findViewById(R.id.ibClose)
        tvTitle = root.findViewById(R.id.tvTitle)
        ivAvatar = root.findViewById(R.id.ivAvatar)
        tvName = root.findViewById(R.id.tvName)
        tvAge = root.findViewById(R.id.tvAge)
        ivOnline = root.findViewById(R.id.ivOnline)
        etMessage = root.findViewById(R.id.etMessage)
        btnSend = root.findViewById(R.id.btnSend)
        progress = root.findViewById(R.id.progress)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        Fotostrana.getStatManager().metricaEventUniversal("view", "Meeting", "LikeChatDialog", "Opened", statAutoMessageEvent)
    }

    /**
     * onCancel fires for a back press or an outside touch, but not for dismissAllowingStateLoss,
     * which is why the close button calls onChatDialogDismiss itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (listener != null) listener!!.onChatDialogDismiss()
        Fotostrana.getStatManager().metricaEventUniversal("view", "Meeting", "LikeChatDialog", "Cancel", statAutoMessageEvent)
    }


    private fun initViews() {
        // The title depends on the current user's gender. The when has no else branch, so as an
        // expression it compiles only because these two branches cover every Gender value.
        @StringRes val titleResid = when (UserInfoManager.getInstance()!!.getGender()) {
            Gender.FEMALE -> R.string.like_chat_dialog_title_for_female
            Gender.MALE -> R.string.like_chat_dialog_title_for_male
        }
        tvTitle?.setText(titleResid)
        tvName?.text = StringTools.spannedEmojiHtml(name)
        // For example, age 25 shows "25", while age 0 hides the view rather than showing "0".
        if (age == 0) tvAge?.visibility = View.GONE else tvAge?.text = age.toString()
        ivOnline?.visibility = if (online) View.VISIBLE else View.GONE
        val imageView = ivAvatar
        // The avatar is loaded only when both the view and the URL exist, and it is cropped to a
        // circle.
        if (imageView != null && avatar != null) Glide.with(imageView).load(avatar).circleCrop().into(imageView)
        ibClose?.setOnClickListener { v: View? ->
            if (listener != null) listener!!.onChatDialogDismiss()
            Fotostrana.getStatManager().metricaEventUniversal("view", "Meeting", "LikeChatDialog", "Close", statAutoMessageEvent)
            dismissAllowingStateLoss()
        }
        // The mode is read at click time, so this one listener serves both layouts set up below.
        btnSend?.setOnClickListener { v: View? -> if (autoMessage) onSendAutoMessageClick() else onSendClick() }
        if (autoMessage) {
            etMessage?.visibility = View.GONE
            btnSend?.setText(R.string.like_chat_dialog_button_automessage)
        } else {
            etMessage?.visibility = View.VISIBLE
            btnSend?.setText(R.string.like_chat_dialog_button)
        }
    }

    /**
     * Auto-message mode sends nothing itself: it passes name, userId and autoMessage to the
     * listener and closes at once.
     */
    private fun onSendAutoMessageClick() {
        Fotostrana.getStatManager().metricaEventUniversal("view", "Meeting", "LikeChatDialog", "Sent message", statAutoMessageEvent)
        if (listener != null) listener!!.onChatDialogSendMessage(name, userId, autoMessage)
        dismissAllowingStateLoss()
    }

    private fun onSendClick() {
        // The text is trimmed, so "  hi " becomes "hi", while whitespace-only input becomes empty
        // and is ignored below.
        val message = if (etMessage != null && etMessage!!.text != null) etMessage!!.text.toString().trim() else null
        // Empty or missing input returns silently, with no event, no request and no change to the
        // UI.
        if (message == null || message.length <= 0) return
        Fotostrana.getStatManager().metricaEventUniversal("view", "Meeting", "LikeChatDialog", "Sent message", statAutoMessageEvent)
        sendMessage(message)
    }

    private fun sendMessage(message: String) {
        // Disabling the button and the field and showing the spinner stops a second tap from
        // firing a duplicate request while this one is in flight.
        if (btnSend != null) btnSend!!.isEnabled = false
        if (etMessage != null) etMessage!!.isEnabled = false
        if (progress != null) progress!!.visibility = View.VISIBLE
        // This is an asynchronous Retrofit call, so its callbacks can arrive after the fragment
        // has been removed.
        Fotostrana.getClient().sendMessage(userId, message)
                .enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        // Any response that arrives, whatever its status, leads to these stats,
                        // and, while the fragment is still added, the listener call and dismissal.
                        Fotostrana.getStatManager().addEvent("mblp_send_message", "MobileMeeting", null, "meeting_profile")
                        Fotostrana.getStatManager().addEvent("mblp_owner_receive_message", "MobileMeeting", userId, "meeting_profile")
                        // The isAdded check keeps a late response from touching a detached
                        // fragment's listener or dismissing it.
                        if (!isAdded) return
                        if (listener != null) listener!!.onChatDialogSendMessage(name, userId, autoMessage)
                        dismissAllowingStateLoss()
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        // On failure the dialog stays open. The controls are re-enabled and the
                        // spinner hidden so the user can retry, and showToast is called with
                        // network_error.
                        if (!isAdded) return
                        if (btnSend != null) btnSend!!.isEnabled = true
                        if (etMessage != null) etMessage!!.isEnabled = true
                        if (progress != null) progress!!.visibility = View.GONE
                        showToast(R.string.network_error)
                    }
                })
    }

    /**
     * Событие для Метрики, зависящее от того, какое сообщение было отправлено.
     */
    private val statAutoMessageEvent: String
        get() = if (autoMessage) "AutoMessage" else "Text Input"

    /**
     * Implemented by the host activity or the parent fragment, as onAttach requires.
     */
    interface Listener {
        /**
         * Slot. Отображение диалога было отменено (в любом из возможных вариантов).
         */
        fun onChatDialogDismiss()

        /**
         * Slot. Пользователь нажал кнопку отправки сообщения.
         *
         * @param name        Имя пользователя
         * @param userId      ID пользователя
         * @param autoMessage `true` если текст сообщения выбирается приложением
         */
        fun onChatDialogSendMessage(name: String?, userId: String?, autoMessage: Boolean)
    }

    /**
     * These keys are shared by newInstance, which writes them, and onCreate, which reads them.
     * Renaming a key on only one side would leave onCreate reading defaults.
     */
    companion object {
        const val USER_ID = "user_id"
        const val USER_AVATAR = "user_avatar"
        const val USER_NAME = "user_name"
        const val USER_AGE = "user_age"
        const val USER_ONLINE = "user_online"
        const val USE_AUTO_MESSAGE = "auto_message"
        @JvmStatic
        fun newInstance(userId: String?, avatar: String?, name: String?, age: Int, online: Boolean,
                        autoMessage: Boolean): LikeChatDialogFragment {
            val fragment = LikeChatDialogFragment()
            val args = Bundle()
            args.putString(USER_ID, userId)
            args.putString(USER_AVATAR, avatar)
            args.putString(USER_NAME, name)
            args.putInt(USER_AGE, age)
            args.putBoolean(USER_ONLINE, online)
            args.putBoolean(USE_AUTO_MESSAGE, autoMessage)
            fragment.arguments = args
            return fragment
        }
    }
}
