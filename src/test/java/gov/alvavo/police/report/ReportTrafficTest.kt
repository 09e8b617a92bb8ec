/*
 * Drives the traffic report screen end to end under Robolectric against the test server. openForm
 * waits for the startup syncs. fillReport types a valid report through the Compose fields' spoken
 * labels and takes one photo through a simulated camera. Each test then submits and checks what
 * the server received. Each send posts H14 with the reporter and then H15 with the case and its
 * file, and the case's informid is the id of the stored report_draft row. Location comes from the
 * shadow location manager, and FixedGeocoder answers every reverse look-up with one set address
 * and records that it was asked.
 */
package gov.alvavo.police.report

import support.ServerTest
import android.app.Activity
import android.graphics.BitmapFactory
import android.content.Intent
import android.net.Uri
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.exifinterface.media.ExifInterface
import app.api.util.DeviceUtil2
import app.media.PickedMediaUtil
import com.PoliceAPP.R
import gov.alvavo.police.feature.report.ReportTraffic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import support.AppDriver
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO

/**
 * B1, the traffic-violation report (Home, 交通違規檢舉): the form's syncs, notice, pickers,
 * evidence photo, validation and the two-step submit (H14 then H15) against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ReportTrafficTest : ServerTest() {
    /** Opens the form from Home, dismisses the JPG tip and waits for the H11/H10/H12 syncs. */
    private fun openForm(): ReportTraffic {
        val page = AppDriver.openFromHome("交通違規檢舉") as ReportTraffic
        // The JPG tip is found among the page's view texts and closed before any field is touched.
        assertTrue(AppDriver.viewTexts(page).contains("上傳影像格式如非為JPG，可能導致上傳後系統無法判讀。"))
        AppDriver.clickText(page, "確定")
        // Later steps compare against the received H10 and H12 lists, so the first calls must be
        // in before the form is returned.
        AppDriver.waitUntil { server.store.received("H10").isNotEmpty() && server.store.received("H12").isNotEmpty() }
        return page
    }

    /** Takes a photo as the camera app would: writes a JPEG where the app asked and returns RESULT_OK. */
    private fun takePhoto(page: Activity) {
        // A device has its DCIM folder; the app makes its own folder inside it.
        val dir = File(Environment.getExternalStorageDirectory(), "DCIM/北市警政")
        // Only the DCIM parent is created. The app has to create 北市警政 itself, otherwise listFiles
        // below returns null and the !! fails.
        dir.parentFile!!.mkdirs()
        Screen.tapStartingWith("佐證資料")
        AppDriver.tap("拍照")
        // The started-for-result list also holds the pages started before (request code -1).
        val request = generateSequence { shadowOf(page).nextStartedActivityForResult }
            .first { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // The newest file with the JPEG_ prefix is the one the app just named, so a photo from an
        // earlier call in the same test is not overwritten.
        val photo = dir.listFiles { f -> f.name.startsWith("JPEG_") }!!.maxByOrNull { it.lastModified() }!!
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        // The result Intent is empty and carries no image, so the app has to use the file it
        // named, into which a real 64x48 JPEG was just written.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        AppDriver.idle()
    }

    /**
     * Fills every field of a valid report with one photo; the place is typed in the automatic
     * mode, or [standard] picks 大安區 then 光復路 and types the lane and number.
     */
    private fun fillReport(page: Activity, standard: Boolean = false) {
        // Fields are found by their content descriptions, including the 必填 marker, so a changed
        // label breaks these lookups.
        Screen.type("身分證字號或居留證號，必填", "A123456789")
        Screen.type("姓名，必填", "王小明")
        Screen.type("電話，必填", "0912345678")
        Screen.type("電子郵件，必填", "ming@example.com")
        Screen.type("地址，必填", "臺北市大安區和平東路1號")
        AppDriver.tap("違規事實，必填")
        AppDriver.tap("違規停車")
        Screen.type("違規情形說明", "停在公車站")
        AppDriver.tap("違規日期，必填")
        // The first day entry starting with 民國 is taken. The check on time_occur later expects it
        // to be today.
        Screen.tapStartingWith("民國")
        AppDriver.tap("違規時間，必填")
        AppDriver.tap("確定")
        if (standard) {
            // Roads come with a district: without one the road picker only says so.
            AppDriver.tap("違規路段 道路，必填")
            assertEquals("請先選擇行政區", ShadowToast.getTextOfLatestToast())
            AppDriver.tap("違規路段 行政區，必填")
            assertTrue(AppDriver.texts().containsAll(listOf("請選擇", "大安區", "信義區")))
            AppDriver.tap("大安區")
            // Picking 大安區 sends an H12 call carrying zipcode 106. The road list follows from that
            // call.
            AppDriver.waitUntil { server.store.received("H12").lastOrNull()?.get("zipcode") == "106" }
            // The reply is asynchronous, so the road picker is tapped again on each poll until 光復路
            // appears.
            AppDriver.waitUntil {
                AppDriver.tap("違規路段 道路，必填")
                AppDriver.texts().contains("光復路")
            }
            // The list holds 和平路二段 but not 光明街, so it depends on the district chosen.
            assertTrue(AppDriver.texts().contains("和平路二段") && !AppDriver.texts().contains("光明街"))
            AppDriver.tap("光復路")
            Screen.type("違規路段 巷", "12")
            Screen.type("違規路段 號", "5")
        } else {
            // Automatic mode must be chosen for the free-text place field to exist. Its text is
            // later sent as the case's address.
            AppDriver.tap("自動定位")
            Screen.type("違規地點，必填", "信義路五段7號前")
        }
        takePhoto(page)
        // The photo's time may fill the date and time: accept.
        AppDriver.clickText(page, "確定")
        // The plate is typed in lowercase, and H15 must carry ABC-1234: upper case, with the two
        // parts joined by a hyphen.
        Screen.type("車牌前段，必填", "abc")
        Screen.type("車牌後段，必填", "1234")
    }

    @Test
    fun aReportIsCheckedNoticedFilledAndSentInTwoSteps() {
        val page = openForm()
        // The form starts under the title bar, inside the window.
        val bar = page.findViewById<View>(R.id.view_title)!!
        // getLocationInWindow fills x then y, so index 1 is the bar's top. Adding its height gives
        // the bar's bottom edge.
        val barBottom = IntArray(2).also { bar.getLocationInWindow(it) }[1] + bar.height
        val top = Screen.node { it == "身分證字號或居留證號，必填" }.boundsInWindow.top
        assertTrue("first field at $top, bar ends at $barBottom", top >= barBottom && top < page.window.decorView.height)
        // Submitting the empty form must raise an accessibility error for each required field.
        AppDriver.tap("送出")
        val errors = Screen.errors()
        for (message in listOf("請輸入身分證字號或居留證號", "請輸入姓名", "請輸入聯絡電話", "請輸入地址", "請選擇違規事實", "請上傳佐證照片或影片",
                "請選擇違規日期", "請選擇違規時間", "請選擇違規路段的行政區", "請輸入車牌號碼", "請勾選同意檢舉聲明")) {
            assertTrue("$message in $errors", errors.contains(message))
        }
        // No H14 call was made, so validation stops the send before any request.
        assertTrue(server.store.received("H14").isEmpty())

        // The notice (H09) shows the server's text and image captions; reading it ticks the agreement.
        val h09 = server.store.received("H09").size
        AppDriver.tap("檢舉須知")
        AppDriver.waitUntil { AppDriver.texts().contains("我已閱讀") }
        // Exactly one new H09 call, with no parameters at all.
        assertEquals(emptyMap<String, String>(), server.store.received("H09").drop(h09).single())
        val notice = AppDriver.texts()
        assertTrue(notice.toString(), notice.any { it.contains("檢舉交通違規請提供清楚之照片或影片") })
        assertTrue(notice.toString(), notice.any { it.contains("請拍攝清楚之車牌號碼") })
        AppDriver.tap("我已閱讀")
        val agreement = Screen.node { it.startsWith("我已閱讀並同意檢舉聲明") }
        // The tick is read from the announced state description, not from a drawn check mark.
        assertEquals("已勾選", agreement.config.getOrNull(SemanticsProperties.StateDescription))
        assertTrue(Screen.errors().toString(), !Screen.errors().contains("請勾選同意檢舉聲明"))

        fillReport(page)
        AppDriver.tap("送出")
        // The success text counts the uploaded files, and one photo was attached.
        AppDriver.waitUntil { AppDriver.viewTexts(page).contains("檢舉已送出，共上傳 1 個檔案") }

        val inform = server.store.received("H14").single()
        assertEquals("A123456789", inform["id_number"])
        assertEquals("王小明", inform["informer_name"])
        assertEquals("0912345678", inform["phone"])
        assertEquals("ming@example.com", inform["email"])
        assertEquals("1", inform["device_type"])
        assertEquals(DeviceUtil2.getDeviceId(), inform["imei"])
        val case = server.store.received("H15").single()
        // informid ties the case to its reporter call: it equals the id of the only report_draft
        // row.
        assertEquals(server.store.rows("report_draft").single().getString("id"), case["informid"])
        assertEquals("1", case["car_type"])
        assertEquals("ABC-1234", case["car_num"])
        assertEquals("信義路五段7號前", case["address"])
        assertEquals("02", case["content"])
        assertEquals("停在公車站", case["content_remark"])
        val today = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date())
        // time_occur is today's date as yyyy/MM/dd, then the picked hour and minute, with seconds
        // fixed at 00. Locale.US keeps the digits ASCII.
        assertTrue(case["time_occur"], case["time_occur"]!!.matches(Regex("$today \\d\\d:\\d\\d:00")))
        // Exactly one file upload is recorded under H15, the photo.
        assertEquals(1, server.store.uploads().count { it.mode == "H15" })

        // The sent report is what the history (H13) then lists.
        AppDriver.clickText(page, "確定")
        // The history page must list the report as 處理中 at its typed place.
        AppDriver.clickText(page, "檢舉紀錄")
        AppDriver.follow(page)
        AppDriver.waitUntil { AppDriver.texts().any { it.endsWith("，處理中，信義路五段7號前") } }
    }

    @Test
    fun aFailedUploadIsToldAndTheReportWithAStandardAddressCanBeSentAgain() {
        val page = openForm()
        AppDriver.tap("檢舉須知")
        AppDriver.waitUntil { AppDriver.texts().contains("我已閱讀") }
        AppDriver.tap("我已閱讀")
        fillReport(page, standard = true)
        // failNext fails only the next H15 call with 500, so the retry below goes through.
        server.failNext("H15", 500)
        AppDriver.tap("送出")
        // The upload's HTTP status reaches the user in a toast.
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast()?.endsWith("(500)") == true }
        // After the failure the send button is enabled again and no success text is shown, so the
        // user can retry.
        assertTrue(Screen.isEnabled("送出"))
        assertTrue(AppDriver.viewTexts(page).none { it.startsWith("檢舉已送出") })
        AppDriver.tap("送出")
        AppDriver.waitUntil { AppDriver.viewTexts(page).contains("檢舉已送出，共上傳 1 個檔案") }
        // Each send repeats H14, so one report that was sent twice leaves two H14 calls.
        assertEquals(2, server.store.received("H14").size)
        val case = server.store.received("H15").last()
        // In standard mode the case carries the picked district and road codes, the typed lane and
        // number, and empty alley and floor.
        assertEquals(listOf("106", "1062", "12", "", "5", ""), listOf("admin", "road", "lane", "alley", "no", "floor").map { case[it] })
        // In standard mode no free-text address is sent.
        assertEquals(null, case["address"])
    }

    @Test
    fun aReporterOfAnotherNationalityGivesAResidentNumberAndThePhotoOfTheCard() {
        val page = openForm()
        AppDriver.tap("非本國籍")
        Screen.type("身分證字號或居留證號，必填", "A123456789")
        AppDriver.tap("送出")
        // A national ID given as non-native fails as a resident number, and the missing card photo
        // is reported too.
        assertTrue(Screen.errors().toString(), Screen.errors().containsAll(listOf("居留證號格式不正確", "請上傳居留證正反面照片")))
        Screen.type("身分證字號或居留證號，必填", "AC01234567")
        // The card's photo comes from the Photo Picker.
        Screen.tapStartingWith("身分證明文件")
        AppDriver.tap("選擇照片")
        // The picker request is found by its action, skipping results from pages started earlier.
        val request = generateSequence { shadowOf(page).nextStartedActivityForResult }
            .first { it.intent.action == MediaStore.ACTION_PICK_IMAGES }
        val card = File(page.cacheDir, "card.jpg")
        ImageIO.write(BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", card)
        // The card comes back as a file Uri in the result's data, as the picker returns it.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(card)))
        AppDriver.waitUntil { AppDriver.texts().contains("已上傳") }
        AppDriver.tap("送出")
        // Both resident errors are gone once the number is valid and the photo is attached.
        assertTrue(Screen.errors().toString(), Screen.errors().none { it == "居留證號格式不正確" || it == "請上傳居留證正反面照片" })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoStoredTransposedIsSavedUpright() {
        // A front camera's photo, stored transposed (EXIF orientation 5); the red corner is the picture's top left.
        val picked = File(AppDriver.app.filesDir, "front.jpg")
        // The stored image is 64 wide and 40 high. Transposing swaps the axes, so the upright
        // image must be 40 wide. The red square at the stored top left stays at the top left.
        val photo = BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB)
        photo.graphics.apply { color = java.awt.Color.RED; fillRect(0, 0, 16, 16) }
        ImageIO.write(photo, "jpg", picked)
        ExifInterface(picked).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_TRANSPOSE.toString()) }.saveAttributes()
        // The returned object's file_url names the saved copy that is decoded below.
        val saved = PickedMediaUtil.saveImageUri(AppDriver.app, Uri.fromFile(picked), SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN), 3072, 90)!!
        val upright = BitmapFactory.decodeFile(saved.getStringOrNull("file_url"))
        assertEquals(40, upright.width)
        // Pixel (4, 4) lies inside the 16-pixel square. The threshold above 200 allows for JPEG
        // blurring the colour.
        assertTrue("the red corner is at the top left", android.graphics.Color.red(upright.getPixel(4, 4)) > 200)
    }

    @Test
    @Config(shadows = [FixedGeocoder::class])
    fun theAutomaticPlaceIsFilledFromTheLocation() {
        // The answer has the raw line and the village as subLocality, and the form must normalize
        // it.
        FixedGeocoder.answer = Address(Locale.TAIWAN).apply {
            setAddressLine(0, "106台灣臺北市大安區龍淵里和平東路二段96號")
            subLocality = "龍淵里"
        }
        openForm()
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 25.0259
            longitude = 121.5434
            accuracy = 5f
            time = System.currentTimeMillis()
        }
        // The fix is simulated after the form opens so that the page's location request receives
        // it.
        shadowOf(AppDriver.app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        AppDriver.waitUntil { FixedGeocoder.asked }
        // The mode taps repeat inside the wait until the field shows the line without 106, the
        // country and the village.
        AppDriver.waitUntil {
            AppDriver.tap("一般輸入")
            AppDriver.tap("自動定位")
            placeText() == "臺北市大安區和平東路二段96號"
        }
    }

    /**
     * Returns the text of the editable node whose description contains the place label, or null
     * when no such node exists.
     */
    private fun placeText(): String? = AppDriver.nodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("違規地點，必填") == true &&
            SemanticsProperties.EditableText in n.config
    }?.config?.get(SemanticsProperties.EditableText)?.text
}

/** Robolectric's Geocoder answering every look-up with one address the test sets. */
@Implements(Geocoder::class)
class FixedGeocoder {
    companion object {
        @Volatile var answer: Address? = null
        @Volatile var asked = false
    }

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        // Any coordinates get the same answer, or an empty list when none is set, and the look-up
        // is always recorded.
        asked = true
        return listOfNotNull(answer)
    }
}
