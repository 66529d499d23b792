/*
 * Receives share intents, collecting streamed Uris from SEND or SEND_MULTIPLE along with the
 * shared text. Text that is a "pb1:" link, with no streams, is forwarded to MainActivity; a share
 * with neither streams nor text closes at once; anything else is shown through ShareSheetContent
 * with the shared AppViewModel.
 */
package com.quanetec.phonebridge;

import app.bridge.AppViewModel;
import app.bridge.ShareSheetContent;

import R.a_2;

import kotlin.collections.CollectionsKt;

import V0.b_2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import b.l_2;

import java.util.List;

import kotlin.text.StringsKt;

public final class ShareActivity extends l_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        List list;
        super.onCreate(bundle);
        AppViewModel viewModel = AppViewModel.instance;
        String stringExtra = getIntent().getStringExtra("android.intent.extra.TEXT");
        String action = getIntent().getAction();
        // Each case is confirmed by equals; a null or unknown action leaves the list empty.
        switch (action != null ? action.hashCode() : -1) {
            case -1173264947:
                if (action.equals("android.intent.action.SEND")) {
                    Intent intent = getIntent();
                    Object parcelableExtra;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        parcelableExtra = b_2.c(intent);
                    } else {
                        parcelableExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                        // Only a Uri is kept; any other parcelable counts as no stream.
                        if (!(parcelableExtra instanceof Uri)) {
                            parcelableExtra = null;
                        }
                    }
                    if (parcelableExtra != null) {
                        list = kotlin.collections.CollectionsKt.listOf(parcelableExtra);
                        break;
                    } else {
                        list = CollectionsKt.emptyList();
                        break;
                    }
                }
                list = CollectionsKt.emptyList();
                break;
            case -58484670:
                if (action.equals("android.intent.action.SEND_MULTIPLE")) {
                    Intent intent2 = getIntent();
                    list = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? b_2.b(intent2) : intent2.getParcelableArrayListExtra("android.intent.extra.STREAM");
                    // A SEND_MULTIPLE without the stream extra gives null, which is replaced by an
                    // empty list.
                    if (list == null) {
                        list = CollectionsKt.emptyList();
                    }
                    break;
                }
                list = CollectionsKt.emptyList();
                break;
            default:
                list = CollectionsKt.emptyList();
                break;
        }
        // Shared text holding a pairing link is handed to the main screen
        if (list.isEmpty() && stringExtra != null) {
            // Surrounding whitespace is removed, so " pb1:x " still counts as a link and is passed
            // on trimmed.
            String string = StringsKt.trim(stringExtra).toString();
            if (string != null && string.startsWith("pb1:")) {
                // The trimmed link becomes the intent data that MainActivity's onCreate or
                // onNewIntent checks for the "pb1:" prefix.
                startActivity(new Intent(this, (Class<?>) MainActivity.class).setData(Uri.parse(StringsKt.trim(stringExtra).toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
                return;
            }
        }
        // Whitespace-only text has nonzero length, so it still reaches the share sheet.
        if (list.isEmpty() && (stringExtra == null || stringExtra.length() == 0)) {
            finish();
            return;
        }
        ShareSheetContent shareContent = new ShareSheetContent(viewModel, list, stringExtra, this, 1);
        c.a_2.a(this, new a_2(-1583644836, shareContent, true));
    }
}
