/*
 * Runs the splash screen: it rolls daily counters in the view model over, sends launch analytics,
 * loads a splash ad and then leads the user to the main screen. Control starts in initListener,
 * which starts the ad load and a five-second fallback timer. Either the ad closing or the timer
 * firing without a loaded ad goes to the same branch. That branch shows the agreement prompt if
 * the user has not yet agreed; otherwise it requests the phone-state permission. Agreeing, an
 * already granted permission or any permission result ends in openMainAndFinish. The ad listener
 * and the fallback coroutine share the adLoaded flag.
 */
package com.bralazo.puzzle.ui.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.observe
import com.bralazo.puzzle.AnswerApplication
import com.bralazo.puzzle.R
import com.bralazo.puzzle.ViewModelFactoryProvider
import com.bralazo.puzzle.base.BaseActivity
import com.bralazo.puzzle.databinding.ActivitySplashBinding
import com.bralazo.puzzle.ui.main.MainActivity
import com.bralazo.puzzle.ui.web.WebActivity
import com.bralazo.puzzle.util.SpanUtils
import com.bralazo.puzzle.util.TimeUtil
import com.bralazo.puzzle.util.effect.ClickFeedback
import com.bralazo.puzzle.util.report.AppsFlyerEvent
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.bralazo.puzzle.view.TXJL1TextView
import com.midenix.ads.AdListener
import com.midenix.ads.AdType
import com.midenix.ads.adapter.SplashAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ActivitySplashBinding>(), View.OnClickListener {
    companion object LAUNCHER {
        const val TO_MAIN_EXTRA = "TOMAIN"

        /**
         * Starting with toMain false makes the flow just finish at the end, without opening
         * MainActivity.
         */
        fun start(context: Context, toMain: Boolean) {
            context.startActivity(
                Intent(context, SplashActivity::class.java).apply {
                    putExtra(TO_MAIN_EXTRA, toMain)
                }
            )
        }
    }

    /**
     * The view model holds every counter, timestamp and flag read and written in this class.
     */
    private val viewModel: SplashViewModel by viewModels { ViewModelFactoryProvider.createSplashViewModelFactory(this) }

    /**
     * Only results carrying this code are acted on in onRequestPermissionsResult.
     */
    private val permissionRequestCode = 6
    /**
     * Parent of the fallback coroutine; onDestroy cancels it so a pending five-second wait never
     * touches a destroyed activity.
     */
    private val fallbackJob by lazy { Job() }

    private lateinit var splashAd: SplashAdapter

    /**
     * Written only by onAdLoaded; the fallback reads it once, after its delay.
     */
    private var adLoaded = false
    private var toMain = true


    override fun getLayoutId() = R.layout.activity_splash

    override fun initData() {
        viewModel.loadConfig()
        viewModel.refreshReward()
    }

    override fun initListener() {
        val currentMillis = System.currentTimeMillis()
        // Daily rollover. If the last open was at 23:00 yesterday, lastTime is below today's
        // midnight, so today's answers and reward reset and loginDays grows by one, once per
        // calendar day.
        if (viewModel.lastTime < TimeUtil.startOfDay(currentMillis)) {
            // More than 49 means at least 50 right answers yesterday.
            viewModel.reachStandardYesterday = viewModel.todayNumRight > 49
            viewModel.todayNumRight = 0
            viewModel.todayIsReward = false
            viewModel.loginDays = viewModel.loginDays + 1
            if(!viewModel.day2open){
                // Fires only when the two midnights are exactly one day apart. If the last open
                // was two days ago, the gap is 48 hours and no event is sent.
                if(TimeUtil.startOfDay(currentMillis)-TimeUtil.startOfDay(viewModel.lastTime) == 24*3600*1000L){
                    AppsFlyerEvent.getInstance().onSendEvent(this, "day2open")
                    viewModel.day2open = true
                }
            }
        }
        // Must come after the rollover check, which compares against the previous value.
        viewModel.lastTime = currentMillis

        ThinkingReporter.instance.enableAutoTrack(this)
        // Only the first launch records firstTime and sends the registration events.
        if (viewModel.isFirst) {
            viewModel.firstTime = currentMillis
            viewModel.isFirst = false
            val param = mapOf(Pair("regtime", currentMillis))
            ThinkingReporter.instance.trackWithMap("Reg", param)
            AppsFlyerEvent.getInstance().onSendEvent(this, "Reg")

        }
        // The !! throws if toDate yields null for firstTime.
        ThinkingReporter.instance.setRegisterSuperProperties(TimeUtil.toDate(viewModel.firstTime)!!, viewModel.loginDays)

        reportLaunchEvents()
        loadSplashAd()
        // This scope has only a Job, so the delay runs on the default dispatcher; the UI work is
        // relaunched on Main.
        CoroutineScope(fallbackJob).launch {
            // 五秒之后检查广告是否加载成功，未加载则不再等待广告
            delay(5000)
            // When the ad did load, nothing happens here and onAdClosed drives the flow instead.
            if (!adLoaded) {
                launch(Dispatchers.Main) {
                    if (viewModel.agreementYes) {
                        requestPhonePermission()
                    } else {
                        showAgreementText()
                    }
                }
            }

        }
        ClickFeedback.applyClickEffect(this, findViewById(R.id.agreement_no), findViewById(R.id.agreement_yes))
    }

    /**
     * Returns true when the permission was already granted and main was opened, and false when a
     * system dialog was shown; callers ignore the result.
     */
    private fun requestPhonePermission(): Boolean {
        val permissionList = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE)
        }
        val needRequest = permissionList.isNotEmpty()
        if (needRequest) {
            ActivityCompat.requestPermissions(
                this,
                permissionList.toTypedArray(), permissionRequestCode
            )
        } else {
            openMainAndFinish()
        }
        return !needRequest
    }


    private fun loadSplashAd() {
        splashAd = SplashAdapter(this, findViewById<FrameLayout>(R.id.splash_ad), AdType.SPLASH)
        // Only the shown, closed and loaded callbacks have bodies; a failed load is left to the
        // fallback timer.
        splashAd.setListener(object : AdListener {
            override fun onAdShown(placeId: String) {
                AppsFlyerEvent.getInstance().onSendEvent(this@SplashActivity, "ad_splash_show")

            }

            override fun onAdClicked(placeId: String) {

            }

            override fun onAdRewarded(placeId: String) {

            }

            override fun onAdLoadFailed(placeId: String) {

            }

            // Same branch as the fallback: agreement prompt first, permission request only after
            // agreeing.
            override fun onAdClosed(placeId: String) {
                if (viewModel.agreementYes) {
                    requestPhonePermission()
                } else {
                    showAgreementText()
                }
            }

            override fun onAdLoaded(placeId: String) {
                adLoaded = true
            }
        })
        splashAd.loadAd()
    }

    private fun reportLaunchEvents() {
        // lastTime was already set to the current launch time in initListener, so this reports the
        // current open.
        ThinkingReporter.instance.trackWithMap("Start", mapOf(Pair("regtime", viewModel.lastTime)))
        // Counts every launch; the events fire only on exactly the 3rd and 5th open.
        viewModel.openTimes = viewModel.openTimes + 1
        when (viewModel.openTimes) {
            3 -> {
                AppsFlyerEvent.getInstance().onSendEvent(this, "sessions_3")
            }
            5 -> {
                AppsFlyerEvent.getInstance().onSendEvent(this, "sessions_5")
            }
        }
        ThinkingReporter.instance.userSetOnceString("user_channel", "toutiao")
        ThinkingReporter.instance.userSet(
            mapOf(Pair("total_logindays", viewModel.loginDays))
        )
        ThinkingReporter.instance.userSet(
            mapOf(Pair("total_logintimes", viewModel.openTimes))
        )
        ThinkingReporter.instance.userSetOnceMap(mapOf(Pair("create_time", viewModel.firstTime)))

        ThinkingReporter.instance.userSet(
            mapOf(Pair("last_login_new", viewModel.lastTime))
        )

        ThinkingReporter.instance.userSet(
            mapOf(Pair("user_first_signin_date ", viewModel.firstSignTime))
        )

        ThinkingReporter.instance.userSet(
            mapOf(Pair("user_phone_signin_days ", viewModel.signNum))
        )
    }

    private fun openMainAndFinish() {
        // The extra defaults to true, so a plain launch without it opens MainActivity.
        toMain = intent.getBooleanExtra(TO_MAIN_EXTRA, true)
        if (toMain) {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        }
        finish()
    }

    override fun initView() {
        viewModel.rewardLiveData.observe(this) { it ->
            AnswerApplication.scaleFactor = it!!
            ThinkingReporter.instance.enableDynamicSuperProperties()
        }
    }

    // 显示用户协议和隐私政策的提示
    fun showAgreementText() {
        val reminderLayout: ConstraintLayout = findViewById(R.id.guide_cons_reminde_layout)
        // The prompt layout stays hidden until this is called from the ad-close or fallback
        // branch.
        reminderLayout.visibility = View.VISIBLE
        val reminderText: TXJL1TextView = findViewById(R.id.guide_tv_remind_tv)
        // Opens WebActivity with URL and TITLE extras. updateDrawState keeps the link text blue on
        // white with no underline.
        val clickBlue = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@SplashActivity, WebActivity::class.java)
                        .putExtra(
                            "URL", "http://www.app-agreement.example/agreement/dati_fwxy.html"
                        ).putExtra(
                            "TITLE", getString(R.string.splash_agreement_user)
                        )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.splash_blue)
                ds.bgColor = Color.parseColor("#ffffff")
                ds.isUnderlineText = false
            }
        }

        val clickBluePrivacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@SplashActivity, WebActivity::class.java)
                        .putExtra(
                            "URL", "http://www.app-agreement.example/agreement/dati_yszc.html"
                        ).putExtra(
                            "TITLE", getString(R.string.splash_agreement_privacy)
                        )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.splash_blue)
                ds.bgColor = Color.parseColor("#ffffff")
                ds.isUnderlineText = false
            }
        }

        // Builds the prompt from the lead text and the two clickable document names, joined by the
        // connector string.
        SpanUtils.with(reminderText)
            .append(getString(R.string.splash_agreement_tv3))
            .append(getString(R.string.splash_agreement_user)).setClickSpan(clickBlue)
            .append("和")
            .append(getString(R.string.splash_agreement_privacy)).setClickSpan(clickBluePrivacy)
            .create()

    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity against a fresh lookup of each button.
        if (v == findViewById<TXJL1TextView>(R.id.agreement_no)) {
            ThinkingReporter.instance.track("ysxy_disagree")
            // Disagreeing closes the splash without opening the main screen.
            finish()
        } else if (v == findViewById<TXJL1TextView>(R.id.agreement_yes)) {
            ThinkingReporter.instance.track("ysxy_agree")
            // Stored so that later ad closes or fallbacks skip the prompt and go straight to the
            // permission request.
            viewModel.agreementYes = true
            requestPhonePermission()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fallbackJob.cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant results are not inspected, so main opens whether the permission was granted or
        // denied.
        if (requestCode == permissionRequestCode) {
            openMainAndFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This flag is set when the activity's task is brought forward instead of being freshly
        // started; in that case the splash is closed right away.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        }
    }
}
