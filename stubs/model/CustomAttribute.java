// Stand-in for Crashlytics' CustomAttribute (not served here): a key-value report attribute.
package model;

public interface CustomAttribute {
}
