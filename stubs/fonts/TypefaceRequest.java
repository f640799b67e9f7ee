// Stand-in for androidx.core's TypefaceCompat.ResourcesCallbackAdapter (not served here): holds
// the font callback a loaded typeface is delivered to.
package fonts;

public class TypefaceRequest {
    public Object target;
}
