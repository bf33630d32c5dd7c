/*
 * Notes panel with four title and content pairs (meeting point, accessibility, what to wear, and
 * other), inflated from one layout. setNotesData shows a pair and sets its text only when the
 * matching string is non-blank. A blank value leaves the pair in whatever state the layout gave
 * it. Views are bound in onFinishInflate, which must run before setNotesData.
 */
package uk.org.nt.android.app1.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;
import uk.org.nt.android.app1.util.StringUtils;

public final class EventAdditionalInfoLayout extends FeatureLinearLayout {

    @BindView(R.id.event_additional_accessibility_content)
    TextView mAccessibilityContent;
    @BindView(R.id.event_additional_accessibility_title)
    TextView mAccessibilityTitle;
    @BindView(R.id.event_additional_meeting_point_content)
    TextView mMeetingPointContent;
    @BindView(R.id.event_additional_meeting_point_title)
    TextView mMeetingPointTitle;
    @BindView(R.id.event_additional_other_content)
    TextView mOtherContent;
    @BindView(R.id.event_additional_other_title)
    TextView mOtherTitle;
    @BindView(R.id.event_additional_what_to_wear_content)
    TextView mWhatToWearContent;
    @BindView(R.id.event_additional_what_to_wear_title)
    TextView mWhatToWearTitle;

    public EventAdditionalInfoLayout(Context context) {
        super(context);
        init(context);
    }

    public EventAdditionalInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EventAdditionalInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EventAdditionalInfoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated views are direct children of this layout.
        LayoutInflater.from(context).inflate(R.layout.widget_event_additional_info, this, true);
    }

    private void setAccessibilityInfo(String accessibility) {
        // The title and content are made visible together, so the heading appears only with its
        // text.
        this.mAccessibilityTitle.setVisibility(VISIBLE);
        this.mAccessibilityContent.setText(accessibility);
        this.mAccessibilityContent.setVisibility(VISIBLE);
    }

    private void setMeetingPointInfo(String meetingPoint) {
        this.mMeetingPointTitle.setVisibility(VISIBLE);
        this.mMeetingPointContent.setText(meetingPoint);
        this.mMeetingPointContent.setVisibility(VISIBLE);
    }

    private void setOtherInfo(String other) {
        this.mOtherTitle.setVisibility(VISIBLE);
        this.mOtherContent.setText(other);
        this.mOtherContent.setVisibility(VISIBLE);
    }

    private void setWhatToWearInfo(String whatToWear) {
        this.mWhatToWearTitle.setVisibility(VISIBLE);
        this.mWhatToWearContent.setText(whatToWear);
        this.mWhatToWearContent.setVisibility(VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Nothing is hidden here, so a later call with a blank value keeps what an earlier call
     * showed. Example: a first call with meeting point "Gate A", then a second call with a blank
     * meeting point, leaves the pair showing "Gate A". Each value is checked separately, so any
     * mix of the four can appear.
     */
    public void setNotesData(String meetingPoint, String accessibility, String whatToWear, String other) {
        if (!StringUtils.isBlank(meetingPoint)) {
            setMeetingPointInfo(meetingPoint);
        }
        if (!StringUtils.isBlank(accessibility)) {
            setAccessibilityInfo(accessibility);
        }
        if (!StringUtils.isBlank(whatToWear)) {
            setWhatToWearInfo(whatToWear);
        }
        if (!StringUtils.isBlank(other)) {
            setOtherInfo(other);
        }
    }
}
