/*
 * Placeholder row with no bound views, no long-press listener and nothing to recycle.
 */
package ru.jaltanor.mobile.ui.chat.adapter.holder;

import android.view.View;

public class LoadingStubHolder extends BaseChatHolder {
    public LoadingStubHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void recycle() {

    }
}
