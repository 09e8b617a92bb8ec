/*
 * Unit checks of the report form's rules, with no screen involved: ID check digits in the national
 * and both resident forms, the plate category for each car type, the one message
 * ReportFormValidator gives per field, and how a geocoded address line is trimmed. The form cases
 * build their inputs with input(), whose defaults make a valid native report. Each case changes
 * one or two arguments and expects exactly the listed fields in the error map. The messages are
 * their own keys, so results compare by fault name.
 */
package gov.alvavo.police.report

import app.report2.AddressNormalizer
import app.report2.CarTypeClassifier
import app.report2.IdNumberValidator
import app.report2.InputMode
import app.report2.Nationality
import app.report2.ReportCategory
import app.report2.ReportField
import app.report2.ReportFormMessages
import app.report2.ReportFormValidationInput
import app.report2.ReportFormValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the traffic report rests on: ID numbers, plate kinds, the form's messages, the geocoded place. */
class ReportRulesTest {

    @Test
    fun idNumbersFollowTheirCheckDigitLetterTableAndForms() {
        // National ID: letter value (I, O, W, Z are out of sequence), weights 8..1, check digit.
        for (id in listOf("A123456789", "a123456789", "I123456781", "O123456782", "W123456789", "Z287654326")) {
            assertTrue(id, IdNumberValidator.isValidNativeId(id))
        }
        // The failing list covers a wrong last digit (it differs from the valid A123456789 only
        // there), nine and eleven characters, a digit in the letter's place, the empty string and
        // null. The passing list shows a lowercase letter is accepted.
        for (id in listOf("A123456788", "A323456789", "A12345678", "A1234567890", "1123456789", "", null)) {
            // The message is built by interpolation because id can be null here, and assertFalse's
            // message is a String.
            assertFalse("$id", IdNumberValidator.isValidNativeId(id))
        }
        // Resident card, old form: two letters (the second A-D) and weights 7..1 after them.
        for (id in listOf("AC01234567", "FA12345689", "YD98765438")) {
            assertTrue(id, IdNumberValidator.isValidResidentId(id))
        }
        // AC01234568 fails only on its last digit, AE01234567 because its second letter is outside
        // A-D, and A123456789 because it has the national form.
        for (id in listOf("AC01234568", "AE01234567", "A123456789")) {
            assertFalse(id, IdNumberValidator.isValidResidentId(id))
        }
        // Resident card, new form: 8 or 9 after the letter, checked as the national ID.
        assertTrue(IdNumberValidator.isValidNonNativeId("A800000014"))
        // A800000015 differs from the valid number only in its check digit.
        assertFalse(IdNumberValidator.isValidNonNativeId("A800000015"))
        // A valid national ID is still no new-form resident number, because its second character
        // is 1, not 8 or 9.
        assertFalse(IdNumberValidator.isValidNonNativeId("A123456789"))
    }

    @Test
    fun plateKindsFollowTheCarType() {
        // Cars (汽車) and motorcycles (機車) both map to GENERAL, powered machinery has its own
        // category, and temporary plates and diplomatic cars both map to SINGLE.
        assertEquals(ReportCategory.GENERAL, CarTypeClassifier.INSTANCE.classify("汽車"))
        assertEquals(ReportCategory.GENERAL, CarTypeClassifier.INSTANCE.classify("機車"))
        assertEquals(ReportCategory.MACHINERY, CarTypeClassifier.INSTANCE.classify("動力機械"))
        assertEquals(ReportCategory.SINGLE, CarTypeClassifier.INSTANCE.classify("臨時牌照"))
        assertEquals(ReportCategory.SINGLE, CarTypeClassifier.INSTANCE.classify("外交車"))
    }

    /**
     * The eighteen texts are passed by position, each being the name of the fault it stands for.
     * Swapping two arguments would make the assertions compare the wrong names.
     */
    private val messages = ReportFormMessages("idRequired", "idInvalid", "residentFile", "residentInvalid", "name", "phone",
        "mail", "address", "fact", "files", "date", "time", "district", "road", "carRequired", "carInvalid", "filesOver", "agreement")

    /**
     * By default the reporter is native with a valid ID, the place is automatic, the plate is
     * ABC-1234 with its type chosen, and the evidence is 100 KB. The fixed positional values fill
     * the other fields with passing values, and 20 is the size limit in megabytes.
     */
    private fun input(
        nationality: Nationality = Nationality.NATIVE, id: String = "A123456789", residentFiles: Int = 0,
        mode: InputMode = InputMode.AUTOMATIC, district: String? = null, road: String? = null, carType: Boolean = true,
        carFirst: String = "ABC", carLast: String = "1234", evidenceKb: Int = 100, residentKb: Int = 0,
    ) = ReportFormValidationInput(nationality, id, residentFiles, "王小明", "0912345678", "ming@example.com", "臺北市",
        true, 1, true, true, mode, district, road, carType, carFirst, carLast, evidenceKb, residentKb, 20, true)

    private fun errors(input: ReportFormValidationInput) = ReportFormValidator.INSTANCE.collectErrors(input, messages)

    @Test
    fun theValidatorNamesTheFirstFaultOfEachField() {
        // The defaults alone yield no errors, so each entry expected below comes from the argument
        // that case changes.
        assertEquals(emptyMap<ReportField, String>(), errors(input()))
        // A blank ID counts as missing rather than malformed. Each field gets one message at most,
        // so the required and invalid faults never appear together.
        assertEquals(mapOf(ReportField.ID_NUMBER to "idRequired"), errors(input(id = " ")))
        assertEquals(mapOf(ReportField.ID_NUMBER to "idInvalid"), errors(input(id = "A123456788")))
        // Another nationality: either resident form, and the card's photo.
        assertEquals(mapOf(ReportField.ID_NUMBER to "residentInvalid", ReportField.RESIDENT_FILE to "residentFile"),
            errors(input(Nationality.NON_NATIVE, id = "A123456789")))
        assertEquals(emptyMap<ReportField, String>(), errors(input(Nationality.NON_NATIVE, id = "AC01234567", residentFiles = 1)))
        // With one resident file attached, both the old two-letter form and the new 8/9 form pass.
        // The next case adds 15 MB of evidence to 6 MB of card photo, which makes 21 MB. That is
        // over the 20 MB limit, though each is under it alone, and the fault is filed on the
        // evidence field.
        assertEquals(emptyMap<ReportField, String>(), errors(input(Nationality.NON_NATIVE, id = "A800000014", residentFiles = 1)))
        // The evidence and the card share the size limit (20 MB here).
        assertEquals(mapOf(ReportField.EVIDENCE_FILES to "filesOver"),
            errors(input(Nationality.NON_NATIVE, id = "AC01234567", residentFiles = 1, evidenceKb = 15 * 1024, residentKb = 6 * 1024)))
        // The standard place needs the district, then the road.
        assertEquals(mapOf(ReportField.ADDRESS1_DISTRICT to "district"), errors(input(mode = InputMode.STANDARD)))
        // Without a district only the district fault appears, though the road is null too, so the
        // road is checked only once a district is set.
        assertEquals(mapOf(ReportField.ADDRESS1_ROAD to "road"), errors(input(mode = InputMode.STANDARD, district = "106")))
        assertEquals(emptyMap<ReportField, String>(), errors(input(mode = InputMode.STANDARD, district = "106", road = "1062")))
        // Plates: a type and at most 7 characters in all.
        assertEquals(mapOf(ReportField.CAR_NUMBER to "carRequired"), errors(input(carFirst = "", carLast = "")))
        // An unset car type gives the same missing-plate message as empty plate parts.
        assertEquals(mapOf(ReportField.CAR_NUMBER to "carRequired"), errors(input(carType = false)))
        // ABCD plus 1234 is eight characters, one over seven, so the plate is invalid rather than
        // missing.
        assertEquals(mapOf(ReportField.CAR_NUMBER to "carInvalid"), errors(input(carFirst = "ABCD", carLast = "1234")))
    }

    @Test
    fun theGeocodedPlaceLosesTheCountryAndTheVillage() {
        // The leading postcode 106 and the country name go along with the village 龍淵里.
        assertEquals("臺北市大安區和平東路二段96號", AddressNormalizer.normalizeAddress("106台灣臺北市大安區龍淵里和平東路二段96號", "龍淵里"))
        // The second argument here is the district, yet the village 中山里 is still removed and the
        // district kept. Villages are therefore cut from the text itself, not only where they
        // match the argument.
        assertEquals("臺北市中山區中山北路二段1號", AddressNormalizer.normalizeAddress("臺灣臺北市中山區中山里中山北路二段1號", "中山區"))
        // A district named like a village stays.
        assertEquals("新北市萬里區瑪鋉路1號", AddressNormalizer.normalizeAddress("台灣新北市萬里區瑪鋉路1號", null))
        // A null address line gives an empty string, whatever the village.
        assertEquals("", AddressNormalizer.normalizeAddress(null, "龍淵里"))
    }
}
