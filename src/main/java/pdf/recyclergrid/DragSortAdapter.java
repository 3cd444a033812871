/*
 * A base RecyclerView adapter that reorders items with platform drag-and-drop. A holder's
 * startDrag records its stable item id as draggingId and starts a drag with a centred shadow. The
 * RecyclerView's drag listener then moves that item under the pointer, using the subclass's
 * id-to-position lookup and model move. On drag end it clears draggingId and rebinds every item.
 * Subclasses can read getDraggingId while binding, for example to style the dragged cell.
 */
package pdf.recyclergrid;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.View;

public abstract class DragSortAdapter<VH extends DragSortAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private long draggingId = RecyclerView.NO_ID;

    public DragSortAdapter(final RecyclerView recyclerView) {
        // Stable ids are needed because the dragged item is tracked by id while its position keeps
        // changing.
        setHasStableIds(true);
        recyclerView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                // child is null when the pointer is over empty space, and such location events are
                // ignored.
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                    draggingId = RecyclerView.NO_ID;
                    notifyDataSetChanged();
                } else if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION && child != null) {
                    int from = getPositionForId(draggingId);
                    int to = recyclerView.getChildAdapterPosition(child);
                    // Example: dragging the item at 0 over the child at 2 moves it from 0 to 2.
                    // Later events over that same child give from == to, so nothing happens.
                    if (from != to) {
                        move(from, to);
                        notifyItemMoved(from, to);
                    }
                }
                // Returning true, including for ACTION_DRAG_STARTED, keeps the listener receiving
                // the rest of the drag's events.
                return true;
            }
        });
    }

    public long getDraggingId() {
        return draggingId;
    }

    public abstract int getPositionForId(long id);

    public abstract boolean move(int fromPosition, int toPosition);

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        private final DragSortAdapter adapter;

        public ViewHolder(DragSortAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }

        public void startDrag() {
            adapter.draggingId = getItemId();
            // This rebinds the source item so its binding can react to the new draggingId.
            adapter.notifyItemChanged(getAdapterPosition());
            // No ClipData or local state is attached; the touch point is the view's centre.
            itemView.startDrag(null, getShadowBuilder(itemView, new Point(itemView.getWidth() / 2, itemView.getHeight() / 2)), null, 0);
        }

        public abstract View.DragShadowBuilder getShadowBuilder(View itemView, Point touchPoint);
    }
}
