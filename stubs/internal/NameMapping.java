// Stand-in for Play services measurement's name mapping helper (not served here): the name at the
// same index in the other list, or null when the name is not listed.
package internal;

public final class NameMapping {
    private NameMapping() {
    }

    public static String map(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) return to[i];
        }
        return null;
    }
}
