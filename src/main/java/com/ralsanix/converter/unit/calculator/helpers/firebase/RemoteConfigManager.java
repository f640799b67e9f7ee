/*
 * Checks connectivity, then drives a Firebase Remote Config cycle and reports the outcome through
 * a ResultCallback. When no usable network is found, fetchRemoteConfig answers FALSE at once.
 * Otherwise it applies fetch settings and loads in-app defaults from an XML resource into the
 * defaults cache. It then starts a fetch chained with a follow-up step and attaches a main-thread
 * completion listener that is given this manager and the callback. onFetchSucceeded reads four
 * config keys and answers TRUE.
 */
package com.ralsanix.converter.unit.calculator.helpers.firebase;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import com.ralsanix.converter.unit.calculator.R;

import remoteconfig.RemoteConfigFetchCallback;
import remoteconfig.RemoteConfigInstance;
import remoteconfig.RemoteConfigSettings;
import remoteconfig.RemoteConfigSettingsBuilder;

import configfetch.ConfigContainer;
import configfetch.ConfigContainerBuilder;
import configfetch.ConfigMetadata;
import configfetch.RemoteConfigSettingsHolder;

import java.io.IOException;
import java.util.HashMap;

import fetch.FetchRequest;

import continuations.SuccessCallback;

import providers.FirebaseProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.FirebaseExecutors;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import callbacks.ResultCallback;

import java.util.concurrent.Executor;

import runnables.RemoteConfigRunnable;

import v4.Checks;

import network.AppContextHolder;

public final class RemoteConfigManager {
    public final AppContextHolder networkProvider;
    public final String logTag = "TAG_REMOTE_CONFIG";

    public RemoteConfigManager(AppContextHolder appContextHolder) {
        this.networkProvider = appContextHolder;
    }

    public final void fetchRemoteConfig(ResultCallback resultCallback) {
        // Stays false unless the active network reports one of the three accepted transports. A
        // missing network, missing capabilities or any exception while querying all leave it
        // false.
        boolean connected = false;
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
        ConnectivityManager connectivityManager = this.networkProvider.connectivityManager;
        try {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                connected = false;
            } else {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities == null) {
                    connected = false;
                } else if (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3)) {
                    connected = true;
                }
            }
        } catch (Exception e) {
            Checks.logException("Internet Manager", e);
            connected = false;
        }
        // When offline, the callback gets FALSE synchronously on the caller's thread, and Remote
        // Config is never touched.
        if (!connected) {
            Log.d(this.logTag, "checkRemoteConfig: Internet Not Found!");
            resultCallback.invoke(Boolean.FALSE);
            return;
        }
        RemoteConfigInstance remoteConfig = FirebaseProvider.remoteConfig();
        ConfigSettingsInit configSettings = ConfigSettingsInit.INSTANCE;
        Intrinsics.checkNotNullParameter(configSettings, "init");
        RemoteConfigSettingsBuilder remoteConfigSettingsBuilder = new RemoteConfigSettingsBuilder();
        // The builder starts at the holder's default interval, so ConfigSettingsInit only has to
        // override what it changes. Its result is then copied into the settings alongside a fixed
        // 60-second fetch timeout.
        remoteConfigSettingsBuilder.minimumFetchIntervalInSeconds = RemoteConfigSettingsHolder.DEFAULT_MINIMUM_FETCH_INTERVAL;
        configSettings.invoke(remoteConfigSettingsBuilder);
        RemoteConfigSettings settings = new RemoteConfigSettings();
        settings.fetchTimeoutInSeconds = 60L;
        settings.minimumFetchIntervalInSeconds = remoteConfigSettingsBuilder.minimumFetchIntervalInSeconds;
        // The returned task is not awaited, so the settings update runs on the config executor
        // while this method carries on.
        Tasks.call(remoteConfig.executor, new RemoteConfigRunnable(remoteConfig, 4, settings));
        Context context = remoteConfig.context;
        // Collects defaults as string key to string value; when a key repeats, the last value seen
        // wins.
        HashMap map = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Walks the parser events until the document ends. One branch records the open
                // tag's name, one handles a closing tag and stores the pending pair when it closes
                // an entry, and one captures text under key or value. For example,
                // <entry><key>a</key><value>b</value></entry> yields a=b.
                while (eventType != 1) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing its key or value is logged and dropped. Clearing
                            // both afterwards keeps a half-filled entry from leaking into the next
                            // one.
                            if (key == null || value == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                map.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Because the name is cleared on every closing tag, text that follows a
                        // closing tag is ignored until the next tag opens.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        int iHashCode = tagName.hashCode();
                        // 0 for a "key" tag, 1 for a "value" tag, -1 otherwise
                        int tagType;
                        // The hash comparison is only a first filter. equals confirms the name, so
                        // a different tag with a colliding hash still ends at -1 and is logged.
                        if (iHashCode != 106079) {
                            if (iHashCode == 111972721 && tagName.equals("value")) {
                                tagType = 1;
                            } else {
                                tagType = -1;
                            }
                        } else if (tagName.equals("key")) {
                            tagType = 0;
                        } else {
                            tagType = -1;
                        }
                        if (tagType != 0) {
                            if (tagType != 1) {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                    eventType = xml.next();
                }
            }
        } catch (XmlPullParserException | IOException e2) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e2);
        }
        try {
            ConfigContainerBuilder configContainerBuilder = ConfigContainer.newBuilder();
            configContainerBuilder.configsJson = new JSONObject(map);
            remoteConfig.defaultsCache.put(configContainerBuilder.build()).onSuccessTask(FirebaseExecutors.directExecutor(), new SuccessCallback(4));
        } catch (JSONException e3) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e3);
            // The fallback task is discarded, so an unprocessable map only leaves a log line and
            // the fetch still goes ahead.
            Tasks.forResult(null);
        }
        RemoteConfigInstance activeConfig = FirebaseProvider.remoteConfig();
        RemoteConfigSettingsHolder remoteConfigSettingsHolder = activeConfig.fetchHandler;
        ConfigMetadata configMetadata = remoteConfigSettingsHolder.metadata;
        configMetadata.getClass();
        long defaultInterval = RemoteConfigSettingsHolder.DEFAULT_MINIMUM_FETCH_INTERVAL;
        // Uses the interval stored in the config metadata preferences, and the default when none
        // has been saved.
        long minimumFetchInterval = configMetadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // Copies the custom headers before adding the fetch-type header, so the holder's own map
        // is left unchanged.
        HashMap map2 = new HashMap(remoteConfigSettingsHolder.customHeaders);
        map2.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // The chain is: installation id, then FetchRequest with the interval and headers on the
        // holder's executor, then SuccessCallback(5). Each onSuccessTask step runs only if the
        // step before it succeeded.
        Task fetchTask = remoteConfigSettingsHolder.installations.fetchInstallationId().continueWithTask(remoteConfigSettingsHolder.executor, new FetchRequest(remoteConfigSettingsHolder, minimumFetchInterval, map2)).onSuccessTask(FirebaseExecutors.directExecutor(), new SuccessCallback(5));
        RemoteConfigFetchCallback remoteConfigFetchCallback = new RemoteConfigFetchCallback(activeConfig);
        // The follow-up step runs on the config instance's executor. Its task is the one the
        // completion listener observes, so a failure anywhere in the chain reaches that listener.
        Task activateTask = fetchTask.onSuccessTask(activeConfig.executor, remoteConfigFetchCallback);
        FetchCompleteListener onComplete = new FetchCompleteListener(this, resultCallback);
        Executor mainThread = TaskExecutors.MAIN_THREAD;
        // The completion handler runs on the main thread.
        activateTask.addOnCompleteListener(mainThread, onComplete);
    }

    /**
     * Reads the four keys from the shared Remote Config instance without keeping the values, logs
     * success, and reports TRUE.
     */
    public final void onFetchSucceeded(ResultCallback resultCallback) {
        RemoteConfigInstance remoteConfig = FirebaseProvider.remoteConfig();
        FirebaseProvider.getValue(remoteConfig, "interAll").read();
        FirebaseProvider.getValue(remoteConfig, "nativeSplash").read();
        FirebaseProvider.getValue(remoteConfig, "bannerHome").read();
        FirebaseProvider.getValue(remoteConfig, "remoteCounter").read();
        Log.d(this.logTag, "checkRemoteConfig: Fetched Successfully");
        resultCallback.invoke(Boolean.TRUE);
    }
}
