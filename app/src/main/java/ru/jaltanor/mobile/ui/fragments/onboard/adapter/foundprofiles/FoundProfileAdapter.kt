/*
 * Displays found profiles as cards: a photo fitted by Glide, a title formatted from name and age,
 * an online indicator, the last-visit text and a row of goal labels. Lists handed to submitList
 * are copied before they reach ListAdapter. Each bind rebuilds the goal row from scratch through
 * addPurposes.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.adapter.foundprofiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.api.response.onboard.GetPhotosResponse
import ru.jaltanor.mobile.databinding.ItemFoundProfileBinding
import ru.jaltanor.mobile.databinding.LayoutFoundProfilePurposeBinding

class FoundProfileAdapter : ListAdapter<GetPhotosResponse, FoundProfileAdapter.ViewHolder>(DIFF_CALLBACK) {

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFoundProfileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * ListAdapter skips diffing when the same list instance is submitted again. Copying into a new
     * ArrayList means a caller that mutates and resubmits its own list still sees the changes;
     * null passes through and clears the list.
     */
    override fun submitList(list: List<GetPhotosResponse>?) {
        super.submitList(list?.let { ArrayList(it) })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Recycled cards still hold the previous profile's labels, hence removeAllViews first. Labels
     * are appended at the end, and a blank View with width onboard_margin_4 and height 0 goes only
     * between neighbours. For three goals the row becomes label, gap, label, gap, label; an empty
     * list leaves it empty.
     */
    private fun LinearLayout.addPurposes(purposes: List<String>) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        purposes.forEachIndexed { index, purpose ->
            val profilePurpose = LayoutFoundProfilePurposeBinding.inflate(inflater, null, false)
            profilePurpose.tvProfilePurpose.text = purpose
            addView(profilePurpose.root, childCount)

            if (index != purposes.lastIndex) {
                addView(View(context), resources.getDimensionPixelSize(R.dimen.onboard_margin_4), 0)
            }
        }
    }

    inner class ViewHolder(
        private val binding: ItemFoundProfileBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position)
            val context = binding.root.context

            Glide.with(binding.ivProfilePhoto)
                .load(item.src)
                .fitCenter()
                .into(binding.ivProfilePhoto)

            binding.tvProfileName.text = context.getString(
                R.string.onboard_found_profile_title,
                item.name,
                item.age
            )

            // Only the value 1 counts as online; any other value hides the indicator.
            binding.ivProfileOnline.isVisible = item.online == 1
            binding.tvProfileOnline.text = item.lastVisit

            binding.llPurposesCard.addPurposes(item.goals)
        }
    }
}
