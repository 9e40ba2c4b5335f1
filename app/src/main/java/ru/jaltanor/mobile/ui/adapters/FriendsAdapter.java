/*
 * Feeds a ListView of friends, where each row shows an avatar loaded by Universal Image Loader,
 * the first name, and either an online marker or a last-seen text. Rows are recycled through the
 * view's tag, which holds a ViewHolder. The adapter keeps its own list, which starts empty;
 * setData replaces it and addData appends to it, and both call notifyDataSetChanged so the list
 * redraws.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.CommonUser;
import ru.jaltanor.mobile.utils.DateTime;

public class FriendsAdapter extends ArrayAdapter<CommonUser> {

    private List<CommonUser> mFriends;
    private Context mContext;

    public FriendsAdapter(Context context) {
        // Resource 0 and no backing array: ArrayAdapter's own storage stays unused because
        // getCount and getItem are overridden to read mFriends.
        super(context, 0);
        mContext = context;
        mFriends = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is nothing to recycle, so the row is inflated and its
        // holder is stored in the tag for later calls to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_friend_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommonUser user = getItem(position);

        holder.position = position;

        // The account drawable shows while loading and on failure, so a recycled row shows the
        // placeholder rather than the previous friend's avatar.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.account)
                .showImageOnFail(R.drawable.account)
                .build();

        ImageLoader.getInstance().displayImage(user.getAvatar_url_x256(), holder.imageView, displayImageOptions);

        holder.tvName.setText(user.getFirst_name());
        if(user.isIs_online()) {
            holder.llOnline.setVisibility(View.VISIBLE);
            holder.tvOnline.setText(R.string.profile_now_online);
        }else{
            holder.llOnline.setVisibility(View.GONE);
            holder.tvOnline.setText(DateTime.formatOfflineSeconds(user.getLastOnlineTimestamp(), user.getGender().equals("w")));
        }

        return convertView;
    }

    @Override
    public CommonUser getItem(int position) {
        // A position at or past the count yields null instead of throwing.
        return getCount() > position ? mFriends.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFriends == null ? 0 : mFriends.size();
    }

    /**
     * Stores the given list itself, so later addData calls append into the caller's list.
     */
    public void setData(List<CommonUser> friends) {
        mFriends = friends;
        notifyDataSetChanged();
    }

    public void addData(List<CommonUser> friends) {
        mFriends.addAll(friends);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        public int position;
        @BindView(R.id.ivFriendListAva)
        ImageView imageView;
        @BindView(R.id.tvFriendListName)
        TextView tvName;
        @BindView(R.id.llFriendListOnline)
        LinearLayout llOnline;
        @BindView(R.id.tvFriendListOnline)
        TextView tvOnline;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
