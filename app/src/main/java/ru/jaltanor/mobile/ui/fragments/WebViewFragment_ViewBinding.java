/*
 * Binds the views of a WebViewFragment's layout to its fields and wires the refresh button, then
 * undoes all of it on unbind. The constructor finds each view by id under the given root, and the
 * lookup throws if a view is missing or has the wrong type. It keeps the target and the button so
 * unbind can clear them, and unbind works once only.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  /**
   * Kept separately because unbind clears target.mBtnRefresh and still needs the button to detach
   * its click listener.
   */
  private View btnRefreshView;

  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.webViewProgress, "field 'mProgressBar'", ProgressBar.class);
    target.mLoadingIndicatorLayout = Utils.findRequiredView(source, R.id.pageLoadingIndicatorLayout, "field 'mLoadingIndicatorLayout'");
    target.mErrorPage = Utils.findRequiredView(source, R.id.errorScreen, "field 'mErrorPage'");
    view = Utils.findRequiredView(source, R.id.btnRefresh, "field 'mBtnRefresh' and method 'onRefreshClick'");
    target.mBtnRefresh = Utils.castView(view, R.id.btnRefresh, "field 'mBtnRefresh'", Button.class);
    btnRefreshView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap triggers onRefreshClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefreshClick();
      }
    });
    target.mRefreshLoader = Utils.findRequiredViewAsType(source, R.id.refreshLoader, "field 'mRefreshLoader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
    target.mLoadingIndicatorLayout = null;
    target.mErrorPage = null;
    target.mBtnRefresh = null;
    target.mRefreshLoader = null;

    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
