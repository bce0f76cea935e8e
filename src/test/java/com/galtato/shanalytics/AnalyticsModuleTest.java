/*
 * Robolectric tests that drive AnalyticsModule through its public calls and check where the
 * results land: its getters, the KrollRuntime binding table, the "GaltaTo" SharedPreferences file,
 * the callback and the Android log. The init helper always runs onAppCreate, then setAppKey, then
 * streethawkinit. Queued calls show up as one "events" string, with one tab-separated,
 * newline-ended line per call, in call order.
 */
package com.galtato.shanalytics;

import static org.junit.Assert.*;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsModuleTest {
    private final ArrayList<HashMap> mCalls = new ArrayList<HashMap>();
    /**
     * JUnit builds a new test instance for each method, so every test gets a fresh module and an
     * empty call list.
     */
    private final AnalyticsModule mModule = new AnalyticsModule();

    private void init(String key) {
        AnalyticsModule.onAppCreate((TiApplication) RuntimeEnvironment.getApplication());
        mModule.setAppKey(key);
        mModule.streethawkinit();
    }

    private String pref(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("GaltaTo", Context.MODE_PRIVATE).getString(key, "");
    }

    @Test
    public void bootstrapBindsModule() throws Exception {
        new AnalyticsBootstrap().bootstrap();
        // require instantiates whatever class the id is bound to, so this passes only if bootstrap
        // bound the id to AnalyticsModule.
        assertTrue(KrollRuntime.require("com.galtato.shanalytics") instanceof AnalyticsModule);
    }

    @Test
    public void initKeepsAppKey() {
        init("key");
        assertEquals("key", mModule.getAppKey());
    }

    @Test
    public void initWithoutKeyIsRefused() {
        init(null);
        init("");
        // Neither a null nor an empty key may leave a key or an install id behind.
        assertNull(mModule.getAppKey());
        assertNull(mModule.getInstallId());
    }

    @Test
    public void installRegisteredOnceReachesCallBack() {
        mModule.registerEventCallBack((receiver, args) -> {
            assertSame(mModule.getKrollObject(), receiver);
            mCalls.add(args);
        });
        init("key");
        // The second init must not fire the callback again, so the count stays at 1.
        init("key");
        assertEquals(1, mCalls.size());
        assertEquals(mModule.getInstallId(), mCalls.get(0).get("installId"));
        mModule.registerEventCallBack(null);
        // Once the callback is cleared, a later registration must reach no one.
        mModule.onInstallRegistered("id");
        assertEquals(1, mCalls.size());
    }

    @Test
    public void tagsAreQueued() {
        init("key");
        mModule.tagCuid("c");
        mModule.tagNumeric("n", 2.5);
        mModule.tagString("s", "v");
        mModule.tagDatetime("d", "t");
        mModule.incrementTag("i");
        mModule.incrementTag("i", 3);
        mModule.removeTag("s");
        // String.valueOf keeps 2.5 as "2.5", and incrementTag without an amount queues 1.
        assertEquals("tagCuid\tc\ntagNumeric\tn\t2.5\ntagString\ts\tv\ntagDatetime\td\tt\n"
                + "incrementTag\ti\t1\nincrementTag\ti\t3\nremoveTag\ts\n", pref("events"));
    }

    @Test
    public void advertisementIdIsKept() {
        init("key");
        mModule.advertisementId("ad");
        assertEquals("ad", pref("advertisementId"));
    }

    @Test
    public void viewsAreQueued() {
        init("key");
        mModule.notifyViewEnter("home");
        mModule.notifyViewExit("home");
        assertEquals("viewEnter\thome\nviewExit\thome\n", pref("events"));
    }

    @Test
    public void feedbackIsQueued() {
        init("key");
        mModule.shSendSimpleFeedback("title", "text");
        assertEquals("feedback\ttitle\ttext\n", pref("events"));
    }

    @Test
    public void libraryVersion() {
        assertEquals("1.0", mModule.getSHLibraryVersion());
    }

    @Test
    public void dateTimesAreUtc() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        // 90123000 ms is 1 day plus 01:02:03 after the epoch; getting 01:02:03 rather than the
        // GMT+02:00 wall time 03:02:03 shows that formatting ignores the default zone.
        assertEquals("1970-01-02 01:02:03", mModule.getFormattedDateTime(90123000L));
        // The pattern yyyy-MM-dd HH:mm:ss is 19 characters long.
        assertEquals(19, mModule.getCurrentFormattedDateTime().length());
        assertEquals(19, mModule.shDeeplinking().length());
    }

    @Test
    public void logsOnlyWhenEnabled() {
        init("key");
        mModule.tagCuid("quiet");
        mModule.enableLogs(true);
        init("key");
        mModule.tagCuid("loud");
        // Only the call made after enableLogs(true) and the repeated init may be logged, so the
        // first "GaltaTo" entry is the loud line.
        assertEquals("tagCuid\tloud", ShadowLog.getLogsForTag("GaltaTo").get(0).msg);
    }
}
