/*
 * Base for data-bound activities: onCreate sets up the window, inflates the layout from
 * getLayoutId into binding, and then runs the four open hooks in a fixed order: initView,
 * initListener, initData and observeData. Subclasses override only the hooks they need. onRestart
 * may bring back the splash screen, based on two flags in AnswerApplication. findCachedView fills
 * a per-activity map of views looked up by id, which stays filled until clearViewCache is called.
 */
package com.bralazo.puzzle.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bralazo.puzzle.AnswerApplication
import com.bralazo.puzzle.ui.splash.SplashActivity
import com.bralazo.puzzle.util.WindowUtil

/**
 * 所有Activity基类
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {


    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /**
    * View 缓存
    */
    private var viewCache: HashMap<Int, View?>? = null // 用于缓存 View 的 Map

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtil.setupWindow(this)
        binding = DataBindingUtil.setContentView<T>(this, getLayoutId())
        // Lets LiveData used in the layout update the views and stop observing along with this
        // activity's lifecycle.
        binding.lifecycleOwner = this
        // The hooks run only after binding is assigned, so each of them can use it.
        initView()
        initListener()
        initData()
        observeData()
    }

    override fun onRestart() {
        // When neither flag is set, the splash is started before super.onRestart runs.
        if (!AnswerApplication.splashVisible && !AnswerApplication.foreground) {
            SplashActivity.LAUNCHER.start(this,false)
        }
        super.onRestart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * 获取布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化View
     */
    open fun initView() {}

    /**
     * 初始化监听器
     */
    open fun initListener() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 订阅数据
     */
    open fun observeData() {}



    /**
     * 从缓存中获取 View，如果缓存中没有，则通过 findViewById 获取并缓存
     * @param id View 的资源 ID
     * @return View 对象
     */
    open fun findCachedView(id: Int): View? {
        // 如果缓存为空，则创建一个新的缓存
        viewCache = viewCache ?: HashMap()
        // 从缓存中获取 View
        var cachedView = viewCache?.get(id)
        // 如果缓存中没有 View，则通过 findViewById 获取并缓存
        if (cachedView == null) {
            // A lookup that returns null is stored as null, which counts as a miss, so that id is
            // searched again on the next call.
            cachedView = findViewById<View>(id)
            viewCache?.put(id, cachedView)
        }
        return cachedView
    }

    /**
     * 清空 View 缓存
     */
    open fun clearViewCache() {
        // Nothing in this class calls this, so cached views stay until a subclass clears them.
        viewCache?.clear()
    }
}
