/*
 * Shows a web page in a WebView, under a toolbar title, and takes both the address and the title
 * from the launching intent. initData reads the extras, then builds the toolbar and the WebView.
 * loadUrl runs last, after both clients are attached. A progress bar follows loading and is hidden
 * once the page reports 100.
 */
package com.bralazo.puzzle.ui.web

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bralazo.puzzle.R
import com.bralazo.puzzle.base.BaseActivity
import com.bralazo.puzzle.databinding.FragmentWebBinding

class WebActivity : BaseActivity<FragmentWebBinding>() {
    private lateinit var url: String
    private lateinit var title: String

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }

    override fun initData() {
        // Both extras are required: a missing "URL" or "TITLE" throws NullPointerException here,
        // before any view is set up.
        url = intent.getStringExtra("URL")!!
        title = intent.getStringExtra("TITLE")!!
        // initToolbar reads title and initWebView reads url, so both calls must follow these
        // assignments, or the lateinit access throws.
        initToolbar()
        initWebView()
    }
    fun initToolbar(){
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.ic_fanhui)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.text_browser).text = title
    }

    fun initWebView(){
        val webset = findViewById<WebView>(R.id.browser_webview).settings
        webset.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN//自适应屏幕
        webset.javaScriptEnabled = true
        webset.domStorageEnabled = true
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webset.setSupportZoom(true)
        webset.builtInZoomControls = true
        webset.displayZoomControls = false
        // A wide viewport with overview mode starts the page zoomed out to fit the screen width.
        webset.useWideViewPort = true
        webset.loadWithOverviewMode = true
        findViewById<WebView>(R.id.browser_webview).webChromeClient = object : WebChromeClient() {
            // For example, a progress of 40 shows the bar at 40, and a progress of 100 removes it
            // with GONE.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {//加载完时隐藏加载进度条
                    findViewById<ProgressBar>(R.id.browser_progressbar).visibility =
                        View.GONE
                } else { //网页加载中显示
                    findViewById<ProgressBar>(R.id.browser_progressbar).visibility =
                        View.VISIBLE
                    findViewById<ProgressBar>(R.id.browser_progressbar).progress = newProgress
                }
            }
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        findViewById<WebView>(R.id.browser_webview).webViewClient = WebViewClient()
        findViewById<WebView>(R.id.browser_webview).loadUrl(url)
    }
}
