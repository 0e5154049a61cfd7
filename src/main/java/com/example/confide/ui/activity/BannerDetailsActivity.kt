/*
 * Shows a page in a WebView, either as a URL passed in or as HTML content fetched by a banner id.
 * The two companion helpers start the screen with either a "WEB_URL" extra or an "ID" extra.
 * initView configures the WebView first and then picks a mode based on whether "WEB_URL" is null
 * or empty. The same check is repeated in setupWebView and in the client callbacks, so text zoom
 * and colour injection only apply to fetched HTML. In HTML mode, CSS matching ThemeManager's dark
 * mode setting is injected after the page finishes and after each resource loads.
 */
package com.example.confide.ui.activity

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.drake.net.utils.scopeNetLife
import com.example.confide.utils.ThemeManager
import com.pelsafen.api.getBannerInfo
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.base.R
import com.pelsafen.base.databinding.ActivityWebUrlBinding
import com.pelsafen.extension.getIntentInt
import com.pelsafen.extension.gone
import com.pelsafen.extension.pk
import com.pelsafen.extension.start

/**
 * Banner 详情 WebView 页面
 * 支持主题适配
 */
class BannerDetailsActivity : BaseTitleActivity<ActivityWebUrlBinding>() {
  companion object {
    /**
     * Starts the screen in HTML mode; the id is later sent to getBannerInfo as a string.
     */
    fun forward(context: Context, id: Int) {
      context.start(BannerDetailsActivity::class.java) {
        putExtra("ID", id)
      }
    }

    /**
     * Starts the screen in URL mode; an empty url behaves like no url, so the screen falls back to
     * fetching by id.
     */
    fun forwardUrl(context: Context, url: String) {
      context.start(BannerDetailsActivity::class.java) {
        putExtra("WEB_URL", url)
      }
    }
  }

  /**
   * Lazy, so the extra is read only on first access, which happens only in the HTML branch.
   */
  private val id by lazy { getIntentInt("ID") }

  override fun getViewBinding(): ActivityWebUrlBinding =
    ActivityWebUrlBinding.inflate(layoutInflater)

  override fun darkMode() = true

  override fun initView() {
    // 配置 WebView
    setupWebView()

    val url = intent.getStringExtra("WEB_URL")
    // A missing or empty URL selects HTML mode; the request runs in scopeNetLife, which is tied to
    // this screen's lifecycle.
    if (url.isNullOrEmpty()) {
      scopeNetLife {
        val bean = getBannerInfo(id.toString())
        // The title falls back to "详情" when the fetched title is empty, for example when data is
        // null.
        mainBinding.topBar.title.text = bean.data?.title.pk().orEmpty().ifEmpty { "详情" }
        // The content is loaded as an HTML string instead of a URL, which is the case where
        // onPageFinished injects theme colours.
        binding.webView.loadDataWithBaseURL(null, bean.data?.content.pk(), "text/html", "utf-8", null)
      }
    } else {
      mainBinding.topBar.title.text = "详情"
      binding.webView.loadUrl(url)
    }
  }

  private fun setupWebView() {
    // Paints the WebView white until content arrives.
    binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

    binding.webView.apply {
      settings.apply {
        javaScriptEnabled = true
        useWideViewPort = true
        loadWithOverviewMode = true
        layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        builtInZoomControls = false
        setSupportZoom(true)
        displayZoomControls = false

        // 设置默认字体大小
        val urlFromIntent = intent.getStringExtra("WEB_URL")
        if (urlFromIntent.isNullOrEmpty()) {
          // A textZoom of 260 draws text at 260% of the default size; 100 leaves it unscaled.
          textZoom = 260 // HTML内容使用大字体
        } else {
          textZoom = 100 // URL内容使用正常字体
        }

        domStorageEnabled = true
        databaseEnabled = true

        // 不允许访问本地文件
        allowFileAccess = false
        javaScriptCanOpenWindowsAutomatically = true

        // 不启用多窗口，新窗口链接在当前页面打开
        setSupportMultipleWindows(false)
        cacheMode = WebSettings.LOAD_DEFAULT
        allowContentAccess = true
        loadsImagesAutomatically = true
        blockNetworkImage = false
      }

      // 重写WebViewClient以处理页面加载
      webViewClient = object : WebViewClient() {
        // Loads each link in this same WebView and returns true, so navigation never leaves the
        // screen; the String overload covers the older form of the callback.
        override fun shouldOverrideUrlLoading(
          view: WebView?,
          request: WebResourceRequest
        ): Boolean {
          view?.loadUrl(request.url.toString())
          return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
          url?.let { view?.loadUrl(it) }
          return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
          super.onPageFinished(view, url)
          // 注入 JavaScript 来适配深色模式的文字颜色
          val urlFromIntent = intent.getStringExtra("WEB_URL")
          if (urlFromIntent.isNullOrEmpty()) {
            injectTextColor(view)
          }
        }

        // This runs for every resource, and each run schedules another injection 100 ms later,
        // which appends a further style element.
        override fun onLoadResource(view: WebView?, url: String?) {
          super.onLoadResource(view, url)
          // 加载资源时延迟注入颜色
          val urlFromIntent = intent.getStringExtra("WEB_URL")
          if (urlFromIntent.isNullOrEmpty()) {
            view?.postDelayed({
              injectTextColor(view)
            }, 100)
          }
        }
      }

      // 重写WebChromeClient以处理加载进度
      webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
          super.onProgressChanged(view, newProgress)
          // The progress bar is hidden only once loading reports 100.
          if (newProgress == 100) {
            binding.progress.gone()
          }
        }

        // This only calls the default handler, so the title stays as set in initView.
        override fun onReceivedTitle(view: WebView?, title: String?) {
          super.onReceivedTitle(view, title)
        }
      }
    }
  }

  /**
   * 注入 JavaScript 来适配深色模式的文字颜色
   */
  private fun injectTextColor(webView: WebView?) {
    val isDarkMode = ThemeManager.isDarkMode(this)
    // In dark mode, text is #CCCCCC on #000000 and links are #BB86FC; otherwise text is #333333 on
    // #FFFFFF and links are #0000FF.
    val textColor = if (isDarkMode) "#CCCCCC" else "#333333"
    val bgColor = if (isDarkMode) "#000000" else "#FFFFFF"

    val js = """
        javascript:(function() {
            var style = document.createElement('style');
            style.innerHTML = 'body { color: $textColor !important; background-color: $bgColor !important; } ' +
                             'a { color: ${if (isDarkMode) "#BB86FC" else "#0000FF"} !important; } ' +
                             'p, div, span, li, td, th, h1, h2, h3, h4, h5, h6 { color: $textColor !important; }';
            if (document.head) {
                document.head.appendChild(style);
            } else {
                document.documentElement.appendChild(style);
            }
        })()
    """.trimIndent()

    // Loading a javascript: URL runs the script inside the page currently shown.
    webView?.loadUrl(js)
  }

  /**
   * Back first steps through the WebView's history and closes the screen only when there is
   * nothing left to go back to.
   */
  override fun onBackPressed() {
    if (binding.webView.canGoBack()) {
      binding.webView.goBack()
    } else {
      super.onBackPressed()
    }
  }

  override fun onResume() {
    super.onResume()
    // Forwards the activity lifecycle to the WebView so it resumes and pauses along with the
    // screen.
    binding.webView.onResume()
  }

  override fun onPause() {
    super.onPause()
    binding.webView.onPause()
  }
}
