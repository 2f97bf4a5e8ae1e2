/*
 * Opens the agreement screen with an EXTRA_KEY_ID and checks its title and body against the
 * agreements table in the store. Id 1 shows the record of kind "protocol" and id 2 the record of
 * kind "privacy". open waits until the body has been filled, and storedText renders the stored
 * HTML the same way so the two plain texts can be compared.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    public AgreementActivity open(int id) {
        // The id travels in the "EXTRA_KEY_ID" extra, which the screen reads to decide which
        // agreement to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("EXTRA_KEY_ID", id);
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        // The content arrives from the backend after setup, so the helper waits until the text
        // view is non-empty before the test reads it.
        BackendRule.await(() -> activity.tvContent.getText().length() > 0);
        return activity;
    }

    public String storedText(String kind) {
        String html = backend.store().find("agreements", "kind", kind).get("content_html").getAsString();
        // HtmlCompat.fromHtml with flags 0 strips the markup, giving the same plain text the
        // screen shows from the same HTML.
        return androidx.core.text.HtmlCompat.fromHtml(html, 0).toString();
    }

    @Test
    public void showsTheAgreementOrThePrivacyPolicyFromTheStore() {
        AgreementActivity protocol = open(1);
        assertEquals("用户协议", protocol.tv_title.getText().toString());
        assertEquals(storedText("protocol"), protocol.tvContent.getText().toString());

        AgreementActivity privacy = open(2);
        assertEquals("隐私政策", privacy.tv_title.getText().toString());
        assertEquals(storedText("privacy"), privacy.tvContent.getText().toString());
        assertTrue(privacy.tvContent.getText().length() > 20);
    }
}
