/*
 * Shows the build-defined languages as a tappable list and, on a tap, saves the chosen tag and
 * moves the user on. onCreate turns each tag in BuildConfig.LOCALIZED_LANG into a display name, so
 * list rows and array entries share indices, and onItemClick maps the tapped row back to its tag
 * by that index. A user without a local account is sent to the terms-of-service page; anyone else
 * waits for the customized-member load to succeed before analytics is told the language and the
 * splash screen opens.
 */
package com.pelnoza.akb48mail.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelnoza.akb48mail.BuildConfig
import com.pelnoza.akb48mail.R
import com.pelnoza.akb48mail.common.LanguageHelper
import com.pelnoza.akb48mail.util.AnalyticsTracker
import com.pelnoza.akb48mail.viewmodel.CustomizedMemberViewModel
import com.pelnoza.akb48mail.viewmodel.SignUpViewModel
import com.pelnoza.akb48mail.vo.CustomizedMemberList
import com.pelnoza.akb48mail.vo.Resource
import com.pelnoza.akb48mail.vo.Status
import java.util.Locale
import javax.inject.Inject

class LanguageSettingListActivity : BaseActivity(), AdapterView.OnItemClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both view models are built by the injected factory, so viewModelFactory must be set before
     * either property is first read, which happens only inside onItemClick.
     */
    private val settingViewModel by viewModels<CustomizedMemberViewModel> {
        viewModelFactory
    }

    private val agreementViewModel by viewModels<SignUpViewModel> {
        viewModelFactory
    }

    /**
     * 言語リスト
     */
    private val languageNames: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_setting)

        val languageList = findViewById<ListView>(R.id.language_list)!!

        // 定義から言語リストを取得
        BuildConfig.LOCALIZED_LANG.forEach { languageTag ->
            val language = LanguageHelper.Language.valueOf(languageTag.uppercase(Locale.getDefault()))

            // Names are appended in LOCALIZED_LANG order; valueOf throws IllegalArgumentException
            // for a tag whose uppercase form names no Language constant.
            languageNames.add(getString(language.getStringResId()))
        }

        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, languageNames)
        languageList.adapter = arrayAdapter
        languageList.onItemClickListener = this
    }

    /**
     * position is used directly as an index into LOCALIZED_LANG, which holds only because
     * languageNames was filled from that array in the same order.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // 選択された言語を取得
        val languageTag = BuildConfig.LOCALIZED_LANG[position]

        // 言語設定を保存
        settingViewModel.saveSetting(languageTag)

        // 会員登録済み判断
        if (agreementViewModel.hasLocalUser().not()) {
            // 遷移
            val intent = WebViewActivity.createIntent(
                this,
                "${getString(R.string.base_web_url)}${getString(R.string.terms_of_service_need_agree_url)}",
                R.string.setting_terms_of_service
            )

            startActivity(intent)
            // Returning here skips the member load, so neither analytics nor the splash screen is
            // reached for a user without a local account.
            return
        }

        settingViewModel.getCustomizedMembers()
            .observe(this, object : Observer<Resource<CustomizedMemberList>> {
                override fun onChanged(customizedMembers: Resource<CustomizedMemberList>) {
                    when (customizedMembers.status) {
                        // Only SUCCESS acts; any other status is ignored, so nothing happens until
                        // a SUCCESS value arrives.
                        Status.SUCCESS -> {
                            // 選択された言語を設定
                            AnalyticsTracker.getInstance(this@LanguageSettingListActivity)
                                .setAppLanguage(languageTag)

                            // スプラッシュ画面を起動
                            startActivity(SplashActivity.createIntent(this@LanguageSettingListActivity))
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    companion object Launcher {

        fun createIntent(activity: Activity): Intent {
            return Intent(activity, LanguageSettingListActivity::class.java)
        }

        /**
         * 再起動用インテント
         */
        fun createRestartIntent(activity: Activity): Intent {
            // makeRestartActivityTask builds an intent that clears the current task and starts
            // this screen as its new root, so back navigation cannot return to screens shown
            // before it.
            return Intent.makeRestartActivityTask(
                Intent(
                    activity,
                    LanguageSettingListActivity::class.java
                ).component
            )
        }

    }

}
