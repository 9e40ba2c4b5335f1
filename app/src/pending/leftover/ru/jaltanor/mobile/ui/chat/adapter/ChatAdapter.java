/*
 * Adapts the presenter's chat message list to a RecyclerView with paging at both ends through
 * PaginateAdapter. Items are read from the presenter on every call, so the presenter owns the data
 * and each change must be followed by one of the notify methods. A message's item type code is its
 * view type: onCreateViewHolder turns it into a holder and layout, and onBindViewHolder casts the
 * holder and item to show it. Gift and link callbacks go straight to the holders, while long
 * presses pass through onLongClick to an optional listener.
 */
package ru.jaltanor.mobile.ui.chat.adapter;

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
import ru.jaltanor.mobile.ui.chat.adapter.holder.BaseChatHolder;
import ru.jaltanor.mobile.ui.chat.adapter.holder.GiftMessageHolder;
import ru.jaltanor.mobile.ui.chat.adapter.holder.LinkMessageHolder;
import ru.jaltanor.mobile.ui.chat.adapter.holder.LoadingStubHolder;
import ru.jaltanor.mobile.ui.chat.adapter.holder.PhotoMessageHolder;
import ru.jaltanor.mobile.ui.chat.adapter.holder.RemovedMessageHolder;
import ru.jaltanor.mobile.ui.chat.adapter.holder.TextMessageHolder;

import timber.log.Timber;

public class ChatAdapter extends PaginateAdapter<BaseChatHolder, BaseChatMessage> {

    /**
     * Source of the live item list; the adapter keeps no copy.
     */
    private ChatPresenter presenter;

    private ClickListener<GiftMessage> giftListener;
    private ClickListener<LinkMessage> linkButtonListener;
    private LongClickListener<BaseChatMessage> longClickListener;

    public ChatAdapter(ClickListener<GiftMessage> giftListener,
                       ClickListener<LinkMessage> linkButtonListener,
                       LongClickListener<BaseChatMessage> longClickListener,
                       PaginateHelper paginateHelper,
                       ChatPresenter presenter) {
        // The superclass constructor registers this adapter with the helper.
        super(paginateHelper);
        this.presenter = presenter;
        this.giftListener = giftListener;
        this.linkButtonListener = linkButtonListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public BaseChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The cases match the values returned by getItemType. An unknown code gets a text holder,
        // so creation does not fail on an unknown type.
        switch (viewType) {

            // text message
            case 560:
                return new TextMessageHolder(inflater.inflate(R.layout.item_chat_message, parent, false),
                        item -> onLongClick(item));

            // link message
            case 666:
                return new LinkMessageHolder(inflater.inflate(R.layout.item_chat_message_link, parent, false),
                        linkButtonListener,
                        item -> onLongClick(item));

            // photo message
            case 764:
                return new PhotoMessageHolder(inflater.inflate(R.layout.item_chat_image, parent, false),
                        item -> onLongClick(item));

            // gift message
            case 786:
                return new GiftMessageHolder(inflater.inflate(R.layout.item_chat_gift, parent, false),
                        giftListener,
                        item -> onLongClick(item));

            // removed message
            case 795:
                // The removed and loading holders get no listeners, and onBindViewHolder has no
                // case for them.
                return new RemovedMessageHolder(inflater.inflate(R.layout.item_chat_removed, parent, false));

            // loading stub
            case 744:
                return new LoadingStubHolder(inflater.inflate(R.layout.item_chat_loading, parent, false));

            default: {
                return new TextMessageHolder(inflater.inflate(R.layout.item_chat_message, parent, false),
                        item -> onLongClick(item));
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseChatHolder holder, int position) {
        BaseChatMessage item = items().get(position);
        // Calls super so the paging threshold checks are scheduled for every bound position.
        super.onBindViewHolder(holder, position);

        switch (item.getItemType()) {
            case 560:
                // The text case checks the holder type because unknown view types also produce a
                // TextMessageHolder. The other cases cast directly, relying on getItemViewType and
                // this switch both reading getItemType.
                if (holder instanceof TextMessageHolder) {
                    ((TextMessageHolder) holder).show((TextMessage) item);
                }
                break;
            case 666:
                ((LinkMessageHolder) holder).show((LinkMessage) item);
                break;
            case 764:
                ((PhotoMessageHolder) holder).show((PhotoMessage) item);
                break;
            case 786:
                ((GiftMessageHolder) holder).show((GiftMessage) item);
                break;
            // Removed messages and loading stubs land here, so only the layout inflated at
            // creation is shown.
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the item's type code ties holder creation to the cases in onBindViewHolder.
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
     * After the presenter changes its list, it calls these methods so RecyclerView refreshes or
     * removes that row.
     */
    public void notifyChatItemUpdated(int position) {
        notifyItemChanged(position);
    }

    public void notifyChatItemRemoved(int position) {
        notifyItemRemoved(position);
    }

    private void onLongClick(BaseChatMessage message) {
        Timber.d("Long press detected");
        // A null listener turns long presses into log output only.
        if (longClickListener != null) {
            longClickListener.onItemLongClicked(message);
        }
    }
}
