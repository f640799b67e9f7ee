/*
 * Checks each of OrderingComparator's five modes, chosen by the constructor's integer, against
 * sample data. The modes cover byte arrays, files by modification time, attributes by key, event
 * file names by a fixed-length prefix, and file names in reverse.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import model.CustomAttributeImpl;

public class OrderingComparatorModesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static List<String> names(List<File> files) {
        return files.stream().map(File::getName).collect(Collectors.toList());
    }

    @Test
    public void eachModeOrdersAsItsCommentSays() throws Exception {
        // Mode 0 puts shorter arrays first and then compares bytes as signed values. (byte) 0x80
        // is -128, so {0x80, 0} comes before {1, 2}.
        List<byte[]> arrays = new ArrayList<>(List.of(new byte[]{1, 5}, new byte[]{1, 2}, new byte[]{7}, new byte[]{(byte) 0x80, 0}));
        arrays.sort(new OrderingComparator(0));
        assertArrayEquals(new byte[][]{{7}, {(byte) 0x80, 0}, {1, 2}, {1, 5}}, arrays.toArray());

        File old = folder.newFile("old");
        File recent = folder.newFile("recent");
        // The two times differ by 1,000 seconds, and mode 1 puts the newer file first.
        old.setLastModified(1_000_000L);
        recent.setLastModified(2_000_000L);
        List<File> files = new ArrayList<>(List.of(old, recent));
        files.sort(new OrderingComparator(1));
        assertEquals(List.of("recent", "old"), names(files));

        List<CustomAttributeImpl> attributes = new ArrayList<>();
        for (String key : new String[]{"b", "c", "a"}) {
            CustomAttributeImpl attribute = new CustomAttributeImpl();
            attribute.key = key;
            attributes.add(attribute);
        }
        // Mode 2 sorts attributes by key in ascending order, so b, c, a becomes a, b, c.
        attributes.sort(new OrderingComparator(2));
        assertEquals(List.of("a", "b", "c"), attributes.stream().map(a -> a.key).collect(Collectors.toList()));

        // Mode 3 looks only at the first 15 characters, so equal prefixes keep their order.
        List<File> events = new ArrayList<>(Arrays.asList(new File("event0000000002_a"), new File("event0000000001_z"), new File("event0000000001_b")));
        events.sort(new OrderingComparator(3));
        // "event" plus ten digits is exactly 15 characters, so the _z and _b suffixes are never
        // compared and the stable sort keeps z ahead of b.
        assertEquals(List.of("event0000000001_z", "event0000000001_b", "event0000000002_a"), names(events));
        // A name shorter than 15 characters throws instead of comparing, so mode 3 needs every
        // name to carry the full prefix.
        assertThrows(StringIndexOutOfBoundsException.class, () -> new OrderingComparator(3).compare(new File("short"), events.get(0)));

        List<File> byName = new ArrayList<>(Arrays.asList(new File("a"), new File("c"), new File("b")));
        // Mode 4 sorts by file name in descending order.
        byName.sort(new OrderingComparator(4));
        assertEquals(List.of("c", "b", "a"), names(byName));
    }
}
