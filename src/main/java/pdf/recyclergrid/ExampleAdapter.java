/*
 * Backs a drag-to-reorder grid of images with two parallel lists, image paths and integer ids.
 * move shifts both lists the same way, so each path stays paired with its id. Rows load their
 * image with Glide and are hidden while their id is the one being dragged. A tap stores its
 * position in a static field and switches between two MainActivity panels, and a long press starts
 * the drag.
 */
package pdf.recyclergrid;

import android.app.Activity;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mivevo.img2pdf.R;

import java.util.ArrayList;

import pdf.MainActivity;

public class ExampleAdapter extends DragSortAdapter<ExampleAdapter.MainViewHolder > {
    /**
     * Static, so every adapter instance shares it. It is overwritten by each row tap.
     */
    public static int ImagePosition;
    public static final String TAG = ExampleAdapter.class.getSimpleName();
    private Activity activity;

    /**
     * Index i of this list and of imageIds describe the same image, so both lists must keep the
     * same length and order.
     */
    private ArrayList<String> selectedImages;
    private ArrayList<Integer> imageIds;


    public ExampleAdapter(Activity activity, RecyclerView recyclerView , ArrayList<String> selectedImages, ArrayList<Integer> imageIds ) {
        super(recyclerView);
        this.activity=activity;
        this.imageIds=imageIds;
        this.selectedImages=selectedImages;

    }


    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_fragment_item, parent, false);
        final MainViewHolder result = new MainViewHolder(this, itemView);
        // The holder serves as both the click listener and the long-click listener for its own
        // row.
        itemView.setOnClickListener(result);
        itemView.setOnLongClickListener(result);
        return result;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int pos) {
        final int itemId = imageIds.get(pos);

        Glide.with(activity)
                .load(selectedImages.get(pos) )
                .thumbnail(0.5f)
                .crossFade()
                .placeholder(R.drawable.ic_choose_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgViewGrid);

        // The row whose id is being dragged is hidden, leaving its slot empty. Every other row is
        // set visible, which also restores a recycled view that was hidden earlier.
        holder.container.setVisibility(getDraggingId() == itemId ? View.INVISIBLE : View.VISIBLE);
        holder.container.postInvalidate();
    }

    @Override
    public long getItemId(int pos) {
        return imageIds.get(pos);
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    @Override
    public int getPositionForId(final long id) {
        // The cast back to int makes indexOf compare boxed Integer values. For ids [7,3,9], id 3
        // gives 1, and an id not in the list gives -1. With duplicate ids, the earliest position
        // wins.
        return imageIds.indexOf((int) id);
    }

    @Override
    public boolean move(int fromPosition, int toPosition) {
       // remove returns the element, which is then reinserted into the shortened list. For ids
       // [7,3,9], move(0,2) removes 7 to give [3,9], then adds it at 2 to give [3,9,7].
       imageIds.add(toPosition, imageIds.remove(fromPosition));
       selectedImages.add(toPosition, selectedImages.remove(fromPosition));
        return true;
    }

    static class MainViewHolder extends  ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @InjectView(R.id.container)  ViewGroup container;
        @InjectView(R.id.imgViewGrid) ImageView imgViewGrid;

        MainViewHolder(final DragSortAdapter adapter, final View itemView) {
            super(adapter, itemView);
            ButterKnife.inject(this, itemView);
        }

        @Override
        public void onClick(final @NonNull View v) {

            // Can be RecyclerView.NO_POSITION (-1) if the row is tapped during a layout change.
            ImagePosition = getAdapterPosition();
            // Panels change only while the action layout is gone. A visible toolbar is swapped for
            // the action layout; otherwise the toolbar is shown. Once the action layout is
            // visible, later taps leave both panels as they are.
            if(MainActivity.layoutAction.getVisibility() == View.GONE){
                if(MainActivity.layoutToolBar.getVisibility() == View.VISIBLE){
                    MainActivity.layoutToolBar.setVisibility(View.GONE);
                    MainActivity.layoutAction.setVisibility(View.VISIBLE);
                }else{
                    MainActivity.layoutToolBar.setVisibility(View.VISIBLE);
                    MainActivity.layoutAction.setVisibility(View.GONE);
                }
            }
        }


        @Override
        public boolean onLongClick(final @NonNull View v) {
            startDrag();
            // Returning true consumes the long press, so no click follows it.
            return true;
        }

        @Override
        public View.DragShadowBuilder getShadowBuilder(final View itemView, final Point touchPoint) {
            return new NoForegroundShadowBuilder(itemView, touchPoint);
        }
    }
}
