/*
 * Buffers and forwards every RecommendationsListView call that a presenter makes. Each override
 * wraps its arguments in a matching ViewCommand and hands it to mViewCommands before touching any
 * view. It then calls the same method on each attached view in mViews and finally passes the
 * command to afterApply. Because the command is queued first, a call made while no view is
 * attached is kept, and Moxy replays the queued commands through their apply methods when a view
 * attaches. Every command uses AddToEndStrategy, so calls pile up in the order they were made.
 */
package ru.jaltanor.mobile.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import ru.jaltanor.mobile.models.recommendations.RecommendationsItem;

/**
 * Acts as the view on the presenter side. mViewCommands and mViews come from MvpViewState and are
 * shared by all the overrides below.
 */
public class RecommendationsListView$$State extends MvpViewState<RecommendationsListView> implements RecommendationsListView {

	@Override
	public void onStateSearch() {
		OnStateSearchCommand onStateSearchCommand = new OnStateSearchCommand();
		// Queuing comes before the view check so the command is kept even with no view attached;
		// AddToEndStrategy appends it to the end of the queue.
		mViewCommands.beforeApply(onStateSearchCommand);

		// With no attached views the method stops here, which leaves the command queued for later
		// replay and skips afterApply for this call.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		// Each attached view gets the identical call, in the order mViews iterates.
		for (RecommendationsListView mView : mViews) {
			mView.onStateSearch();
		}

		// afterApply lets the strategy adjust the queue once views have seen the command; it runs
		// only when at least one view was present.
		mViewCommands.afterApply(onStateSearchCommand);
	}

	@Override
	public void onStateNeedInfo() {
		OnStateNeedInfoCommand onStateNeedInfoCommand = new OnStateNeedInfoCommand();
		mViewCommands.beforeApply(onStateNeedInfoCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsListView mView : mViews) {
			mView.onStateNeedInfo();
		}

		mViewCommands.afterApply(onStateNeedInfoCommand);
	}

	@Override
	public void onStateFillProfile(int gender, String birthday, String location, boolean isDefaultCity, boolean hasMainPhoto, boolean photoReal, boolean photoModerated) {
		// All seven profile values are captured so a replay passes exactly the same arguments; the
		// two strings and location are held by reference.
		OnStateFillProfileCommand onStateFillProfileCommand = new OnStateFillProfileCommand(gender, birthday, location, isDefaultCity, hasMainPhoto, photoReal, photoModerated);
		mViewCommands.beforeApply(onStateFillProfileCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsListView mView : mViews) {
			mView.onStateFillProfile(gender, birthday, location, isDefaultCity, hasMainPhoto, photoReal, photoModerated);
		}

		mViewCommands.afterApply(onStateFillProfileCommand);
	}

	@Override
	public void onShowTopNeedInfo(boolean needShow) {
		// needShow is stored so a replay reproduces the same flag instead of a default.
		OnShowTopNeedInfoCommand onShowTopNeedInfoCommand = new OnShowTopNeedInfoCommand(needShow);
		mViewCommands.beforeApply(onShowTopNeedInfoCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsListView mView : mViews) {
			mView.onShowTopNeedInfo(needShow);
		}

		mViewCommands.afterApply(onShowTopNeedInfoCommand);
	}

	@Override
	public void onVipUser() {
		OnVipUserCommand onVipUserCommand = new OnVipUserCommand();
		mViewCommands.beforeApply(onVipUserCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsListView mView : mViews) {
			mView.onVipUser();
		}

		mViewCommands.afterApply(onVipUserCommand);
	}

	@Override
	public void onLoadMoreAvailable() {
		OnLoadMoreAvailableCommand onLoadMoreAvailableCommand = new OnLoadMoreAvailableCommand();
		mViewCommands.beforeApply(onLoadMoreAvailableCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsListView mView : mViews) {
			mView.onLoadMoreAvailable();
		}

		mViewCommands.afterApply(onLoadMoreAvailableCommand);
	}

	@Override
	public void onLoadMoreNotAvailable() {
		OnLoadMoreNotAvailableCommand onLoadMoreNotAvailableCommand = new OnLoadMoreNotAvailableCommand();
		mViewCommands.beforeApply(onLoadMoreNotAvailableCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsListView mView : mViews) {
			mView.onLoadMoreNotAvailable();
		}

		mViewCommands.afterApply(onLoadMoreNotAvailableCommand);
	}

	@Override
	public void onLoadMoreLocked(int lock_ttl) {
		// lock_ttl is stored unchanged and passed through as is; this class does not interpret it.
		OnLoadMoreLockedCommand onLoadMoreLockedCommand = new OnLoadMoreLockedCommand(lock_ttl);
		mViewCommands.beforeApply(onLoadMoreLockedCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsListView mView : mViews) {
			mView.onLoadMoreLocked(lock_ttl);
		}

		mViewCommands.afterApply(onLoadMoreLockedCommand);
	}

	@Override
	public void onShowRecommendationsList(List<RecommendationsItem> recommendationsItems) {
		// The list is stored by reference, so later changes the caller makes to that list are also
		// what a replay hands to a newly attached view.
		OnShowRecommendationsListCommand onShowRecommendationsListCommand = new OnShowRecommendationsListCommand(recommendationsItems);
		mViewCommands.beforeApply(onShowRecommendationsListCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsListView mView : mViews) {
			mView.onShowRecommendationsList(recommendationsItems);
		}

		mViewCommands.afterApply(onShowRecommendationsListCommand);
	}

	@Override
	public void onShowLoader(boolean show) {
		// Loader toggles are appended, not replaced: after onShowLoader(true) then
		// onShowLoader(false), a view that attaches later receives both calls in that order.
		OnShowLoaderCommand onShowLoaderCommand = new OnShowLoaderCommand(show);
		mViewCommands.beforeApply(onShowLoaderCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsListView mView : mViews) {
			mView.onShowLoader(show);
		}

		mViewCommands.afterApply(onShowLoaderCommand);
	}

	@Override
	public void onShowError(String message) {
		// An error is queued like any other command, so a view that attaches later is shown the
		// same message again on replay.
		OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(message);
		mViewCommands.beforeApply(onShowErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (RecommendationsListView mView : mViews) {
			mView.onShowError(message);
		}

		mViewCommands.afterApply(onShowErrorCommand);
	}

	/**
	 * Each nested command pairs a method name with AddToEndStrategy and, in apply, repeats the
	 * call on a single view; replay goes through apply, not through the overrides above.
	 */
	public class OnStateSearchCommand extends ViewCommand<RecommendationsListView> {
		OnStateSearchCommand() {
			super("onStateSearch", AddToEndStrategy.class);
		}

		@Override
		public void apply(RecommendationsListView mView) {
			mView.onStateSearch();
		}
	}

	public class OnStateNeedInfoCommand extends ViewCommand<RecommendationsListView> {
		OnStateNeedInfoCommand() {
			super("onStateNeedInfo", AddToEndStrategy.class);
		}

		@Override
		public void apply(RecommendationsListView mView) {
			mView.onStateNeedInfo();
		}
	}

	/**
	 * The public final fields fix the command's arguments at creation, so every replay uses the
	 * values from the original call.
	 */
	public class OnStateFillProfileCommand extends ViewCommand<RecommendationsListView> {
		public final int gender;
		public final String birthday;
		public final String location;
		public final boolean isDefaultCity;
		public final boolean hasMainPhoto;
		public final boolean photoReal;
		public final boolean photoModerated;

		OnStateFillProfileCommand(int gender, String birthday, String location, boolean isDefaultCity, boolean hasMainPhoto, boolean photoReal, boolean photoModerated) {
			super("onStateFillProfile", AddToEndStrategy.class);
			this.gender = gender;
			this.birthday = birthday;
			this.location = location;
			this.isDefaultCity = isDefaultCity;
			this.hasMainPhoto = hasMainPhoto;
			this.photoReal = photoReal;
			this.photoModerated = photoModerated;
		}

		@Override
		public void apply(RecommendationsListView mView) {
			mView.onStateFillProfile(gender, birthday, location, isDefaultCity, hasMainPhoto, photoReal, photoModerated);
		}
	}

	public class OnShowTopNeedInfoCommand extends ViewCommand<RecommendationsListView> {
		public final boolean needShow;

		OnShowTopNeedInfoCommand(boolean needShow) {
			super("onShowTopNeedInfo", AddToEndStrategy.class);
			this.needShow = needShow;
		}

		@Override
		public void apply(RecommendationsListView mView) {
			mView.onShowTopNeedInfo(needShow);
		}
	}

	public class OnVipUserCommand extends ViewCommand<RecommendationsListView> {
		OnVipUserCommand() {
			super("onVipUser", AddToEndStrategy.class);
		}

		@Override
		public void apply(RecommendationsListView mView) {
			mView.onVipUser();
		}
	}

	public class OnLoadMoreAvailableCommand extends ViewCommand<RecommendationsListView> {
		OnLoadMoreAvailableCommand() {
			super("onLoadMoreAvailable", AddToEndStrategy.class);
		}

		@Override
		public void apply(RecommendationsListView mView) {
			mView.onLoadMoreAvailable();
		}
	}

	public class OnLoadMoreNotAvailableCommand extends ViewCommand<RecommendationsListView> {
		OnLoadMoreNotAvailableCommand() {
			super("onLoadMoreNotAvailable", AddToEndStrategy.class);
		}

		@Override
		public void apply(RecommendationsListView mView) {
			mView.onLoadMoreNotAvailable();
		}
	}

	/**
	 * Keeps the integer exactly as the presenter passed it, for both live delivery and replay.
	 */
	public class OnLoadMoreLockedCommand extends ViewCommand<RecommendationsListView> {
		public final int lock_ttl;

		OnLoadMoreLockedCommand(int lock_ttl) {
			super("onLoadMoreLocked", AddToEndStrategy.class);
			this.lock_ttl = lock_ttl;
		}

		@Override
		public void apply(RecommendationsListView mView) {
			mView.onLoadMoreLocked(lock_ttl);
		}
	}

	/**
	 * Replaying this command gives a late view the full list object that was current when the call
	 * was queued, as seen through the stored reference.
	 */
	public class OnShowRecommendationsListCommand extends ViewCommand<RecommendationsListView> {
		public final List<RecommendationsItem> recommendationsItems;

		OnShowRecommendationsListCommand(List<RecommendationsItem> recommendationsItems) {
			super("onShowRecommendationsList", AddToEndStrategy.class);
			this.recommendationsItems = recommendationsItems;
		}

		@Override
		public void apply(RecommendationsListView mView) {
			mView.onShowRecommendationsList(recommendationsItems);
		}
	}

	/**
	 * One instance is queued per call, so repeated loader toggles each stay in the queue.
	 */
	public class OnShowLoaderCommand extends ViewCommand<RecommendationsListView> {
		public final boolean show;

		OnShowLoaderCommand(boolean show) {
			super("onShowLoader", AddToEndStrategy.class);
			this.show = show;
		}

		@Override
		public void apply(RecommendationsListView mView) {
			mView.onShowLoader(show);
		}
	}

	/**
	 * The message may be null; it is stored and forwarded without any check.
	 */
	public class OnShowErrorCommand extends ViewCommand<RecommendationsListView> {
		public final String message;

		OnShowErrorCommand(String message) {
			super("onShowError", AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(RecommendationsListView mView) {
			mView.onShowError(message);
		}
	}
}
