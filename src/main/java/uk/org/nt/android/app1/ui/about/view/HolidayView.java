/*
 * Holiday screen in green. The base constructor uses this non-zero colour to size the text columns
 * and tint the strapline.
 */
package uk.org.nt.android.app1.ui.about.view;

import android.view.View;

import uk.org.nt.android.app1.R;

public class HolidayView extends BaseAboutView {

    public HolidayView(View view) {
        super(view);
    }

    public void registerButtonClick(View.OnClickListener onClickListener) {
        mButton.setOnClickListener(onClickListener);
    }

    @Override
    public int getColor() {
        return R.color.nt_green;
    }

}
