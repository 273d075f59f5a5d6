/*
 * Drives ReadTaskActivity end to end under Robolectric against a local StubServer on server_url's
 * port. Requests run on real threads, but their results wait on the paused main looper. So each
 * test serves items and opens the screen through start(), and await() runs the looper until the
 * expected state appears.
 */
package com.ralreza.prototype.readtask

import android.support.v4.app.ListFragment
import android.widget.Button
import android.widget.TextView
import com.ralreza.news.qingxiaz.R
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItem
import com.ralreza.prototype.data.proto.RouteProto.Route
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ReadTaskActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val route = Route.newBuilder().setPath("home").build()
    private var server: StubServer? = null
    private lateinit var activity: ReadTaskActivity
    private lateinit var list: ListFragment

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun serve(vararg titles: String) {
        if (server == null) server = StubServer(URL(app.getString(R.string.server_url)).port)
        // Replaces the items on the running server, so only later requests see the new titles.
        server!!.items = titles.map { ReadingItem.newBuilder().setTitle(it).build() }
    }

    /** Runs the main looper until [done] holds, while the request threads answer. */
    private fun await(done: () -> Boolean) {
        // Gives up after 250 tries of 20 ms, about five seconds.
        repeat(250) {
            // Without this, messages posted through YHandler never run, and onItems never arrives.
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** Starts the screen as the app does and waits for its list. */
    private fun open() {
        ReadTaskActivity.start(app, route)
        // Under Robolectric, start() only records its intent; building the activity from that
        // intent lets baseRoute read the real extras.
        activity = Robolectric.buildActivity(ReadTaskActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        list = activity.supportFragmentManager.findFragmentById(android.R.id.content) as ListFragment
        // onItems sets an adapter on success and on failure alike, so this wait ends either way.
        await { list.listAdapter != null }
    }

    private fun rows() = (0 until list.listAdapter.count).map { list.listAdapter.getItem(it) }

    private fun tips() = list.fragmentManager.findFragmentByTag("ReadTaskTipsDialog")

    /** Taps the first row and then [button] in the tips that it opens. */
    private fun tapRowThen(button: Int) {
        // Needs at least one row, since it builds the view of row 0.
        list.listView.performItemClick(list.listAdapter.getView(0, null, list.listView), 0, 0)
        await { tips() != null }
        tips().view!!.findViewById<Button>(button).performClick()
        await { tips() == null }
    }

    @Test
    fun startShowsTheServersItems() {
        serve("a", "b")
        open()
        assertEquals(route, activity.baseRoute)
        assertEquals(listOf("a", "b"), rows())
    }

    @Test
    fun tipsBtn1ClosesAndBtn2ClosesAndReloads() {
        serve("a")
        open()
        // The new titles are served before the taps, so btn1 keeping the single row shows that
        // only btn2 reloads.
        serve("a", "b")
        tapRowThen(R.id.btn1)
        assertEquals(listOf("a"), rows())
        tapRowThen(R.id.btn2)
        // The reload answers asynchronously, so the test waits for the second row.
        await { rows().size == 2 }
    }

    @Test
    fun showsTheErrorWithTheServerDown() {
        open()
        assertEquals(0, list.listAdapter.count)
        // With nothing on the port, the connection fails and its message shows as the empty text.
        assertEquals("Connection refused", (list.listView.emptyView as TextView).text)
    }

    @Test
    fun startWithNoContextStartsNothing() {
        ReadTaskActivity.start(null, route)
        // A null context must not record any started activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
