package ru.jaltanor.mobile.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.models.chat.WantToTalkUser;
import ru.jaltanor.mobile.models.chat.WantToTalkUsersResponse;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter;
import ru.jaltanor.mobile.mvp.view.ContactsView;
import ru.jaltanor.mobile.ui.activities.ChatActivity;
import ru.jaltanor.mobile.ui.activities.nightchat.NightChatStartActivity;
import ru.jaltanor.mobile.ui.adapters.messages.ContactsAdapter;
import ru.jaltanor.mobile.ui.adapters.messages.WantToTalkAdapter;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;

/**
 * Native messages tab: the contacts the presenter keeps (newest on top), the users who want to
 * talk above them, and the night-chat entry. A tap on a contact or such a user opens the chat.
 */
public class ContactsFragment extends BaseFragment implements ContactsView {

    RecyclerView rvContacts;
    ViewGroup llStateContacts;
    ViewGroup llStateEmpty;
    ViewGroup llWantToTalk;
    ShimmerRecyclerView rvWantToTalk;
    SwipeRefreshLayout srl;
    ConstraintLayout clNightChat;
    View viewPromoInclude;

    @Inject
    ConfigManager configManager;
    @Inject
    BadgeManager badgeManager;
    @Inject
    ABTestManager abTestManager;
    @Inject
    FrcPromoManager frcPromoManager;

    @InjectPresenter
    ContactsPresenter presenter;

    private ContactsAdapter contactsAdapter;
    private WantToTalkAdapter wantToTalkAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contactsAdapter = new ContactsAdapter(contact -> openChat(contact.id, "contacts"), presenter);
        rvContacts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContacts.setAdapter(contactsAdapter);

        wantToTalkAdapter = new WantToTalkAdapter(user -> openChat(user.getUser_id(), MessengerWebFragment.SOURCE_READY_TO_CHAT));
        rvWantToTalk.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvWantToTalk.setAdapter(wantToTalkAdapter);

        clNightChat.setOnClickListener(v -> startActivity(NightChatStartActivity.Companion.intent(requireContext(), null)));
        srl.setOnRefreshListener(this::loadWantToTalk);

        updateState();
        loadWantToTalk();
        Fotostrana.getStatManager().metricaEventUniversal("view", "Contacts", "Contacts");
    }

    private void openChat(String userId, String source) {
        startActivity(ChatActivity.newIntent(getActivity(), userId, source));
    }

    private void loadWantToTalk() {
        Fotostrana.getClient().getWantToTalkUsers(FsOapiSession.getInstance().getToken())
                .enqueue(new Callback<BaseResultResponse<WantToTalkUsersResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResultResponse<WantToTalkUsersResponse>> call, Response<BaseResultResponse<WantToTalkUsersResponse>> response) {
                        if (!isAdded()) return;
                        srl.setRefreshing(false);
                        if (response.body() != null && response.body().getResult() != null) {
                            onWantToTalkInserted(response.body().getResult().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResultResponse<WantToTalkUsersResponse>> call, Throwable t) {
                        if (!isAdded()) return;
                        srl.setRefreshing(false);
                    }
                });
    }

    /** The contacts block shows while the presenter holds contacts, the empty state otherwise. */
    private void updateState() {
        boolean hasContacts = !presenter.getContacts().isEmpty();
        llStateContacts.setVisibility(hasContacts ? View.VISIBLE : View.GONE);
        llStateEmpty.setVisibility(hasContacts ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onContactsInserted(int pos, int size) {
        // a list from the start replaces the rows shown (the repository asks it again on each start and for a new contact)
        if (pos == 0) contactsAdapter.notifyDataSetChanged();
        else contactsAdapter.notifyItemRangeInserted(pos, size);
        updateState();
    }

    @Override
    public void onContactMovedTop(int position) {
        contactsAdapter.notifyItemMoved(position, 0);
        contactsAdapter.notifyItemChanged(0);
    }

    @Override
    public void onContactUpdated(int position) {
        contactsAdapter.notifyItemChanged(position);
    }

    @Override
    public void onWantToTalkInserted(List<WantToTalkUser> wantToTalkUsers) {
        boolean hasUsers = wantToTalkUsers != null && !wantToTalkUsers.isEmpty();
        llWantToTalk.setVisibility(hasUsers ? View.VISIBLE : View.GONE);
        wantToTalkAdapter.submitList(wantToTalkUsers);
    }
}
