/*
 * Shows a full-screen dialog asking the current user to upload a photo, built around another
 * user's avatar and a sentence naming them with a word chosen by the current user's gender.
 * newInstance stores the avatar URL and name as arguments, and onCreate reads them back.
 * onCreateView binds the lateinit views, and initUI fills them from onViewCreated. The host
 * activity, or else the parent fragment, must implement ResultCallback, which hears onClickUpload
 * or onClickClose; both the cancel button and a system cancel report close. Opening the dialog and
 * each button click log an analytics event.
 */
package ru.jaltanor.mobile.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.utils.StringTools

class MeetingPhotoUploadLikeDialogFragmentNew : TransparentDialogFragment() {

    /**
     * These lateinit views are valid only from onCreateView on. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvText: TextView
    private lateinit var tvUploadBtn: Button
    private lateinit var tvCancelBtn: TextView
    private lateinit var ivAvatar: ImageView

    private var userPhotoUrl: String? = null
    private var userName: String? = null

    private var callback: ResultCallback? = null

    /**
     * Throws ClassCastException when neither the context nor the parent fragment implements
     * ResultCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = when (context) {
            is ResultCallback -> context
            else -> when (parentFragment) {
                is ResultCallback -> parentFragment as ResultCallback
                else -> throw ClassCastException("Activity/Fragment must implements MeetingPhotoUploadLikeDialogFragmentNew.ResultCallback")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            userPhotoUrl = args.getString(USER_AVATAR, null)
            userName = args.getString(USER_NAME, null)
        }
    }

    /**
     * The window exists by onStart, so here it is stretched to match the parent on both axes.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * A back press or an outside touch reports close just as the cancel button does, but logs no
     * event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (callback != null) callback!!.onClickClose()
    }

    /**
     * Commits with state loss allowed, so showing the dialog after the host has saved its state
     * does not throw. Any IllegalStateException from the transaction is swallowed, and nothing is
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // nop
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_meeting_photo_upload_like, container, false)
        ivAvatar = view.findViewById(R.id.ivAvatar)
        tvText = view.findViewById(R.id.tvText)
        tvUploadBtn = view.findViewById(R.id.tvUploadBtn)
        tvCancelBtn = view.findViewById(R.id.tvCancelBtn)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        Fotostrana.getStatManager().metricaEvent("tutorial", "{\"Meeting Like Photo Request\": \"Meeting Like Photo Request\"}")
    }

    private fun initUI() {
        // Without a URL the ImageView is left as it was inflated.
        if (userPhotoUrl != null) {
            val glide = Glide.with(ivAvatar).load(userPhotoUrl)
            glide.into(ivAvatar)
        }
        val gender = when (UserInfoManager.getInstance()!!.getGender()) {
            Gender.FEMALE -> getString(R.string.meeting_dialog_photo_like_gender_w)
            Gender.MALE -> getString(R.string.meeting_dialog_photo_like_gender_m)
        }
        // The emoji-aware name and the gendered word fill the format arguments of
        // meeting_dialog_photo_like_interesting.
        val text = getString(R.string.meeting_dialog_photo_like_interesting, StringTools.spannedEmojiHtml(userName), gender)
        tvText.text = text
        tvUploadBtn.setOnClickListener { v: View? -> onUploadClick() }
        tvCancelBtn.setOnClickListener { v: View? -> onCloseClick() }
    }

    /**
     * Logs the click, notifies the callback and then dismisses. Dismissing does not trigger
     * onCancel, so the callback hears only one event.
     */
    private fun onUploadClick() {
        Fotostrana.getStatManager().metricaEvent("tutorial", "{\"Meeting Like Photo Request\": \"Click Upload\"}")
        if (callback != null) callback!!.onClickUpload()
        dismissAllowingStateLoss()
    }

    /**
     * Same order as onUploadClick, and for the same reason close is reported only once.
     */
    private fun onCloseClick() {
        Fotostrana.getStatManager().metricaEvent("tutorial", "{\"Meeting Like Photo Request\": \"Click Cancel\"}")
        if (callback != null) callback!!.onClickClose()
        dismissAllowingStateLoss()
    }

    interface ResultCallback {
        /**
         * Slot. Пользователь нажал на кнопку "закрыть" в диалоге.
         */
        fun onClickClose()

        /**
         * Slot. Пользователь нажал на кнопку "загрузить фото".
         */
        fun onClickUpload()
    }

    /**
     * The keys are private, so newInstance is the only way to supply the arguments that onCreate
     * reads.
     */
    companion object {
        private const val USER_AVATAR = "user_avatar"
        private const val USER_NAME = "user_name"
        @JvmStatic
        fun newInstance(avatar: String?, name: String?): MeetingPhotoUploadLikeDialogFragmentNew {
            val fragment = MeetingPhotoUploadLikeDialogFragmentNew()
            val args = Bundle()
            args.putString(USER_AVATAR, avatar)
            args.putString(USER_NAME, name)
            fragment.arguments = args
            return fragment
        }
    }
}
