/*
 * Tells the MVP library how to supply and attach NewRegistrationActivity's presenter.
 * getPresenterFields returns one field descriptor. The library asks that descriptor for a new
 * presenter through providePresenter, then passes the instance to bind, which stores it in the
 * activity's presenter field.
 */
package ru.jaltanor.mobile.ui.activities.newregistration;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.mvp.presenter.NewRegistrationPresenter;

public class NewRegistrationActivity$$PresentersBinder extends PresenterBinder<NewRegistrationActivity> {

	@Override
	public List<PresenterField<NewRegistrationActivity>> getPresenterFields() {
		List<PresenterField<NewRegistrationActivity>> presenters = new ArrayList<>(1);
		presenters.add(new presenterBinder());
		return presenters;
	}

	public class presenterBinder extends PresenterField<NewRegistrationActivity> {
		public presenterBinder() {
			super("presenter", PresenterType.LOCAL, null, NewRegistrationPresenter.class);
		}

		@Override
		public void bind(NewRegistrationActivity target, MvpPresenter presenter) {
			// The cast holds because providePresenter always builds a NewRegistrationPresenter,
			// the same class declared in the constructor.
			target.presenter = (NewRegistrationPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(NewRegistrationActivity target) {
			return new NewRegistrationPresenter();
		}
	}

}
