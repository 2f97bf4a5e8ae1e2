/*
 * Checks that two account screens sharing one layout both show the logged-in account's name, ID
 * number and a six-row detail list. row reads the text of one view inside a RecyclerView row, so
 * each label and value can be checked by position.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MineInfoActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * findViewHolderForAdapterPosition only finds rows that are laid out, so this relies on all
     * six rows fitting after setup.
     */
    public static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** MineFeedbackReplyActivity, which nothing starts, is the same screen over the same layout. */
    @Test
    public void showsTheStoredAccount() {
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        // Running the same checks over both screens shows they bind the same account data to the
        // same view ids.
        for (Class<? extends Activity> screen : new Class[]{MineInfoActivity.class, MineFeedbackReplyActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals("张伟", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("110105196805123617", ((TextView) activity.findViewById(R.id.tv_idCard)).getText().toString());
            RecyclerView list = activity.findViewById(R.id.rv_org_info);
            // Each pair is a label and its value, in the order the adapter lists them.
            String[][] rows = {{"姓名", "张伟"}, {"性别", "男"}, {"年龄", "56岁"}, {"联系电话", "13800138000"},
                    {"家庭住址", "北京市朝阳区建国路88号SOHO现代城3号楼1205"}, {"身份证号", "110105196805123617"}};
            // The item count is checked first so a missing or extra row fails here and not as an
            // index error in the loop.
            assertEquals(rows.length, list.getAdapter().getItemCount());
            for (int i = 0; i < rows.length; i++) {
                assertEquals(rows[i][0], row(list, i, R.id.tv_name));
                assertEquals(rows[i][1], row(list, i, R.id.tv_value));
            }
        }
    }
}
