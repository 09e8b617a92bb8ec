package support

import gov.alvavo.police.component.TaipeiApp

/**
 * The app's own Application for the tests: it only drops the process-wide singletons first, as a
 * fresh process would have none (Robolectric keeps static fields from test to test).
 */
class TestApp : TaipeiApp() {
    override fun onCreate() {
        AppDriver.resetProcessState()
        super.onCreate()
    }
}
