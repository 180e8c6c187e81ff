/*
 * Converts dp to pixels with the system screen density, rounded: 10 dp at density 2.625 gives 26.
 */
package unnamed;

import android.content.res.Resources;

public final class DisplayUtils {
  public static int dpToPx(final float dp) {
    final float scale = Resources.getSystem().getDisplayMetrics().density;
    return (int) (dp * scale + 0.5f);
  }

}
