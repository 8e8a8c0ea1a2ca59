// Stand-in for the badge library's q.rorbin.badgeview.Badge: a number or text shown at the top
// right of the view it is bound to.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View targetView);

    /** 0 hides the badge; above 99 it shows "99+". */
    Badge setBadgeNumber(int badgeNum);

    /** null or empty hides the badge. */
    Badge setBadgeText(String badgeText);

    View getTargetView();
}
