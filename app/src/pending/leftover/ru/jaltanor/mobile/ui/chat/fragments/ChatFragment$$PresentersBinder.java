/*
 * Tells the MVP library how to fill ChatFragment's presenter field. getPresenterFields returns a
 * single descriptor, which creates a new ChatPresenter and assigns it to target.presenter when
 * bound.
 */
package ru.jaltanor.mobile.ui.chat.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.mvp.presenter.ChatPresenter;

public class ChatFragment$$PresentersBinder extends PresenterBinder<ChatFragment>
{
    @Override
    public List<PresenterField<ChatFragment>> getPresenterFields() {
        List<PresenterField<ChatFragment>> cache = new ArrayList<>();

        cache.add(new presenterBinder());

        return cache;
    }

    public class presenterBinder extends PresenterField<ChatFragment>
    {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, ChatPresenter.class);
        }

        @Override
        public void bind(ChatFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter for this field always returns a
            // ChatPresenter.
            target.presenter = ((ChatPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatFragment target) {
            return new ChatPresenter();
        }
    }
}
