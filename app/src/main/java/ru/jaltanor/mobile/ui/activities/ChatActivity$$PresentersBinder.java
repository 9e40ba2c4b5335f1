/*
 * Binds ChatActivity's single presenter field for the MVP library. An inner PresenterField
 * subclass describes the field as LOCAL. It builds a new ChatPresenter when asked and casts the
 * instance the library chooses back into the activity's field. getPresenterFields hands the
 * library a list holding one such binder.
 */
package ru.jaltanor.mobile.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.mvp.presenter.ChatPresenter;

public class ChatActivity$$PresentersBinder extends PresenterBinder<ChatActivity> {

	public class presenterBinder extends PresenterField<ChatActivity> {
		public presenterBinder() {
			super("presenter", PresenterType.LOCAL, null, ChatPresenter.class);
		}

		@Override
		public void bind(ChatActivity target, MvpPresenter presenter) {
			// Assigns the presenter chosen by the library to the activity field.
			target.presenter = (ChatPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ChatActivity target) {
			// Called when a new ChatPresenter instance is needed.
			return new ChatPresenter();
		}
	}

	@Override
    public List<PresenterField<ChatActivity>> getPresenterFields() {
		// The capacity is 1 because exactly one presenter field is added below.
		List<PresenterField<ChatActivity>> presenters = new ArrayList<>(1);
		presenters.add(new presenterBinder());
		return presenters;
    }
}
