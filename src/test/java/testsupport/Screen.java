package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * What a pupil sees of a screen, for tests run with {@code @GraphicsMode(NATIVE)}: the window drawn into a bitmap,
 * where each view lies in it, and whether the texts it shows are drawn where nothing else lies over them.
 */
public final class Screen {
    private final Bitmap picture;

    private Screen(View decor) {
        picture = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
    }

    /** Draws the activity's window as it is now. */
    public static Screen of(Activity activity) {
        return new Screen(activity.getWindow().getDecorView());
    }

    /** Draws the dialog's window as it is now. */
    public static Screen of(Dialog dialog) {
        return new Screen(dialog.getWindow().getDecorView());
    }

    /** Where the view lies in the window. */
    public static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * The text views show these words (an empty field its hint), each on the screen and drawn (its place in the picture
     * is not one flat colour), and no two of them lie over each other.
     */
    public void assertReadable(TextView... views) {
        Rect window = new Rect(0, 0, picture.getWidth(), picture.getHeight());
        for (TextView view : views) {
            CharSequence words = view.getText().length() > 0 || view.getHint() == null ? view.getText() : view.getHint();
            String name = words.toString();
            assertTrue(name + " is shown", view.isShown() && words.length() > 0);
            Rect place = bounds(view);
            assertTrue(name + " lies on the screen " + place, place.intersect(window));
            assertTrue(name + " is drawn", colours(place) > 1);
        }
        for (int i = 0; i < views.length; i++) {
            for (int j = i + 1; j < views.length; j++) {
                assertFalse(views[i].getText() + " and " + views[j].getText() + " lie over each other",
                        Rect.intersects(bounds(views[i]), bounds(views[j])));
            }
        }
    }

    /** The view shows this text and it can be read. */
    public void assertShows(TextView view, String text) {
        assertEquals(text, view.getText().toString());
        assertReadable(view);
    }

    private int colours(Rect place) {
        Set<Integer> seen = new HashSet<>();
        for (int y = place.top; y < place.bottom; y++) {
            for (int x = place.left; x < place.right && seen.size() < 2; x++) {
                seen.add(picture.getPixel(x, y));
            }
        }
        return seen.size();
    }
}
