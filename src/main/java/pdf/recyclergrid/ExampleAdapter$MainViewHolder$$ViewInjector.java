/*
 * Binds the two views of an ExampleAdapter row holder. inject finds each required view by id under
 * the given source and casts it into the matching holder field, and reset sets both fields back to
 * null.
 */
package pdf.recyclergrid;

import android.view.View;

import butterknife.ButterKnife;

import com.mivevo.img2pdf.R;

public class ExampleAdapter$MainViewHolder$$ViewInjector<T extends ExampleAdapter.MainViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.imgViewGrid, "field 'imgViewGrid'");
        target.imgViewGrid = finder.castView(view, R.id.imgViewGrid, "field 'imgViewGrid'");
    }

    @Override
    public void reset(T target) {
        target.container = null;
        target.imgViewGrid = null;
    }
}
