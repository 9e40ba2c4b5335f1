/*
 * Shows billing history as a list split into date sections with sticky headers. onAttach injects
 * the RetrofitManager, onCreateView binds views and the optional balance text, and onViewCreated
 * wires listeners and the adapter before the first load. getHistory serves both that load and
 * swipe-to-refresh: it shows the spinner, requests the history, regroups items under header
 * entries for the adapter, and clears the loading indicators on every outcome.
 */
package ru.jaltanor.mobile.ui.fragments.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.models.store.history.StoreHistoryItem;
import ru.jaltanor.mobile.models.store.history.StoreHistoryResponse;
import ru.jaltanor.mobile.ui.adapters.store.history.StoreHistoryAdapter;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.utils.ListUtils;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.recycler.stickyheader.StickHeaderItemDecoration;

public class StoreHistoryFragment extends BaseFragment {
    public static final String TAG = "StoreHistoryFragment";
    /**
     * Argument key under which newInstance(String) stores the balance text that onCreateView
     * shows.
     */
    public static final String STORE_HISTORY_MY_BALANCE = "store_history_my_balance";

    @Inject
    RetrofitManager retrofitManager;

    private ImageView back;
    private RecyclerView historyList;
    private StoreHistoryAdapter historyAdapter;
    private TextView historyEmpty;
    private RelativeLayout spinner;
    private SwipeRefreshLayout srl;

    public static StoreHistoryFragment newInstance() {
        return new StoreHistoryFragment();
    }

    public static StoreHistoryFragment newInstance(String myBalance) {
        Bundle bundle = new Bundle();
        bundle.putString(STORE_HISTORY_MY_BALANCE, myBalance);

        StoreHistoryFragment fragment = new StoreHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so retrofitManager is already set before any later
        // lifecycle step can load history.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_history, container, false);

        back = view.findViewById(R.id.back);
        TextView myBalanceValue = view.findViewById(R.id.myBalanceValue);
        historyList = view.findViewById(R.id.historyList);
        historyEmpty = view.findViewById(R.id.historyEmpty);
        spinner = view.findViewById(R.id.spinner);
        srl = view.findViewById(R.id.srl);

        if (getArguments() != null) {
            // getString is given a null default, so arguments that lack this key pass null to
            // setText.
            myBalanceValue.setText(getArguments().getString(STORE_HISTORY_MY_BALANCE, null));
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first, because getHistory's callback writes to historyAdapter, which
        // initViews creates.
        initViews();
        getHistory();
    }

    private void initViews() {
        back.setOnClickListener(view -> getActivity().onBackPressed());

        srl.setOnRefreshListener(this::getHistory);

        historyAdapter = new StoreHistoryAdapter();
        historyList.setAdapter(historyAdapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);

        historyList.addItemDecoration(new StickHeaderItemDecoration(historyAdapter));
    }

    private void getHistory() {
        showLoading();

        final SharedPrefs sharedPrefs = SharedPrefs.getInstance();
        final String apiToken = sharedPrefs.get("accessToken");

        // Retrofit runs the request off the main thread and, on Android, delivers the callback on
        // the main thread, so the views can be updated directly inside it.
        retrofitManager.getBillingApi().billingHistory(apiToken, 30).enqueue(new Callback<BaseResultResponse<StoreHistoryResponse>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<StoreHistoryResponse>> call, Response<BaseResultResponse<StoreHistoryResponse>> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, so those fall
                // through to the error toast.
                if (response.body() != null) {
                    final List<StoreHistoryItem> items = response.body().getResult().getHistoryItems();
                    // When the list is empty only the placeholder is shown. The adapter is not
                    // cleared, so rows from an earlier load stay in it.
                    if (items.isEmpty()) {
                        historyEmpty.setVisibility(View.VISIBLE);
                    } else {
                        historyEmpty.setVisibility(View.GONE);

                        // Items are bucketed by their formatted date string, so items whose dates
                        // format the same share one section. For example, three items from one day
                        // and two from another give two keys.
                        final HashMap<String, List<StoreHistoryItem>> groups = ListUtils.groupBy(
                                items, item -> item.getFormattedDate(getContext())
                        );
                        final List<StoreHistoryItem> groupedItems = new ArrayList<>();

                        // Sections follow the key set's iteration order, and each contributes one
                        // header entry followed by its items. The two-key example therefore yields
                        // 2 headers plus 5 items, 7 entries in all.
                        for (String key : groups.keySet()) {
                            groupedItems.add(new StoreHistoryItem(key)); // Добавляем особый элемент в качестве хэдера

                            final List<StoreHistoryItem> groupItems = groups.get(key);
                            if (groupItems != null) {
                                groupedItems.addAll(groupItems);
                            }
                        }

                        historyAdapter.replaceItems(groupedItems);
                    }
                } else {
                    showToast(R.string.store_history_error_get_history);
                }

                // Reached on both the success path and the null-body path, so the spinner and
                // refresh indicator clear after every response.
                hideLoading();
            }

            @Override
            public void onFailure(Call<BaseResultResponse<StoreHistoryResponse>> call, Throwable t) {
                hideLoading();
                showToast(R.string.store_history_error_get_history);
            }
        });
    }

    private void showLoading() {
        spinner.setVisibility(View.VISIBLE);
    }

    /**
     * Clears both indicators: showLoading only reveals the spinner, while SwipeRefreshLayout turns
     * its own indicator on when the user swipes.
     */
    private void hideLoading() {
        spinner.setVisibility(View.GONE);
        srl.setRefreshing(false);
    }
}
