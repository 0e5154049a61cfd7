/*
 * Shows a notice in a WebView, either by loading a URL passed in the "WEB_URL" extra or by
 * fetching the notice for the "ID" extra and rendering its HTML content. forward and forwardUrl
 * start the screen with one extra each, and initView checks the URL first. When no URL is given,
 * the text is enlarged and a style element with theme-based colors is injected into the page after
 * it finishes and after each resource load. Back presses step through the WebView history before
 * closing the screen, and pause and resume are passed on to the WebView.
 */
package com.example.confide.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.drake.net.utils.scopeNetLife
import com.example.confide.utils.ThemeManager
import com.pelsafen.api.getNoticeInfo
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.base.R
import com.pelsafen.base.databinding.ActivityWebUrlBinding
import com.pelsafen.extension.getIntentInt
import com.pelsafen.extension.gone
import com.pelsafen.extension.pk
import com.pelsafen.extension.start

/**
 * 通知详情页面
 */
class NoticeDetailsActivity : BaseTitleActivity<ActivityWebUrlBinding>() {

    /**
     * Read lazily from the "ID" extra that forward sets; it is only used when no WEB_URL is
     * present.
     */
    private val id: Int by lazy { getIntentInt("ID") }

    override fun getViewBinding(): ActivityWebUrlBinding {
        return ActivityWebUrlBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setupWebView()

        // A non-empty WEB_URL wins: the page loads directly with the fixed title "详情" and the
        // notice request is never made.
        val webUrl = intent.getStringExtra("WEB_URL")
        if (!webUrl.isNullOrEmpty()) {
            mainBinding.topBar.title.text = "详情"
            binding.webView.loadUrl(webUrl)
            return
        }

        // Runs the notice request in a coroutine scope tied to this activity's lifecycle.
        scopeNetLife {
            var resp = getNoticeInfo(id.toString())

            // The title falls back to "详情" when the notice has no title or an empty one.
            mainBinding.topBar.title.text = (resp.data?.title.pk() ?: "").let {
                if (it.isEmpty()) "详情" else it
            }
            // The content is rendered as an HTML string with no base URL, rather than fetched as a
            // page.
            binding.webView.loadDataWithBaseURL(null, resp.data?.content.pk(), "text/html", "utf-8", null)
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            builtInZoomControls = false
            setSupportZoom(true)
            displayZoomControls = false
            // Text zoom depends on the mode: notice HTML (no WEB_URL) is enlarged to 260 percent,
            // while external pages keep 100.
            var webUrl = intent.getStringExtra("WEB_URL")
            if (webUrl.isNullOrEmpty()){
                textZoom = 260
            }else{
                textZoom = 100
            }
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = false
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(false)
            cacheMode = WebSettings.LOAD_DEFAULT
            allowContentAccess = false
            loadsImagesAutomatically = true
            blockNetworkImage = false
        }


        // Both overloads load the target in this same WebView and return true, so links open
        // inside the screen instead of leaving the app.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                view?.loadUrl(request.url.toString())
                return true
            }


            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    view?.loadUrl(url)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 页面加载完成后注入CSS确保文字颜色
                var webUrl = intent.getStringExtra("WEB_URL")
                // Colors are only injected in notice HTML mode, not for external URLs.
                if (webUrl.isNullOrEmpty()){
                    injectTextColor(view)
                }

            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                // 资源加载时也注入样式
                var webUrl = intent.getStringExtra("WEB_URL")
                if (webUrl.isNullOrEmpty()){
                    // onLoadResource fires once per resource, so the style is injected again 100
                    // ms after each one, and each injection appends another style element.
                    view?.postDelayed({
                        injectTextColor(view)
                    }, 100)
                }

            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The progress bar is hidden once loading reaches 100 and is not shown again for
                // later navigations.
                if (newProgress == 100){
                    binding.progress.gone()
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
    }

    /**
     * 注入CSS确保文字颜色正确
     */
    private fun injectTextColor(webView: WebView?) {
        // 根据主题模式确定文字颜色
        val isDarkMode = ThemeManager.isDarkMode(this)
        // Colors follow ThemeManager: in dark mode text is #CCCCCC on #000000 with #BB86FC links,
        // otherwise #333333 on #FFFFFF with #0000FF links.
        val textColor = if (isDarkMode) "#CCCCCC" else "#333333"
        val backgroundColor = if (isDarkMode) "#000000" else "#FFFFFF"
        val linkColor = if (isDarkMode) "#BB86FC" else "#0000FF"

        // The rules use !important so they override the colors set in the notice HTML; the style
        // is appended to documentElement when the page has no head.
        val js = """
        javascript:(function() {
            var style = document.createElement('style');
            style.innerHTML = 'body { color: $textColor !important; background-color: $backgroundColor !important; } ' +
                             'a { color: $linkColor !important; } ' +
                             'p, div, span, li, td, th, h1, h2, h3, h4, h5, h6 { color: $textColor !important; }';
            if (document.head) {
                document.head.appendChild(style);
            } else {
                document.documentElement.appendChild(style);
            }
        })()
    """.trimIndent()

        // Loading a javascript: URL runs the script in the page that is currently shown.
        webView?.loadUrl(js)
    }


    override fun onBackPressed() {
        // Back steps through pages opened inside the WebView before the activity itself closes.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes pause and resume on to the WebView so its timers and media follow the activity
        // state.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun darkMode(): Boolean {
        return true
    }

    companion object {
        /**
         * Starts the screen in notice mode; only the ID extra is set.
         */
        fun forward(context: Context, id: Int) {
            context.start(NoticeDetailsActivity::class.java) {
                putExtra("ID", id)
            }
        }

        /**
         * Starts the screen in URL mode; the page is shown as is, without injected colors.
         */
        fun forwardUrl(context: Context, url: String) {
            context.start(NoticeDetailsActivity::class.java) {
                putExtra("WEB_URL", url)
            }
        }
    }
}
