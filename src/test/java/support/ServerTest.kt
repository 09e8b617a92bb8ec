package support

import org.junit.After
import org.junit.Before
import stubs.server.StubServer

/**
 * Base of the tests that talk to the server stand-in: it runs for each test on the port the app's
 * service_url names, from the seed data in stubs/data.
 */
abstract class ServerTest {
    protected lateinit var server: StubServer

    @Before
    fun startServerStandIn() {
        server = AppDriver.server()
    }

    @After
    fun stopServerStandIn() {
        server.stop()
    }
}
