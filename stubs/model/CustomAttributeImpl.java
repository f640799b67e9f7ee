// Stand-in for Crashlytics' generated CustomAttribute implementation (firebase-crashlytics is
// served, but this member is internal to its runtime (settings, transport, report files), which the
// app does not carry): its key.
package model;

public class CustomAttributeImpl implements CustomAttribute {
    public String key;
}
