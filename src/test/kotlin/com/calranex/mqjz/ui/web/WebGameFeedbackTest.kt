/*
 * Robolectric tests of the web-backed screens and the more-functions entries, run against the
 * backend through ServerPointingApplication. Robolectric's WebView shadow records the last loaded
 * URL, the registered JavaScript interfaces and the last evaluated script, so the tests call the
 * page bridges directly and read their answers from that script. Reflection reads BackendServer's
 * private feedback list and calls the game bridge's call method. Addresses and contact details
 * come from CloudManager's service info, which arrives asynchronously, so several tests wait for
 * them first.
 */
package com.calranex.mqjz.ui.web

import android.content.ClipboardManager
import android.view.View
import android.webkit.WebView
import androidx.test.platform.app.InstrumentationRegistry
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.Members
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.manager.AdManager
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.game.GameActivity
import com.calranex.mqjz.ui.game.GameListActivity
import com.calranex.mqjz.ui.store.StoreActivity
import com.calranex.mqjz.ui.user.FeedbackActivity
import com.calranex.mqjz.ui.user.UserLoginActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class WebGameFeedbackTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = ServerPointingApplication.server

    /**
     * The WebView's shadow records what a real WebView would load or run, so assertions read it
     * instead of a rendered page.
     */
    private fun page(webView: WebView) = shadowOf(webView)

    @Test
    fun theBridgeGivesThePageTheUsersTokenAndPaysAnActivityCoinOnce() {
        Members.login("13900002701")
        val coin = StoreManager.coin
        AppStart.waitFor { CloudManager.activityAddress.isNotEmpty() } // from the cloud's service info
        val web = AppStart.tap(AppStart.main("我的"), "活动中心") as WebActivity
        // The activity page is loaded from the cloud's activity address with the login token
        // appended as the token query parameter.
        assertTrue(page(web.binding.wvContent).lastLoadedUrl.startsWith(CloudManager.activityAddress + "?token=" + UserManager.token))
        val bridge = page(web.binding.wvContent).getJavascriptInterface("Android") as WebAppInterface
        assertEquals(UserManager.token, bridge.getToken())
        assertEquals(UserManager.token, JSONObject(bridge.getHttpHeader()).getString("token"))

        // The first getCoin for activity-1 pays 5 coins and the page is told 'success'; the second
        // call with the same id is answered 'skip' and the balance stays at coin + 5.
        bridge.getCoin("activity-1", 5, "coin")
        AppStart.waitFor { page(web.binding.wvContent).lastEvaluatedJavascript?.contains("'coin', 'success'") == true }
        assertEquals(coin + 5, StoreManager.coin)
        bridge.getCoin("activity-1", 5, "coin")
        AppStart.waitFor { page(web.binding.wvContent).lastEvaluatedJavascript?.contains("'coin', 'skip'") == true }
        assertEquals(coin + 5, StoreManager.coin)
    }

    @Test
    fun feedbackNeedsALoginAndTenCharactersThenReachesTheServer() {
        UserManager.userInfo = null
        val main = AppStart.main("我的")
        // A logged-out tap on 意见反馈 opens the login screen instead of the feedback form.
        assertTrue(AppStart.tap(main, "意见反馈") is UserLoginActivity)

        Members.login("13900002702")
        val feedback = AppStart.tap(main, "意见反馈") as FeedbackActivity
        UserManager.userInfo = null // signed out meanwhile
        feedback.binding.etContent.setText("日期选择偶尔没有反应，请看看")
        AppStart.tap(feedback, "保存")
        // The toast is checked without waiting, so the login check on 保存 must happen
        // synchronously.
        assertEquals("未登录无法反馈，请先登录", ShadowToast.getTextOfLatestToast())

        Members.login("13900002702")
        // This text has 7 characters, below the 10 the form requires, so it is refused; the later
        // text has 14.
        feedback.binding.etContent.setText("日期选择没反应")
        AppStart.tap(feedback, "保存")
        assertEquals("反馈内容不能少于10个字！", ShadowToast.getTextOfLatestToast())

        // Choosing 问题反馈 is stored on the server as type 功能异常, as the final check on the feedback
        // list shows.
        AppStart.tap(feedback, "问题反馈")
        feedback.binding.etContact.setText("qq 10001")
        feedback.binding.etContent.setText("日期选择偶尔没有反应，请看看")
        AppStart.tap(feedback, "保存")
        AppStart.waitFor { feedback.isFinishing }
        @Suppress("UNCHECKED_CAST")
        val stored = BackendServer::class.java.getDeclaredField("feedback").apply { isAccessible = true }
            .get(server) as List<Map<String, Any>>
        assertTrue(stored.any { it["type"] == "功能异常" && it["contact"] == "qq 10001" && it["content"] == "日期选择偶尔没有反应，请看看" })
    }

    @Test
    fun aGamePlayedForFifteenSecondsCompletesTheGameTaskWhileItsRewardAdFindsNoAd() {
        Members.login("13900002703")
        AppStart.waitFor { CloudManager.gameAddress.isNotEmpty() }
        // Ad settings and AdManager are loaded first, and the cached task list is emptied before
        // loading it afresh, so the store shows the server's GAME task.
        runBlocking {
            CloudManager.updateAdInfo()
            AdManager.init()
            StoreManager.taskList = listOf()
            StoreManager.loadTaskInfo()
        }
        val store = AppStart.tap(AppStart.main("我的"), "杂货店") as StoreActivity
        Screens.startTask(store, "GAME")
        // The GAME task opens the game list through an intent that Robolectric does not start by
        // itself.
        val list = AppStart.start(shadowOf(app).nextStartedActivity) as GameListActivity
        assertEquals("躲猫猫", list.binding.tvGameTitle.text.toString())
        val game = AppStart.tap(list, "躲猫猫") as GameActivity
        val native = page(game.binding.JbView).getJavascriptInterface("JsBridgeNative")
        // The bridge's call takes a method name, its arguments as a JSON array and a callback id;
        // reflection reaches it as the page's JavaScript would.
        val call = native.javaClass.getMethod("call", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
        call.invoke(native, "finishLoading", "[]", "1")
        AppStart.settle()
        // finishLoading from the page hides the loading view, which AppStart.settle lets the main
        // looper process first.
        assertEquals(View.GONE, game.binding.llLoading.visibility)
        call.invoke(native, "createRewardAd", "[\"ADSETTINGS_TASK_REWARD\"]", "2")
        // With no ad to show, the reward-ad request is answered to the page with code -1, and the
        // game keeps running.
        AppStart.waitFor { page(game.binding.JbView).lastEvaluatedJavascript?.contains("\"code\":-1") == true }

        // The sleep blocks the test thread for 15.1 seconds, just over the fifteen seconds of play
        // the test name refers to.
        Thread.sleep(15_100)
        InstrumentationRegistry.getInstrumentation().run { // the user leaves the game
            callActivityOnPause(game)
            callActivityOnDestroy(game)
        }
        // Leaving the game after that time counts the GAME task once.
        assertEquals(1, StoreManager.getFinishCount("GAME"))
    }

    @Test
    fun aboutUsCopiesTheServiceEmail() {
        val about = AppStart.tap(AppStart.main("我的"), "关于我们")
        AppStart.tap(about, "邮箱")
        // Tapping 邮箱 puts CloudManager's service email on the clipboard as the first clip item and
        // confirms with a toast.
        assertEquals(CloudManager.email, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun weChatServiceOnAPhoneWithoutWeChatOpensNothing() {
        AppStart.waitFor { CloudManager.wxCustomer.isNotEmpty() } // the service info names a WeChat customer service
        val about = AppStart.tap(AppStart.main("我的"), "关于我们")
        // WxSDK.openCustomer registers with the SDK, which finds no WeChat (wxAppSupportAPI 0): nothing is sent, nothing opens.
        assertSame(about, AppStart.tap(about, "微信客服"))
        // The registration still leaves a receiver for the WeChat refresh action, which shows the
        // SDK was set up.
        assertTrue(shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP") })
    }

    @Test
    fun theMoreFunctionsOpenTheSavingsHelperTheManualAndTheSecondGame() {
        AppStart.waitFor { CloudManager.game2Address.isNotEmpty() }
        val main = AppStart.main("我的")
        // Both entries open WebActivity titled with the entry's name; the page behind the loaded
        // URL is fetched and must carry the same title tag.
        for (title in listOf("省钱助手", "用户手册")) {
            val web = AppStart.tap(main, title) as WebActivity
            assertEquals(title, web.binding.lyToolBar.title.toString())
            assertTrue(URL(page(web.binding.wvContent).lastLoadedUrl).readText().contains("<title>$title</title>"))
        }
        val game = AppStart.tap(main, "点猫猫") as GameActivity
        // 点猫猫 opens the game screen straight on the second game's address from the cloud.
        assertEquals(CloudManager.game2Address, page(game.binding.JbView).lastLoadedUrl)
    }
}
