package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * One cell of the pattern grid: its sprite drawn as an iconSize square around the center. State 0
 * shows the normal sprite; 1 (selected), 3 (matches the preset) and 4 (completed) the highlighted
 * one.
 */
public class PatternCell {
    public final Point2 center;
    public final Drawable normal;
    public final Drawable highlight;
    public int state;

    /**
     * @param filter bitmap filtering when the sprite is scaled
     */
    public PatternCell(Context context, Resources res, float iconSize, Point2 center, boolean filter,
                       int normalRes, int highlightRes) {
        this.center = center;
        int half = (int) (iconSize / 2);
        normal = load(context, res, normalRes, half, filter);
        highlight = load(context, res, highlightRes, half, filter);
    }

    private Drawable load(Context context, Resources res, int id, int half, boolean filter) {
        Drawable drawable = ResourcesCompat.getDrawable(res, id, context.getTheme()).mutate();
        drawable.setFilterBitmap(filter);
        drawable.setBounds(center.x - half, center.y - half, center.x + half, center.y + half);
        return drawable;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Point2 getCenter() {
        return center;
    }

    public void draw(Canvas canvas) {
        (state == 0 ? normal : highlight).draw(canvas);
    }
}
