/*
 * A custom view that draws a gridSize by gridSize grid of PatternCell sprites and records the
 * cells a finger passes through as grid coordinates. updateLayout, run from onSizeChanged and from
 * setTheme, builds the cell objects and the line paint. In practice mode, touch moves add cells
 * through addPoint, and onDraw joins their centres with lines. On release, finishPath restyles the
 * cells and sends the path to the PasswordListener as Gson JSON. When practice mode is off,
 * touches are not handled here and the view shows presetPath. pattern and selectedCells must be
 * changed together, because one keeps the order and the other is used for duplicate checks.
 */
package com.app.resource.fingerprint.themes.custom.pattern;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.PasswordListener;
import unnamed.PatternCell;
import unnamed.Point2;
import unnamed.PatternTheme;
import unnamed.ThemeSubjectStore;
import unnamed.ThemeRepository;

public class PatternView extends View {
    public Paint paint;

    /**
     * Grid coordinates (column, row) in the order they were entered, not pixel positions.
     */
    public List<Point2> pattern;
    /**
     * Holds the same points as pattern so that membership checks use Point2 equals and hashCode
     * and not a list scan.
     */
    public Set<Point2> selectedCells;

    // Dimensions
    public int size;
    /**
     * Integer division of size by gridSize, so any remainder pixels on the right and bottom edges
     * belong to no cell.
     */
    public int cellSize;
    public int gridSize = 3;
    /**
     * Half the icon size, which is 0.375 of cellSize, so only the inner part of a cell registers a
     * hit.
     */
    public int hitRadius;

    // Data
    public PatternCell[][] cells = new PatternCell[0][0];
    /**
     * The path shown when practice mode is off; its default is an empty list.
     */
    public List<Point2> presetPath = Collections.emptyList();
    public boolean practiceMode = true;

    // Stylers
    public CellStyler defaultStyler = new DefaultStyler();

    // State
    public Point2 touchPoint = new Point2(-1, -1);
    /**
     * Reused on every move event, so any point that is kept must be copied from it.
     */
    public Point2 currentCell = new Point2(-1, -1);
    /**
     * True between finger down and finger up; while it is true, onDraw also draws a line from the
     * last cell to the finger.
     */
    public boolean touchActive = false;
    /**
     * Set once a path has been finished; the next finger down clears the old path before new input
     * starts.
     */
    public boolean completed = false;

    public PatternTheme theme;

    public PasswordListener passwordListener;

    public Context context;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Placeholder width used until onSizeChanged gives the real one.
        size = 100;

        new Handler();
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Creates the pattern list and selectedCells set, which every touch and clear path needs.
        setPracticeMode(true);

        // Setup defaults
        theme = (PatternTheme) ThemeRepository.getInstance(context).getTheme(0, 0);
    }

    private Resources getThemeResouces() {
        return context.getResources();
    }

    /**
     * When the new cell is exactly two steps from the last one along a row or column, the cell
     * between them is added first. Example: last (0,1) and new (2,1) give dx 2 with the same y, so
     * shadow x = (2+0)/2 = 1 and (1,1) is appended before (2,1). Diagonal jumps such as (0,0) to
     * (2,2) match neither branch and add no middle cell.
     */
    public final void addPoint(Point2 point) {
        Point2 shadowPoint = new Point2(point);
        if(pattern != null && !pattern.isEmpty()) {
            Point2 last = pattern.get(pattern.size() - 1);
            boolean addShadow = false;
            if(Math.abs(point.x - last.x) == 2 && point.y == last.y) {
                addShadow = true;
                shadowPoint.x = (point.x + last.x) / 2;
            }
            else if(Math.abs(point.y - last.y) == 2 && point.x == last.x) {
                addShadow = true;
                shadowPoint.y = (point.y + last.y) / 2;
            }
            // A middle cell that is already in the path is not added again, so no cell appears
            // twice.
            if(addShadow && !selectedCells.contains(shadowPoint)) {
                appendCell(pattern, shadowPoint);
                selectedCells.add(shadowPoint);
            }
        }
        appendCell(pattern, point);
        selectedCells.add(point);

    }

    public void reset() {
        clearPath();
        invalidate();
    }

    public void clearPattern() {
        reset();
    }

    /**
     * Cells are deselected before the list is emptied, because deselectCells walks this same list.
     */
    public void clearPath() {
        deselectCells(pattern);
        pattern.clear();
        selectedCells.clear();
        completed = false;
    }

    public final void finishPath() {
        completed = true;

        // Get the appropriate styler
        CellStyler styler = pattern.equals(presetPath) ?
                practiceStyler : completedStyler;

        // Mark circles
        applyStyler(pattern, styler);

        // Communicate with host
        if(passwordListener != null) {
            // The JSON holds grid coordinates in entry order, including any middle cells addPoint
            // inserted.
            passwordListener.onPasswordEntered(new Gson().toJson(pattern));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Get points to draw
        List<Point2> path;
        // Practice mode draws the user's path; otherwise it draws the preset.
        if (practiceMode) {
            path = pattern;
        } else {
            path = presetPath;
        }

        // Path lines are drawn only when this setting allows it; the cells below are drawn either
        // way.
        if(ThemeSubjectStore.getInstance(context).isPatternVisibleOnDrawing()) {
            // Draw the path
            PathIterator iterator = new PathIterator(path.iterator());
            if (iterator.hasNext()) {
                Point2 last = iterator.next();
                while (iterator.hasNext()) {
                    Point2 point = iterator.next();
                    canvas.drawLine(last.x, last.y, point.x, point.y, paint);
                    last = point;
                }

                if (touchActive) {
                    canvas.drawLine(last.x, last.y, touchPoint.x, touchPoint.y, paint);
                }
            }
        }

        // Draw circles
        for (int y = 0; y < gridSize; y++) {
            for (int x = 0; x < gridSize; x++) {
                // Cells are indexed [x][y], column first, the same order updateLayout uses.
                cells[x][y].draw(canvas);
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With no limit on either side the size becomes 100. The code then falls through: width is
        // unspecified, so it takes heightSize (100), and the result is 100 by 100.
        if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
            widthSize = 100;
            heightSize = 100;
            setMeasuredDimension(widthSize, heightSize);
        }

        // The result is always square. An unspecified width takes the height. If both sides are
        // constrained, the smaller wins: width 1080 exactly and height at most 800 gives 800 by
        // 800. If only the height is unspecified, the width is kept.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = heightSize;
        } else if (heightMode != MeasureSpec.UNSPECIFIED) {
            widthSize = Math.min(widthSize, heightSize);
        }

        setMeasuredDimension(widthSize, widthSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the width is used, because onMeasure always reports a square.
        size = w;
        updateLayout();

        // Update styles
        if (!practiceMode)
            applyStyler(presetPath, defaultStyler);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // While displaying a preset, accept no input
        if (!practiceMode) return super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Clear previous path
                if (completed) {
                    clearPath();
                }

                if(passwordListener != null) {
                    passwordListener.onInputStarted();
                }
                touchActive = true;
                // Returning true here receives the following move and up events for this gesture.
                return true;

            case MotionEvent.ACTION_MOVE:
                float tx = event.getX();
                float ty = event.getY();

                // Calculate pointer properties
                touchPoint.x = (int) tx;
                touchPoint.y = (int) ty;
                // Integer division gives the cell. With cellSize 300, a touch at (450,720) maps to
                // cell (1,2). A touch at x = -10 also gives column 0, because Java truncates
                // toward zero, but the distance check below rejects it.
                currentCell.x = touchPoint.x / cellSize;
                currentCell.y = touchPoint.y / cellSize;

                // Check to see if new point is within range
                if (currentCell.x >= 0 && currentCell.x < gridSize &&
                        currentCell.y >= 0 && currentCell.y < gridSize) {
                    PatternCell targetCell = cells[currentCell.x][currentCell.y];
                    Point2 targetCenter = targetCell.getCenter();

                    // Inside target radius and not already in path
                    double distance = Math.sqrt(Math.pow(tx - targetCenter.x, 2) + Math.pow(ty - targetCenter.y, 2));
                    if (distance < hitRadius && !selectedCells.contains(currentCell)) {
                        if (vibrateEnabled) {
                            vibrator.vibrate(35);
                        }
                        // A copy is needed because currentCell keeps changing on later move
                        // events.
                        addPoint(new Point2(currentCell));
                    }

                }
                break;

            case MotionEvent.ACTION_UP:
                touchActive = false;

                // A release with no cells entered sends nothing to the listener.
                if (!pattern.isEmpty()) finishPath();
                break;

            default:
                return super.onTouchEvent(event);
        }
        invalidate();
        return true;
    }

    public void setOnPasswordListener(PasswordListener listener) {
        this.passwordListener = listener;
    }

    /**
     * Turning practice mode on starts a fresh path and set and clears the preset's highlights.
     * Turning it off deselects the user's cells and highlights the preset; the pattern list itself
     * is kept.
     */
    public void setPracticeMode(boolean practiceMode) {
        completed = false;

        this.practiceMode = practiceMode;
        if (practiceMode) {
            pattern = new ArrayList<>();
            selectedCells = new HashSet<>();

            deselectCells(presetPath);
        } else {
            deselectCells(pattern);

            applyStyler(presetPath, defaultStyler);

        }
    }

    public void setTheme(PatternTheme theme) {

        // Themes are compared by id, so passing a theme with the same id does not rebuild the
        // cells.
        if (theme.getId() != this.theme.getId()) {
            this.theme = theme;
            updateLayout();
            invalidate();
        }
    }

    /**
     * Marks the cell with state 1 and then records it; addPoint keeps selectedCells in step.
     */
    public final void appendCell(List<Point2> pattern, Point2 point) {
        cells[point.x][point.y].setState(1);
        pattern.add(point);
    }

    public final void deselectCells(List<Point2> pattern) {
        for (Point2 point : pattern) {
            cells[point.x][point.y].setState(0);
        }
    }

    /**
     * Line width is 5% of the size passed in; updateLayout passes the icon size, so an icon of 225
     * gives a width of 11.25.
     */
    public final void initPaint(float cellSize) {
        int lineColor = getThemeResouces().getColor(theme.getPathColor());

        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(cellSize * 0.05f);
    }

    /**
     * Replaces every cell, which loses all cell states, so the preset is restyled at the end when
     * practice mode is off. Example: size 900 gives cellSize 300, iconSize 225, hitRadius 112 and
     * margin 150, so the cell centres lie at 150, 450 and 750. Sprites are picked row by row, so
     * cell (x=2, y=1) uses index 3*1+2 = 5.
     */
    public final void updateLayout() {

        // Recreate the cell array
        cells = new PatternCell[gridSize][gridSize];

        // Update properties
        cellSize = size / gridSize;
        float iconSize = cellSize * 0.75f;
        hitRadius = (int) (iconSize / 2);
        int margin = cellSize / 2;

        Resources res = getThemeResouces();

        // Create cell objects
        for (int y = 0; y < gridSize; y++) {
            for (int x = 0; x < gridSize; x++) {
                int spriteIndex = gridSize * y + x;

                // Setup new cell
                cells[x][y] = new PatternCell(
                        context,
                        res,
                        iconSize,
                        new Point2(
                                cellSize * x + margin,
                                cellSize * y + margin
                        ),
                        true,
                        theme.normalImages[spriteIndex],
                        theme.highlightImages[spriteIndex]
                );
            }
        }

        // Apply styler
        if (!practiceMode) {
            applyStyler(presetPath, defaultStyler);
        }

        // Update paint
        initPaint(iconSize);
    }

    /**
     * Each styler gets the cell's position in the path and the path length, so a state could
     * depend on order; the three stylers here return fixed values.
     */
    public final void applyStyler(List<Point2> pattern, CellStyler styler) {
        for (int i = 0; i < pattern.size(); i++) {
            Point2 point = pattern.get(i);
            PatternCell cell = cells[point.x][point.y];
            int state = styler.getCellState(cell, i, pattern.size(), point.x, point.y, gridSize);
            cell.setState(state);
        }
    }

    // Iterator that returns cell center Points
    public class PathIterator implements Iterator<Point2> {
        public Iterator<Point2> source;

        public PathIterator(Iterator<Point2> source) {
            this.source = source;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public void remove() {
            // Read-only view of the path; items cannot be removed through it.
            throw new UnsupportedOperationException();
        }

        @Override
        public Point2 next() {
            Point2 cellPoint = source.next();
            PatternCell cell = cells[cellPoint.x][cellPoint.y];
            return cell.getCenter();
        }
    }

    // Gives the state of a cell in a styled path
    public interface CellStyler {
        int getCellState(PatternCell cell, int step, int size, int x, int y, int w);
    }

    // Default styling
    public static class DefaultStyler implements CellStyler {
        @Override
        public int getCellState(PatternCell cell, int step, int size, int x, int y, int w) {
            // State 1 is the same state appendCell gives a newly touched cell.
            return 1;
        }
    }

    // Styling for a path equal to the preset path
    public static class PracticeStyler implements CellStyler {
        @Override
        public int getCellState(PatternCell cell, int step, int size, int x, int y, int w) {
            // Used by finishPath when the entered path equals presetPath.
            return 3;
        }
    }

    public CellStyler practiceStyler = new PracticeStyler();

    public static class CompletedStyler implements CellStyler {
        @Override
        public int getCellState(PatternCell cell, int step, int size, int x, int y, int w) {
            // Used by finishPath for any finished path that differs from presetPath.
            return 4;
        }
    }

    public CellStyler completedStyler = new CompletedStyler();
    public Vibrator vibrator;
    /**
     * Defaults to false; when true, each newly hit cell vibrates for 35 ms.
     */
    public boolean vibrateEnabled;
}
