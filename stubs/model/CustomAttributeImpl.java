// Stand-in for Crashlytics' generated CustomAttribute implementation (not served here): its key.
package model;

public class CustomAttributeImpl implements CustomAttribute {
    public String key;
}
