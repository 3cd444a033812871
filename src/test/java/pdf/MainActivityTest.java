package pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.mivevo.img2pdf.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowLooper;

import pdf.recyclergrid.ExampleAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView grid;

    @Test
    public void addImagesShowsThePickedImagesInTheGrid() throws Exception {
        start(0, 1);
        pick(-1, 2);
        assertEquals(Arrays.asList(uri(0), uri(1)), MainActivity.selectedImages);
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void longPressAndDragReordersTheImages() throws Exception {
        start(-1, 3);
        item(0).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, item(0).getVisibility());
        drag(DragEvent.ACTION_DRAG_STARTED);
        drag(DragEvent.ACTION_DRAG_LOCATION);
        assertEquals(Arrays.asList(uri(1), uri(2), uri(0)), MainActivity.selectedImages);
        drag(DragEvent.ACTION_DRAG_ENDED);
        assertEquals(RecyclerView.NO_ID, ((ExampleAdapter) grid.getAdapter()).getDraggingId());
        assertEquals(View.VISIBLE, item(2).getVisibility());
    }

    @Test
    public void tapThenViewShowsThatImageFullScreenWithPinchZoom() throws Exception {
        start(-1, 2);
        item(1).performClick();
        assertEquals(View.GONE, MainActivity.layoutToolBar.getVisibility());
        activity.findViewById(R.id.btnView).performClick();
        assertEquals(View.GONE, MainActivity.layoutAction.getVisibility());
        ImageView zoom = (ImageView) Robolectric.buildActivity(FullScreenImageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get().findViewById(R.id.imgViewZoom);
        for (int i = 0; i < 200 && !(zoom.getDrawable() instanceof TransitionDrawable); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Bitmap shown = ((GlideBitmapDrawable) ((TransitionDrawable) zoom.getDrawable()).getDrawable(1)).getBitmap();
        assertEquals(shown.getWidth(), shown.getHeight());
        float fitted = zoom.getImageMatrix().mapRadius(1);
        zoom.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        zoom.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 300));
        assertEquals(fitted, zoom.getImageMatrix().mapRadius(1), 0);
        for (int i = 0; i < 4; i++) {
            zoom.dispatchTouchEvent(touch(i == 0 ? MotionEvent.ACTION_POINTER_DOWN | 1 << 8 : MotionEvent.ACTION_MOVE, 300 + 20 * i, 100 - 20 * i));
        }
        assertTrue(zoom.getImageMatrix().mapRadius(1) > fitted);
    }

    private void start(int resultCode, int count) throws Exception {
        MainActivity.selectedImages.clear();
        MainActivity.imageIds.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = (RecyclerView) activity.findViewById(R.id.recyclerView);
        pick(resultCode, count);
    }

    private void pick(int resultCode, int count) throws Exception {
        activity.findViewById(R.id.btnAddImages).performClick();
        Intent result = new Intent();
        for (int i = 0; i < count; i++) {
            FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), i + ".png"));
            Bitmap.createBitmap(20 * i + 20, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            ClipData.Item item = new ClipData.Item(Uri.parse(uri(i)));
            if (i == 0) {
                result.setClipData(new ClipData("", new String[0], item));
            } else {
                result.getClipData().addItem(item);
            }
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), resultCode, result);
        ShadowLooper.idleMainLooper();
    }

    private String uri(int i) {
        return Uri.fromFile(new File(activity.getCacheDir(), i + ".png")).toString();
    }

    private View item(int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private void drag(int action) {
        grid.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(item(2).getX() + 1).setY(1).build());
        ShadowLooper.idleMainLooper();
    }

    private static MotionEvent touch(int action, float... x) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[x.length];
        for (int i = 0; i < x.length; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x[i];
        }
        return MotionEvent.obtain(0, 0, action, x.length, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0);
    }
}
