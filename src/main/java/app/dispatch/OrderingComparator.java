/*
 * Compares two objects in one of five ways chosen by mode, casting both arguments to the type that
 * mode expects. Mode 0 takes byte arrays, 1 takes files by modification time, 2 takes attributes
 * by key, 3 takes files by a fixed-length name prefix, and any other value takes files by full
 * name in reverse; mismatched arguments fail with ClassCastException.
 */
package app.dispatch;

import model.CustomAttribute;
import model.CustomAttributeImpl;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class OrderingComparator implements Comparator {
    /**
     * Fixed at construction; any value other than 0 to 3 falls through to the reverse-name order.
     */
    public final int mode;

    public OrderingComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.mode) {
            case 0:
                // Shorter arrays first, then byte by byte
                byte[] leftBytes = (byte[]) left;
                byte[] rightBytes = (byte[]) right;
                // Length decides first: a 3-byte array sorts before a 5-byte one, returning -2
                // whatever the contents.
                if (leftBytes.length != rightBytes.length) {
                    return leftBytes.length - rightBytes.length;
                }
                for (int index = 0; index < leftBytes.length; index++) {
                    byte leftByte = leftBytes[index];
                    byte rightByte = rightBytes[index];
                    if (leftByte != rightByte) {
                        // Bytes are signed here, so 0xFF (-1) sorts before 0x00.
                        return leftByte - rightByte;
                    }
                }
                return 0;
            case 1:
                // Newest file first
                return Long.compare(((File) right).lastModified(), ((File) left).lastModified());
            case 2:
                CustomAttribute leftAttribute = (CustomAttribute) left;
                CustomAttribute rightAttribute = (CustomAttribute) right;
                return ((CustomAttributeImpl) leftAttribute).key.compareTo(((CustomAttributeImpl) rightAttribute).key);
            case 3:
                File leftFile = (File) left;
                File rightFile = (File) right;
                Charset charset = persistence.FileStore.CHARSET;
                int prefixLength = persistence.FileStore.PREFIX_LENGTH;
                // Both names must be at least PREFIX_LENGTH characters long or substring throws;
                // names that share the prefix compare equal.
                return leftFile.getName().substring(0, prefixLength).compareTo(rightFile.getName().substring(0, prefixLength));
            default:
                File firstFile = (File) left;
                File secondFile = (File) right;
                Charset defaultCharset = persistence.FileStore.CHARSET;
                // The arguments are swapped to give descending order, so "b.log" sorts before
                // "a.log".
                return secondFile.getName().compareTo(firstFile.getName());
        }
    }
}
