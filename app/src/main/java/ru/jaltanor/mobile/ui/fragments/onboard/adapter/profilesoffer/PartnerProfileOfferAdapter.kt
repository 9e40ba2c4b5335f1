/*
 * Shows profile offer cards that the user taps to like or unlike; the liked items live in
 * likedProfiles, shared by every ViewHolder through the adapter. A tap toggles the item's
 * membership and animates the like overlay toward the new state. It then tells the owner through
 * onCardsSelected whether any profile is liked, and likedProfilesCount exposes how many. Binding
 * fills the photo, title, online state and goals as FoundProfileAdapter does, then sets the
 * overlay's alpha directly from the liked state.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.adapter.profilesoffer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlin.math.max
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.api.response.onboard.GetPhotosResponse
import ru.jaltanor.mobile.databinding.ItemPartnerProfileOfferBinding
import ru.jaltanor.mobile.databinding.LayoutFoundProfilePurposeBinding

class PartnerProfileOfferAdapter(
    private val onCardsSelected: (selected: Boolean) -> Unit
) : ListAdapter<GetPhotosResponse, PartnerProfileOfferAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GetPhotosResponse>() {
            override fun areItemsTheSame(
                oldItem: GetPhotosResponse,
                newItem: GetPhotosResponse
            ) = oldItem.src == newItem.src

            override fun areContentsTheSame(
                oldItem: GetPhotosResponse,
                newItem: GetPhotosResponse
            ) = oldItem == newItem
        }
    }

    /**
     * Membership is tested with contains and remove, so it depends on the items' equals. Nothing
     * in this adapter clears it when a new list is submitted.
     */
    private val likedProfiles: MutableList<GetPhotosResponse> = ArrayList()
    fun likedProfilesCount(): Int = likedProfiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPartnerProfileOfferBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    private fun LinearLayout.addPurposes(purposes: List<String>) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        purposes.forEachIndexed { index, purpose ->
            val profilePurpose = LayoutFoundProfilePurposeBinding.inflate(inflater, null, false)
            profilePurpose.tvProfilePurpose.text = purpose
            addView(profilePurpose.root, childCount)

            // Same layout as in FoundProfileAdapter, but the gap between labels uses
            // onboard_margin_2.
            if (index != purposes.lastIndex) {
                addView(
                    View(context),
                    resources.getDimensionPixelSize(R.dimen.onboard_margin_2),
                    0
                )
            }
        }
    }

    private fun FrameLayout.likeAnimation(likeIcon: ImageView, alpha: Float) {
        animate().alpha(alpha).duration = 200
        // Liking (alpha 1) gives max(1, 0.5) = 1, so the icon settles at normal size. Unliking
        // (alpha 0) gives 1.5, so the icon grows while the overlay fades out. Both animations run
        // together for 200 ms.
        val scale = max(1f, 1.5f - alpha)
        likeIcon.animate()
            .scaleX(scale)
            .scaleY(scale)
            .duration = 200
    }

    inner class ViewHolder(
        private val binding: ItemPartnerProfileOfferBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position)

            Glide.with(binding.ivProfilePhoto)
                .load(item.src)
                .centerCrop()
                .into(binding.ivProfilePhoto)

            binding.tvProfileName.text = binding.root.context.getString(
                R.string.onboard_found_profile_title,
                item.name,
                item.age
            )

            binding.ivProfileOnline.isVisible = item.online == 1
            binding.tvProfileOnline.text = item.lastVisit

            binding.llPurposesCard.addPurposes(item.goals)

            binding.root.setOnClickListener {
                // The first tap on a card adds its item and a second tap removes it.
                if (!likedProfiles.contains(item)) {
                    likedProfiles.add(item)
                } else {
                    likedProfiles.remove(item)
                }

                // The target alpha is read after the toggle, so the animation heads toward the new
                // liked state.
                binding.flAppearingLike.likeAnimation(
                    binding.ivAppearingLike,
                    if (likedProfiles.contains(item)) 1f else 0f
                )

                // Passes true while at least one profile is liked, so the owner reacts when the
                // first card is selected or the last is unselected.
                onCardsSelected(likedProfiles.isNotEmpty())
            }

            // Set without animation because the holder may be recycled from a card whose overlay
            // was in the other state.
            binding.flAppearingLike.alpha = if (likedProfiles.contains(item)) 1f else 0f
        }
    }
}
