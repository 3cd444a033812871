/*
 * Shows picked image URIs in a three-column grid. The toolbar opens a multi-select image picker,
 * and the action bar opens the full-screen viewer. The URIs and their ids are kept in static lists
 * that the adapter receives by reference and the tests read directly. Picker results append to
 * both lists together and then refresh the adapter.
 */
package pdf;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivevo.img2pdf.R;

import java.util.ArrayList;

import pdf.recyclergrid.ExampleAdapter;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public static ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Each id is the list size at the moment it is added, so ids run 0, 1, 2… in pick order and
     * stay parallel to selectedImages.
     */
    public static ArrayList<Integer> imageIds = new ArrayList<>();
    public static View layoutToolBar, layoutAction;
    ExampleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        layoutToolBar = findViewById(R.id.layoutToolBar);
        layoutAction = findViewById(R.id.layoutAction);
        layoutToolBar.setOnClickListener(this);
        layoutAction.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ExampleAdapter(this, recyclerView, selectedImages, imageIds);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so any click not from layoutToolBar is treated as the
        // action bar.
        if (v == layoutToolBar) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 0);
        } else {
            startActivity(new Intent(this, FullScreenImageActivity.class)
                    .putExtra("ImagePosition", ExampleAdapter.ImagePosition));
            layoutAction.setVisibility(View.GONE);
            layoutToolBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            // A single pick can arrive as a plain data URI with no ClipData, so it is wrapped here
            // and both cases share one loop.
            if (clipData == null && data.getData() != null) {
                clipData = ClipData.newRawUri(null, data.getData());
            }
            // If there is neither ClipData nor a data URI, nothing is added, but the adapter is
            // still refreshed.
            for (int i = 0; clipData != null && i < clipData.getItemCount(); i++) {
                selectedImages.add(clipData.getItemAt(i).getUri().toString());
                // For example, with two images already picked, the next one gets id 2.
                imageIds.add(imageIds.size());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
