/*
 * Placeholder row shown while messages load; it binds no views, so recycle resets nothing.
 */
package ru.jaltanor.mobile.ui.adapters.holder.chat;

import android.view.View;

//Плейсхолдер для загрузки сообщений
public class LoadingStubHolder extends BaseChatHolder {

    public LoadingStubHolder(View view) {
        super(view);
    }

    @Override
    public void recycle() { }
}
