/*
 * Shows a detail page in a WebView, either from a URL passed in the intent or from HTML fetched by
 * id. initView configures the WebView first, then checks the WEB_URL extra. A non-empty WEB_URL
 * loads that page directly at normal text size and without restyling. Otherwise getSystemDetails
 * is called with the id, the top bar title is set and the returned HTML is loaded; the
 * WebViewClient then injects theme colors after the page finishes and after each resource load.
 * Back presses walk the WebView history before closing the activity.
 */
package com.example.confide.ui.activity.message

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.drake.net.utils.scopeNetLife
import com.example.confide.utils.ThemeManager
import com.pelsafen.api.getSystemDetails
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.base.R
import com.pelsafen.base.databinding.ActivityWebUrlBinding
import com.pelsafen.extension.getIntentInt
import com.pelsafen.extension.gone
import com.pelsafen.extension.start

/**
 * @说明: 系统详情
 */
class SystemDetailsActivity : BaseTitleActivity<ActivityWebUrlBinding>() {

    companion object {
        /**
         * Starts the activity in fetch mode; the id is read back through the lazy id field.
         */
        fun forward(context: Context, id: Int) =
            context.start(SystemDetailsActivity::class.java) {
                putExtra("ID", id)
            }

        /**
         * Starts the activity in URL mode; a non-empty WEB_URL makes every WEB_URL check in this
         * class skip the fetched-content behavior.
         */
        fun forwardUrl(context: Context, url: String) =
            context.start(SystemDetailsActivity::class.java) {
                putExtra("WEB_URL", url)
            }
    }

    /**
     * Lazy, so the extra is read only when the fetch branch first uses it.
     */
    private val id: Int by lazy { getIntentInt("ID") }

    override fun getViewBinding() = ActivityWebUrlBinding.inflate(layoutInflater)

    override fun initView() {
        // Runs before any load, so the settings and clients apply to the first page.
        setupWebView()
        val webUrl = intent.getStringExtra("WEB_URL")
        if (!webUrl.isNullOrEmpty()) {
            mainBinding.topBar.title.text = "详情"
            binding.webView.loadUrl(webUrl)
        } else {
            // The request runs in a scope from the Net library that is bound to this activity's
            // lifecycle.
            scopeNetLife {
                val body = getSystemDetails(id.toString())
                // The title falls back to 详情 when the data or its title is missing or empty.
                mainBinding.topBar.title.text = body.data?.title.pk().orEmpty().ifEmpty { "详情" }
                binding.webView.loadDataWithBaseURL(null, body.data?.content.pk(), "text/html", "utf-8", null)
            }
        }
    }

    private fun setupWebView() {
        // 设置background
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL //排版适应屏幕
        webSettings.builtInZoomControls = false   //不使用内置缩放控件
        webSettings.setSupportZoom(true)//支持缩放
        webSettings.displayZoomControls = false  //隐藏原生的缩放控件
        // Text zoom depends on the mode: 100 percent for URL pages, 260 percent for fetched HTML.
        val webUrl = intent.getStringExtra("WEB_URL")
        if (!webUrl.isNullOrEmpty()) {
            webSettings.textZoom = 100 //默认文字大小
        } else {
            webSettings.textZoom = 260 //增加默认文字大小
        }
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.allowFileAccess = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // 不启用多窗口，新窗口链接在当前页面打开
        webSettings.setSupportMultipleWindows(false)
        // 设置缓存模式
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // 设置是否允许访问内容
        webSettings.allowContentAccess = false
        // 设置是否启用图片加载
        webSettings.loadsImagesAutomatically = true
        // 设置是否阻塞网络图片
        webSettings.blockNetworkImage = false

        // Each override loads the link itself and returns true, so navigation stays inside this
        // WebView.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                // 所有链接都在 WebView 中打开
                view?.loadUrl(request.url.toString())
                return true
            }

            // Older callback signature; a null url loads nothing but still returns true.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // 解决旧版本的兼容性
                url?.let {
                    view?.loadUrl(it)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 页面加载完成后，注入 CSS 确保文本颜色适配系统主题
                val webUrl = intent.getStringExtra("WEB_URL")
                // URL pages are left as-is; only fetched HTML is recolored.
                if (!webUrl.isNullOrEmpty()) {
                    return
                }
                injectTextColor(view)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                // 资源加载后，确保注入样式
                val webUrl = intent.getStringExtra("WEB_URL")
                if (!webUrl.isNullOrEmpty()) {
                    return
                }
                // Injection runs 100 ms after each resource load, and each run appends another
                // style element.
                view?.postDelayed({
                    injectTextColor(view)
                }, 100)
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The progress bar is hidden once loading reaches 100 and is not shown again here.
                if (newProgress == 100) {
                    binding.progress.gone()
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
    }

    /**
     * @说明: 将文本颜色适配系统模式
     */
    private fun injectTextColor(webView: WebView?) {
        // Colors follow ThemeManager; for example, dark mode gives #CCCCCC text on #000000 with
        // #BB86FC links.
        val isDarkMode = ThemeManager.isDarkMode(this)
        val textColor = if (isDarkMode) "#CCCCCC" else "#333333"
        val backgroundColor = if (isDarkMode) "#000000" else "#FFFFFF"
        val linkColor = if (isDarkMode) "#BB86FC" else "#0000FF"

        // Passing a javascript: URL to loadUrl runs the script in the current page. The !important
        // rules override the page's own colors, and the style goes under documentElement when
        // there is no head.
        val css = """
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

        webView?.loadUrl(css)
    }

    override fun onBackPressed() {
        // Back steps through WebView history first; the activity closes only from the first page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the activity lifecycle to the WebView so it pauses and resumes with the screen.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun darkMode(): Boolean {
        return true
    }
}
