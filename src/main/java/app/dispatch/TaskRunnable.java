/*
 * Packs an integer kind and up to three objects into one Runnable, so that many unrelated jobs can
 * be posted to handlers and executors; run() switches on kind and casts target, payload and
 * receiver to whatever that kind expects. The kinds include font delivery, a callable whose result
 * is handed to a Handler (kind 2 builds a kind 1 task for this), starting work, acknowledging a
 * cloud message, replaying lifecycle steps and several measurement jobs. Those jobs cover the
 * install referrer call, default event parameters, event filtering, app instance id lookup and job
 * completion, and the default branch sends a crash report and then waits out a rate-limited delay.
 * The two general constructors take their objects in different orders, so a caller must match the
 * order to what its kind reads.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.TypefaceCompat;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import work.Processor;
import work.WorkItem;

import measurement.EventConverter;
import measurement.EventNames;
import measurement.EventStore;
import measurement.JobServiceCallback;
import measurement.LogLevel;
import measurement.Logger;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.MeasurementServiceStub;
import measurement.ParamUtils;
import measurement.ReferrerClient;
import measurement.ReferrerTask;
import measurement.RemoteConfigStore;
import measurement.RemoteServiceConnection;
import measurement.WorkerScheduler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import messaging.Request;

import internal.PlatformLifecycleFragment;
import internal.SupportLifecycleFragment;

import v4.Checks;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(); the meaning of target, payload and receiver depends entirely on
     * it.
     */
    public int kind;
    /**
     * All three casts in run() are unchecked, so pairing a kind with the wrong objects fails only
     * when the task runs, with ClassCastException.
     */
    public final Object target;
    public final Object payload;
    public final Object receiver;

    // Note the argument order: the receiver comes first here.
    public TaskRunnable(Object receiver, Object target, Object payload, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.target = target;
        this.payload = payload;
    }

    // The last argument only tells this overload apart from the one above.
    public TaskRunnable(Object target, Object payload, Object receiver, int kind, int ignored) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.receiver = receiver;
    }

    /**
     * Uses the receiver-first constructor, so the queue becomes receiver, the report target and
     * the completion source payload, which is what the default branch (kind 18) reads.
     */
    public TaskRunnable(reports.ReportQueue reporter, crash.Report report, TaskCompletionSource callback) {
        this(reporter, report, callback, 18);
    }

    /**
     * The processor is null-checked here, so a missing processor fails when the task is built
     * rather than later on the thread that runs it.
     */
    public TaskRunnable(Processor processor, WorkItem item, androidx.activity.result.c_2 callback) {
        this.kind = 3;
        Checks.requireNonNull(processor, "processor");
        this.target = processor;
        this.payload = item;
        this.receiver = callback;
    }

    /**
     * Runs the callable on the current thread, then posts a kind 1 task to the Handler in receiver
     * so that the callback gets the result on the handler's thread.
     */
    private void runCallableAndPost() {
        callbacks.ResultCallback callback;
        Object result = null;
        try {
            // Any exception is swallowed and result stays null, so the callback still fires, with
            // null.
            result = ((Callable) this.target).call();
        } catch (Exception ignored) {
        }
        callback = (callbacks.ResultCallback) this.payload;
        ((Handler) this.receiver).post(new TaskRunnable(this, callback, result, 1));
    }

    @Override
    public final void run() {
        // These locals are declared outside the switch; instanceId in particular must be, because
        // the finally block of kind 13 reads it after the try body returns.
        int currentKind = this.kind;
        Integer productId = null;
        w_2 evaluator = null;
        String instanceId = null;
        Bundle bundle = null;
        switch (currentKind) {
            case 0:
                // The adapter hands the loaded typeface to its font callback, or to nothing when
                // it has none.
                ((TypefaceCompat.ResourcesCallbackAdapter) this.target).onTypefaceRetrieved((Typeface) this.payload);
                return;
            // Kind 2 posts this kind through Handler.post, so onResult runs on that handler's
            // looper thread.
            case 1:
                ((callbacks.ResultCallback) this.target).onResult(this.payload);
                return;
            case 2:
                runCallableAndPost();
                return;
            // Built by the three-argument Processor constructor, which puts the callback in
            // receiver.
            case 3:
                ((Processor) this.target).startWork((WorkItem) this.payload, (androidx.activity.result.c_2) this.receiver);
                return;
            case 4:
                CloudMessage cloudMessage = (CloudMessage) this.payload;
                Intent intent = cloudMessage.getIntent();
                // The id is read from "google.message_id" first and from "message_id" only when
                // the first is absent.
                String messageId = intent.getStringExtra("google.message_id");
                if (messageId == null) {
                    messageId = intent.getStringExtra("message_id");
                }
                Task task;
                // With no id there is nothing to acknowledge, but a completed task is still made
                // so that the listener below is attached on every path.
                if (TextUtils.isEmpty(messageId)) {
                    task = Tasks.forResult(null);
                } else {
                    // Acknowledge the message to the messaging service
                    Bundle ackData = new Bundle();
                    ackData.putString("google.message_id", messageId);
                    if (intent.hasExtra("google.product_id")) {
                        // The 0 default is never used, because this line runs only when the extra
                        // is present; productId stays null otherwise and no product id is sent.
                        productId = intent.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        ackData.putInt("google.product_id", productId);
                    }
                    Context context = (Context) this.target;
                    ackData.putBoolean("supports_message_handled", true);
                    messaging.MessengerClient client = messaging.MessengerClient.getInstance(context);
                    int requestId;
                    // Taking and incrementing nextId under the client's lock gives each request
                    // from this client a distinct id even when several threads send at once.
                    synchronized (client) {
                        requestId = client.nextId++;
                    }
                    task = client.send(new Request(requestId, 2, ackData, 0));
                }
                CountDownLatch latch = (CountDownLatch) this.receiver;
                // The completion listener is given the latch from receiver, so whatever waits on
                // that latch is tied to the end of this send.
                task.addOnCompleteListener(messaging.InlineExecutor.INSTANCE, new messaging.LatchCallback(0, latch));
                return;
            case 5:
                // Catches a callback up to the fragment's current state by replaying each step in
                // order. A step runs only once state has reached its threshold, e.g. state 3 runs
                // onCreate, onStart and onResume but not onStop.
                PlatformLifecycleFragment platformFragment = (PlatformLifecycleFragment) this.receiver;
                if (platformFragment.state > 0) {
                    LifecycleCallback platformCallback = (LifecycleCallback) this.target;
                    Bundle platformSaved = platformFragment.savedState;
                    if (platformSaved != null) {
                        // Stays null when nothing was saved or there is no entry under this key,
                        // and onCreate() is then called with null.
                        bundle = platformSaved.getBundle((String) this.payload);
                    }
                    platformCallback.onCreate(bundle);
                }
                // Each threshold check re-reads state from the fragment rather than from a saved
                // copy.
                if (((PlatformLifecycleFragment) this.receiver).state >= 2) {
                    ((LifecycleCallback) this.target).onStart();
                }
                if (((PlatformLifecycleFragment) this.receiver).state >= 3) {
                    ((LifecycleCallback) this.target).onResume();
                }
                if (((PlatformLifecycleFragment) this.receiver).state >= 4) {
                    ((LifecycleCallback) this.target).onStop();
                }
                // At state 5 or more, only a null check on the callback runs; there is no further
                // callback step.
                if (((PlatformLifecycleFragment) this.receiver).state >= 5) {
                    ((LifecycleCallback) this.target).getClass();
                    return;
                }
                return;
            // Same replay as kind 5, but reading state and savedState from the support-library
            // fragment.
            case 6:
                SupportLifecycleFragment supportFragment = (SupportLifecycleFragment) this.receiver;
                if (supportFragment.state > 0) {
                    LifecycleCallback supportCallback = (LifecycleCallback) this.target;
                    Bundle supportSaved = supportFragment.savedState;
                    if (supportSaved != null) {
                        bundle = supportSaved.getBundle((String) this.payload);
                    }
                    supportCallback.onCreate(bundle);
                }
                if (((SupportLifecycleFragment) this.receiver).state >= 2) {
                    ((LifecycleCallback) this.target).onStart();
                }
                if (((SupportLifecycleFragment) this.receiver).state >= 3) {
                    ((LifecycleCallback) this.target).onResume();
                }
                if (((SupportLifecycleFragment) this.receiver).state >= 4) {
                    ((LifecycleCallback) this.target).onStop();
                }
                if (((SupportLifecycleFragment) this.receiver).state >= 5) {
                    ((LifecycleCallback) this.target).getClass();
                    return;
                }
                return;
            case 7:
                // The worker-thread check runs before any work, so this kind must run on the
                // measurement worker thread.
                ReferrerTask referrerTask = (ReferrerTask) this.receiver;
                ReferrerClient referrerClient = referrerTask.client;
                String packageName = referrerTask.packageName;
                i0_2 referrerService = (i0_2) this.target;
                WorkerScheduler scheduler = referrerClient.runtime.scheduler;
                MeasurementRuntime.requireInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                Logger referrerLogger = referrerClient.runtime.logger;
                if (referrerService != null) {
                    Bundle referrerArgs = new Bundle();
                    referrerArgs.putString("package_name", packageName);
                    try {
                        binder.BaseProxy proxy = (j0_2) referrerService;
                        Parcel data = proxy.obtainData();
                        com.google.android.gms.internal.measurement.f0_2.c(data, referrerArgs);
                        // Sends the package name in a bundle as transaction code 1 and reads a
                        // Bundle back; a null bundle is only logged.
                        Parcel reply = proxy.transact(data, 1);
                        Bundle response = (Bundle) com.google.android.gms.internal.measurement.f0_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (response == null) {
                            MeasurementRuntime.requireInitialized(referrerLogger);
                            referrerLogger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        MeasurementRuntime.requireInitialized(referrerLogger);
                        referrerLogger.error.logValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    MeasurementRuntime.requireInitialized(referrerLogger);
                    referrerLogger.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                WorkerScheduler clientScheduler = referrerClient.runtime.scheduler;
                MeasurementRuntime.requireInitialized(clientScheduler);
                clientScheduler.checkOnWorkerThread();
                // Every path through this kind, with or without a service, ends by throwing
                // IllegalStateException after a second worker-thread check.
                throw new IllegalStateException("Unexpected call on client side");
            case 8:
                MeasurementServiceStub paramStub = (MeasurementServiceStub) this.target;
                String paramsAppId = (String) this.payload;
                Bundle defaults = (Bundle) this.receiver;
                // Runs on the store's worker thread after initialization; both checks below
                // enforce this before any parsing.
                EventStore store = paramStub.service.q;
                b_2.u(store);
                store.checkOnWorkerThread();
                store.checkInitialized();
                MeasurementRuntime runtime = (MeasurementRuntime) store.runtime;
                Preconditions.checkNotEmpty(paramsAppId);
                Preconditions.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                zzbc defaultParams;
                // A null or empty bundle still writes a row, holding an empty parameter set.
                if (defaults != null && !defaults.isEmpty()) {
                    // Drop entries whose name or value is unusable, normalize the rest
                    Bundle copy = new Bundle(defaults);
                    Iterator<String> keys = copy.keySet().iterator();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (key == null) {
                            Logger nameLogger = runtime.logger;
                            MeasurementRuntime.requireInitialized(nameLogger);
                            nameLogger.error.log("Param name can't be null");
                            // Removal goes through the iterator, which is what makes deleting
                            // while iterating the key set allowed.
                            keys.remove();
                        } else {
                            ParamUtils paramUtils = runtime.paramUtils;
                            MeasurementRuntime.requirePresent(paramUtils);
                            // sanitize returns null for a value it cannot keep; that key is
                            // dropped with a warning, otherwise the sanitized value replaces the
                            // original under the same key.
                            Object sanitized = paramUtils.sanitize(copy.get(key), key);
                            if (sanitized == null) {
                                Logger valueLogger = runtime.logger;
                                MeasurementRuntime.requireInitialized(valueLogger);
                                String formattedName = runtime.formatter.formatParam(key);
                                valueLogger.warn.logValue(formattedName, "Param value can't be null");
                                keys.remove();
                            } else {
                                ParamUtils valueUtils = runtime.paramUtils;
                                MeasurementRuntime.requirePresent(valueUtils);
                                valueUtils.putValue(copy, key, sanitized);
                            }
                        }
                    }
                    defaultParams = new zzbc(copy);
                } else {
                    defaultParams = new zzbc(new Bundle());
                }
                EventConverter paramConverter = store.converter();
                e3_2 builder = f3_2.E();
                builder.d();
                f3_2.B(0L, (f3_2) builder.p);
                BaseBundle storedParams = defaultParams.f;
                // Each surviving parameter becomes one entry in the encoded message; every value
                // is non-null after the filtering above, which checkNotNull relies on.
                Iterator paramKeys = storedParams.keySet().iterator();
                while (paramKeys.hasNext()) {
                    String paramName = (String) paramKeys.next();
                    i3_2 param = j3_2.F();
                    param.g(paramName);
                    Object paramValue = storedParams.get(paramName);
                    Preconditions.checkNotNull(paramValue);
                    paramConverter.putParam(param, paramValue);
                    builder.f(param);
                }
                // The serialized bytes are what the database stores; their length is logged next
                // to the formatted app id.
                byte[] encoded = ((f3_2) builder.b()).c();
                store.logger().verbose.logValues(store.formatter().formatAppId(paramsAppId), Integer.valueOf(encoded.length), "Saving default event parameters, appId, data size");
                ContentValues values = new ContentValues();
                values.put("app_id", paramsAppId);
                values.put("parameters", encoded);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row clashing
                    // on a unique key is replaced; a -1 result means the insert failed and is only
                    // logged.
                    if (store.database().insertWithOnConflict("default_event_params", null, values, 5) == -1) {
                        store.logger().error.logValue(Logger.wrapAppId(paramsAppId), "Failed to insert default event parameters (got -1). appId");
                        return;
                    }
                    return;
                } catch (SQLiteException e) {
                    store.logger().error.logValues(Logger.wrapAppId(paramsAppId), e, "Error storing default event parameters. appId");
                    return;
                }
            // The service's Z() runs first; the choice between q and H then depends only on
            // whether the nested value's a() is null.
            case 9:
                ((MeasurementServiceStub) this.receiver).service.Z();
                if (((zzae) this.target).q.a() == null) {
                    ((MeasurementServiceStub) this.receiver).service.q((zzae) this.target, (zzo) this.payload);
                    return;
                } else {
                    ((MeasurementServiceStub) this.receiver).service.H((zzae) this.target, (zzo) this.payload);
                    return;
                }
            // The service's Z() runs before the event and its app id are handed to s.
            case 10:
                ((MeasurementServiceStub) this.receiver).service.Z();
                ((MeasurementServiceStub) this.receiver).service.s((zzbd) this.target, (String) this.payload);
                return;
            case 11:
                MeasurementServiceStub filterStub = (MeasurementServiceStub) this.receiver;
                zzbd event = (zzbd) this.target;
                filterStub.getClass();
                // Campaign events coming from the referrer are renamed so they are not counted twice
                if ("_cmp".equals(event.f)) {
                    zzbc campaignParams = event.p;
                    if (campaignParams != null) {
                        BaseBundle campaignBundle = campaignParams.f;
                        // Renaming happens only when the campaign event has a non-empty parameter
                        // bundle whose _cis value is one of the two referrer sources; the new
                        // event keeps the original parameters and other fields and changes only
                        // the name to "_cmpx".
                        if (campaignBundle.size() != 0) {
                            String campaignSource = campaignBundle.getString("_cis");
                            if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                                filterStub.service.f().debug.logValue(event.toString(), "Event has been filtered ");
                                event = new zzbd("_cmpx", event.p, event.q, event.r);
                            }
                        }
                    }
                }
                // eventName keeps the name after any rename above, so logs and name mapping use
                // "_cmpx" for filtered campaign events.
                String eventName = event.f;
                MeasurementServiceStub eventStub = (MeasurementServiceStub) this.receiver;
                zzo appInfo = (zzo) this.payload;
                b_2 service = eventStub.service;
                RemoteConfigStore configStore = service.f;
                EventConverter converter = service.u;
                b_2.u(configStore);
                String appId = appInfo.f;
                // An empty app id skips the lookup; with no config, or a config whose r() is 0,
                // the event is dispatched unchanged.
                m2_2 eesConfig = TextUtils.isEmpty(appId) ? null : (m2_2) configStore.eesConfigs.getOrDefault(appId, null);
                if (eesConfig == null || eesConfig.r() == 0) {
                    eventStub.dispatchEvent(event, appInfo);
                    return;
                }
                LogLevel configLog = service.f().verbose;
                String configAppId = appInfo.f;
                configLog.logValue(configAppId, "EES config found for");
                RemoteConfigStore eesStore = service.f;
                b_2.u(eesStore);
                if (!TextUtils.isEmpty(configAppId)) {
                    // The evaluator comes from a per-app cache; if nothing is cached for this app
                    // the event goes out unchanged.
                    evaluator = (w_2) eesStore.eesCache.lookup(configAppId);
                }
                if (evaluator == null) {
                    service.f().verbose.logValue(configAppId, "EES not loaded for");
                    eventStub.dispatchEvent(event, appInfo);
                    return;
                }
                try {
                    b_2.u(converter);
                    HashMap eventMap = EventConverter.toMap(event.p.c(), true);
                    // The name is translated between two parallel name tables before evaluation; a
                    // name with no entry is used as is.
                    String mappedName = internal.NameMapping.map(eventName, EventNames.sourceNames, EventNames.targetNames);
                    if (mappedName == null) {
                        mappedName = eventName;
                    }
                    // b() returning true means the evaluator ran; the edited event is then
                    // dispatched only if it differs from the original, and the original is
                    // dispatched otherwise.
                    if (evaluator.b(new com.google.android.gms.internal.measurement.c_2(mappedName, event.r, eventMap))) {
                        androidx.activity.result.c_2 evaluation = evaluator.c;
                        if (!((com.google.android.gms.internal.measurement.c_2) evaluation.q).equals((com.google.android.gms.internal.measurement.c_2) evaluation.p)) {
                            service.f().verbose.logValue(eventName, "EES edited event");
                            b_2.u(converter);
                            eventStub.dispatchEvent(EventConverter.toEvent((com.google.android.gms.internal.measurement.c_2) evaluator.c.q), appInfo);
                        } else {
                            eventStub.dispatchEvent(event, appInfo);
                        }
                        // Events created by the evaluator are dispatched after the main event, in
                        // list order.
                        if (!((List) evaluator.c.r).isEmpty()) {
                            Iterator createdEvents = ((List) evaluator.c.r).iterator();
                            while (createdEvents.hasNext()) {
                                com.google.android.gms.internal.measurement.c_2 createdEvent = (com.google.android.gms.internal.measurement.c_2) createdEvents.next();
                                service.f().verbose.logValue(createdEvent.a, "EES logging created event");
                                b_2.u(converter);
                                eventStub.dispatchEvent(EventConverter.toEvent(createdEvent), appInfo);
                            }
                            return;
                        }
                        return;
                    }
                    service.f().verbose.logValue(eventName, "EES was not applied to event");
                    eventStub.dispatchEvent(event, appInfo);
                    return;
                } catch (zzc e) {
                    service.f().error.logValues(appInfo.p, eventName, "EES error. appId, eventName");
                    service.f().verbose.logValue(eventName, "EES was not applied to event");
                    eventStub.dispatchEvent(event, appInfo);
                    return;
                }
            // The service's Z() runs first; the call then goes to x with the value's p field when
            // a() is null, and to t with the whole value otherwise.
            case 12:
                ((MeasurementServiceStub) this.receiver).service.Z();
                if (((zzno) this.target).a() == null) {
                    ((MeasurementServiceStub) this.receiver).service.x(((zzno) this.target).p, (zzo) this.payload);
                    return;
                } else {
                    ((MeasurementServiceStub) this.receiver).service.t((zzno) this.target, (zzo) this.payload);
                    return;
                }
            case 13:
                // The result is always handed back, whichever way this ends
                try {
                    try {
                        // With analytics storage consent denied, the stored id is cleared in both
                        // the identity store and preferences, and the finally block hands back
                        // null.
                        if (!((RemoteServiceConnection) this.receiver).preferences().consentSettings().isGranted(zzin.zza.ANALYTICS_STORAGE)) {
                            ((RemoteServiceConnection) this.receiver).logger().info.log("Analytics storage consent denied; will not get app instance id");
                            ((RemoteServiceConnection) this.receiver).identityStore().setAppInstanceId(null);
                            ((RemoteServiceConnection) this.receiver).preferences().appInstanceId.set(null);
                            return;
                        }
                        MeasurementService remoteService = ((RemoteServiceConnection) this.receiver).service;
                        // With no connected service, instanceId is still null, so null is returned
                        // to the caller.
                        if (remoteService == null) {
                            ((RemoteServiceConnection) this.receiver).logger().error.log("Failed to get app instance id");
                            return;
                        }
                        Preconditions.checkNotNull((zzo) this.target);
                        instanceId = remoteService.getAppInstanceId((zzo) this.target);
                        // Only a non-null id overwrites the stored copies, but markActive runs
                        // either way once the remote call succeeds.
                        if (instanceId != null) {
                            ((RemoteServiceConnection) this.receiver).identityStore().setAppInstanceId(instanceId);
                            ((RemoteServiceConnection) this.receiver).preferences().appInstanceId.set(instanceId);
                        }
                        ((RemoteServiceConnection) this.receiver).markActive();
                        return;
                    } catch (RemoteException e) {
                        ((RemoteServiceConnection) this.receiver).logger().error.logValue(e, "Failed to get app instance id");
                        return;
                    }
                } finally {
                    ((RemoteServiceConnection) this.receiver).resultUtils().returnString(instanceId, (t0_2) this.payload);
                }
            // Gives its result through the AtomicReference in target and not through a callback;
            // the whole body holds that reference's monitor, which notify() in the finally block
            // requires.
            case 14:
                synchronized (((java.util.concurrent.atomic.AtomicReference) this.target)) {
                    try {
                        if (!((RemoteServiceConnection) this.receiver).preferences().consentSettings().isGranted(zzin.zza.ANALYTICS_STORAGE)) {
                            ((RemoteServiceConnection) this.receiver).logger().info.log("Analytics storage consent denied; will not get app instance id");
                            ((RemoteServiceConnection) this.receiver).identityStore().setAppInstanceId(null);
                            ((RemoteServiceConnection) this.receiver).preferences().appInstanceId.set(null);
                            ((java.util.concurrent.atomic.AtomicReference) this.target).set(null);
                            // On denied consent the reference is set to null explicitly, while a
                            // missing service leaves it unchanged before the waiter is notified.
                            return;
                        }
                        MeasurementService idService = ((RemoteServiceConnection) this.receiver).service;
                        if (idService == null) {
                            ((RemoteServiceConnection) this.receiver).logger().error.log("Failed to get app instance id");
                            return;
                        }
                        Preconditions.checkNotNull((zzo) this.payload);
                        ((java.util.concurrent.atomic.AtomicReference) this.target).set(idService.getAppInstanceId((zzo) this.payload));
                        // The value is read back from the reference, so the copies stored below
                        // are exactly what the waiting thread will see.
                        String storedId = (String) ((java.util.concurrent.atomic.AtomicReference) this.target).get();
                        if (storedId != null) {
                            ((RemoteServiceConnection) this.receiver).identityStore().setAppInstanceId(storedId);
                            ((RemoteServiceConnection) this.receiver).preferences().appInstanceId.set(storedId);
                        }
                        ((RemoteServiceConnection) this.receiver).markActive();
                        return;
                    } catch (RemoteException e) {
                        ((RemoteServiceConnection) this.receiver).logger().error.logValue(e, "Failed to get app instance id");
                        return;
                    } finally {
                        ((java.util.concurrent.atomic.AtomicReference) this.target).notify();
                    }
                }
            // Forwards the bundle in payload to the remote service; a missing service or a
            // RemoteException is only logged and the parameters are not resent.
            case 15:
                RemoteServiceConnection connection = (RemoteServiceConnection) this.receiver;
                MeasurementService paramService = connection.service;
                if (paramService == null) {
                    connection.logger().error.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    Preconditions.checkNotNull((zzo) this.target);
                    paramService.setDefaultEventParameters((Bundle) this.payload, (zzo) this.target);
                    return;
                } catch (RemoteException e) {
                    ((RemoteServiceConnection) this.receiver).logger().error.logValue(e, "Failed to send default event parameters to service");
                    return;
                }
            // Logs the finished upload, then reports the job parameters as done through the job
            // host's context, which must also implement JobServiceCallback.
            case 16:
                com.google.android.gms.measurement.internal.a_2 jobHost = (com.google.android.gms.measurement.internal.a_2) this.target;
                Logger jobLogger = (Logger) this.payload;
                JobParameters jobParameters = (JobParameters) this.receiver;
                jobHost.getClass();
                jobLogger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobServiceCallback) ((Context) jobHost.p)).onJobFinished(jobParameters);
                return;
            // When the view is non-null, only a null check on the receiver runs; otherwise nothing
            // happens.
            case 17:
                if (((View) this.payload) != null) {
                    ((views.ViewObserver) this.receiver).getClass();
                    return;
                }
                return;
            // Kind 18: sends the report with its completion source, resets the retry count to 0,
            // then blocks the running thread for a rate-based delay before it returns.
            default:
                ((reports.ReportQueue) this.receiver).sendReport((crash.Report) this.target, (TaskCompletionSource) this.payload);
                ((AtomicInteger) ((reports.ReportQueue) this.receiver).retryState.count).set(0);
                reports.ReportQueue queue = (reports.ReportQueue) this.receiver;
                // interval is the spacing in milliseconds at the configured rate: 10 per minute
                // gives 6000 ms.
                double interval = 60000.0 / queue.ratePerMinute;
                // Back off exponentially, capped at one hour
                double delay = Math.min(3600000.0d, Math.pow(queue.base, queue.retryExponent()) * interval);
                StringBuilder message = new StringBuilder("Delay for: ");
                String formatted = String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0d));
                message.append(formatted);
                message.append(" s for report: ");
                message.append(((crash.Report) this.target).id);
                String logLine = message.toString();
                // Level 3 is Log.DEBUG, so the line is written only when debug logging is enabled
                // for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", logLine, null);
                }
                try {
                    // The sleep runs on whatever thread executes this task, holding it for the
                    // whole delay; an interrupt ends the wait early and the method simply returns.
                    Thread.sleep((long) delay);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
        }
    }
}
