/*
 * Feeds a row of friend avatars to an AdapterView from a list set through setData. getView reuses
 * rows through a tagged ViewHolder and loads each avatar asynchronously. A "more friends" overlay
 * goes on the fifth cell when the total friend count exceeds five. getCount and getItem read the
 * friend list rather than ArrayAdapter's own storage.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.CommonUser;

public class ProfileFriendsAdapter extends ArrayAdapter<CommonUser> {

    /**
     * Total number of friends, which can be larger than the number of friends in mFriends; it only
     * decides whether the overlay is shown.
     */
    private int mFriendsTotalCount;
    private List<CommonUser> mFriends;

    static class ViewHolder {

        @BindView(R.id.ivProfileFriendAva)
        ImageView imageView;
        @BindView(R.id.llProfileFriendLastOverlay)
        LinearLayout lastFriendOverlay;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public ProfileFriendsAdapter(Context context) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row.
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // A new row is inflated and its holder stored as the tag; a recycled row gets its holder
        // back from that tag, so the views are not looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_profile_friend, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommonUser user = getItem(position);
        // The account drawable is shown while the avatar loads and stays there if loading fails.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.account)
                .showImageOnFail(R.drawable.account)
                .build();
        ImageLoader.getInstance().displayImage(user.getAvatar_url_x256(), holder.imageView, options);
        // The overlay shows only on index 4, the fifth cell, and only when the total count exceeds
        // 5; e.g. total 12 gives the overlay on the fifth avatar, while total 5 gives no overlay.
        holder.lastFriendOverlay.setVisibility(mFriendsTotalCount > 5 && position == 4 ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * Replaces the list reference and total, then asks the view to redraw every row.
     */
    public void setData(List<CommonUser> friends, int friendsCount) {
        mFriends = friends;
        mFriendsTotalCount = friendsCount;
        notifyDataSetChanged();
    }

    @Override
    public CommonUser getItem(int position) {
        // Returns null for any position at or past the end of the list.
        return getCount() > position ? mFriends.get(position) : null;
    }

    @Override
    public int getCount() {
        // A null list, as before the first setData call, counts as empty.
        return mFriends == null ? 0 : mFriends.size();
    }

}
