/*
 * Robolectric tests that drive MainActivity through image picks, a long-press drag reorder, and
 * opening the full-screen viewer with a pinch zoom. start() clears the static lists, because they
 * outlive each activity. It then delivers one picker result twice: first cancelled, then OK. Drag
 * events are sent with their x-coordinate just inside the third grid cell.
 */
package pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivevo.img2pdf.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ViewGroup grid;

    @Test
    public void longPressAndDragReordersTheImages() {
        start("a", "b", "c");
        // The long click is expected to begin the drag, hiding the source cell.
        grid.getChildAt(0).performLongClick();
        drag(DragEvent.ACTION_DRAG_STARTED);
        assertEquals(View.INVISIBLE, grid.getChildAt(0).getVisibility());
        // A single location event over the third cell moves "a" from position 0 to position 2.
        drag(DragEvent.ACTION_DRAG_LOCATION);
        assertEquals(Arrays.asList("b", "c", "a"), MainActivity.selectedImages);
        drag(DragEvent.ACTION_DRAG_ENDED);
        // After the drag ends, "a" sits at child 2 and is visible again.
        assertEquals(View.VISIBLE, grid.getChildAt(2).getVisibility());
    }

    @Test
    public void pickedImagesTapThenViewShowsOneFullScreenWithPinchZoom() {
        start("a", "b");
        // Tapping the second cell is expected to hide the toolbar and make position 1 the one
        // passed to the viewer.
        grid.getChildAt(1).performClick();
        assertEquals(View.GONE, MainActivity.layoutToolBar.getVisibility());
        MainActivity.layoutAction.performClick();
        assertEquals(View.GONE, MainActivity.layoutAction.getVisibility());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, started.getIntExtra("ImagePosition", 0));
        ImageView zoom = (ImageView) Robolectric.buildActivity(FullScreenImageActivity.class, started).setup().get().findViewById(R.id.imgViewZoom);
        zoom.setImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        // mapRadius(1) gives the image's current scale, which is compared after the pinch.
        float fitted = zoom.getImageMatrix().mapRadius(1);
        for (int spread = 100; spread < 180; spread += 20) {
            // The first event puts down pointer index 1 (the index sits above bit 8). The moves
            // then widen the spread from 100 to 160 in steps of 20, so the fingers separate and
            // the image scales up.
            zoom.dispatchTouchEvent(pinch(spread == 100 ? MotionEvent.ACTION_POINTER_DOWN | 1 << 8 : MotionEvent.ACTION_MOVE, spread));
        }
        assertTrue(zoom.getImageMatrix().mapRadius(1) > fitted);
    }

    private void start(String... uris) {
        MainActivity.selectedImages.clear();
        MainActivity.imageIds.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = (ViewGroup) activity.findViewById(R.id.recyclerView);
        Intent result = new Intent();
        result.setClipData(ClipData.newRawUri("", Uri.parse(uris[0])));
        for (int i = 1; i < uris.length; i++) {
            result.getClipData().addItem(new ClipData.Item(Uri.parse(uris[i])));
        }
        // 0 is RESULT_CANCELED and -1 is RESULT_OK. Each round clicks the toolbar so that a
        // started picker intent exists to answer. Only the OK round should add the URIs.
        for (int resultCode : new int[] {0, -1}) {
            MainActivity.layoutToolBar.performClick();
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), resultCode, result);
        }
        // Idling the looper lets the RecyclerView lay out its children before getChildAt is used.
        ShadowLooper.idleMainLooper();
    }

    private void drag(int action) {
        // y stays 0, in the top row. x is one pixel past the third cell's left edge, so
        // findChildViewUnder returns that cell.
        grid.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(grid.getChildAt(2).getX() + 1).build());
        ShadowLooper.idleMainLooper();
    }

    private static MotionEvent pinch(int action, float spread) {
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 200 - spread;
        coords[1].x = 200 + spread;
        // This builds two pointers with ids 0 and 1, both at y 0 and placed symmetrically around x
        // 200.
        return MotionEvent.obtain(0, 0, action, 2, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0);
    }
}
