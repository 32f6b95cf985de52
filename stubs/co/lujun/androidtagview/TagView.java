// Stand-in for AndroidTagView (co.lujun.androidtagview), which is not served here: one tag is a
// plain rounded text view. TagContainerLayout lays the tags out and hands their clicks to the
// listener.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class TagView extends AppCompatTextView {

    /** The tag callbacks; drag and the cross are not offered here, so those two never fire. */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, String text) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        setText(text);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.parseColor("#06050A"));
        setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5F6FA"));
        background.setCornerRadius(15 * dp);
        setBackground(background);
    }
}
