/*
 * Shows the user's balance and bound payout accounts, lets them pick one, and submits a
 * withdrawal. getData loads the account list into the recycler adapter and hides the add buttons
 * for types already bound. The adapter's first callback stores the pick in selectAccount; its
 * second rebinds an account. WeChat binding goes through Umeng login, whose onSucceed callback
 * calls addAccount and then getData. Submitting checks the amount and selectAccount, calls
 * applyWithdraw, refreshes and saves the user profile on success, then closes the page.
 */
package com.example.confide.ui.activity.mine

import android.content.pm.PackageManager
import android.view.View
import com.drake.net.utils.scopeNetLife
import com.example.confide.databinding.ActivityShowWithdrawBinding
import com.example.confide.ext.withdrawAccountAdapter
import com.example.confide.ext.withdrawBindAccount
import com.example.confide.ui.activity.BaseActivity
import com.example.confide.utils.CommonUtils
import com.hjq.umeng.Platform
import com.hjq.umeng.UmengClient
import com.hjq.umeng.UmengLogin
import com.pelsafen.api.UserManager
import com.pelsafen.api.WithdrawAccount
import com.pelsafen.api.addAccount
import com.pelsafen.api.applyWithdraw
import com.pelsafen.api.getAccountList
import com.pelsafen.api.getUserInfo
import com.pelsafen.extension.onClick
import com.pelsafen.extension.text
import com.pelsafen.extension.toast
import com.pelsafen.ext.showTipDialog

class WithdrawActivity : BaseActivity<ActivityShowWithdrawBinding>(), UmengLogin.OnLoginListener {

    /**
     * Set only by the adapter's select callback; it stays null until the user taps an account, and
     * submit stops while it is null.
     */
    var selectAccount: WithdrawAccount? = null

    override fun getViewBinding(): ActivityShowWithdrawBinding {
        return ActivityShowWithdrawBinding.inflate(layoutInflater)
    }

    override fun initView() {
            // The balance comes from the cached user rather than a fresh fetch, and wallet_desc
            // falls back to empty text when init data is missing.
            binding.tvBalance.text = UserManager.get()?.money
            binding.walletDesc.text = CommonUtils.getInitData()?.wallet_desc ?: ""
            getData()
            binding.ivClose.onClick {
                finish()
            }
    }

    /**
     * Runs at start and after each successful bind. Add buttons are only ever set to GONE here, so
     * once a type is bound its button stays hidden for this screen.
     */
    fun getData(){
        scopeNetLife {
            val bean = getAccountList()
            binding.recyclerView.withdrawAccountAdapter({ account ->
                selectAccount = account
            }, { account ->
                if (account.type == "wechat") {
                    bindWechatAccount()
                } else {
                    withdrawBindAccount(account.type, account) {
                        getData()
                    }
                }
            }).setModels(bean.data)

            bean.data?.forEach {
                if (it.type == "alipay"){
                    binding.tvAliAccountAdd.visibility = View.GONE
                }
                if (it.type == "wechat"){
                    binding.tvWechatAccountAdd.visibility = View.GONE
                }
            }

        }
    }

    override fun onClick() {
            // The button is disabled just before the request and re-enabled in finally, so it is
            // usable again after a failure or an early return.
            binding.tvSubmit.onClick(1000) {
            scopeNetLife {
                val amount = binding.editWithdraw.text().toString().trim()
                if (amount.isEmpty()) {
                    toast("请输入提现金币数量")
                     return@scopeNetLife
                }

                // Text such as "abc" gives null here; "50" becomes 50.0 and is sent as the string
                // "50.0".
                val amountValue = amount.toFloatOrNull()
                if (amountValue == null) {
                    toast("请输入有效的金币数量")
                     return@scopeNetLife
                }

                if (amountValue <= 0) {
                    toast("提现金币数必须大于0")
                    return@scopeNetLife
                }

                if (selectAccount == null) {
                    toast("选择提现账户")
                    return@scopeNetLife
                }

                binding.tvSubmit.isEnabled = false

                val data = applyWithdraw(amountValue.toString(), selectAccount?.id.toString())

                // Any code other than 1 counts as failure and is shown in a dialog with a single
                // confirm button, and the page stays open so the user can retry.
                if (data.code != 1) {
                    showTipDialog(data.msg, cancelText = null, sureText = "确定")
                    return@scopeNetLife
                } else {
                    toast(data.msg)
                    //刷新本地数据，刷新用户信息
                    val userBean = getUserInfo()
                    val user = UserManager.get()
                    // The fresh profile replaces the stored one, with im_sig taken from the stored
                    // user so that field carries over into the save.
                    userBean.data?.let {
                        it.im_sig = user?.im_sig.pk()
                        UserManager.save(it)
                    }
                    //关闭本页
                    finish()
                }
            }.finally {
                binding.tvSubmit.isEnabled = true
            }

        }
            binding.tvAliAccountAdd.onClick {
                withdrawBindAccount("alipay") {
                    getData()
                }
            }
            binding.tvWechatAccountAdd.onClick {
                bindWechatAccount()
            }
    }

    private fun bindWechatAccount() {
        if (!isWeChatInstalled()) {
            toast("请安装微信")
            return
        }
        // This activity is passed as the listener, so the result arrives in onSucceed or onError.
        UmengClient.login(this, Platform.WECHAT, this)
    }

    /**
     * Looks up the WeChat package and treats NameNotFoundException as not installed.
     */
    private fun isWeChatInstalled(): Boolean {
        return try {
            packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Only a WeChat result with data binds an account, sending the name and openid. Code 1 reloads
     * the list, a null msg falls back to a default text, and exceptions are caught and shown as a
     * toast.
     */
    override fun onSucceed(platform: Platform?, data: UmengLogin.LoginData?) {
        if (data != null && platform == Platform.WECHAT) {
            scopeNetLife {
                try {
                    val bean = addAccount(
                        type = "wechat",
                        name = data.name,
                        account = data.openid
                    )

                    if (bean.code == 1) {
                        toast("绑定微信成功")
                        getData()
                    } else {
                        toast(bean.msg ?: "绑定失败")
                    }
                } catch (e: Exception) {
                    toast("绑定微信失败: ${e.message}")
                }
            }
        }
    }

    override fun onError(platform: Platform?, t: Throwable?) {
        toast("微信授权失败: ${t?.message}")
    }
}
