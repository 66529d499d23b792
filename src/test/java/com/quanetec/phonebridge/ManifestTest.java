/*
 * Queries the package manager that Robolectric builds from the app's manifest and checks that each
 * intent resolves to exactly one activity, compared by class name.
 */
package com.quanetec.phonebridge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Robolectric reads the project's manifest: shares and pairing links reach the right activity. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    private static final String SHARE = "com.quanetec.phonebridge.ShareActivity";
    private static final String MAIN = "com.quanetec.phonebridge.MainActivity";

    private String resolve(Intent intent) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<ResolveInfo> found = pm.queryIntentActivities(intent, 0);
        // Fails when no activity, or more than one, accepts the intent.
        assertEquals(1, found.size());
        return found.get(0).activityInfo.name;
    }

    @Test
    public void sharedTextAndFilesOpenTheShareScreen() {
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain");
        assertEquals(SHARE, resolve(text));
        // An image type, and ACTION_SEND_MULTIPLE with a PDF type, show the share filters accept
        // more than plain text.
        Intent file = new Intent(Intent.ACTION_SEND).setType("image/png");
        assertEquals(SHARE, resolve(file));
        Intent files = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("application/pdf");
        assertEquals(SHARE, resolve(files));
    }

    @Test
    public void pairingLinkOpensTheMainScreen() {
        // A VIEW intent with the pb1 scheme and the browsable category, as a link opened from a
        // browser would send, must reach MainActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pb1:abc"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(MAIN, resolve(link));
    }
}
