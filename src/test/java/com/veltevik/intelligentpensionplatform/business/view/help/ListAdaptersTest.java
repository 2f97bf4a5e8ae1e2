/*
 * Checks that several list adapters bind a single item into its row views. The firstRow helper
 * hosts any BaseQuickAdapter in a RecyclerView inside a bare themed activity, gives it a one-item
 * list, lays the list out and reads one TextView from the first row. The test uses it for the food
 * category adapter and three service provider adapters, checking the name and the
 * open-for-business status text.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.FoodCategoryBean;
import com.veltevik.intelligentpensionplatform.bean.ServiceBean;
import com.veltevik.intelligentpensionplatform.business.view.help.bath.BathServiceListAdapter;
import com.veltevik.intelligentpensionplatform.business.view.help.clean.CleanServiceListAdapter;
import com.veltevik.intelligentpensionplatform.business.view.help.treat.TreatServiceListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /** Shows the adapter's data in a list and returns the text of the view with the given id in its first row. */
    static <T> String firstRow(BaseQuickAdapter<T, ?> adapter, T item, int textId) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup so its views are created under the app
        // theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The item goes into a new mutable ArrayList because the adapter keeps the list it is
        // given and may change it.
        adapter.setNewData(new ArrayList<>(Collections.singletonList(item)));
        activity.setContentView(list);
        // A zero measure spec leaves both sizes unspecified, and the fixed layout call that
        // follows then gives the list room for at least its first row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // getChildAt(0) is the first laid-out row, and it throws if the adapter produced no rows.
        return ((TextView) list.getChildAt(0).findViewById(textId)).getText().toString();
    }

    @Test
    public void theCategoryAndProviderAdaptersShowTheirRows() {
        assertEquals("主食", firstRow(new FoodCategoryAdapter(), new FoodCategoryBean("主食", new ArrayList<>()), R.id.tv_aged_name));
        ServiceBean service = new ServiceBean();
        service.organName = "康乐服务中心";
        // The business flag set to true is what makes the clean and bath adapters show the open
        // status text checked below.
        service.isBusiness = true;
        assertEquals("康乐服务中心", firstRow(new TreatServiceListAdapter() {}, service, R.id.treat_service_name));
        assertEquals("正在营业", firstRow(new CleanServiceListAdapter() {}, service, R.id.tv_status));
        assertEquals("正在营业", firstRow(new BathServiceListAdapter() {}, service, R.id.tv_working_state));
    }
}
