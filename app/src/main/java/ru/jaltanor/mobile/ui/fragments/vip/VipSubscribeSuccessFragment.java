/*
 * Shows the VIP subscription success screen: it logs a view metric, fetches the user's avatar with
 * getMyInfo and draws it with Glide, and hands the button press to the host through
 * Delegate.onComplete. Loading indicators go through VipBaseFragment to the host activity, shown
 * before the request and hidden in either callback.
 */
package ru.jaltanor.mobile.ui.fragments.vip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.MyUserInfoResponse;

public class VipSubscribeSuccessFragment extends VipBaseFragment {

    public static final String TAG = "VipSubscribeSuccessFragment";

    private ImageView avatar;

    private Delegate listener;

    public interface Delegate {
        void onComplete();
    }

    public static VipSubscribeSuccessFragment newInstance() {
        return new VipSubscribeSuccessFragment();
    }

    @Override
    public void onAttach(Context context) {
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);

        // The listener is set only when the host implements Delegate; otherwise it stays null.
        if (context instanceof Delegate) {
            this.listener = (Delegate) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_vip_subscribe_success, container, false);

        Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Show Success\" }");

        final Button button = view.findViewById(R.id.button);
        avatar = view.findViewById(R.id.avatar);

        button.setOnClickListener(v -> listener.onComplete());

        // Called after avatar is assigned, because the response callback draws into that view.
        loadAvatar();

        return view;
    }

    private void loadAvatar() {
        showLoading();
        Fotostrana.getClient().getMyInfo("avatar").enqueue(new Callback<MyUserInfoResponse>() {
            @Override
            public void onResponse(Call<MyUserInfoResponse> call, Response<MyUserInfoResponse> response) {
                // The response can arrive after the fragment is detached; returning early keeps it
                // from touching the view or the host.
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                // A missing body or result, which Retrofit also gives for a non-success response,
                // ends in the load-data error toast.
                if (response.body() != null && response.body().getResult() != null) {
                    Glide.with(avatar)
                            .load(response.body().getResult().getAvatar().getUrl())
                            .into(avatar);
                } else {
                    showToast(R.string.vip_error_load_data);
                }
            }

            @Override
            public void onFailure(Call<MyUserInfoResponse> call, Throwable t) {
                // hideLoading returns early itself when the fragment is no longer added, so no
                // separate check is made here.
                hideLoading();
                showToast(R.string.vip_error_load_data);
            }
        });
    }
}
