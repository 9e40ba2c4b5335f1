/*
 * Relays login-screen calls from a presenter to every attached LightLoginView and records each
 * call as a Moxy view command, so a view that attaches later can have the recorded commands
 * replayed onto it. Each public method builds a command and hands it to the shared command queue
 * before touching any view. It then forwards the same call to each view that is attached at that
 * moment.
 */
package ru.jaltanor.mobile.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import ru.jaltanor.mobile.models.User;

public class LightLoginView$$State extends MvpViewState<ru.jaltanor.mobile.mvp.view.LightLoginView> implements ru.jaltanor.mobile.mvp.view.LightLoginView {

    @Override
    public void showUser(User user) {
        LightLoginView$$State.ShowUserCommand showUserCommand = new LightLoginView$$State.ShowUserCommand(user);
        // The command is queued before the empty-view check, so a showUser call made while no view
        // is attached is still kept under AddToEndStrategy and reaches the view when one attaches.
        this.mViewCommands.beforeApply(showUserCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LightLoginView view : this.mViews) {
            view.showUser(user);
        }

        this.mViewCommands.afterApply(showUserCommand);
    }

    /**
     * Keeps the User reference it was given, not a copy, so a replay shows that object as it is at
     * replay time.
     */
    public class ShowUserCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.LightLoginView> {
        public final User user;

        ShowUserCommand(User user) {
            super("showUser", AddToEndStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(LightLoginView mvpView) {
            mvpView.showUser(user);
        }
    }

    @Override
    public void hideUserLayout() {
        LightLoginView$$State.HideUserLayoutCommand hideUserLayoutCommand = new LightLoginView$$State.HideUserLayoutCommand();
        this.mViewCommands.beforeApply(hideUserLayoutCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (LightLoginView view : this.mViews) {
            view.hideUserLayout();
        }

        this.mViewCommands.afterApply(hideUserLayoutCommand);
    }

    public class HideUserLayoutCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.LightLoginView> {
        HideUserLayoutCommand() {
            super("hideUserLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(LightLoginView mvpView) {
            mvpView.hideUserLayout();
        }
    }
}
