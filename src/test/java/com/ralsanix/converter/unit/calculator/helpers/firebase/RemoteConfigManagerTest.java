/*
 * Drives RemoteConfigManager.fetchRemoteConfig under Robolectric and fakes the network state
 * through the shadow ConnectivityManager. Backend answers are set on the fetch handler that
 * FirebaseProvider.remoteConfig() exposes. Each result the callback gets is recorded with whether
 * it arrived on the main thread, and the config's values are then read back by key. The online and
 * failing tests poll the main looper until a result arrives. The offline test expects its result
 * to be recorded before fetchRemoteConfig returns.
 */
package com.ralsanix.converter.unit.calculator.helpers.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import callbacks.ResultCallback;
import network.AppContextHolder;
import providers.FirebaseProvider;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    /**
     * Wraps the same ConnectivityManager whose shadow the tests change.
     */
    private final RemoteConfigManager manager = new RemoteConfigManager(new AppContextHolder(connectivity));
    // Each result as "value on the main thread: yes/no".
    private final List<String> results = new ArrayList<>();
    private final ResultCallback callback = result -> results.add(result + " main:" + (Looper.myLooper() == Looper.getMainLooper()));

    @After
    public void stopKoin() {
        // Stopped after each test so the next test's Application can start Koin again.
        GlobalContext.INSTANCE.stopKoin();
    }

    private void reportWifi() {
        // Gives the active network Wi-Fi transport, the online case.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private void fetchAndWait() throws InterruptedException {
        manager.fetchRemoteConfig(callback);
        long deadline = System.currentTimeMillis() + 5000;
        // Waits at most five seconds of real time and idles the main looper so a result posted
        // there is delivered. On timeout the list stays empty and the caller's assertion fails.
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String value(String key) {
        return FirebaseProvider.getValue(FirebaseProvider.remoteConfig(), key).read();
    }

    @Test
    public void onlineFetchActivatesBackendValuesAndReportsTrueOnMainThread() throws Exception {
        reportWifi();
        FirebaseProvider.remoteConfig().fetchHandler.backendValues.put("interAll", "false");
        fetchAndWait();
        assertEquals(Arrays.asList("true main:true"), results);
        // interAll reads false after the fetch, so the backend's value was activated.
        assertEquals("false", value("interAll"));
        assertEquals("3", value("remoteCounter"));
    }

    @Test
    public void offlineReportsFalseWithoutLoadingOrFetching() {
        shadowOf(connectivity).setActiveNetworkInfo(null);
        manager.fetchRemoteConfig(callback);
        // No idling is needed, because the false result is already recorded when the call returns.
        assertEquals(Arrays.asList("false main:true"), results);
        // remoteCounter, which reads 3 after an online fetch, stays empty here.
        assertEquals("", value("remoteCounter"));
    }

    @Test
    public void failingBackendReportsFalseAndActivatesNothing() throws Exception {
        reportWifi();
        FirebaseProvider.remoteConfig().fetchHandler.backendFailure = new IOException("backend unavailable");
        FirebaseProvider.remoteConfig().fetchHandler.backendValues.put("interAll", "false");
        fetchAndWait();
        assertEquals(Arrays.asList("false main:true"), results);
        // interAll keeps true rather than the backend's false, so the failed fetch activated
        // nothing.
        assertEquals("true", value("interAll"));
    }
}
