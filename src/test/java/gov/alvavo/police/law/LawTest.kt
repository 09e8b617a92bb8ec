package gov.alvavo.police.law

import support.ServerTest
import android.app.Activity
import android.content.Intent
import com.PoliceAPP.R
import gov.alvavo.police.feature.Home
import gov.alvavo.police.feature.easy.open.OpenPage
import gov.alvavo.police.feature.law.LawPage
import gov.alvavo.police.feature.law.police.PoliceLawPage
import gov.alvavo.police.feature.law.traffic.TrafficLawPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.api.util.Prefs
import support.AppDriver
import support.FormDriver

/** E4: the law home (Home, 法令查詢), traffic and police law lists and articles, open-data links. */
@RunWith(RobolectricTestRunner::class)
class LawTest : ServerTest() {
    private fun home(): Home {
        AppDriver.prefs()
        Prefs.put("AgreePrivacy", "1")
        return AppDriver.launchToHome()
    }

    private fun openLaw(home: Home): Activity {
        AppDriver.tap("法令查詢")
        return AppDriver.follow(home)
    }

    /** The unread badge (txt_read) of each row of the page's menu, "" when hidden. */
    private fun badges(page: Activity): List<String> = FormDriver.rows(page, R.id.recycler_shared).map {
        val badge = it.findViewById<android.widget.TextView>(R.id.txt_read)!!
        if (badge.isShown) badge.text.toString() else ""
    }

    private fun titles(page: Activity) = FormDriver.rowTexts(page, R.id.recycler_shared).map { it.last() }

    @Test
    fun theLawHomeLeadsToTrafficAndPoliceLawArticlesAndTheOpenDataLinks() {
        val home = home()
        val law = openLaw(home)
        assertTrue(law is LawPage)
        assertEquals(listOf("交通法規", "警政法規"), FormDriver.rowTexts(law, R.id.recycler_shared).map { it.first() })
        assertEquals(listOf("2", "1"), badges(law))

        // Traffic law: its list shows each article as unread once, a search narrows it, a row opens the article.
        FormDriver.clickRow(law, R.id.recycler_shared, 0)
        val traffic = AppDriver.follow(law)
        assertTrue(traffic is TrafficLawPage)
        FormDriver.clickRow(traffic, R.id.recycler_shared, 0)
        assertEquals(listOf(listOf("未讀", "機車可以行駛快車道嗎？"), listOf("未讀", "闖紅燈會被罰多少錢？")),
            FormDriver.rowTexts(traffic, R.id.recycler_shared))
        // The search reads questions and answers of this category only.
        FormDriver.type(traffic, R.id.edit_condition, "查證")
        assertEquals(emptyList<String>(), titles(traffic))
        FormDriver.type(traffic, R.id.edit_condition, "標線")
        assertEquals(listOf("機車可以行駛快車道嗎？"), titles(traffic))
        FormDriver.type(traffic, R.id.edit_condition, "紅燈")
        assertEquals(listOf("闖紅燈會被罰多少錢？"), titles(traffic))
        FormDriver.clickRow(traffic, R.id.recycler_shared, 0)
        assertEquals("闖紅燈會被罰多少錢？", FormDriver.view<android.widget.TextView>(traffic, R.id.tv_title).text.toString())
        assertEquals("汽車駕駛人闖紅燈，依規定處以罰鍰，並記違規點數。", FormDriver.view<android.widget.TextView>(traffic, R.id.tv_content).text.toString())

        // Back on Home and into the law home again: the traffic articles are read now.
        val again = openLaw(home)
        assertEquals(listOf("", "1"), badges(again))

        // Police law: its list, then the open-data links, which open in the browser.
        FormDriver.clickRow(again, R.id.recycler_shared, 1)
        val police = AppDriver.follow(again)
        assertTrue(police is PoliceLawPage)
        assertEquals(listOf("警政法規", "臺北市資料大平臺"), FormDriver.rowTexts(police, R.id.recycler_shared).map { it.first() })
        FormDriver.clickRow(police, R.id.recycler_shared, 0)
        assertEquals(listOf("警察可以要求出示身分證件嗎？"), titles(police))
        FormDriver.back(police)
        FormDriver.clickRow(police, R.id.recycler_shared, 1)
        val open = AppDriver.follow(police)
        assertTrue(open is OpenPage)
        assertEquals("婦幼安全警示地點", FormDriver.rowTexts(open, R.id.recycler_shared)[0][0])
        FormDriver.clickRow(open, R.id.recycler_shared, 0)
        val browse = AppDriver.nextStarted(open)!!
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals(open.getString(R.string.easy_woman_url), browse.dataString)
    }
}
