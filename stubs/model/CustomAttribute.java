// Stand-in for Crashlytics' CustomAttribute (firebase-crashlytics is served, but this member is
// internal to its runtime (settings, transport, report files), which the app does not carry): a
// key-value report attribute.
package model;

public interface CustomAttribute {
}
