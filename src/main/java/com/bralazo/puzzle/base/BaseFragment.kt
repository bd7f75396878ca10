package com.bralazo.puzzle.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * 所有Fragment基类
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    private var viewCache: HashMap<Int, View?>? = null // 用于缓存 View 的 Map
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The view's lifecycle, so the binding stops observing when the view is destroyed while the
        // fragment stays, as on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run here rather than in onCreateView, so both view and binding exist when they
        // run.
        initView()
        initListener()
        initData()
        observeData()
    }

    /**
     * 从缓存中获取 View，如果缓存中没有，则通过 findViewById 获取并缓存
     */
    open fun findCachedView(id: Int): View? {
        // 如果缓存为空，则创建一个新的缓存
        viewCache = viewCache ?: HashMap()
        // 从缓存中获取 View
        var cachedView = viewCache?.get(id)
        // 如果缓存中没有 View，则通过 findViewById 获取并缓存
        if (cachedView == null) {
            // Before onCreateView or after onDestroyView there is no view; null is returned and
            // nothing is cached.
            val rootView = view ?: return null
            cachedView = rootView.findViewById<View>(id)
            // A null result is stored, but it is fetched again on the next call because get
            // returns null.
            viewCache?.put(id, cachedView)
        }
        return cachedView
    }

    /**
     * 获取布局
     */
    protected abstract fun getLayoutId(): Int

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


    open fun clearViewCache() {
        viewCache?.clear()
    }
    override fun onDestroyView() {
        // Cache is cleared with the view, so a later onCreateView never gets views from the old
        // hierarchy.
        super.onDestroyView()
        // 清空 View 缓存
        clearViewCache()
    }
}
