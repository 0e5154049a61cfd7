/*
 * Shows a web page under the shared title bar. forward starts it with a title and a url, and
 * initView enables JavaScript and ties the progress bar to loading before it loads the url or
 * shows it as inline HTML. The back key steps through the WebView's history before it closes the
 * screen.
 */
package com.pelsafen.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.base.databinding.ActivityWebUrlBinding

/** Web page with a title: extra "url" is a link (http...) or an HTML text. */
class WebActivity : BaseTitleActivity<ActivityWebUrlBinding>() {

    companion object {
        @JvmStatic
        fun forward(context: Context, title: String?, url: String?) {
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra("title", title)
                putExtra("url", url)
                // A context that is not an Activity needs a new task to start it.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    override fun title() = intent.getStringExtra("title").orEmpty()

    override fun getViewBinding() = ActivityWebUrlBinding.inflate(layoutInflater)

    override fun initView() {
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps clicked links inside this WebView.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progress.progress = newProgress
                // The bar hides at 100 and shows again when a new load reports less.
                binding.progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        val url = intent.getStringExtra("url").orEmpty()
        // Any text starting with "http", https included, loads as a URL; anything else, an empty
        // extra included, is shown as HTML with no base URL.
        if (url.startsWith("http")) binding.webView.loadUrl(url)
        else binding.webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
