/*
 * Row for a removed message with no bound views, no long-press listener and nothing to recycle.
 */
package ru.jaltanor.mobile.ui.chat.adapter.holder;

import android.view.View;

public class RemovedMessageHolder extends BaseChatHolder {
    public RemovedMessageHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void recycle() {

    }
}
