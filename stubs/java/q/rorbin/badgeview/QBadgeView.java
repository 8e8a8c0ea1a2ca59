// Stand-in for the badge library's q.rorbin.badgeview.QBadgeView: a view drawn in the overlay of
// its target (or of the target's parent), a red round mark with the number at the top right; a
// negative number shows the mark alone (a dot), 0 hides it.
// Binding a new badge to a target replaces the badge it had.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public class QBadgeView extends View implements Badge {

    private static final Map<View, QBadgeView> BOUND = new WeakHashMap<>();

    private View targetView;
    private ViewGroup host;
    private String badgeText = "";
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private final OnLayoutChangeListener follow = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            place();
        }
    };

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public Badge bindTarget(View target) {
        QBadgeView old = BOUND.get(target);
        if (old != null && old != this) old.unbind();
        unbind();
        targetView = target;
        host = target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
        // The badge is drawn in the host's overlay, so the layout is left as it is. The library
        // instead moves the target into a new container in its parent. A target that is not a
        // ViewGroup and has no parent throws a NullPointerException here, where the library throws
        // an IllegalStateException.
        host.getOverlay().add(this);
        target.addOnLayoutChangeListener(follow);
        BOUND.put(target, this);
        place();
        return this;
    }

    private void unbind() {
        if (targetView == null) return;
        targetView.removeOnLayoutChangeListener(follow);
        host.getOverlay().remove(this);
        BOUND.remove(targetView);
        targetView = null;
        host = null;
    }

    private void place() {
        if (targetView == null) return;
        int left = host == targetView ? 0 : targetView.getLeft();
        int top = host == targetView ? 0 : targetView.getTop();
        layout(left, top, left + targetView.getWidth(), top + targetView.getHeight());
        invalidate();
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        return setBadgeText(badgeNum == 0 ? "" : badgeNum < 0 ? " " : badgeNum > 99 ? "99+" : String.valueOf(badgeNum));
    }

    @Override
    public Badge setBadgeText(String text) {
        badgeText = text == null ? "" : text;
        invalidate();
        return this;
    }

    @Override
    public View getTargetView() {
        return targetView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText.isEmpty()) return;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float height = fm.descent - fm.ascent + 4 * density;
        float width = Math.max(height, textPaint.measureText(badgeText) + 8 * density);
        RectF rect = new RectF(getWidth() - width, 0, getWidth(), height);
        canvas.drawRoundRect(rect, height / 2, height / 2, backgroundPaint);
        canvas.drawText(badgeText, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
