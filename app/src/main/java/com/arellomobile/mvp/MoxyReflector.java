/*
 * Maps classes to the helper objects Moxy looks up at run time: presenter classes to their view
 * state providers, view classes to lists of presenter binders, and strategy classes to one
 * strategy instance. The static initializer fills all three maps once, when the class loads. After
 * that, every getter is a plain HashMap lookup. The shown code never changes the maps after
 * loading, and a class missing from a map gives null from every getter.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.jaltanor.mobile.mvp.presenter.ChatPresenter;
import ru.jaltanor.mobile.mvp.presenter.ChatPresenter$$ViewStateProvider;
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter;
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter$$ViewStateProvider;
import ru.jaltanor.mobile.mvp.presenter.NewRegistrationPresenter;
import ru.jaltanor.mobile.mvp.presenter.NewRegistrationPresenter$$ViewStateProvider;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsListPresenter;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsListPresenter$$ViewStateProvider;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsRootPresenter;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsRootPresenter$$ViewStateProvider;
import ru.jaltanor.mobile.ui.activities.ChatActivity;
import ru.jaltanor.mobile.ui.activities.ChatActivity$$PresentersBinder;
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity;
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity$$PresentersBinder;
import ru.jaltanor.mobile.ui.fragments.ContactsFragment;
import ru.jaltanor.mobile.ui.fragments.ContactsFragment$$PresentersBinder;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsListFragment;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsListFragment$$PresentersBinder;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsProfileFragment;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsProfileFragment$$PresentersBinder;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsRootFragment;
import ru.jaltanor.mobile.ui.fragments.recommendations.RecommendationsRootFragment$$PresentersBinder;

/**
 * Moxy's registry (normally written by moxy-compiler), in its generated form: the view state
 * providers of the presenters, the presenter binders of the views and the state strategies that
 * the $$State classes of this app use.
 */
public final class MoxyReflector {

	/**
	 * Values are stored as Object and cast in getViewState, so every value put here must be a
	 * ViewStateProvider or that cast throws ClassCastException.
	 */
	private static Map<Class<?>, Object> sViewStateProviders;
	/**
	 * Each view class maps to a list, and here each list holds exactly one binder.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders;
	private static Map<Class<?>, Object> sStrategies;

	static {
		sViewStateProviders = new HashMap<>();
		sViewStateProviders.put(ChatPresenter.class, new ChatPresenter$$ViewStateProvider());
		sViewStateProviders.put(ContactsPresenter.class, new ContactsPresenter$$ViewStateProvider());
		sViewStateProviders.put(NewRegistrationPresenter.class, new NewRegistrationPresenter$$ViewStateProvider());
		sViewStateProviders.put(RecommendationsListPresenter.class, new RecommendationsListPresenter$$ViewStateProvider());
		sViewStateProviders.put(RecommendationsRootPresenter.class, new RecommendationsRootPresenter$$ViewStateProvider());

		sPresenterBinders = new HashMap<>();
		// Arrays.asList gives a fixed-size list, so a caller that adds to or removes from a
		// returned list gets UnsupportedOperationException.
		sPresenterBinders.put(ChatActivity.class, Arrays.<Object>asList(new ChatActivity$$PresentersBinder()));
		sPresenterBinders.put(ContactsFragment.class, Arrays.<Object>asList(new ContactsFragment$$PresentersBinder()));
		sPresenterBinders.put(NewRegistrationActivity.class, Arrays.<Object>asList(new NewRegistrationActivity$$PresentersBinder()));
		sPresenterBinders.put(RecommendationsListFragment.class, Arrays.<Object>asList(new RecommendationsListFragment$$PresentersBinder()));
		sPresenterBinders.put(RecommendationsProfileFragment.class, Arrays.<Object>asList(new RecommendationsProfileFragment$$PresentersBinder()));
		sPresenterBinders.put(RecommendationsRootFragment.class, Arrays.<Object>asList(new RecommendationsRootFragment$$PresentersBinder()));

		// One instance is made per strategy class and shared by every caller of getStrategy.
		sStrategies = new HashMap<>();
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
		sStrategies.put(SkipStrategy.class, new SkipStrategy());
	}

	/**
	 * Returns whatever the registered provider's getViewState returns. A presenter class not put
	 * into the map above gives null instead of throwing.
	 */
	public static Object getViewState(Class<?> presenterClass) {
		ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
		if (viewStateProvider == null) {
			return null;
		}

		return viewStateProvider.getViewState();
	}

	/**
	 * A view class with no entry gives null, not an empty list.
	 */
	public static List<Object> getPresenterBinders(Class<?> delegated) {
		return sPresenterBinders.get(delegated);
	}

	/**
	 * A registered class gives back the same instance on every call. For example,
	 * AddToEndStrategy.class always returns the object made at class load.
	 */
	public static Object getStrategy(Class<?> strategyClass) {
		return sStrategies.get(strategyClass);
	}
}
