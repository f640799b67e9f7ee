package com.landavo.sonicfcm;

import android.content.Context;

import coroutines.CoroutineRunner;

public abstract class FcmSetup {
    /**
     * Passes context and channelId, plus a null third argument, to the setup task run by
     * CoroutineRunner.
     */
    public static void start(Context context, String channelId) {
        CoroutineRunner.run(new SonicFCM$Companion$setupFCM$1(context, channelId, null));
    }
}
