package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app-list search rests on these: accents and case are folded before matching. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void removeAccentsFoldsCombiningMarks() {
        assertEquals("Cafe Creme", StringUtils.removeAccents("Café Crème"));
    }

    @Test
    public void equalsSafeIsFalseForNullFirstArgument() {
        assertFalse(StringUtils.equalsSafe(null, null));
    }
}
