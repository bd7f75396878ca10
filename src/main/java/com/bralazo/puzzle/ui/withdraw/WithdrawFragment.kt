/*
 * Shows the withdrawal screen: a balance read from the locally stored user record, a three-column
 * grid of amounts, and a native ad whose showings are reported. initView builds the grid, passes
 * the three tappable views to ClickFeedback and fills in the balance. initData asks AdManager to
 * show the native ad in withdraw_ad. onClick handles the three tappable views. The withdraw view
 * only shows a toast. The settings view navigates to the settings destination, and the back view
 * pops the back stack. Both init methods call requireView, so they work only while the fragment's
 * view exists.
 */
package com.bralazo.puzzle.ui.withdraw

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralazo.puzzle.AnswerApplication
import com.bralazo.puzzle.R
import com.bralazo.puzzle.ads.AdManager
import com.bralazo.puzzle.base.BaseFragment
import com.bralazo.puzzle.base.floorToTwoDecimals
import com.bralazo.puzzle.databinding.FragmentWithdrawBinding
import com.bralazo.puzzle.db.AppDataBase
import com.bralazo.puzzle.model.WithDrawMoneyModel
import com.bralazo.puzzle.util.effect.ClickFeedback
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.bralazo.puzzle.view.TXJL2TextView
import com.midenix.ads.AdShownCallback

class WithdrawFragment : BaseFragment<FragmentWithdrawBinding>(),View.OnClickListener  {
    var adapter: MoneyAdapter? = null
    var moneyItems: List<WithDrawMoneyModel>? = null
    /**
     * Each onShown call is handled by the base class first, then reported as ad_native_show with this
     * tab's native location.
     */
    class NativeAdListener : AdShownCallback() {
        override fun onShown(adId: String) {
            super.onShown(adId)
            ThinkingReporter.trackWithProperty(
                "ad_native_show",
                "native_location",
                "1.提现tab页原生"
            )
        }
    }

    override fun initData() {
        // The !! throws if the layout has no withdraw_ad container.
        val nativeAd = requireView().findViewById<FrameLayout>(R.id.withdraw_ad)!!
        AdManager.getInstance().showNative(
            nativeAd,
            NativeAdListener()
        )
    }

    override fun initView() {
        initMoneyList()
        // The three views passed here are the same ones that onClick tells apart.
        ClickFeedback.applyClickEffect(this@WithdrawFragment, requireView().findViewById<View>(R.id.withdraw)!!,requireView().findViewById<View>(R.id.set)!!,requireView().findViewById<View>(R.id.withdraw_back)!!)
        var loginBean = AppDataBase.getDatabase(AnswerApplication.appContext).getUserDao().getUser()
        // Without a stored login record the balance shows as 0. It is shown through
        // floorToTwoDecimals.
        requireView().findViewById<TXJL2TextView>(R.id.money)!!.text=(loginBean?.money ?: 0f).floorToTwoDecimals().toString()
    }
    fun initMoneyList(){
        // Three columns place the three amounts on one row.
        val gridLayoutManager = GridLayoutManager(activity,3)
        requireView().findViewById<RecyclerView>(R.id.money_list)!!.layoutManager=gridLayoutManager
        // The first amount starts checked.
        moneyItems= listOf(
            WithDrawMoneyModel("100元",true),
            WithDrawMoneyModel("200元",false),
            WithDrawMoneyModel("300元",false),
        )
        // moneyItems and adapter.items are the same list, so the amount selected by a tap can be
        // read back through moneyItems.
        adapter = MoneyAdapter(moneyItems!!,0)
        requireView().findViewById<RecyclerView>(R.id.money_list)!!.adapter=adapter
    }

    override fun initListener() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw
    }
    override fun onClick(clickedView: View?) {
        // Each branch looks up its view again and compares it by identity; a view that matches no
        // branch is ignored.
        if (clickedView === requireView().findViewById<View>(R.id.withdraw)) {
            // Whatever the balance or the selected amount, tapping withdraw shows the "余额不足!"
            // toast, and nothing else happens.
            Toast.makeText(context, "余额不足!", Toast.LENGTH_SHORT).show()
        } else if(clickedView === requireView().findViewById<View>(R.id.set)){
            // This navigates through the action_withdraw_to_setting action defined in the
            // navigation graph.
            NavHostFragment.findNavController(this@WithdrawFragment)
                .navigate(R.id.action_withdraw_to_setting)
        }
        else if(clickedView === requireView().findViewById<View>(R.id.withdraw_back)){
            // view?.let skips the pop when the view is already gone, such as a click that arrives
            // after onDestroyView.
            view?.let {
                Navigation.findNavController(it).popBackStack() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
