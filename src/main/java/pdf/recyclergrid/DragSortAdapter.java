package pdf.recyclergrid;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

public abstract class DragSortAdapter<VH extends DragSortAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private long draggingId = RecyclerView.NO_ID;

    public DragSortAdapter(final RecyclerView recyclerView) {
        setHasStableIds(true);
        recyclerView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                    draggingId = RecyclerView.NO_ID;
                    notifyDataSetChanged();
                } else if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION && child != null) {
                    int from = getPositionForId(draggingId);
                    int to = recyclerView.getChildAdapterPosition(child);
                    if (from != to) {
                        move(from, to);
                        notifyItemMoved(from, to);
                    }
                }
                return true;
            }
        });
    }

    public long getDraggingId() {
        return draggingId;
    }

    public abstract int getPositionForId(long id);

    public abstract boolean move(int fromPosition, int toPosition);

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        private final DragSortAdapter adapter;
        private final Point touchPoint = new Point();

        public ViewHolder(DragSortAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            itemView.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            touchPoint.set((int) event.getX(), (int) event.getY());
            return false;
        }

        public void startDrag() {
            adapter.draggingId = getItemId();
            adapter.notifyItemChanged(getAdapterPosition());
            itemView.startDrag(null, getShadowBuilder(itemView, touchPoint), null, 0);
        }

        public View.DragShadowBuilder getShadowBuilder(View itemView, Point touchPoint) {
            return new View.DragShadowBuilder(itemView);
        }
    }
}
