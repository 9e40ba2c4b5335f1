/*
 * Hosts an InstreamPlayer inside an inflated StyledPlayerView. setup must run first: it inflates
 * and adds the view, wires the sound checkbox, hides the controls and attaches the player. The
 * lifecycle callbacks then detach the player from the view when the container leaves the window
 * and reattach it when the container returns. Optionally they release the player on detach, or
 * pause and resume it with window focus.
 */
package ru.melrivio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ui.StyledPlayerView

class PlayerContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var pauseWhenUnfocused: Boolean = false
    var releasePlayerOnDetach: Boolean = false

    /**
     * Both stay null until setup, so the lifecycle callbacks and showControls do nothing before
     * then.
     */
    private var player: InstreamPlayer? = null
    private var playerView: StyledPlayerView? = null

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Reattach player to view if it was detached
        playerView?.let { player?.attachToView(it) }

        playerView?.onResume()
        playerView?.showController()
    }

    public override fun onDetachedFromWindow() {
        // Release, when enabled, happens before the view drops its player reference.
        if (releasePlayerOnDetach) player?.release()
        playerView?.onPause()
        playerView?.player = null

        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Focus changes are ignored unless pauseWhenUnfocused has been set.
        if (!pauseWhenUnfocused) return

        when (hasWindowFocus) {
            true -> player?.resume()
            false -> player?.pause()
        }
    }

    internal fun setup(player: InstreamPlayer) {
        this.player = player

        // Inflated without attaching to this layout, then added explicitly below.
        val playerView = LayoutInflater.from(context).inflate(
            R.layout.bazar_ads_exo_player,
            this,
            false
        ) as StyledPlayerView
        this.playerView = playerView

        addView(playerView)

        // A checked box means sound on, so the player is muted when the box is unchecked.
        playerView.findViewById<AppCompatCheckBox>(R.id.soundCheckBox).apply {
            setOnCheckedChangeListener(::onSoundToggled)
            isClickable = true
        }

        // Controls stay hidden until showControls is called.
        playerView.findViewById<View>(R.id.controls_root).isVisible = false
        player.attachToView(playerView)
    }

    fun showControls() {
        playerView?.findViewById<FrameLayout>(R.id.controls_root)?.isVisible = true
    }

    private fun onSoundToggled(button: CompoundButton, isChecked: Boolean) {
        player?.setMuted(isChecked.not())
    }
}
