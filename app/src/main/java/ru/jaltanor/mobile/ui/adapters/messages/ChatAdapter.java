/*
 * Feeds chat messages into a paginated RecyclerView list. The message list is not stored here:
 * items() reads it from the presenter on every call, so view types, binding and the notify helpers
 * all see the presenter's current list, and the presenter must change that list before the adapter
 * is notified. Each message's item type serves as the view type, which picks a holder and layout.
 * Binding then checks the holder class and hands it the message cast to its concrete type. Long
 * presses from the holders go through one method to the optional listener.
 */
package ru.jaltanor.mobile.ui.adapters.messages;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.chat.GiftMessage;
import ru.jaltanor.mobile.models.chat.LinkMessage;
import ru.jaltanor.mobile.models.chat.PhotoMessage;
import ru.jaltanor.mobile.models.chat.TextMessage;
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter;
import ru.jaltanor.mobile.ui.adapters.ClickListener;
import ru.jaltanor.mobile.ui.adapters.LongClickListener;
import ru.jaltanor.mobile.ui.adapters.PaginateAdapter;
import ru.jaltanor.mobile.ui.adapters.PaginateHelper;
import ru.jaltanor.mobile.ui.adapters.holder.chat.BaseChatHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.GiftMessageInHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.GiftMessageOutHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.LinkMessageHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.LoadingStubHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.PhotoMessageHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.RemovedMessageHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.TextMessageInHolder;
import ru.jaltanor.mobile.ui.adapters.holder.chat.TextMessageOutHolder;

import timber.log.Timber;

public class ChatAdapter extends PaginateAdapter<BaseChatHolder, BaseChatMessage>
{
	private ClickListener<GiftMessage> giftListener;
	private ClickListener<LinkMessage> linkButtonListener;
	private LongClickListener<BaseChatMessage> longClickListener;
	/**
	 * Source of the item list, queried on each items() call rather than copied.
	 */
	private ChatPresenter presenter;

	public ChatAdapter(ClickListener<GiftMessage> giftListener, ClickListener<LinkMessage> linkButtonListener, LongClickListener<BaseChatMessage> longClickListener,
					   PaginateHelper paginateHelper, ChatPresenter presenter)
	{
		super(paginateHelper);
		this.presenter = presenter;
		this.giftListener = giftListener;
		this.linkButtonListener = linkButtonListener;
		this.longClickListener = longClickListener;
	}

	/**
	 * Shared long-press callback passed to most holders; the null check lets the adapter be built
	 * without a long-press listener.
	 */
	private void onLongClick(BaseChatMessage message) {
		Timber.d("Long press detected");
		if (longClickListener != null) {
			longClickListener.onItemLongClicked(message);
		}
	}

	@NonNull
	@Override
	public BaseChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		// view types are the values of BaseChatMessage.getItemType()
		switch (viewType)
		{
			case 560:
				return new TextMessageInHolder(inflater.inflate(R.layout.item_chat_message_in, parent, false), this::onLongClick);

			case 561:
				return new TextMessageOutHolder(inflater.inflate(R.layout.item_chat_message_out, parent, false), this::onLongClick);

			case 764:
				return new PhotoMessageHolder(inflater.inflate(R.layout.item_chat_image_out, parent, false), this::onLongClick);

			// 764 and 765 share PhotoMessageHolder and differ only in layout, 764 getting the out
			// layout and 765 the in layout.
			case 765:
				return new PhotoMessageHolder(inflater.inflate(R.layout.item_chat_image_in, parent, false), this::onLongClick);

			case 787:
				return new GiftMessageOutHolder(inflater.inflate(R.layout.item_chat_gift_out, parent, false), giftListener, this::onLongClick);

			case 786:
				return new GiftMessageInHolder(inflater.inflate(R.layout.item_chat_gift_in, parent, false), giftListener, this::onLongClick);

			case 666:
				return new LinkMessageHolder(inflater.inflate(R.layout.item_chat_message_link, parent, false), linkButtonListener, this::onLongClick);

			// The loading and removed-message holders get no listeners and no long-press handling.
			case 744:
				return new LoadingStubHolder(inflater.inflate(R.layout.item_chat_loading, parent, false));

			case 795:
				return new RemovedMessageHolder(inflater.inflate(R.layout.item_chat_removed, parent, false));

			// Any unlisted type falls back to the incoming text layout; such a row is then not
			// filled by onBindViewHolder, whose switch has no case for it.
			default:
				return new TextMessageInHolder(inflater.inflate(R.layout.item_chat_message_in, parent, false), this::onLongClick);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull BaseChatHolder holder, int inputPosition)
	{
		// inputPosition, not the holder's own binding position, is the index passed to super and
		// used for items().
		int position = inputPosition;
		// super is called first with the same index, so the paginating base sees every bind before
		// the row is filled.
		super.onBindViewHolder(holder, position);
		BaseChatMessage message = items().get(position);

		// The instanceof checks skip a holder whose class does not match the type, such as one
		// from the default branch; the casts rely on each item type being carried only by the
		// matching message class. 744 and 795 have no case, so their holders show only their
		// layout.
		switch (message.getItemType())
		{
			case 560:
				if (holder instanceof TextMessageInHolder)
					((TextMessageInHolder) holder).show((TextMessage) message);
				break;
			case 561:
				if (holder instanceof TextMessageOutHolder)
					((TextMessageOutHolder) holder).show((TextMessage) message);
				break;
			case 764:
			case 765:
				if (holder instanceof PhotoMessageHolder)
					((PhotoMessageHolder) holder).show((PhotoMessage) message);
				break;
			case 786:
				if (holder instanceof GiftMessageInHolder)
					((GiftMessageInHolder) holder).show((GiftMessage) message);
				break;
			case 787:
				if (holder instanceof GiftMessageOutHolder)
					((GiftMessageOutHolder) holder).show((GiftMessage) message);
				break;
			case 666:
				if (holder instanceof LinkMessageHolder)
					((LinkMessageHolder) holder).show((LinkMessage) message);
				break;
		}
	}

	@Override
	public int getItemViewType(int position)
	{
		// View type equals the message's item type, so the cases in onCreateViewHolder and
		// onBindViewHolder have to stay in step with getItemType values.
		return items().get(position).getItemType();
	}

	@Override
	protected List<BaseChatMessage> items()
	{
		// Unchecked cast of the presenter's list; it holds only if the presenter stores
		// BaseChatMessage instances.
		return (List<BaseChatMessage>) presenter.getItems();
	}

	@Override
	public void onViewRecycled(@NonNull BaseChatHolder holder) {
		super.onViewRecycled(holder);
	}

	/**
	 * Index is a position in items(); call after the presenter has changed that element.
	 */
	public void notifyChatItemUpdated(int index) {
		notifyItemChanged(index);
	}

	/**
	 * Call after the element has been removed from the presenter's list, so the count and later
	 * positions agree.
	 */
	public void notifyChatItemRemoved(int index) {
		notifyItemRemoved(index);
	}
}
