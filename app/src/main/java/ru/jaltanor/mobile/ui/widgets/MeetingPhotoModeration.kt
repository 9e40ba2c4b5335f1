/*
 * A status banner for a meeting photo whose layout is inflated lazily, the first time it has
 * something to show. Assigning viewState stores the state and calls updateUi. That method inflates
 * the layout if needed and toggles which of three panels is visible. It then calls updateMargin to
 * place the card for that state. Writing state directly changes only what upload clicks report,
 * without redrawing. The close button hides the banner and resets state to CLOSED.
 */
package ru.jaltanor.mobile.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.utils.LayoutTools

class MeetingPhotoModeration @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var card: CardView
    private lateinit var viewNoPhoto: ViewGroup
    private lateinit var viewReject: ViewGroup
    private lateinit var viewAccept: ViewGroup
    private lateinit var btnUpload1: Button
    private lateinit var btnUpload2: Button
    private lateinit var btnClose: AppCompatImageButton

    /**
     * Public and writable. Assigning it here skips updateUi, so go through viewState to redraw.
     */
    var state = State.CLOSED
    var viewState: State
        get() = state
        set(value) {
            state = value
            updateUi()
        }

    /**
     * Reapplies margins at once. Before inflation updateMargin returns early, but the value is
     * kept and used by the updateMargin call at the end of updateUi.
     */
    var useBigMarginForAccepted: Boolean = false
        set(value) {
            field = value
            updateMargin()
        }

    var onActionClickListener: OnActionClickListener? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (isInEditMode) {
            state = State.NO_PHOTO
        }
    }

    private fun updateUi() {
        // No children means the layout is not inflated yet. For CLOSED or MODERATION it returns
        // before inflating, leaving visibility and margins untouched. For example, a first
        // MODERATION call leaves the view exactly as it was.
        if (childCount == 0) {
            if (state == State.CLOSED || state == State.MODERATION)return
            inflate(context, R.layout.view_meeting_photo_status, this)
            card = findViewById(R.id.photoModerationCard)
            viewNoPhoto = findViewById(R.id.photoModerationNoPhoto)
            viewReject = findViewById(R.id.photoModerationReject)
            viewAccept = findViewById(R.id.photoModerationAccept)
            btnUpload1 = findViewById(R.id.photoModerationBtnUploadPhoto1)
            btnUpload2 = findViewById(R.id.photoModerationBtnUploadPhoto2)
            btnClose = findViewById(R.id.photoModerationAcIbClose)
            // The lambda reads state when clicked, so the listener gets the current state, not the
            // state at inflation time.
            btnUpload1.setOnClickListener { onActionClickListener?.onUploadPhotoClick(state) }
            btnUpload2.setOnClickListener { onActionClickListener?.onUploadPhotoClick(state) }
            // Sets the state field directly rather than viewState, so panel visibility is left as
            // is until the next viewState assignment redraws it.
            btnClose.setOnClickListener {
                visibility = GONE
                state =State.CLOSED
            }
        }

        when (state) {
            State.CLOSED -> {
                visibility = GONE
            }
            State.NO_PHOTO -> {
                visibility = VISIBLE
                viewNoPhoto.visibility = VISIBLE
                viewReject.visibility = GONE
                viewAccept.visibility = GONE
            }
            State.MODERATION -> {
                visibility = GONE
            }
            State.REJECTED -> {
                visibility = VISIBLE
                viewNoPhoto.visibility = GONE
                viewReject.visibility = VISIBLE
                viewAccept.visibility = GONE
            }
            State.ACCEPTED -> {
                visibility = VISIBLE
                viewNoPhoto.visibility = GONE
                viewReject.visibility = GONE
                viewAccept.visibility = VISIBLE
            }
        }
        updateMargin()
    }

    private fun updateMargin() {
        // Guards the lateinit card, which is only assigned during inflation in updateUi.
        if (childCount == 0) return
        val params = card.layoutParams as FrameLayout.LayoutParams
        // ACCEPTED uses 16dp side margins and a top margin of 126dp or 56dp, depending on
        // useBigMarginForAccepted. Every other state uses 44dp top and 10dp sides.
        if (state == State.ACCEPTED) {
            params.marginStart = LayoutTools.convertDpToPixel(16.0f)
            params.marginEnd = LayoutTools.convertDpToPixel(16.0f)
            if (useBigMarginForAccepted) {
                params.topMargin = LayoutTools.convertDpToPixel(126.0f)
            } else {
                params.topMargin = LayoutTools.convertDpToPixel(56.0f)
            }
        } else {
            params.topMargin = LayoutTools.convertDpToPixel(44.0f)
            params.marginStart = LayoutTools.convertDpToPixel(10.0f)
            params.marginEnd = LayoutTools.convertDpToPixel(10.0f)
        }
        // Assigning the params back makes the card pick up the new margins on its next layout.
        card.layoutParams = params
    }

    enum class State {
        CLOSED, NO_PHOTO, MODERATION, REJECTED, ACCEPTED
    }

    interface OnActionClickListener {
        fun onUploadPhotoClick(state: State)
    }
}
