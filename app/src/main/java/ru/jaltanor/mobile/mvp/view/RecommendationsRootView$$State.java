/*
 * Queues and forwards the four RecommendationsRootView calls. Each override creates a command and
 * queues it through mViewCommands with AddToEndStrategy. It returns early when no view is
 * attached; otherwise it calls every view in mViews and then afterApply. Queued commands are
 * replayed through apply on views that attach later, so a reattached root screen sees the calls in
 * their original order.
 */
package ru.jaltanor.mobile.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class RecommendationsRootView$$State extends MvpViewState<RecommendationsRootView> implements RecommendationsRootView {

	@Override
	public void onStateFillProfile() {
		OnStateFillProfileCommand onStateFillProfileCommand = new OnStateFillProfileCommand();
		mViewCommands.beforeApply(onStateFillProfileCommand);

		// Returning here keeps the command in the queue for replay and skips afterApply.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsRootView mView : mViews) {
			mView.onStateFillProfile();
		}

		mViewCommands.afterApply(onStateFillProfileCommand);
	}

	@Override
	public void onShowRecommendations() {
		OnShowRecommendationsCommand onShowRecommendationsCommand = new OnShowRecommendationsCommand();
		mViewCommands.beforeApply(onShowRecommendationsCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsRootView mView : mViews) {
			mView.onShowRecommendations();
		}

		mViewCommands.afterApply(onShowRecommendationsCommand);
	}

	@Override
	public void onShowLoader(boolean show) {
		OnShowLoaderCommand onShowLoaderCommand = new OnShowLoaderCommand(show);
		mViewCommands.beforeApply(onShowLoaderCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsRootView mView : mViews) {
			mView.onShowLoader(show);
		}

		mViewCommands.afterApply(onShowLoaderCommand);
	}

	@Override
	public void onShowError(String message) {
		OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(message);
		mViewCommands.beforeApply(onShowErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsRootView mView : mViews) {
			mView.onShowError(message);
		}

		mViewCommands.afterApply(onShowErrorCommand);
	}

	/**
	 * This root-screen command takes no arguments, unlike the list view method of the same name,
	 * so replay only repeats the switch itself.
	 */
	public class OnStateFillProfileCommand extends ViewCommand<RecommendationsRootView> {
		OnStateFillProfileCommand() {
			super("onStateFillProfile", AddToEndStrategy.class);
		}

		@Override
		public void apply(RecommendationsRootView mView) {
			mView.onStateFillProfile();
		}
	}

	public class OnShowRecommendationsCommand extends ViewCommand<RecommendationsRootView> {
		OnShowRecommendationsCommand() {
			super("onShowRecommendations", AddToEndStrategy.class);
		}

		@Override
		public void apply(RecommendationsRootView mView) {
			mView.onShowRecommendations();
		}
	}

	public class OnShowLoaderCommand extends ViewCommand<RecommendationsRootView> {
		public final boolean show;

		OnShowLoaderCommand(boolean show) {
			super("onShowLoader", AddToEndStrategy.class);
			this.show = show;
		}

		@Override
		public void apply(RecommendationsRootView mView) {
			mView.onShowLoader(show);
		}
	}

	/**
	 * Holds the message by reference and forwards it unchecked, null included.
	 */
	public class OnShowErrorCommand extends ViewCommand<RecommendationsRootView> {
		public final String message;

		OnShowErrorCommand(String message) {
			super("onShowError", AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(RecommendationsRootView mView) {
			mView.onShowError(message);
		}
	}
}
