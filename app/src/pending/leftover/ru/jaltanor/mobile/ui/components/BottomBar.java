/*
 * A bottom navigation bar whose tabs come from BottomBarItem models: each gets a title and a
 * resource icon, and an image downloaded from a URL can be laid over that icon. Every call to
 * setItems, setCurrentItem or setSelectedItem clears the imagesAreLayouted flag and calls
 * layoutImages. layoutImages does nothing until the bar has a width and items. Because
 * onSizeChanged calls it again, a pass skipped before layout still runs once the bar is sized.
 * Selected tabs load imageSelectedUrl and the others load imageUrl, with Glide.
 */
package ru.jaltanor.mobile.ui.components;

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
     * The list from the last setItems call is kept as given, so later changes to the caller's list
     * reach layoutImages.
     */
    private List<BottomBarItem> items;
    /**
     * True only after a full image pass has run; any change to the items or the selection resets
     * it.
     */
    private boolean imagesAreLayouted;
    /**
     * The value -1 means no tab is selected, so no item loads its selected image.
     */
    private int selectedItem;

    public BottomBar(Context context) {
        super(context);
        items = new ArrayList<>();
        imagesAreLayouted = false;
        selectedItem = -1;
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new ArrayList<>();
        imagesAreLayouted = false;
        selectedItem = -1;
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        items = new ArrayList<>();
        imagesAreLayouted = false;
        selectedItem = -1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // This retries a pass that returned early while the width was still zero.
        layoutImages();
    }

    /**
     * Replaces all tabs, clears the notification text on each one and resets the selection to -1.
     * Then it lays out the images again, which runs right away only if the bar already has a
     * width.
     */
    public void setItems(List<BottomBarItem> items) {
        removeAllItems();
        ArrayList<AHBottomNavigationItem> uiItems = new ArrayList<>();
        for (BottomBarItem item : items) {
            uiItems.add(new AHBottomNavigationItem(item.getTitle(), item.getResourceId()));
        }
        this.items = items;
        addItems(uiItems);
        for (int i = 0; i < items.size(); i++) {
            setNotification("", i);
        }
        selectedItem = -1;
        imagesAreLayouted = false;
        layoutImages();
    }

    @Override
    public void setCurrentItem(int current) {
        // The selection is saved after super, and the images are laid out again so the old and new
        // tabs swap URLs.
        super.setCurrentItem(current);
        selectedItem = current;
        imagesAreLayouted = false;
        layoutImages();
    }

    @Override
    public void setCurrentItem(int current, boolean useCallback) {
        super.setCurrentItem(current, useCallback);
        selectedItem = current;
        imagesAreLayouted = false;
        layoutImages();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /**
     * Changes only the local selection and its images, without calling super.setCurrentItem.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        imagesAreLayouted = false;
        layoutImages();
    }

    private void layoutImages() {
        if (imagesAreLayouted || getContext() == null) return;

        // If this returns early, the flag stays false so a later call can still run the pass.
        if (getWidth() == 0 || items.size() == 0) return;

        int toolbarIndex;
        // Tab views are read from child 1 on API 21 and above, and from child 0 below it.
        if (Build.VERSION.SDK_INT >= 21 /* Build.VERSION_CODES.LOLLIPOP */) {
            toolbarIndex = 1;
        } else {
            toolbarIndex = 0;
        }
        int imageSize = LayoutTools.convertDpToPixel(24);

        ViewGroup toolbar = (ViewGroup) getChildAt(toolbarIndex);
        for (int i = 0; i < items.size(); ++i) {
            BottomBarItem item = items.get(i);
            boolean selected = selectedItem == i;

            String imageUrl = item.getImageUrl();
            String imageSelectedUrl = item.getImageSelectedUrl();
            // An item keeps its resource icon when it has no imageUrl. A selected item also keeps
            // it when its selected URL is null or is the same object as imageUrl.
            if (imageUrl == null || (selected && (imageSelectedUrl == null || imageSelectedUrl == imageUrl))) {
                continue;
            }

            ViewGroup ahBottomNavigationItemView = (ViewGroup) toolbar.getChildAt(i);
            if (ahBottomNavigationItemView == null) continue;

            // The tag marks the ImageView this method inserted, so later passes reuse it instead
            // of adding a second one.
            ImageView ahBottomNavigationItemImageView = (ImageView) ahBottomNavigationItemView.findViewWithTag(666);
            if (ahBottomNavigationItemImageView == null) {
                ahBottomNavigationItemImageView = new ImageView(getContext());
                FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(imageSize, imageSize);
                imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                imageLayoutParams.setMargins(0, LayoutTools.convertDpToPixel(8), 0, 0);
                ahBottomNavigationItemImageView.setLayoutParams(imageLayoutParams);
                ahBottomNavigationItemImageView.setTag(666);
                // Index 0 puts the image first among the tab's children.
                ahBottomNavigationItemView.addView(ahBottomNavigationItemImageView, 0);
            }
            // Glide uses the application context rather than this view's context.
            Glide.with(Fotostrana.getAppContext()).load(selected ? imageSelectedUrl : imageUrl).into(ahBottomNavigationItemImageView);
        }

        imagesAreLayouted = true;
    }
}
