/*
 * Lets Moxy fill RecommendationsRootFragment's presenter field with a
 * RecommendationsRootPresenter. getPresenterFields returns one presenterBinder. That binder
 * supplies new presenters through providePresenter and writes the instance Moxy picks into the
 * fragment through bind.
 */
package ru.jaltanor.mobile.ui.fragments.recommendations;

import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.mvp.presenter.RecommendationsRootPresenter;

// Generated code from Moxy. Do not modify!
public class RecommendationsRootFragment$$PresentersBinder extends PresenterBinder<RecommendationsRootFragment> {
  public class presenterBinder extends PresenterField<RecommendationsRootFragment> {
    public presenterBinder() {
      // Uses the tag "presenter", type LOCAL and class RecommendationsRootPresenter; bind's cast
      // depends on this class.
      super("presenter", PresenterType.LOCAL, null, RecommendationsRootPresenter.class);
    }

    @Override
    public void bind(RecommendationsRootFragment target, MvpPresenter presenter) {
      // Only possible because the target field is package-private and shares this package.
      target.presenter = (RecommendationsRootPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(RecommendationsRootFragment target) {
      // Creates a new presenter on every call and ignores the target.
      return  new RecommendationsRootPresenter();
    }
  }

  @Override
  public List<PresenterField<RecommendationsRootFragment>> getPresenterFields() {
    // Sized for the one presenter field the fragment declares.
    List<PresenterField<RecommendationsRootFragment>> presenters = new ArrayList<>(1);
    presenters.add(new RecommendationsRootFragment$$PresentersBinder.presenterBinder());
    return presenters;
  }
}
