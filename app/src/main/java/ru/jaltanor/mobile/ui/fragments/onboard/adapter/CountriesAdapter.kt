/*
 * Shows a list of countries, each row with a flag loaded by Glide and the country name, and hands
 * the tapped row's item to the constructor callback. ListAdapter diffs old and new lists with
 * DIFF_CALLBACK. It treats items with equal names as the same row and uses full equality to decide
 * whether that row must be rebound.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.api.response.onboard.GetCountriesResponse
import ru.jaltanor.mobile.databinding.OtherCountryItemBinding

class CountriesAdapter(
    private val onCountryClick: (response: GetCountriesResponse) -> Unit
) : ListAdapter<GetCountriesResponse, CountriesAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GetCountriesResponse>() {
            // Identity is the name alone. A country whose name is unchanged but whose flag differs
            // keeps its row and is rebound because areContentsTheSame fails.
            override fun areItemsTheSame(
                oldItem: GetCountriesResponse,
                newItem: GetCountriesResponse
            ) = oldItem.name == newItem.name

            override fun areContentsTheSame(
                oldItem: GetCountriesResponse,
                newItem: GetCountriesResponse
            ) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = OtherCountryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(
        private val binding: OtherCountryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position)

            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows, not the one it held before.
            binding.root.setOnClickListener { onCountryClick(item) }

            Glide.with(binding.ivFlag)
                .load(item.flag)
                .into(binding.ivFlag)

            binding.tvCountryName.text = item.name
        }
    }
}
