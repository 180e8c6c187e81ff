/*
 * Drives PatternView by raw touch events on a 300 px grid and records each string it reports
 * through PasswordListener. draw sends a down on the first cell, a move over every listed cell and
 * an up on the last, so each stroke follows cell centres. The single test checks the JSON output
 * for a stroke that jumps cells, a tap off the centres and a one-cell stroke.
 */
package com.app.resource.fingerprint.themes.custom.pattern;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.PasswordListener;
import unnamed.ThemeSubjectStore;

/** A pattern drawn by touch on the real 3x3 grid (300 px square: cell centres at 50, 150, 250). */
@RunWith(RobolectricTestRunner.class)
public class PatternViewTest {
    private PatternView view;
    private final List<String> entered = new ArrayList<>();

    @Before
    public void setUp() {
        ThemeSubjectStore.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new PatternView(activity, null);
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 300, 300);
        view.setOnPasswordListener(new PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                entered.add(password);
            }
        });
    }

    /** Finger down, a move over each given cell (x, y pairs) and up. */
    private void draw(int... cells) {
        // Cell (c, r) maps to (50 + 100c, 50 + 100r); cell (2,0) is touched at (250,50).
        touch(MotionEvent.ACTION_DOWN, 50 + 100 * cells[0], 50 + 100 * cells[1]);
        for (int i = 0; i < cells.length; i += 2) {
            touch(MotionEvent.ACTION_MOVE, 50 + 100 * cells[i], 50 + 100 * cells[i + 1]);
        }
        touch(MotionEvent.ACTION_UP, 50 + 100 * cells[cells.length - 2], 50 + 100 * cells[cells.length - 1]);
    }

    private void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event came from obtain, so it is recycled once dispatched.
        event.recycle();
    }

    /** Pattern to string: a skipped middle cell is inserted, each cell counts once, a bare tap is no entry. */
    @Test
    public void patternToStringRules() {
        // (0,0) to (2,0) skips (1,0), which is added; the move back over (1,0) adds nothing; (2,0)
        // to (2,2) adds (2,1), giving five cells.
        draw(0, 0, 2, 0, 1, 0, 2, 2);
        assertEquals("[{\"x\":0,\"y\":0},{\"x\":1,\"y\":0},{\"x\":2,\"y\":0},{\"x\":2,\"y\":1},{\"x\":2,\"y\":2}]",
                entered.get(0));

        // (100,100) is where four cells meet, away from every centre; this stroke must report
        // nothing.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertEquals(1, entered.size());

        // A stroke on a single centre is reported as a one-cell pattern.
        draw(1, 1);
        assertEquals("[{\"x\":1,\"y\":1}]", entered.get(1));
    }
}
