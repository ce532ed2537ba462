/*
 * Helpers for reading from a segmented byte buffer. readUtf8Line decodes one line when the offset
 * of its newline is already known. selectPrefix matches the buffer's leading bytes against a trie
 * of options encoded as a flat int array, walking segments through their next links until it wraps
 * back to head. hexDigits and POWERS are constant lookup tables.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class BufferUtil {

    public static final byte[] hexDigits = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);

    /**
     * Entry i is the largest decimal number with i digits, from 9 at index 1 up to eighteen nines
     * at index 18; index 0 holds -1 and index 19 holds Long.MAX_VALUE.
     */
    public static final long[] POWERS = new long[]{
            -1L, 9, 99, 999, 9999, 99999, 999999, 9999999,
            99999999, 999999999, 9999999999L, 99999999999L, 999999999999L,
            9999999999999L, 99999999999999L, 999999999999999L,
            9999999999999999L, 99999999999999999L, 999999999999999999L,
            0x7FFFFFFFFFFFFFFFL};


    /**
     * newline is the byte offset of '\n'. A preceding '\r' is dropped along with it: for "ab\r\n"
     * newline is 3, so "ab" is read and 2 bytes are skipped. A newline at offset 0 reads an empty
     * string and skips 1.
     */
    public static final String readUtf8Line(BufferedSource buffer, long newline) {
        // The newline > 0 guard keeps getByte from being called with offset -1.
        if (newline > 0 && buffer.getByte(newline - 1) == '\r') {
            String s = buffer.readString(newline - 1, StandardCharsets.UTF_8);
            buffer.skip(2);
            return s;
        }
        String s = buffer.readString(newline, StandardCharsets.UTF_8);
        buffer.skip(1);
        return s;
    }

    // Walks the options trie over the buffered bytes; returns the matched option index,
    // -1 when nothing matches, or -2 when the buffer ends before a decision (if selectTruncated).
    public static final int selectPrefix(BufferedSource buffer, IndexedItemList options, boolean selectTruncated) {
        // Fails with a NullPointerException when options is null.
        options.getClass();
        BufferSegment head = buffer.head;
        if (head != null) {
            byte[] data = head.data;
            int pos = head.pos;
            int limit = head.limit;
            // Each trie node starts with two ints: a scan length (negative) or a select count
            // (positive), followed by the index of an option that ends at this node, or -1.
            int[] trie = options.indices;
            BufferSegment segment = head;
            int triePos = 0;
            // Holds the last option that fully matched as a prefix; it is returned when a later
            // byte fails to match.
            int prefixIndex = -1;
            navigate:
            while (true) {
                int scanOrSelect = trie[triePos];
                int possiblePrefixIndex = trie[triePos + 1];
                triePos += 2;
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }
                // A null segment means the previous step consumed the last buffered byte, so the
                // walk stops and is treated as truncated.
                if (segment == null) {
                    break;
                }
                int nextPos;
                int nextStep;
                if (scanOrSelect < 0) {
                    // Scan: a run of bytes must all match.
                    int trieLimit = scanOrSelect * -1 + triePos;
                    while (true) {
                        nextPos = pos + 1;
                        int byteValue = data[pos] & 0xff;
                        int nextTriePos = triePos + 1;
                        if (byteValue != trie[triePos]) {
                            return prefixIndex;
                        }
                        boolean scanComplete = nextTriePos == trieLimit;
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            // Returning to head means the buffer is used up: an unfinished scan is
                            // truncated, while a finished one nulls segment so the next pass
                            // records any prefix and stops.
                            if (segment == head) {
                                if (!scanComplete) {
                                    break navigate;
                                }
                                segment = null;
                            }
                        }
                        if (scanComplete) {
                            nextStep = trie[nextTriePos];
                            break;
                        }
                        pos = nextPos;
                        triePos = nextTriePos;
                    }
                } else {
                    // Select: one byte chooses among several branches.
                    nextPos = pos + 1;
                    int byteValue = data[pos] & 0xff;
                    // With a select count n, the candidate bytes sit at trie[triePos..triePos+n-1]
                    // and their next steps n slots later; for n = 2, a match at triePos+1 reads
                    // trie[triePos+3].
                    int selectLimit = triePos + scanOrSelect;
                    while (true) {
                        if (triePos == selectLimit) {
                            return prefixIndex;
                        }
                        if (byteValue == trie[triePos]) {
                            nextStep = trie[triePos + scanOrSelect];
                            if (nextPos == limit) {
                                segment = segment.next;
                                nextPos = segment.pos;
                                data = segment.data;
                                limit = segment.limit;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        triePos++;
                    }
                }
                // A non-negative step is a final option index; a negative one is the negated trie
                // position of the next node.
                if (nextStep >= 0) {
                    return nextStep;
                }
                triePos = -nextStep;
                pos = nextPos;
            }
            // Reached only when the buffer ran out in the middle of the trie.
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        // Empty buffer, because there is no head segment.
        if (!selectTruncated) {
            return -1;
        }
        return -2;
    }
}
