package com.bralazo.puzzle.ui.main

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.bralazo.puzzle.R
import com.bralazo.puzzle.ViewModelFactoryProvider
import com.bralazo.puzzle.ads.AdManager
import com.bralazo.puzzle.base.BaseActivity
import com.bralazo.puzzle.databinding.ActivityMainBinding
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity
import com.bralazo.puzzle.util.MusicPlayer

class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_main

    private val viewModel: MainViewModel by viewModels {
        ViewModelFactoryProvider.createMainViewModelFactory(this)
    }

    /**
     * Ad preloading starts before viewModel.startLoading(), which is the step whose page value is
     * observed below.
     */
    override fun initView() {
        AdManager.getInstance().preload(this)
        viewModel.startLoading()
    }

    override fun initListener() {

    }

    override fun observeData() {
        viewModel.pageLiveData.observe(this, Observer {
            // Only page value 1 opens the red package screen, with style 1 and location 6; any
            // other value is ignored.
            if (it == 1) {
                RedPackageNewActivity.start(this,style = RedPackageNewActivity.STYLE_NEW_USER, location = 6)
            }
        })
    }

    override fun onDestroy() {
        // MusicPlayer is released after the base class cleanup has run.
        super.onDestroy()
        MusicPlayer.getInstance().release()
    }

}
