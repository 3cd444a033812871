// Stand-in for recyclerview-v7: androidx's GridLayoutManager.
package android.support.v7.widget;

import android.content.Context;

/**
 * Only the (Context, int) constructor exists here, whereas the support library class also has
 * others.
 */
public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
