/*
 * Stands between a presenter and every attached MainView. Each public method wraps its arguments
 * in a command object, passes it to the Moxy command queue, then forwards the same call to each
 * attached view. Commands built with AddToEndStrategy stay in the queue and are replayed through
 * their apply methods onto views that attach later. Those built with SkipStrategy are not kept, so
 * toast, URL and script calls reach only the views attached at call time. The strategies chosen
 * here match the annotations on the interface.
 */
package ru.jaltanor.mobile.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

import ru.jaltanor.mobile.models.navigation.BottomBarItem;

public class MainView$$State extends MvpViewState<ru.jaltanor.mobile.mvp.view.MainView>
        implements ru.jaltanor.mobile.mvp.view.MainView {

    @Override
    public void showChatFragment(String login) {
        MainView$$State.ShowChatFragmentCommand showChatFragmentCommand = new MainView$$State.ShowChatFragmentCommand(login);
        // Queueing happens before the view check, so a call made while no view is attached is
        // still remembered, and a later attach replays showChatFragment with the same argument.
        this.mViewCommands.beforeApply(showChatFragmentCommand);

        // With no view attached the method stops here and afterApply is not reached, but the
        // AddToEnd command is already queued, so the call is not lost.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the call directly; the command object is used only for later
        // replay.
        for (ru.jaltanor.mobile.mvp.view.MainView view : this.mViews) {
            view.showChatFragment(login);
        }

        this.mViewCommands.afterApply(showChatFragmentCommand);
    }

    /**
     * This is an inner, non-static class, so every queued command also holds a reference to this
     * state object.
     */
    public class ShowChatFragmentCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.MainView> {
        /**
         * Holds the login argument passed to showChatFragment under a different name; apply passes
         * it back unchanged.
         */
        public final String chatId;

        ShowChatFragmentCommand(String chatId) {
            super("showChatFragment", AddToEndStrategy.class);
            this.chatId = chatId;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showChatFragment(chatId);
        }
    }

    @Override
    public void showToast(String message) {
        // A toast uses SkipStrategy, which keeps nothing, so a showToast("Saved") made while no
        // view is attached is dropped and never shown, even after a view attaches.
        MainView$$State.ShowToastCommand showToastCommand = new MainView$$State.ShowToastCommand(message);
        this.mViewCommands.beforeApply(showToastCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ru.jaltanor.mobile.mvp.view.MainView view : this.mViews) {
            // Each attached view shows the toast, so with two views attached, two toasts appear.
            view.showToast(message);
        }

        this.mViewCommands.afterApply(showToastCommand);
    }

    public class ShowToastCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.MainView> {
        public final String msg;

        ShowToastCommand(String msg) {
            super("showToast", SkipStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showToast(msg);
        }
    }

    @Override
    public void runJsInWebView(String js) {
        MainView$$State.RunJsInWebViewCommand runJsInWebViewCommand = new MainView$$State.RunJsInWebViewCommand(js);
        // The script is not stored, so a script sent while the screen is detached never runs, and
        // a view that detaches and attaches again does not run an earlier script a second time.
        this.mViewCommands.beforeApply(runJsInWebViewCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ru.jaltanor.mobile.mvp.view.MainView view : this.mViews) {
            view.runJsInWebView(js);
        }

        this.mViewCommands.afterApply(runJsInWebViewCommand);
    }

    public class RunJsInWebViewCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.MainView> {
        public final String command;

        RunJsInWebViewCommand(String command) {
            super("runJsInWebView", SkipStrategy.class);
            this.command = command;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.runJsInWebView(command);
        }
    }

    @Override
    public void loadUrl(String url) {
        MainView$$State.LoadUrlCommand loadUrlCommand = new MainView$$State.LoadUrlCommand(url);
        // Under SkipStrategy, only views attached right now load the URL; the call is not part of
        // the state restored on attach.
        this.mViewCommands.beforeApply(loadUrlCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ru.jaltanor.mobile.mvp.view.MainView view : this.mViews) {
            view.loadUrl(url);
        }

        this.mViewCommands.afterApply(loadUrlCommand);
    }

    public class LoadUrlCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.MainView> {
        public final String url;

        LoadUrlCommand(String url) {
            super("loadUrl", SkipStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.loadUrl(url);
        }
    }

    @Override
    public void showPageLoadingIndicator(String title) {
        MainView$$State.ShowPageLoadingIndicatorCommand showPageLoadingIndicatorCommand = new MainView$$State.ShowPageLoadingIndicatorCommand(title);
        // Each show and hide call is appended in call order, so a later attach replays, for
        // example, show("Mail") then hide() and ends with the indicator hidden, matching the live
        // view.
        this.mViewCommands.beforeApply(showPageLoadingIndicatorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ru.jaltanor.mobile.mvp.view.MainView view : this.mViews) {
            view.showPageLoadingIndicator(title);
        }

        this.mViewCommands.afterApply(showPageLoadingIndicatorCommand);
    }

    public class ShowPageLoadingIndicatorCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.MainView> {
        /**
         * Stores the title argument; apply passes it back to the one-argument overload.
         */
        public final String serviceName;

        ShowPageLoadingIndicatorCommand(String serviceName) {
            super("showPageLoadingIndicator", AddToEndStrategy.class);
            this.serviceName = serviceName;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showPageLoadingIndicator(serviceName);
        }
    }

    @Override
    public void hidePageLoadingIndicator() {
        // Hiding also appends a command rather than removing the earlier show command, so the
        // queue grows by one entry per call.
        MainView$$State.HidePageLoadingIndicatorCommand hidePageLoadingIndicatorCommand = new MainView$$State.HidePageLoadingIndicatorCommand();
        this.mViewCommands.beforeApply(hidePageLoadingIndicatorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ru.jaltanor.mobile.mvp.view.MainView view : this.mViews) {
            view.hidePageLoadingIndicator();
        }

        this.mViewCommands.afterApply(hidePageLoadingIndicatorCommand);
    }

    public class HidePageLoadingIndicatorCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.MainView> {
        HidePageLoadingIndicatorCommand() {
            super("hidePageLoadingIndicator", AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.hidePageLoadingIndicator();
        }
    }

    @Override
    public void removeSelection() {
        // Recorded the same way as the selection calls, so its order relative to
        // selectBottomBarItem is kept on replay.
        MainView$$State.RemoveSelectionCommand removeSelectionCommand = new MainView$$State.RemoveSelectionCommand();
        this.mViewCommands.beforeApply(removeSelectionCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ru.jaltanor.mobile.mvp.view.MainView view : this.mViews) {
            view.removeSelection();
        }

        this.mViewCommands.afterApply(removeSelectionCommand);
    }

    public class RemoveSelectionCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.MainView> {

        RemoveSelectionCommand() {
            super("removeSelection", AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.removeSelection();
        }
    }

    @Override
    public void showPageLoadingIndicator() {
        // The no-argument overload has its own command class, but it records under the same tag
        // string as the titled one; AddToEndStrategy appends both kinds in call order regardless.
        MainView$$State.ShowPageLoadingIndicator1Command showPageLoadingIndicatorCommand = new MainView$$State.ShowPageLoadingIndicator1Command();
        this.mViewCommands.beforeApply(showPageLoadingIndicatorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ru.jaltanor.mobile.mvp.view.MainView view : this.mViews) {
            view.showPageLoadingIndicator();
        }

        this.mViewCommands.afterApply(showPageLoadingIndicatorCommand);
    }

    public class ShowPageLoadingIndicator1Command
            extends ViewCommand<ru.jaltanor.mobile.mvp.view.MainView> {

        ShowPageLoadingIndicator1Command() {
            // The tag is shared with the titled overload; apply picks the no-argument overload by
            // calling it without a title.
            super("showPageLoadingIndicator", AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showPageLoadingIndicator();
        }
    }

    @Override
    public void setBottomBarItems(List<BottomBarItem> items) {
        // The command keeps the list reference as passed, so a replay sees any changes made to
        // that list after this call.
        MainView$$State.SetBottomBarItemsCommand setBottomBarItemsCommand = new MainView$$State.SetBottomBarItemsCommand(items);
        this.mViewCommands.beforeApply(setBottomBarItemsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ru.jaltanor.mobile.mvp.view.MainView view : this.mViews) {
            view.setBottomBarItems(items);
        }

        this.mViewCommands.afterApply(setBottomBarItemsCommand);
    }

    public class SetBottomBarItemsCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.MainView> {
        public final List<BottomBarItem> items;

        SetBottomBarItemsCommand(List<BottomBarItem> items) {
            super("setBottomBarItems", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setBottomBarItems(items);
        }
    }

    @Override
    public void selectBottomBarItem(BottomBarItem item, int itemPosition) {
        // Every selection is appended, so after selecting positions 0, 2 and 1, a newly attached
        // view replays all three in order and ends on position 1; a later removeSelection is
        // replayed after them.
        MainView$$State.SelectBottomBarItemCommand selectBottomBarItemCommand = new MainView$$State.SelectBottomBarItemCommand(item, itemPosition);
        this.mViewCommands.beforeApply(selectBottomBarItemCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ru.jaltanor.mobile.mvp.view.MainView view : this.mViews) {
            view.selectBottomBarItem(item, itemPosition);
        }

        this.mViewCommands.afterApply(selectBottomBarItemCommand);
    }

    public class SelectBottomBarItemCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.MainView> {
        public final BottomBarItem item;
        /**
         * Holds itemPosition under the name position, which the interface calls index.
         */
        public final int position;

        SelectBottomBarItemCommand(BottomBarItem item, int position) {
            super("selectBottomBarItem", AddToEndStrategy.class);
            this.item = item;
            this.position = position;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.selectBottomBarItem(item, position);
        }
    }

    @Override
    public void setBottomBarItemCounter(int itemPosition, int counter) {
        // Counter updates accumulate as well: setBottomBarItemCounter(2, 5) followed by (2, 0) are
        // both replayed, and the last one sets the final value for position 2.
        MainView$$State.SetBottomBarItemCounterCommand setBottomBarItemCounterCommand = new MainView$$State.SetBottomBarItemCounterCommand(itemPosition, counter);
        this.mViewCommands.beforeApply(setBottomBarItemCounterCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ru.jaltanor.mobile.mvp.view.MainView view : this.mViews) {
            view.setBottomBarItemCounter(itemPosition, counter);
        }

        this.mViewCommands.afterApply(setBottomBarItemCounterCommand);
    }

    public class SetBottomBarItemCounterCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.MainView> {
        /**
         * Both values are stored as given, with no range check against the size of the item list.
         */
        public final int position;
        public final int counter;

        SetBottomBarItemCounterCommand(int position, int counter) {
            super("setBottomBarItemCounter", AddToEndStrategy.class);
            this.position = position;
            this.counter = counter;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setBottomBarItemCounter(position, counter);
        }
    }

    @Override
    public void showBottomBar() {
        // Show and hide bar commands are appended in order, so the replayed sequence leaves a new
        // view in whichever visibility was set last.
        MainView$$State.ShowBottomBarCommand showBottomBarCommand = new MainView$$State.ShowBottomBarCommand();
        this.mViewCommands.beforeApply(showBottomBarCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ru.jaltanor.mobile.mvp.view.MainView view : this.mViews) {
            view.showBottomBar();
        }

        this.mViewCommands.afterApply(showBottomBarCommand);
    }

    public class ShowBottomBarCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.MainView> {

        ShowBottomBarCommand() {
            super("showBottomBar", AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showBottomBar();
        }
    }

    @Override
    public void hideBottomBar() {
        MainView$$State.HideBottomBarCommand hideBottomBarCommand = new MainView$$State.HideBottomBarCommand();
        this.mViewCommands.beforeApply(hideBottomBarCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ru.jaltanor.mobile.mvp.view.MainView view : this.mViews) {
            view.hideBottomBar();
        }

        this.mViewCommands.afterApply(hideBottomBarCommand);
    }

    public class HideBottomBarCommand extends ViewCommand<ru.jaltanor.mobile.mvp.view.MainView> {
        HideBottomBarCommand() {
            super("hideBottomBar", AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.hideBottomBar();
        }
    }
}
