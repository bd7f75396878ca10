/*
 * Settings screen with a sound switch and four tappable rows: back, two web pages and a feedback
 * email. initView restores the switch from the saved preference. Toggling it saves the choice,
 * updates SoundPlayer and starts or releases background music. onClick tells rows apart by
 * comparing the tapped view with views looked up from the current layout. sendFeedbackEmail builds
 * a mail intent whose subject carries the app version and whose body carries device details and
 * the stored user id.
 */
package com.bralazo.puzzle.ui.setting

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.Navigation
import com.bralazo.puzzle.R
import com.bralazo.puzzle.base.BaseFragment
import com.bralazo.puzzle.databinding.FragmentSettingBinding
import com.bralazo.puzzle.db.AppDataBase
import com.bralazo.puzzle.ui.web.WebActivity
import com.bralazo.puzzle.util.MusicPlayer
import com.bralazo.puzzle.util.PreferenceDelegate
import com.bralazo.puzzle.util.SoundPlayer
import com.bralazo.puzzle.util.effect.ClickFeedback
import java.util.Locale

class SettingFragment : BaseFragment<FragmentSettingBinding>(), View.OnClickListener {
    /**
     * Read and written through PreferenceDelegate under CLICK_SOUND; it reads true when nothing
     * has been saved yet.
     */
    var clickSound: Boolean by PreferenceDelegate("CLICK_SOUND", true)

    var supportEmail = "feedback@docs.example"
    /**
     * %1$s receives the app's versionName; an empty format gives an empty subject instead of
     * calling String.format.
     */
    var subjectFormat = "[App] Version %1\$s"
    /**
     * Takes three arguments in order: device model, OS release and user id.
     */
    var bodyFormat = "DeviceModel:%1\$s\r\nSystemVersion:%2\$s\r\nID:%3\$s\n-------------------\r\n"
    var mailtoScheme = "mailto:"

    /**
     * Each access repeats the lookup, so these work only while the fragment has a view:
     * requireView throws before onCreateView and after onDestroyView, and !! throws if the id is
     * missing from the layout.
     */
    private val music_switch get() = requireView().findViewById<CompoundButton>(R.id.music_switch)!!
    private val set_user get() = requireView().findViewById<View>(R.id.set_user)!!
    private val set_privacy get() = requireView().findViewById<View>(R.id.set_privacy)!!
    private val set_email get() = requireView().findViewById<View>(R.id.set_email)!!
    private val set_back get() = requireView().findViewById<View>(R.id.set_back)!!

    override fun getLayoutId() = R.layout.fragment_setting

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun initView() {
        // Set before the listener is attached, so restoring the saved state does not start or
        // release music.
        music_switch.isChecked = clickSound
        music_switch
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
                    clickSound = isChecked
                    // The choice is saved twice: under CLICK_SOUND through clickSound, and in
                    // SoundPlayer's music flag.
                    SoundPlayer.getInstance().setEnabled(isChecked)
                    //背景音乐播放
                    if (isChecked) {
                        MusicPlayer.getInstance().playMusic(true)
                    } else {
                        MusicPlayer.getInstance().release()
                    }
                }
            })
        ClickFeedback.applyClickEffect(
            this,
            set_user,
            set_privacy,
            set_email,
            set_back
        )
    }

    override fun onClick(v: View?) {
        // findViewById returns the same instance each time, so equality with the tapped view picks
        // the row.
        when (v) {
            set_back -> {
                // Does nothing if the view is already gone.
                view?.let { Navigation.findNavController(it).popBackStack() }
            }

            set_user -> {
                startActivity(
                    Intent(activity, WebActivity::class.java)
                        .putExtra("URL", "http://www.docs.example/terms/user.html")
                        .putExtra("TITLE", getString(R.string.splash_agreement_user))
                )
            }

            set_privacy -> {
                startActivity(
                    Intent(activity, WebActivity::class.java)
                        .putExtra("URL", "http://www.docs.example/terms/privacy.html")
                        .putExtra("TITLE", getString(R.string.splash_agreement_privacy))
                )
            }

            set_email -> {
                // Skipped while detached, where requireContext would throw.
                activity?.let {
                    sendFeedbackEmail(requireContext(), supportEmail)
                }
            }
        }
    }

    /**
     * Failures to open a mail app or to read this package's info are swallowed, so nothing happens
     * on screen; other exceptions still propagate.
     */
    fun sendFeedbackEmail(context: Context, email: String) {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val version = packageInfo.versionName
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // The mailto scheme limits the chooser to mail apps; the address goes in
                // EXTRA_EMAIL rather than in the URI.
                data = Uri.parse(mailtoScheme)
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    if (TextUtils.isEmpty(subjectFormat)) {
                        ""
                    } else {
                        String.format(
                            Locale.ENGLISH,
                            subjectFormat,
                            version
                        )
                    })
                putExtra(
                    Intent.EXTRA_TEXT,
                    String.format(
                        Locale.ENGLISH,
                        bodyFormat,
                        Build.MODEL,
                        Build.VERSION.RELEASE,
                        AppDataBase.getDatabase(requireContext()).getUserDao().getUser()?.id
                    )
                )
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                // Required because the passed context may not be an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
