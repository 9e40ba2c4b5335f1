/*
 * Shows the presenter's contact list in a RecyclerView, one list_item_contact row per contact, and
 * reports taps through a ClickListener. Both the item count and binding read
 * presenter.getContacts() on each call, so the adapter keeps no copy and the presenter must notify
 * it after changes. Each ContactHolder fills its views from one Contact and clears that contact's
 * new flag when the row is tapped.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.Contact;
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactHolder> {

    private ContactsPresenter presenter;

    private ClickListener<Contact> clickListener;

    public ContactsAdapter(ClickListener<Contact> clickListener, ContactsPresenter contactsPresenter) {
        this.presenter = contactsPresenter;
        this.clickListener = clickListener;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ContactHolder(inflater.inflate(R.layout.list_item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        // The position is passed along so the row's click handler can ask for its own rebind.
        holder.bind(presenter.getContacts().get(position), position);
    }

    @Override
    public int getItemCount() {
        return presenter.getContacts().size();
    }

    public class ContactHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAvatar)
        CircleImageView ivAvatar;

        @BindView(R.id.ivOnline)
        ImageView ivOnline;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.tvLastMessage)
        EmojiTextView tvLastMessage;

        public ContactHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Contact contact, int position) {
            // isNew is cleared before notifyItemChanged, so the rebind that follows draws the row
            // without the highlight; the listener is called last. The listener is replaced on each
            // bind, so it always refers to the contact currently shown.
            itemView.setOnClickListener(v -> {
                contact.isNew = 0;
                notifyItemChanged(position);
                clickListener.onItemClicked(contact);
            });

            ivOnline.setVisibility(contact.online > 0 ? View.VISIBLE : View.GONE);

            tvName.setText(contact.name);

            // With no last message, both texts are set to null so a recycled row does not keep the
            // previous contact's values.
            if (contact.lastmess != null) {
                // The timestamp is in seconds, so current milliseconds are divided by 1000; 86400
                // seconds is one day. A message 90000 seconds old shows its date, while one 3600
                // seconds old shows its time.
                if (System.currentTimeMillis() / 1000L - contact.lastmess.timestamp > 86400) {
                    tvDate.setText(contact.lastmess.date);
                } else {
                    tvDate.setText(contact.lastmess.time);
                }
                // Codes 786 and 764, which ChatAdapter maps to the gift and photo holders, show a
                // fixed string resource instead of the message text.
                if (contact.lastmess.getItemType() == 786) {
                    tvLastMessage.setText(R.string.chat_contact_lastmess_gift);
                } else if (contact.lastmess.getItemType() == 764) {
                    tvLastMessage.setText(R.string.chat_contact_lastmess_photo);
                } else {
                    tvLastMessage.setText(contact.lastmess.text);
                }
            } else {
                tvDate.setText(null);
                tvLastMessage.setText(null);
            }

            // Contacts that are not new get a transparent background, so a recycled row loses any
            // earlier highlight.
            int color = Color.TRANSPARENT;
            if (contact.isNew == 1) {
                color = itemView.getContext().getResources().getColor(R.color.chat_message_blue_bg);
            }
            itemView.setBackgroundColor(color);

            // The null branch still calls displayImage, passing null, rather than leaving the view
            // untouched.
            if (contact.avatarUrl != null) {
                ImageLoader.getInstance().displayImage(contact.avatarUrl, ivAvatar);
            } else {
                ImageLoader.getInstance().displayImage(null, ivAvatar);
            }
        }
    }
}
