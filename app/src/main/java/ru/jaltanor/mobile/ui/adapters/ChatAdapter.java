/*
 * Feeds chat messages from the presenter into a paginating RecyclerView adapter and picks one
 * holder class per message type code. getItemViewType returns each message's getItemType value.
 * onCreateViewHolder maps that code to a layout and a holder. onBindViewHolder first runs the
 * base-class bind, then hands the message to the matching holder's show method. The list is never
 * stored here: items() reads presenter.getItems() on each call, so the presenter owns the data and
 * must notify the adapter after changing it.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.chat.GiftMessage;
import ru.jaltanor.mobile.models.chat.LinkMessage;
import ru.jaltanor.mobile.models.chat.PhotoMessage;
import ru.jaltanor.mobile.models.chat.TextMessage;
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter;
import ru.jaltanor.mobile.ui.adapters.holder.chat.BaseChatHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.GiftMessageHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.LinkMessageHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.LoadingStubHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.PhotoMessageHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.RemovedMessageHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.TextMessageHolder;

import timber.log.Timber;

public class ChatAdapter extends PaginateAdapter<BaseChatHolder, BaseChatMessage> {

    /**
     * Source of the message list; it must be non-null before the first type or bind query, since
     * every items() call goes through it.
     */
    private ChatPresenter presenter;

    /**
     * The gift and link listeners go to the holders as given; only the long-click listener is
     * null-checked, in onLongClick.
     */
    private ClickListener<GiftMessage> giftListener;
    private ClickListener<LinkMessage> linkButtonListener;
    private LongClickListener<BaseChatMessage> longClickListener;

    public ChatAdapter(
        ClickListener<GiftMessage> giftListener,
        ClickListener<LinkMessage> linkButtonListener,
        LongClickListener<BaseChatMessage> longClickListener,
        PaginateHelper paginateHelper,
        ChatPresenter chatPresenter
    ) {
        // The pagination helper belongs to the base class; this adapter only supplies items and
        // holders.
        super(paginateHelper);

        this.presenter = chatPresenter;
        this.giftListener = giftListener;
        this.linkButtonListener = linkButtonListener;
        this.longClickListener = longClickListener;
    }

    /**
     * Handed to the gift, photo, link and text holders as a method reference, so a null
     * longClickListener only drops the event instead of failing inside a holder.
     */
    private void onLongClick(BaseChatMessage item){
        Timber.d("Long press detected");
        if (longClickListener != null) {
            longClickListener.onItemLongClicked(item);
        }
    }

    @Override
    public BaseChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Codes 786, 764, 795, 666 and 744 each get their own layout; any other code, including
        // 560 that onBindViewHolder treats as text, falls to the plain text holder.
        switch (viewType) {
            case 786:
                return new GiftMessageHolder(inflater.inflate(R.layout.item_chat_gift, parent, false), giftListener, this::onLongClick);
            case 764:
                return new PhotoMessageHolder(inflater.inflate(R.layout.item_chat_image, parent, false), this::onLongClick);
            case 795:
                return new RemovedMessageHolder(inflater.inflate(R.layout.item_chat_removed, parent, false));
            case 666:
                return new LinkMessageHolder(inflater.inflate(R.layout.item_chat_message_link, parent, false), linkButtonListener, this::onLongClick);
            case 744:
                return new LoadingStubHolder(inflater.inflate(R.layout.item_chat_loading, parent, false));
            default:
                return new TextMessageHolder(inflater.inflate(R.layout.item_chat_message, parent, false), this::onLongClick);
        }
    }

    @Override
    public void onBindViewHolder(BaseChatHolder pHolder, int position) {
        // The base-class bind runs before the holder is given its content.
        super.onBindViewHolder(pHolder, position);

        BaseChatMessage chatMessage = items().get(position);
        // Each cast is guarded by instanceof, so a message whose holder class does not match is
        // skipped rather than throwing ClassCastException. Codes with no case here, such as 795
        // and 744, get no show call and stay as inflated.
        switch (chatMessage.getItemType()) {
            case 786:
                if (pHolder instanceof GiftMessageHolder) {
                    ((GiftMessageHolder) pHolder).show((GiftMessage) chatMessage);
                }
                break;
            case 560:
                if (pHolder instanceof TextMessageHolder) {
                    ((TextMessageHolder) pHolder).show((TextMessage) chatMessage);
                }
                break;
            case 764:
                if (pHolder instanceof PhotoMessageHolder) {
                    ((PhotoMessageHolder) pHolder).show((PhotoMessage) chatMessage);
                }
                break;
            case 666:
                if (pHolder instanceof LinkMessageHolder) {
                    ((LinkMessageHolder) pHolder).show((LinkMessage) chatMessage);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The returned value is what onCreateViewHolder switches on; a message returning 786, for
        // example, makes RecyclerView request a GiftMessageHolder.
        return items().get(position).getItemType();
    }

    @Override
    protected List<BaseChatMessage> items() {
        return presenter.getItems();
    }

    @Override
    public void onViewRecycled(BaseChatHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Lets code outside the adapter refresh or remove a single row; the presenter's list must
     * already reflect the change when these are called.
     */
    public void notifyChatItemUpdated(int position) {
        notifyItemChanged(position);
    }

    public void notifyChatItemRemoved(int position) {
        notifyItemRemoved(position);
    }

}
