package com.landavo.sonicfcm;

import android.content.Context;

import coroutines.CoroutineRunner;

public abstract class FcmSetup {
    /**
     * Passes context and channelId to the setup task run by CoroutineRunner.
     */
    public static void start(Context context, String channelId) {
        CoroutineRunner.run(new FcmSetupTask(context, channelId));
    }
}
