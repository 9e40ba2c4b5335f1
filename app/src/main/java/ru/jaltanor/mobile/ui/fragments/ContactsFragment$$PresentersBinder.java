/*
 * Describes to Moxy the one presenter field of ContactsFragment. getPresenterFields returns a
 * single descriptor, which creates a ContactsPresenter when Moxy needs one and assigns it to the
 * fragment's presenter field.
 */
package ru.jaltanor.mobile.ui.fragments;

import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter;

// Generated code from Moxy. Do not modify!
public class ContactsFragment$$PresentersBinder extends PresenterBinder<ContactsFragment> {
  public class presenterBinder extends PresenterField<ContactsFragment> {
    public presenterBinder() {
      // LOCAL type with a null tag keeps the presenter scoped to this fragment instance.
      super("presenter", PresenterType.LOCAL, null, ContactsPresenter.class);
    }

    @Override
    public void bind(ContactsFragment target, MvpPresenter presenter) {
      target.presenter = (ContactsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ContactsFragment target) {
      // A new presenter with no arguments each time Moxy asks for one.
      return  new ContactsPresenter();
    }
  }

  @Override
  public List<PresenterField<ContactsFragment>> getPresenterFields() {
    List<PresenterField<ContactsFragment>> presenters = new ArrayList<>(1);
    presenters.add(new ContactsFragment$$PresentersBinder.presenterBinder());
    return presenters;
  }
}
