// Stand-in for AgentWeb (com.just.agentweb), not served here: an android.webkit.WebView (with an optional progress
// line and a main-frame error view) put into the caller's parent; the builder chain is the one the app uses.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final WebView webView;
    private final FrameLayout frame;
    private final IndicatorController indicatorController;
    private final WebCreator webCreator;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final JsAccessEntrace jsAccessEntrace;
    private final UrlLoader urlLoader;
    private final WebLifeCycle webLifeCycle;
    private final CommonBuilder builder;
    final PermissionInterceptor permissionInterceptor;
    final DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    final AgentWebUIControllerImplBase uiController;
    private View errorView;

    private AgentWeb(CommonBuilder builder) {
        this.builder = builder;
        Activity activity = builder.activity;
        permissionInterceptor = builder.permissionInterceptor;
        openOtherPageWays = builder.openOtherPageWays;
        uiController = builder.uiController;
        if (uiController != null) uiController.activity = activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ProgressBar bar = null;
        if (builder.indicatorColor != null) {
            bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            bar.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            bar.setVisibility(View.GONE);
            int height = (int) (builder.indicatorHeightDp * activity.getResources().getDisplayMetrics().density);
            frame.addView(bar, FrameLayout.LayoutParams.MATCH_PARENT, Math.max(1, height));
        }
        builder.parent.addView(frame, builder.layoutParams);
        indicatorController = new IndicatorController(bar);
        webCreator = new WebCreator(webView);
        jsInterfaceHolder = new JsInterfaceHolder(webView);
        jsAccessEntrace = new JsAccessEntrace(webView);
        urlLoader = new UrlLoader(webView);
        webLifeCycle = new WebLifeCycle(webView);
    }

    public static CommonBuilder with(Activity activity) {
        return new CommonBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public IndicatorController getIndicatorController() {
        return indicatorController;
    }

    /** Goes back in the WebView's history; false when there is nothing to go back to. */
    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    /** Shows the builder's main-frame error layout over the page; a tap on it reloads. */
    void showMainFrameError() {
        if (builder.errorLayout == 0) return;
        if (errorView == null) {
            errorView = LayoutInflater.from(frame.getContext()).inflate(builder.errorLayout, frame, false);
            frame.addView(errorView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            errorView.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
        }
        errorView.setVisibility(View.VISIBLE);
    }

    public static class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private Integer indicatorColor;
        private int indicatorHeightDp;
        private AgentWebUIControllerImplBase uiController;
        private int errorLayout;
        private MiddlewareWebChromeBase chromeClient;
        private MiddlewareWebClientBase webClient;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private PermissionInterceptor permissionInterceptor;

        private CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public CommonBuilder closeIndicator() {
            indicatorColor = null;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        /**
         * clickViewId is ignored here, and the tap listener goes on the whole inflated error
         * layout (see showMainFrameError). AgentWeb instead reloads only when the view with that
         * id inside the layout is clicked.
         */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            return this;
        }

        /**
         * A later call replaces the earlier client here, while AgentWeb links each middleware
         * given into a chain that is called in turn; the same holds for useMiddlewareWebClient
         * below.
         */
        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase webClient) {
            this.webClient = webClient;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        /** Creates the WebView in the parent. */
        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        private PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Installs the web clients (the builder's middleware ones, or the plain ones). */
        public PreAgentWeb ready() {
            if (ready) return this;
            ready = true;
            MiddlewareWebChromeBase chrome = agentWeb.builder.chromeClient != null
                    ? agentWeb.builder.chromeClient : new MiddlewareWebChromeBase();
            MiddlewareWebClientBase client = agentWeb.builder.webClient != null
                    ? agentWeb.builder.webClient : new MiddlewareWebClientBase();
            chrome.agentWeb = agentWeb;
            client.agentWeb = agentWeb;
            agentWeb.webView.setWebChromeClient(chrome);
            agentWeb.webView.setWebViewClient(client);
            return this;
        }

        public AgentWeb get() {
            return agentWeb;
        }

        /** Loads the url in the WebView. */
        public AgentWeb go(String url) {
            ready();
            if (url != null && !url.isEmpty()) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
