/*
 * A RecyclerView adapter that makes each WebView of a list into one full-size page. Each holder is
 * an inflated layout, and at bind time the WebView for its position is moved into it. The list
 * owns the WebViews, not the holders, so a WebView is moved between pages as holders are recycled.
 */
package dortanex.tech.dsp.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The pages of an interstitial's stories: each page a holder layout showing one loaded WebView. */
public final class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.Holder> {
    private final ArrayList<WebView> webViews;
    private final int layoutId;

    public StoriesAdapter(ArrayList<WebView> webViews, int layoutId) {
        this.webViews = webViews;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Replaces whatever size the layout declares, so each page fills the parent.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The layout's root must be a ViewGroup, or this cast throws ClassCastException.
        ViewGroup page = (ViewGroup) holder.itemView;
        // Clears the WebView an earlier binding left in this recycled page, along with any views
        // the layout itself held.
        page.removeAllViews();
        WebView webView = webViews.get(position);
        // A View can have only one parent, so the WebView is taken out of any page it still sits
        // in. Without this, addView would throw IllegalStateException.
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        page.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getItemCount() {
        // A null list gives no pages instead of a NullPointerException.
        return webViews == null ? 0 : webViews.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
