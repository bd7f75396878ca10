/*
 * Shows a short easter-egg screen. initView plays the "CHUANYUE" sound and adds a click effect to
 * tvKnow, and initData closes the activity after two seconds. onClick closes it sooner when it
 * gets a view whose id is easter_tv_know.
 */
package com.bralazo.puzzle.ui.answer

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bralazo.puzzle.R
import com.bralazo.puzzle.base.BaseActivity
import com.bralazo.puzzle.databinding.ActivityEasterEggsBinding
import com.bralazo.puzzle.util.SoundPlayer
import com.bralazo.puzzle.util.effect.ClickFeedback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**彩蛋Activity*/
class EasterEggsActivity : BaseActivity<ActivityEasterEggsBinding>(),View.OnClickListener{
    companion object launcher{
        /**
         * Starts the activity with a plain explicit intent that carries no extras or flags.
         */
        fun start(context:Context){
            val intent = Intent(context,EasterEggsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // lifecycleScope cancels this coroutine if the activity is destroyed first, so finish runs
        // only while the screen still exists, 2000 ms after initData.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000)
            finish()
        }
    }

    override fun initView(){
        SoundPlayer.getInstance().play("CHUANYUE", 0, 1.2f)
        ClickFeedback.applyClickEffect(this,binding.tvKnow)
    }

    override fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_easter_eggs
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when(v?.id){
            R.id.easter_tv_know ->{
                finish()
            }
        }
    }
}
