/*
 * Adapter that shows a list of WantToTalkUser rows, each with a Glide-loaded round avatar, an
 * online dot, an emoji-aware name and a VIP mark. submitList swaps the whole backing list and
 * redraws every row. Each holder reports clicks by its current adapter position; the lambda built
 * in onCreateViewHolder turns that position into a user from the same list and passes it to
 * listener. The holder is an inner class, so bind can use the adapter's vipStroke padding.
 */
package ru.jaltanor.mobile.ui.adapters.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.hdodenhof.circleimageview.CircleImageView

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.models.chat.WantToTalkUser
import ru.jaltanor.mobile.ui.adapters.OnItemClick
import ru.jaltanor.mobile.utils.LayoutTools
import ru.jaltanor.mobile.utils.StringTools
import ru.yoomoney.sdk.gui.utils.extensions.setVisible

class WantToTalkAdapter(var listener: OnItemClick<WantToTalkUser>) :
    RecyclerView.Adapter<WantToTalkAdapter.UserHolder>() {

    /**
     * Filled in place by submitList. The click lambda reads it at click time, so it always sees
     * the latest contents.
     */
    private var list = mutableListOf<WantToTalkUser>()
    /**
     * 1dp in pixels, used as padding around VIP avatars.
     */
    private val vipStroke = LayoutTools.convertDpToPixel(1f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_want_to_talk, parent, false)
        // The position is NO_POSITION while the holder is detached or its data is pending, so the
        // check keeps list from being indexed with -1.
        return UserHolder(v, {position ->
            if (position != RecyclerView.NO_POSITION) listener.onItemClick(list[position])
        })
    }

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        // Reads the item at the holder's absolute adapter position, not the position argument.
        holder.bind(list[holder.absoluteAdapterPosition])
    }

    override fun getItemCount(): Int = list.size

    /**
     * A null list is ignored and the current rows stay; an empty list clears every row.
     * notifyDataSetChanged redraws all rows without diffing.
     */
    fun submitList(list: List<WantToTalkUser>?) {
        list?.let {
            this.list.clear()
            this.list.addAll(it)
            notifyDataSetChanged()
        }
    }

    inner class UserHolder(
        itemView: View,
        click: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        var ivAvatar: CircleImageView = itemView.findViewById(R.id.ivAvatar)
        var ivOnline: ImageView = itemView.findViewById(R.id.ivOnline)
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var ivVip: ImageView = itemView.findViewById(R.id.ivVip)
        var requestOptions: RequestOptions? = RequestOptions()
            .placeholder(R.drawable.ic_profile_no_avatar)
            .error(R.drawable.ic_profile_no_avatar)
            .circleCrop()

        init {
            // bindingAdapterPosition is read on each click, so a recycled holder reports the row
            // it shows now.
            itemView.setOnClickListener { click(bindingAdapterPosition) }
        }

        fun bind(user: WantToTalkUser) {
            ivOnline.visibility = if (user.is_online) View.VISIBLE else View.GONE
            tvName.text = StringTools.spannedEmojiHtml(user.name)
            Glide.with(ivAvatar).load(user.avatar)
                .apply(requestOptions!!)
                .circleCrop()
                .into(ivAvatar)

            // Both branches set padding and visibility because holders are reused; otherwise a VIP
            // inset would carry over to later rows.
            if (user.is_vip) {
                ivAvatar.setPadding(vipStroke, vipStroke, vipStroke, vipStroke)
                ivVip.setVisible(true)
            } else {
                ivAvatar.setPadding(0, 0, 0, 0)
                ivVip.setVisible(false)
            }
        }
    }
}
