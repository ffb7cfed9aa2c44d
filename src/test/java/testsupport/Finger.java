package testsupport;

import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

/**
 * What a user's finger can tap: a view that is shown, has a size and lies inside its window, or inside a scrolling
 * list that is itself on the screen (the finger scrolls to it). Tests tap through it instead of calling the view.
 */
public final class Finger {
    private Finger() {
    }

    /** Taps the view where a finger could. */
    public static boolean tap(View view) {
        laidOut(view);
        assertReachable(view);
        return view.performClick();
    }

    /** Taps the list's row at this position, which the list has laid out, where a finger could. */
    public static boolean tapItem(AdapterView<?> list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("row " + position + " of the list is laid out", row != null);
        assertReachable(row);
        return list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The list's row at this position, the list scrolled to it as a finger would and the row laid out. */
    public static View row(AdapterView<?> list, int position) {
        list.setSelection(position);
        Wait.until("row " + position + " laid out", () -> list.getChildAt(position - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The laid-out row of a lesson, its unit opened with a tap where it is closed and the list scrolled to it. */
    public static View row(ExpandableListView units, int group, int child) {
        if (!units.isGroupExpanded(group)) {
            int at = units.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
            row(units, at);
            tapItem(units, at);
        }
        return row(units, units.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)));
    }

    /**
     * A shown view that its window has not laid out yet (the first frame, or one after a change, still to come: with the
     * choreographer paused frames come only as the clock moves) is waited for, as a user sees it only after that frame.
     */
    private static void laidOut(View view) {
        if (view.isShown() && (!view.isLaidOut() || view.isLayoutRequested())) {
            Wait.until("a frame that lays out " + view, () -> !view.isShown() || view.isLaidOut() && !view.isLayoutRequested());
        }
    }

    /** The view is shown, is at least a fingertip in each direction, and a fingertip of it is on the screen. */
    public static void assertReachable(View view) {
        String name = view.toString();
        try {
            name = view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            // no id, or one the code gave it (a list's rows are numbered): the view's own description names it
        }
        int tip = Math.round(8 * view.getResources().getDisplayMetrics().density);
        assertTrue(name + " is shown", view.isShown());
        assertTrue(name + " has a size (" + view.getWidth() + "x" + view.getHeight() + ")",
                view.getWidth() >= tip && view.getHeight() >= tip);
        assertTrue(name + " lies off the screen at " + Screen.bounds(view), reachable(view, tip));
    }

    /** A fingertip of the view is on the screen, or the list it scrolls in has room and is itself reachable. */
    private static boolean reachable(View view, int tip) {
        if (seen(view, tip)) {
            return true;
        }
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View list = (View) parent;
            if (list.canScrollVertically(1) || list.canScrollVertically(-1)
                    || list.canScrollHorizontally(1) || list.canScrollHorizontally(-1)) {
                return list.getWidth() >= tip && list.getHeight() >= tip && reachable(list, tip);
            }
        }
        return false;
    }

    private static boolean seen(View view, int tip) {
        Rect visible = new Rect();
        return view.getGlobalVisibleRect(visible) && visible.width() >= tip && visible.height() >= tip;
    }
}
