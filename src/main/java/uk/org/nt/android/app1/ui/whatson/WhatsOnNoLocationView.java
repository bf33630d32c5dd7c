/*
 * Message view shown in What's On when no location is available, offering a button to change it.
 * After inflation it hides the toolbar title and shows the change-location button. A click on that
 * button goes to the listener the owning screen registers with setOnSearchClickListener; with no
 * listener, only an error is logged.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.search.SearchBackgroundMessageView;
import uk.org.nt.android.app1.ui.widget.FeatureButton;

public class WhatsOnNoLocationView extends SearchBackgroundMessageView {

    /**
     * Both fields are filled as required views by the binding class, which throws if the layout
     * lacks them.
     */
    @BindView(R.id.toolbarTitleContainer)
    ViewGroup mToolbarTitleContainer;

    @BindView(R.id.changeLocationBtn)
    FeatureButton mChangeLocationButton;

    private SearchLocationClickListener mSearchListener;


    public WhatsOnNoLocationView(Context context) {
        super(context);
    }

    public WhatsOnNoLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhatsOnNoLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WhatsOnNoLocationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.whatson_no_location_view;
    }

    @Override
    protected void adjustTextViewsWidthWithPercentage() {
        // Intentionally does nothing for this view.
    }

    /**
     * The binding class attaches this handler to changeLocationBtn.
     */
    @OnClick
    @SuppressWarnings("unused")
    void onChangeLocationClick() {
        if (mSearchListener != null) {
            mSearchListener.onSearchClick();
        } else {
            Timber.e("There's no listener to onClick action on no location What's on screen!");
        }
    }

    @Override
    protected void onFinishInflate() {
        // super runs first. Both fields must already be bound here, or the visibility calls hit
        // null.
        super.onFinishInflate();
        mToolbarTitleContainer.setVisibility(GONE);
        mChangeLocationButton.setVisibility(VISIBLE);
    }

    /**
     * Replaces any earlier listener; passing null brings back the log-only behavior.
     */
    public void setOnSearchClickListener(SearchLocationClickListener listener) {
        mSearchListener = listener;
    }

    public interface SearchLocationClickListener {
        void onSearchClick();
    }
}
