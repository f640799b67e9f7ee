/*
 * Drives TaskRunnable through many of its kinds under Robolectric; the integer after the arguments
 * picks the kind. Each test builds the inputs a kind reads and runs the task, on this thread
 * except in one case. It then asserts on the effect: a delivered value, a released latch, replayed
 * lifecycle calls, a stored row, stored or cleared properties, dispatched events, a finished job
 * or a completed report. The logged helper checks the exact messages a kind writes.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.measurement.internal.a_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import callbacks.ResultCallback;
import crash.Report;
import internal.PlatformLifecycleFragment;
import internal.SupportLifecycleFragment;
import measurement.JobServiceCallback;
import measurement.Logger;
import measurement.MeasurementService;
import measurement.MeasurementServiceStub;
import measurement.ReferrerClient;
import measurement.ReferrerTask;
import measurement.RemoteServiceConnection;
import messaging.MessengerClient;
import messaging.Request;
import reports.ReportQueue;
import work.Processor;
import work.WorkItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskRunnableKindsTest {

    private static boolean logged(String tag, String message) {
        // Matches whole messages for the tag, so a test checks the exact text a kind logged rather
        // than a substring.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void deliveryKindsHandOverTheirValue() throws Exception {
        List<Object> got = new ArrayList<>();
        TypefaceCompat.ResourcesCallbackAdapter adapter = new TypefaceCompat.ResourcesCallbackAdapter(new ResourcesCompat.FontCallback() {
            @Override public void onFontRetrieved(Typeface typeface) { got.add(typeface); }
            @Override public void onFontRetrievalFailed(int reason) { }
        });
        // Kinds 0 and 1 pass their second argument straight to the callback given first. The
        // Typeface and the string arrive in that order.
        new TaskRunnable(adapter, Typeface.DEFAULT, null, 0, 0).run();
        new TaskRunnable((ResultCallback) got::add, "one", null, 1, 0).run();
        assertEquals(List.of(Typeface.DEFAULT, "one"), got);

        // Kind 2 calls on a worker thread and posts the result to the handler's (main) thread.
        List<Looper> loopers = new ArrayList<>();
        ResultCallback onMain = value -> {
            got.add(value);
            loopers.add(Looper.myLooper());
        };
        // The task runs on a separate thread that is joined, so the callable has finished. Its
        // result is only queued on the main looper until idle() below runs it.
        Thread worker = new Thread(new TaskRunnable((Callable<Object>) () -> "two", onMain, new Handler(Looper.getMainLooper()), 2, 0));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("two", got.get(2));
        // The callback ran exactly once, and on the main looper rather than on the worker.
        assertEquals(List.of(Looper.getMainLooper()), loopers);

        Processor processor = new Processor();
        WorkItem item = new WorkItem();
        androidx.activity.result.c_2 extras = new androidx.activity.result.c_2();
        // The three-argument form starts the work item on the processor with these extras. The
        // processor records the very same extras object for that item.
        new TaskRunnable(processor, item, extras).run();
        assertSame(extras, processor.started.get(item));
    }

    @Test
    public void cloudMessageAckReleasesTheLatch() {
        Application context = RuntimeEnvironment.getApplication();
        MessengerClient client = MessengerClient.getInstance(context);
        CloudMessage message = new CloudMessage(new Intent().putExtra("google.message_id", "m1").putExtra("google.product_id", 7));
        CountDownLatch latch = new CountDownLatch(1);
        // Kind 4 sends an acknowledgement through the shared MessengerClient and counts the latch
        // down.
        new TaskRunnable(context, message, latch, 4, 0).run();
        assertEquals(0, latch.getCount());
        // The last request sent is the acknowledgement. It echoes the message id and product id
        // and sets supports_message_handled.
        Request ack = client.sent.get(client.sent.size() - 1);
        assertEquals("m1", ack.data.getString("google.message_id"));
        assertEquals(7, ack.data.getInt("google.product_id"));
        assertTrue(ack.data.getBoolean("supports_message_handled"));

        int sentBefore = client.sent.size();
        CountDownLatch noIdLatch = new CountDownLatch(1);
        // With no message id nothing is sent, yet the latch is still released, so a waiting caller
        // is not left blocked.
        new TaskRunnable(context, new CloudMessage(new Intent()), noIdLatch, 4, 0).run();
        assertEquals(0, noIdLatch.getCount());
        assertEquals(sentBefore, client.sent.size());
    }

    @Test
    public void lifecycleCallbacksReplayUpToTheFragmentState() {
        List<String> calls = new ArrayList<>();
        LifecycleCallback callback = new LifecycleCallback(null) {
            @Override public void onCreate(Bundle saved) { calls.add("create " + (saved == null ? null : saved.getString("k"))); }
            @Override public void onStart() { calls.add("start"); }
            @Override public void onResume() { calls.add("resume"); }
            @Override public void onStop() { calls.add("stop"); }
        };
        Bundle saved = new Bundle();
        saved.putString("k", "v");
        PlatformLifecycleFragment platform = new PlatformLifecycleFragment();
        // With state 3 the callback receives create, start and resume. Its create gets the bundle
        // stored under the task's key.
        platform.state = 3;
        platform.savedState = new Bundle();
        platform.savedState.putBundle("key", saved);
        // Kind 5 takes the platform fragment, and kind 6 below takes the support one.
        new TaskRunnable(callback, "key", platform, 5, 0).run();
        assertEquals(List.of("create v", "start", "resume"), calls);

        calls.clear();
        SupportLifecycleFragment support = new SupportLifecycleFragment();
        // State 5 goes one step further, to stop. This fragment has no saved state, so create gets
        // null.
        support.state = 5;
        new TaskRunnable(callback, "key", support, 6, 0).run();
        assertEquals(List.of("create null", "start", "resume", "stop"), calls);
    }

    @Test
    public void referrerCallLogsANullReplyAndThrows() {
        ReferrerTask referrer = new ReferrerTask();
        referrer.client = new ReferrerClient();
        referrer.packageName = "com.example";
        // Answers every call with no exception and a zero int, which the referrer call treats as a
        // null reply.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }
        };
        // Kind 7 logs the null reply under FA and then throws, so the caller sees the failure and
        // the log records why.
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                new TaskRunnable(new j0_2(service), null, referrer, 7, 0)::run);
        assertEquals("Unexpected call on client side", thrown.getMessage());
        assertTrue(logged("FA", "Install Referrer Service returned a null response"));
    }

    @Test
    public void defaultEventParametersAreStoredAsOneRow() {
        MeasurementServiceStub stub = new MeasurementServiceStub();
        Bundle defaults = new Bundle();
        defaults.putInt("level", 3);
        // The empty int array is left out of the stored parameters, with a log line. The caller's
        // own bundle still holds it afterwards.
        defaults.putIntArray("bad", new int[0]);
        new TaskRunnable(stub, "app1", defaults, 8, 0).run();
        SQLiteDatabase database = stub.service.q.database();
        // Try-with-resources closes the cursor first and then the database when the checks end.
        try (database; Cursor row = database.rawQuery("SELECT app_id, parameters FROM default_event_params", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("app1", row.getString(0));
            String stored = new String(row.getBlob(1), StandardCharsets.UTF_8);
            // The blob is read as UTF-8 text and must mention level=3 but not bad.
            assertTrue(stored.contains("level=3") && !stored.contains("bad"));
        }
        assertTrue(defaults.containsKey("bad"));
        assertTrue(logged("FA", "Param value can't be null: bad"));
    }

    @Test
    public void propertyAndEventCallsReachTheService() {
        MeasurementServiceStub stub = new MeasurementServiceStub();
        zzo app = new zzo();
        zzae conditional = new zzae();
        conditional.q = new zzno();
        conditional.q.p = "tier";
        conditional.q.value = "gold";
        // Kind 9 stores a conditional property under its name, and running it again with a null
        // value removes it.
        new TaskRunnable(conditional, app, stub, 9, 0).run();
        assertSame(conditional, stub.service.conditionalProperties.get("tier"));
        conditional.q.value = null;
        new TaskRunnable(conditional, app, stub, 9, 0).run();
        assertTrue(stub.service.conditionalProperties.isEmpty());

        zzno user = new zzno();
        user.p = "plan";
        user.value = "pro";
        // Kind 12 does the same for user properties: a value sets the property and null clears it.
        new TaskRunnable(user, app, stub, 12, 0).run();
        assertEquals("pro", stub.service.userProperties.get("plan"));
        user.value = null;
        new TaskRunnable(user, app, stub, 12, 0).run();
        assertTrue(stub.service.userProperties.isEmpty());

        zzbd event = new zzbd("click", new zzbc(new Bundle()), "app", 1L);
        // Kind 10 logs the event object itself, unchanged.
        new TaskRunnable(event, "com.example", stub, 10, 0).run();
        assertEquals(List.of(event), stub.service.loggedEvents);
    }

    @Test
    public void eventFilteringDispatchesTheRightEvents() {
        MeasurementServiceStub stub = new MeasurementServiceStub();
        zzo app = new zzo();
        app.f = "app1";
        Bundle campaign = new Bundle();
        campaign.putString("_cis", "referrer API");
        // A _cmp event whose _cis parameter is "referrer API" is dispatched under the new name
        // _cmpx.
        new TaskRunnable(new zzbd("_cmp", new zzbc(campaign), "app", 1L), app, stub, 11, 0).run();
        assertEquals("_cmpx", stub.dispatched.get(0).f);

        // An evaluator that edits the event and creates another; it sees the public name.
        List<String> evaluated = new ArrayList<>();
        // With entries for app1 in eesConfigs and eesCache, kind 11 passes events to the cached
        // object.
        stub.service.f.eesConfigs.put("app1", new m2_2(1));
        stub.service.f.eesCache.put("app1", new w_2() {
            @Override
            public boolean b(c_2 event) throws zzc {
                super.b(event);
                evaluated.add(event.a);
                ((c_2) c.q).params.put("edited", "yes");
                c.r.add(new c_2("first_open", event.timestamp, new HashMap<>()));
                return true;
            }
        });
        zzbd engagement = new zzbd("_e", new zzbc(new Bundle()), "app", 2L);
        new TaskRunnable(engagement, app, stub, 11, 0).run();
        // The evaluator saw user_engagement even though the event was logged as _e.
        assertEquals(List.of("user_engagement"), evaluated);
        // The edited parameters go out on the original _e event, and the event the evaluator added
        // follows it as _f.
        assertEquals("_e", stub.dispatched.get(1).f);
        assertEquals("yes", stub.dispatched.get(1).p.f.getString("edited"));
        assertEquals("_f", stub.dispatched.get(2).f);

        stub.service.f.eesCache.put("app1", new w_2() {
            @Override
            public boolean b(c_2 event) throws zzc {
                throw new zzc();
            }
        });
        // When evaluation throws, the event is dispatched unchanged as the same object, and
        // nothing extra is added.
        new TaskRunnable(engagement, app, stub, 11, 0).run();
        assertEquals(4, stub.dispatched.size());
        assertSame(engagement, stub.dispatched.get(3));
    }

    @Test
    public void appInstanceIdIsStoredReturnedOrCleared() {
        RemoteServiceConnection connection = new RemoteServiceConnection();
        List<Bundle> sentDefaults = new ArrayList<>();
        connection.service = new MeasurementService() {
            @Override public String getAppInstanceId(zzo appInfo) { return "iid-1"; }
            @Override public void setDefaultEventParameters(Bundle parameters, zzo appInfo) { sentDefaults.add(parameters); }
        };
        zzo app = new zzo();
        List<String> returned = new ArrayList<>();
        t0_2 receiver = result -> returned.add(result.getString("r"));
        // Kind 13 fetches the app instance id and gives it to the receiver under "r". It also
        // stores the id in both the preferences and the identity store.
        new TaskRunnable(app, receiver, connection, 13, 0).run();
        assertEquals(List.of("iid-1"), returned);
        assertEquals("iid-1", connection.preferences().appInstanceId.get());
        assertEquals("iid-1", connection.identityStore().appInstanceId);

        AtomicReference<String> slot = new AtomicReference<>();
        // Kind 14 puts the stored id into the AtomicReference instead of sending it to a receiver.
        new TaskRunnable(slot, app, connection, 14, 0).run();
        assertEquals("iid-1", slot.get());

        Bundle defaults = new Bundle();
        // Kind 15 passes the defaults bundle on to the service as the same object.
        new TaskRunnable(app, defaults, connection, 15, 0).run();
        assertEquals(List.of(defaults), sentDefaults);

        // With no consent granted, kind 13 returns null and clears both stored copies of the id.
        connection.preferences().consentSettings().granted.clear();
        new TaskRunnable(app, receiver, connection, 13, 0).run();
        assertNull(returned.get(1));
        assertNull(connection.preferences().appInstanceId.get());
        assertNull(connection.identityStore().appInstanceId);
    }

    /**
     * A context with no base, used only to collect the job parameters that kind 16 reports as
     * finished.
     */
    static class JobHost extends ContextWrapper implements JobServiceCallback {
        final List<JobParameters> finished = new ArrayList<>();

        JobHost() {
            super(null);
        }

        @Override
        public void onJobFinished(JobParameters parameters) {
            finished.add(parameters);
        }
    }

    @Test
    public void jobFinishesAndReportIsSentWithItsDelay() {
        JobHost host = new JobHost();
        a_2 helper = new a_2();
        helper.p = host;
        // Kind 16 finishes the job exactly once through the host's callback.
        new TaskRunnable(helper, new Logger(), null, 16, 0).run();
        assertEquals(1, host.finished.size());

        ReportQueue queue = new ReportQueue();
        // The rate, base, step and retry count together set how long the report waits. With these
        // values the wait is logged as 0.01 s.
        queue.ratePerMinute = 60000;
        queue.base = 2;
        queue.step = 3;
        queue.retryState.count.set(4);
        Report report = new Report();
        report.id = "r1";
        TaskCompletionSource<Report> source = new TaskCompletionSource<>();
        // The delay line is written at debug level, so debug logging is enabled for this tag to
        // record it.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        new TaskRunnable(queue, report, source).run();
        // The completion source receives the same report object, and the retry count is back at 0
        // afterwards.
        assertSame(report, source.getTask().getResult());
        assertEquals(0, queue.retryState.count.get());
        assertTrue(logged("FirebaseCrashlytics", "Delay for: 0.01 s for report: r1"));
    }
}
