/*
 * Feeds a RecyclerView with slides. Each row inflates the main slide layout and hands its image
 * and two text views to PackUiManager to fill. Every touch on a row is reported through the
 * userTouch callback.
 */
package ru.jaltanor.mobile._new.ui.packs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile._new.core.packs.PackUiManager
import ru.jaltanor.mobile._new.data.remote.model.Slide
import ru.jaltanor.mobile.databinding.PackTemplateMainSlideBinding

class SlideAdapter(
    private val data: List<Slide?>?,
    private val packUiManager: PackUiManager,
    private val userTouch: () -> Unit
) : RecyclerView.Adapter<SlideAdapter.SlideVHolder>() {

    class SlideVHolder(
        private val binding: PackTemplateMainSlideBinding,
        private val packUiManager: PackUiManager,
        private val userTouch: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Returning true consumes the event, so userTouch runs for each touch event (down,
            // move and up) and the row itself never handles the touch.
            itemView.setOnTouchListener { _, _ ->
                userTouch()
                return@setOnTouchListener true
            }
        }

        fun bind(slide: Slide?) {
            // A null slide leaves the recycled views showing whatever they were last bound to.
            if (slide == null)
                return
            packUiManager.loadImage(binding.ivSlideImage, slide.bg_image)
            packUiManager.setText(binding.tvSlideHeader, slide.header)
            packUiManager.setText(binding.tvSlideText, slide.text)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideVHolder {
        val binding = PackTemplateMainSlideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return SlideVHolder(binding, packUiManager) { userTouch() }
    }

    override fun onBindViewHolder(holder: SlideVHolder, position: Int) {
        holder.bind(data?.get(position))
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount() = data?.size ?: 0
}
