/*
 * Shows one chosen image full screen in a zoomable view, picking it from the shared
 * MainActivity.selectedImages list by the position in the launching intent's extras.
 */
package pdf;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mivevo.img2pdf.R;

import pdf.globalconstant.ZoomImageView;
import pdf.recyclergrid.ExampleAdapter;

public class FullScreenImageActivity extends AppCompatActivity {

    ZoomImageView imgViewZoom;
    int ImagePosition;
    ExampleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the fullscreen flag as both value and mask hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_full_screen_image);
        imgViewZoom = findViewById(R.id.imgViewZoom);


        // Must be a valid index into MainActivity.selectedImages, for example 0 for the first
        // image.
        ImagePosition = getIntent().getExtras().getInt("ImagePosition");


        // Shows the placeholder while loading, a half-size thumbnail first, then cross-fades to
        // the full image and caches it on disk.
        Glide.with(this).load(MainActivity.selectedImages.get(ImagePosition))
                .thumbnail(0.5f)
                .crossFade()
                .placeholder(R.drawable.ic_choose_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgViewZoom);
    }

}
