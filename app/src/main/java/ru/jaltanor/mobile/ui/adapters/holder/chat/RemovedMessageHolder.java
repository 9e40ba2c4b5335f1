/*
 * Row for a removed message; it binds no views, so recycle resets nothing.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.View;

//Нужно для удаленного сообщения
public class RemovedMessageHolder extends BaseChatHolder {

    public RemovedMessageHolder(View view) {
        super(view);
    }

    @Override
    public void recycle() { }
}
