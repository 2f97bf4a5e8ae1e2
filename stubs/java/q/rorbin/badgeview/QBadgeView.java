// Small replacement for QBadgeView (q.rorbin.badgeview), which isn't served: a number badge drawn over the view it is bound to.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * bindTarget puts the target and the badge into one frame in the target's place; the badge shows
 * the number in a filled circle at its gravity, and nothing while the number is 0.
 */
public class QBadgeView extends View {

    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float gravityOffset;

    public QBadgeView(Context context) {
        super(context);
        background.setColor(Color.RED);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public QBadgeView bindTarget(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
        }
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
        return this;
    }

    /** The distance of the badge from the edges its gravity names, in dp when isDpValue. */
    public QBadgeView setGravityOffset(float offset, boolean isDpValue) {
        gravityOffset = isDpValue ? offset * getResources().getDisplayMetrics().density : offset;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        String label = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        float radius = Math.max(text.getTextSize(), text.measureText(label)) * 0.7f;
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float x = horizontal == Gravity.LEFT ? gravityOffset + radius
                : horizontal == Gravity.RIGHT ? getWidth() - gravityOffset - radius : getWidth() / 2f;
        float y = vertical == Gravity.TOP ? gravityOffset + radius
                : vertical == Gravity.BOTTOM ? getHeight() - gravityOffset - radius : getHeight() / 2f;
        canvas.drawCircle(x, y, radius, background);
        canvas.drawText(label, x, y - (text.descent() + text.ascent()) / 2, text);
    }
}
