/*
 * Extends the AHBottomNavigation bar so that a tab can show an icon loaded from a URL on top of
 * its resource icon. setItems turns BottomBarItem models into navigation items and keeps them.
 * Each selection or item change clears imagesAreLayouted and calls layoutImages, which also runs
 * on size change because it needs a nonzero width. layoutImages finds each tab's view, reuses or
 * adds a tagged ImageView and has Glide load the normal or selected URL into it.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.models.navigation.BottomBarItem;
import ru.jaltanor.mobile.utils.LayoutTools;

public class BottomBar extends AHBottomNavigation {

    /**
     * layoutImages reads the URLs from this list by the same index as the tab views, so the list
     * and the added tabs must stay in the same order.
     */
    private List<BottomBarItem> items = new ArrayList<>();

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Lets layoutImages skip repeat work; every path that can change which URL a tab needs resets
     * it to false first.
     */
    private boolean imagesAreLayouted = false;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the view has a width, earlier layoutImages calls return without setting the flag,
        // so this call can finish the work.
        layoutImages();
    }


    public void setItems(List<BottomBarItem> items) {
        removeAllItems();
        List<AHBottomNavigationItem> itemList = new ArrayList<>();
        for (BottomBarItem item : items) {
            itemList.add(new AHBottomNavigationItem(item.getTitle(), item.getResourceId()));
        }
        this.items = items;
        addItems(itemList);
        for (int index = 0; index < items.size(); index++) {
            setNotification("", index);
        }
        // After new items, no tab counts as selected, so each tab with an imageUrl gets its normal
        // icon.
        selectedItem = -1;
        imagesAreLayouted = false;
        layoutImages();
    }


    @Override
    public void setCurrentItem(int position) {
        super.setCurrentItem(position);
        // Tracked here because layoutImages compares this value with each tab index.
        selectedItem = position;
        imagesAreLayouted = false;
        layoutImages();
    }

    @Override
    public void setCurrentItem(int position, boolean useCallback) {
        super.setCurrentItem(position, useCallback);
        selectedItem = position;
        imagesAreLayouted = false;
        layoutImages();
    }

    private int selectedItem = -1;

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        imagesAreLayouted = false;
        layoutImages();
    }

    public void layoutImages() {
        // All of these exits leave the flag false, so a later call such as onSizeChanged tries
        // again.
        if (imagesAreLayouted || getContext() == null || getWidth()==0 || items.size()==0) {
            return;
        }
        int rootLayoutOffset = 1;
        // Below API 21 the tab container is child 0 of this view; otherwise it is child 1.
        if (Build.VERSION.SDK_INT < 21) {
            rootLayoutOffset = 0;
        }
        int iconSize = LayoutTools.convertDpToPixel(24);

        ViewGroup layout = (ViewGroup) getChildAt(rootLayoutOffset);
        for (int index = 0; index < items.size(); index++) {
            BottomBarItem currentItem = items.get(index);
            boolean isActive = selectedItem == index;
            String imageUrl = currentItem.getImageUrl();
            String imageSelectedUrl = currentItem.getImageSelectedUrl();
            // For example, an inactive tab with an imageUrl loads that URL. An active tab whose
            // imageSelectedUrl is null is skipped, so any image loaded earlier stays in place.
            if (imageUrl != null && (!isActive || ((imageSelectedUrl != null) && (imageSelectedUrl != imageUrl)))) {
                ViewGroup bar = (ViewGroup) layout.getChildAt(index);
                if (bar != null) {
                    // Remote icon view is reused across calls via its tag
                    ImageView imageView = bar.findViewWithTag(666);
                    if (imageView == null) {
                        imageView = new ImageView(getContext());
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconSize, iconSize);
                        params.gravity = Gravity.CENTER_HORIZONTAL;
                        params.setMargins(0, LayoutTools.convertDpToPixel(8), 0, 0);
                        imageView.setLayoutParams(params);
                        imageView.setTag(666);
                        bar.addView(imageView, 0);
                    }
                    // Loading into the reused view replaces its image rather than stacking new
                    // views on repeat calls.
                    Glide.with(Fotostrana.getAppContext()).load(isActive ? imageSelectedUrl : imageUrl).into(imageView);
                }
            }
        }

        // Set even when some tab views were missing, so those tabs are not retried until the flag
        // is reset.
        imagesAreLayouted = true;

    }
}
