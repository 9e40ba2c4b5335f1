/*
 * Gives the MVP library the one presenter field of RecommendationsListFragment. The field is local
 * and tagged "presenter". Each time the library asks for one, it builds a new presenter with the
 * no-argument constructor and writes it straight into the fragment's package-visible field.
 */
package ru.jaltanor.mobile.ui.fragments.recommendations;

import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.mvp.presenter.RecommendationsListPresenter;

public class RecommendationsListFragment$$PresentersBinder extends PresenterBinder<RecommendationsListFragment> {
    @Override
    public List<PresenterField<RecommendationsListFragment>> getPresenterFields() {
        List<PresenterField<RecommendationsListFragment>> list = new ArrayList<>(1);
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<RecommendationsListFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, RecommendationsListPresenter.class);
        }

        @Override
        public void bind(RecommendationsListFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns a
            // RecommendationsListPresenter.
            target.presenter = (RecommendationsListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RecommendationsListFragment target) {
            return new RecommendationsListPresenter();
        }
    }
}
