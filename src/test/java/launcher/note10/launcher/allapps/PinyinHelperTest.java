/*
 * Checks that getFirstLetter files a Chinese name under a Latin letter, strips a leading space and
 * an accent, upper-cases a lowercase name, and returns "#" for a name starting with a digit and
 * for an empty string.
 */
package launcher.note10.launcher.allapps;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.PinyinHelper;

public class PinyinHelperTest {
    @Test
    public void namesAreFiledUnderTheirFirstLatinLetter() {
        PinyinHelper pinyin = PinyinHelper.getInstance();
        assertEquals("W", pinyin.getFirstLetter("微信"));
        assertEquals("E", pinyin.getFirstLetter(" Écran"));
        assertEquals("M", pinyin.getFirstLetter("maps"));
        assertEquals("#", pinyin.getFirstLetter("360 Security"));
        assertEquals("#", pinyin.getFirstLetter(""));
    }
}
