/*
 * A drag shadow that draws the view without its foreground drawable, which is put back afterwards.
 * touchPoint is ignored, so the default centred touch point applies.
 */
package pdf.recyclergrid;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;

public class NoForegroundShadowBuilder extends View.DragShadowBuilder {

    public NoForegroundShadowBuilder(View view, Point touchPoint) {
        super(view);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        Drawable foreground = getView().getForeground();
        getView().setForeground(null);
        super.onDrawShadow(canvas);
        getView().setForeground(foreground);
    }
}
