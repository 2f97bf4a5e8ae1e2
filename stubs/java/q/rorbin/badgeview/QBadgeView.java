// Small replacement for QBadgeView (q.rorbin.badgeview), which isn't served: drawn over the target view it is bound to, a round badge with a number (hidden at 0, a dot below 0, 99+ above 99).
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class QBadgeView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View targetView;
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float padding;
    private float offsetX;
    private float offsetY;

    /** Draws this badge over the target, within the target's bounds. */
    private final Drawable overlay = new Drawable() {
        @Override
        public void draw(@NonNull Canvas canvas) {
            QBadgeView.this.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(dp(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        padding = dp(5);
        offsetX = dp(1);
        offsetY = dp(1);
    }

    /**
     * The badge is drawn in the target's ViewOverlay, unlike QBadgeView, which takes the target
     * out of its parent and puts the target and the badge into a new container view.
     */
    public QBadgeView bindTarget(final View targetView) {
        if (this.targetView != null) {
            this.targetView.getOverlay().remove(overlay);
        }
        this.targetView = targetView;
        targetView.getOverlay().add(overlay);
        fitTarget();
        targetView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v == QBadgeView.this.targetView) {
                    fitTarget();
                }
            }
        });
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        refresh();
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        refresh();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        textPaint.setColor(color);
        refresh();
        return this;
    }

    public QBadgeView setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? dp(padding) : padding;
        refresh();
        return this;
    }

    /**
     * Any gravity is kept here, unlike QBadgeView, which throws IllegalStateException for a
     * gravity outside its supported set.
     */
    public QBadgeView setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        refresh();
        return this;
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        refresh();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        String text = badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float height = text.isEmpty() ? Math.max(padding, dp(4)) * 2 : metrics.descent - metrics.ascent + padding * 2;
        float width = Math.max(height, textPaint.measureText(text) + padding * 2);
        Rect badge = new Rect();
        Gravity.apply(badgeGravity, Math.round(width), Math.round(height), new Rect(0, 0, getWidth(), getHeight()),
                Math.round(offsetX), Math.round(offsetY), badge, targetView.getLayoutDirection());
        canvas.drawRoundRect(new RectF(badge), height / 2, height / 2, backgroundPaint);
        if (!text.isEmpty()) {
            canvas.drawText(text, badge.exactCenterX(), badge.exactCenterY() - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }

    private void fitTarget() {
        layout(0, 0, targetView.getWidth(), targetView.getHeight());
        overlay.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        targetView.invalidate();
    }

    private void refresh() {
        if (targetView != null) {
            targetView.invalidate();
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
