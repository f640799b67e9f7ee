// Stand-in for the Firebase Cloud Messaging client, which no registry here serves: there is no
// messaging host, so a topic subscription is only recorded here.
package com.google.firebase.messaging;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import tasks.FirebaseTask;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    public final Set<String> subscribedTopics = ConcurrentHashMap.newKeySet();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public FirebaseTask subscribeToTopic(String topic) {
        subscribedTopics.add(topic);
        return FirebaseTask.forResult(null);
    }
}
