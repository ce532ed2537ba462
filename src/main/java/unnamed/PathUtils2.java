/*
 * Path handling over byte sequences (Part). rootLength measures a path's root prefix. resolvePath
 * joins a child onto a base unless the child is already rooted. normalize rebuilds a path from a
 * BufferedSource: it keeps the root, splits on either slash kind, drops . and empty segments, and
 * can collapse .. against earlier segments. findSlash and the two separatorFor methods choose the
 * separator used for joining, preferring one already present in the input.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PathUtils2 {
    /**
     * Shared constants compared against path bytes; SLASH_OR_BACKSLASH is searched to find either
     * separator.
     */
    public static final Part SLASH = ThemeRepository.encodeUtf8("/");
    public static final Part BACKSLASH = ThemeRepository.encodeUtf8("\\");
    public static final Part SLASH_OR_BACKSLASH = ThemeRepository.encodeUtf8("/\\");
    public static final Part DOT = ThemeRepository.encodeUtf8(".");
    public static final Part DOT_DOT = ThemeRepository.encodeUtf8("..");

    /**
     * Returns -1 when there is no root. For example, /a gives 1, \a gives 1, C:\x gives 3,
     * \\server\share gives 8 (the index of the backslash after server), and \\server with no later
     * backslash gives the full size.
     */
    public static final int rootLength(ResolvedPath resolvedPath) {
        Part part = resolvedPath.bytes;
        if (part.size() == 0) {
            return -1;
        }
        // Byte 47 is the value separatorForByte maps to SLASH, and byte 92 is the value it maps to
        // BACKSLASH.
        if (part.getByte(0) == 47) {
            return 1;
        }
        if (part.getByte(0) == 92) {
            // A lone backslash, or a path of only two bytes, counts as a one-byte root; a
            // double-backslash root needs at least a third byte.
            if (part.size() <= 2 || part.getByte(1) != 92) {
                return 1;
            }
            Part bytes = BACKSLASH;
            bytes.getClass();
            int index = part.indexOf(2, bytes.internalArray());
            return index == -1 ? part.size() : index;
        }
        // A drive root needs a letter from a to z or A to Z, then byte 58 and a backslash; a drive
        // letter without a backslash, as in C:x, gives -1.
        if (part.size() > 2 && part.getByte(1) == 58 && part.getByte(2) == 92) {
            char c = (char) part.getByte(0);
            if (('a' <= c && c < '{') || ('A' <= c && c < '[')) {
                return 3;
            }
        }
        return -1;
    }

    /**
     * A child that has a root length or a non-null getRoot is returned unchanged and the base is
     * ignored. Otherwise base, one separator and child are joined and normalized; for example,
     * base a/b and child ../c with collapseDotDot true give a/c.
     */
    public static final ResolvedPath resolvePath(ResolvedPath resolvedPath, ResolvedPath resolvedPath2, boolean collapseDotDot) {
        resolvedPath2.getClass();
        if (rootLength(resolvedPath2) != -1 || resolvedPath2.getRoot() != null) {
            return resolvedPath2;
        }
        Part findSlash = findSlash(resolvedPath);
        // Separator preference: the base's own separator, then the child's, then
        // ResolvedPath.DIRECTORY_SEPARATOR.
        if (findSlash == null && (findSlash = findSlash(resolvedPath2)) == null) {
            findSlash = separatorForString(ResolvedPath.DIRECTORY_SEPARATOR);
        }
        BufferedSource bufferedSource = new BufferedSource();
        bufferedSource.write(resolvedPath.bytes);
        // The separator is added only after a non-empty base, so an empty base does not turn a
        // relative child into a rooted one.
        if (bufferedSource.size > 0) {
            bufferedSource.write(findSlash);
        }
        bufferedSource.write(resolvedPath2.bytes);
        return normalize(bufferedSource, collapseDotDot);
    }

    /**
     * A path containing both kinds yields the forward slash; null means the path contains neither.
     */
    public static final Part findSlash(ResolvedPath resolvedPath) {
        Part bytes = resolvedPath.bytes;
        Part serializableName = SLASH;
        if (Part.indexOfPart(bytes, serializableName) != -1) {
            return serializableName;
        }
        Part bytes2 = resolvedPath.bytes;
        Part serializableName2 = BACKSLASH;
        if (Part.indexOfPart(bytes2, serializableName2) != -1) {
            return serializableName2;
        }
        return null;
    }

    public static final ResolvedPath normalize(BufferedSource bufferedSource, boolean collapseDotDot) {
        BufferedSource bufferedSource2 = new BufferedSource();
        Part separator = null;
        int slashCount = 0;
        while (true) {
            // Counts the leading separators and remembers the first one; the loop leaves once the
            // next byte is not a separator.
            if (bufferedSource.startsWith(SLASH) || bufferedSource.startsWith(BACKSLASH)) {
                byte readByte = bufferedSource.readByte();
                if (separator == null) {
                    separator = separatorForByte(readByte);
                }
                slashCount++;
            } else {
                // Two or more leading backslashes keep a double-backslash root, while two or more
                // leading forward slashes collapse to a single one.
                boolean isUnc = slashCount >= 2 && CommonUtils.equal(separator, BACKSLASH);
                Part anySlash = SLASH_OR_BACKSLASH;
                if (isUnc) {
                    separator.getClass();
                    bufferedSource2.write(separator);
                    bufferedSource2.write(separator);
                } else if (slashCount <= 0) {
                    long indexOf = bufferedSource.indexOf(anySlash);
                    if (separator == null) {
                        separator = indexOf == -1 ? separatorForString(ResolvedPath.DIRECTORY_SEPARATOR) : separatorForByte(bufferedSource.getByte(indexOf));
                    }
                    if (CommonUtils.equal(separator, BACKSLASH) && bufferedSource.size >= 2 && bufferedSource.getByte(1L) == 58) {
                        char c = (char) bufferedSource.getByte(0L);
                        if (('a' <= c && c < '{') || ('A' <= c && c < '[')) {
                            if (indexOf == 2) {
                                bufferedSource2.writeFrom(bufferedSource, 3L);
                            } else {
                                bufferedSource2.writeFrom(bufferedSource, 2L);
                            }
                        }
                    }
                } else {
                    separator.getClass();
                    bufferedSource2.write(separator);
                }
                // Any root written so far marks the path as rooted, which stops .. from climbing
                // above it.
                boolean isRooted = bufferedSource2.size > 0;
                ArrayList arrayList = new ArrayList();
                while (!bufferedSource.exhausted()) {
                    long indexOf2 = bufferedSource.indexOf(anySlash);
                    Part readPart = indexOf2 == -1 ? bufferedSource.readPart(bufferedSource.size) : bufferedSource.readPart(indexOf2);
                    if (indexOf2 != -1) {
                        bufferedSource.readByte();
                    }
                    if (CommonUtils.equal(readPart, DOT_DOT)) {
                        // A .. at the root of a rooted path with no segments is dropped, so /..
                        // normalizes to /.
                        if (!isRooted || !arrayList.isEmpty()) {
                            // The .. is kept when collapsing is off, or when a relative path has
                            // no segments yet or already ends in ..; so ../../a stays unchanged.
                            if (!collapseDotDot || (!isRooted && (arrayList.isEmpty() || CommonUtils.equal(CollectionUtils.last(arrayList), DOT_DOT)))) {
                                arrayList.add(readPart);
                            } else if (!isUnc || arrayList.size() != 1) {
                                if (!arrayList.isEmpty()) {
                                    arrayList.remove(arrayList.size() - 1);
                                }
                            }
                        }
                    } else if (!CommonUtils.equal(readPart, DOT) && !CommonUtils.equal(readPart, Part.EMPTY)) {
                        arrayList.add(readPart);
                    }
                }
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    if (i2 > 0) {
                        bufferedSource2.write(separator);
                    }
                    bufferedSource2.write((Part) arrayList.get(i2));
                }
                // An empty result becomes ., so with collapsing on, a/.. normalizes to . .
                if (bufferedSource2.size == 0) {
                    bufferedSource2.write(DOT);
                }
                return new ResolvedPath(bufferedSource2.readPart(bufferedSource2.size));
            }
        }
    }

    /**
     * Maps a separator byte to its shared Part; any other byte is passed to Errors.fail in a
     * message that names it.
     */
    public static final Part separatorForByte(byte b) {
        if (b == 47) {
            return SLASH;
        }
        if (b == 92) {
            return BACKSLASH;
        }
        Errors.fail(HashUtils.concatByte(b, "not a directory separator: "));
        return null;
    }

    /**
     * Same mapping for a one-character string such as ResolvedPath.DIRECTORY_SEPARATOR; any other
     * string is passed to Errors.fail.
     */
    public static final Part separatorForString(String str) {
        if (CommonUtils.equal(str, "/")) {
            return SLASH;
        }
        if (CommonUtils.equal(str, "\\")) {
            return BACKSLASH;
        }
        Errors.fail(HashUtils.concat("not a directory separator: ", str));
        return null;
    }
}
