/*
 * Shows the contact list as rows with avatar, name, time and a preview of the last message. The
 * contacts are not copied: count and binding read presenter.getContacts() each time.
 * onCreateViewHolder inflates one row layout, and ContactHolder.bind resets every view from the
 * contact, so a recycled row carries nothing over. A tap clears the contact's new flag, redraws
 * the row and passes the contact on.
 */
package ru.jaltanor.mobile.ui.adapters.messages;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.Contact;
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter;
import ru.jaltanor.mobile.ui.adapters.ClickListener;
import ru.jaltanor.mobile.utils.LayoutTools;
import ru.jaltanor.mobile.utils.StringTools;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactHolder> {

    private ClickListener<Contact> clickListener;
    private ContactsPresenter presenter;
    /**
     * One density-independent pixel converted to pixels; used as avatar padding for VIP contacts.
     */
    private int vipStroke = LayoutTools.convertDpToPixel(1);

    public ContactsAdapter(ClickListener<Contact> clickListener, ContactsPresenter presenter) {
        this.presenter = presenter;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ContactHolder(inflater.inflate(R.layout.list_item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        // The position is passed along so the tap handler can redraw this row.
        holder.bind(presenter.getContacts().get(position), position);
    }

    @Override
    public int getItemCount() {
        return presenter.getContacts().size();
    }

    /**
     * Non-static so bind can reach the adapter's notifyItemChanged, clickListener and vipStroke.
     */
    public class ContactHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAvatar)
        CircleImageView ivAvatar;

        @BindView(R.id.ivVip)
        ImageView ivVip;

        @BindView(R.id.ivOnline)
        ImageView ivOnline;

        @BindView(R.id.superlike)
        ImageView superlike;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.tvLastMessage)
        EmojiTextView tvLastMessage;

        @BindView(R.id.toxicAlert)
        ImageView toxicAlert;

        public ContactHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bind(Contact contact, int position) {
            // The handler keeps the position from bind time; it marks the contact read before
            // notifyItemChanged so the rebind draws no highlight, then hands the contact to the
            // listener.
            itemView.setOnClickListener(v -> {
                contact.isNew = 0;
                notifyItemChanged(position);
                clickListener.onItemClicked(contact);
            });

            ivOnline.setVisibility(contact.online > 0 ? View.VISIBLE : View.GONE);
            tvName.setText(StringTools.spannedEmojiHtml(contact.name));


            if (contact.lastmess != null) {
                // Compared in seconds: older than 86400 s (one day) shows the date, else the time.
                // A message sent 90000 s ago shows its date, one sent 3600 s ago its time.
                if ((System.currentTimeMillis() / 1000L - contact.lastmess.timestamp) > 86400L) {
                    tvDate.setText(contact.lastmess.date);
                } else {
                    tvDate.setText(contact.lastmess.time);
                }

                // 786/787: gift messages, 764/765: photo messages
                if (contact.lastmess.getItemType() == 786 || contact.lastmess.getItemType() == 787) {
                    tvLastMessage.setText(R.string.chat_contact_lastmess_gift);
                } else if (contact.lastmess.getItemType() == 764 || contact.lastmess.getItemType() == 765) {
                    tvLastMessage.setText(R.string.chat_contact_lastmess_photo);
                } else {
                    // Only non-gift, non-photo messages reach here; a toxic one shows a fixed
                    // warning string instead of its text.
                    if (contact.lastmess.isToxic()) {

                        tvLastMessage.setText(R.string.chat_toxic_contacts_text);
                    } else {
                        tvLastMessage.setText(contact.lastmess.text);
                    }
                }
            } else {
                // Clears both texts so a recycled row does not show the previous contact's values.
                tvDate.setText("");
                tvLastMessage.setText("");
            }
            // 0 is a fully transparent color, so contacts not marked new show no background.
            int color = contact.isNew == 1 ? itemView.getContext().getResources().getColor(R.color.chat_message_blue_bg) : 0;
            itemView.setBackgroundColor(color);

            if (contact.avatarUrl != null)
                ImageLoader.getInstance().displayImage(contact.avatarUrl, ivAvatar);
            else {
                // Cancelling the pending load stops an image requested for the row's previous
                // contact from replacing the placeholder.
                ImageLoader.getInstance().cancelDisplayTask(ivAvatar);
                ivAvatar.setImageResource(R.drawable.ph_photo);
            }

            superlike.setVisibility(contact.superLiked ? View.VISIBLE : View.GONE);

            // Unlike the text choice, this check runs for every message type, so a toxic gift or
            // photo message also gets the alert and bold face.
            if (contact.lastmess != null && contact.lastmess.isToxic()) {
                toxicAlert.setVisibility(View.VISIBLE);
                tvLastMessage.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                toxicAlert.setVisibility(View.GONE);
                tvLastMessage.setTypeface(Typeface.DEFAULT);
            }

            if(contact.isVip){
                // Padding insets the avatar by one dp for VIP contacts; the else branch resets it
                // to zero for reused rows.
                ivAvatar.setPadding(vipStroke, vipStroke, vipStroke, vipStroke);
                ivVip.setVisibility(View.VISIBLE);
            }else {
                ivAvatar.setPadding(0, 0, 0, 0);
                ivVip.setVisibility(View.GONE);
            }
        }
    }
}
