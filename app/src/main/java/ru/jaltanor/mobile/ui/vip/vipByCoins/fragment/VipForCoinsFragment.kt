/*
 * Shows the VIP offers that can be bought with coins. Binding asks the view model to refresh the
 * billing store and then observes its VIP list, which feeds a recycler adapter. Tapping an offer
 * opens a coin purchase dialog. The fragment is that dialog's listener, so a completed purchase
 * updates the ad, config and promo state and then closes the screen.
 */
package ru.jaltanor.mobile.ui.vip.vipByCoins.fragment

import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.onBackPress
import ru.jaltanor.mobile._new.core.extensions.setNavigationBarColorRes
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment
import ru.jaltanor.mobile.core.extensions.observe
import ru.jaltanor.mobile.databinding.FragmentVipForCoinsBinding
import ru.jaltanor.mobile.managers.AdvDisableManager
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.VipPromoManager
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyItem
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsBottomDialogFragment

class VipForCoinsFragment : BaseMvvmFragment(R.layout.fragment_vip_for_coins),
    BuyProductByCoinsBottomDialogFragment.Listener {

    @Inject
    lateinit var advDisableManager: AdvDisableManager

    @Inject
    lateinit var configManager: ConfigManager

    private val binding by viewBinding(FragmentVipForCoinsBinding::bind)

    /**
     * Lazy, so the factory is read on first access rather than when the fragment is constructed.
     */
    override val viewModel: VipForCoinsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(VipForCoinsViewModel::class.java)
    }

    /**
     * A click logs a stat event and opens the purchase dialog with the item id as a string and a
     * fixed source tag. The dialog reports success through onProductByCoinsBought.
     */
    private val adapter: FingerprintAdapter by lazy {
        FingerprintAdapter(VipForCoinsFingerprint {
            Fotostrana.getStatManager().metricaEventUniversal("VipForCoins", "Fullscreen", "Click")
            showDialog(BuyProductByCoinsBottomDialogFragment.newInstance(it.id.toString(), "vip-for-coins-fullscreen"))
        })
    }

    /**
     * The store refresh is requested before observing, so later emissions can carry the refreshed
     * items.
     */
    override fun bind() {
        viewModel.let { vm ->
            vm.updateBillingStore()
            observe(vm.vips, ::handleVips)
        }
    }

    override fun initViews() {
        setStatusBarColorRes(R.color.vip_purple, false)
        setNavigationBarColorRes(R.color.black, false)

        with(binding) {
            close.setOnClickListener { onBackPress() }
            // The adapter is created here on first access.
            rvVips.adapter = adapter
        }
    }

    private fun handleVips(vips: List<StorePiggyItem>) {
        adapter.submitList(vips)
    }

    /**
     * The config is nullable, so the VIP flag is set only when a config is present. The ad and
     * promo updates still run either way.
     */
    override fun onProductByCoinsBought() {
        advDisableManager.advDisabled()
        configManager.config?.setVipEnabled(true)
        VipPromoManager.getInstance().buySuccess()
        onBackPress()
    }
}
