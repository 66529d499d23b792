/*
 * Builds the share sheet for files or text passed to ShareActivity. Kind 0 does the work: it keeps
 * a remembered boolean that starts false. It then picks a summary label from the uris or the text.
 * It also caches a ResultAction and a ShareTransferAction so they are rebuilt only when their
 * inputs change. Finally it hands everything to BridgeUi.shareSheet. Any other kind builds a
 * kind-0 instance and renders it inside BridgeUi.themeWrapper.
 */
package app.bridge;

import android.net.Uri;

import com.quanetec.phonebridge.ShareActivity;

import java.util.List;

import composable.Blocks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import runtime.Marker;
import runtime.MutableValue;
import runtime.Slots;
import runtime.States;
import runtime.UiComposer;
import kotlin.text.StringsKt;

/* Share sheet content composable: shows a summary of the shared files or text
 * with its actions, or wraps that content in the app theme.
 */
public final class ShareSheetContent implements Function2
{
	// State
	public final ShareActivity activity;
	public final AppViewModel viewModel;
	public final List<Uri> uris;
public final int kind;
	public final String text;

	// Constructor
	public ShareSheetContent(AppViewModel v, List<Uri> u, String t, ShareActivity a, int i)
	{
		this.kind = i;
		this.viewModel = v;
		this.uris = u;
		this.text = t;
		this.activity = a;
	}

	@Override
	public final Object invoke(Object o1, Object o2)
	{
		switch (kind)
		{
		case 0:
			UiComposer composer = (UiComposer) o1;
			// Skip when the composer reports nothing changed
			if ((((Number) o2).intValue() & 3) == 2 && composer.isSkipping())
			{
				composer.skipToGroupEnd();
				return Unit.INSTANCE;
			}
			// The remembered boolean lives across recompositions. It is created only when the slot
			// still holds the empty marker. Its value feeds shareSheet, and the holder itself goes
			// to the transfer action.
			composer.startGroup(-1844528487);
			Object stored = composer.rememberedValue();
			Marker empty = Slots.empty;
			if (stored == empty)
			{
				Boolean b = Boolean.FALSE;
				stored = States.mutableStateOf(b, Marker.defaultPolicy);
				composer.updateRememberedValue(stored);
			}
			MutableValue r = (MutableValue) stored;
			composer.endGroup(false);
			List<Uri> u = this.uris;
			boolean isEmpty = u.isEmpty();
			String s = this.text;
			AppViewModel v = this.viewModel;
			String t;
			// With no uris the label comes from the shared text, which must then be non-null. It
			// is cut to at most 80 characters.
			if (isEmpty)
			{
				// A null text here makes checkNotNull throw rather than reach take.
				if (s == null)
					Intrinsics.checkNotNull(s);
				t = StringsKt.take(s, 80);
			}
			else
			{
				String p = "{0} files";
				int size = u.size();
				// One uri shows its display name. Three uris show "{0} files" translated with 3.
				if (size == 1)
				{
					t = v.displayName(u.get(0));
				}
				else
				{
					t = Translations.translate(p, Integer.valueOf(size));
				}
			}
			boolean c = (Boolean) r.getValue();
			composer.startGroup(-1844522045);
			ShareActivity h = this.activity;
			boolean f1 = composer.changed(h);
			Object storedResult = composer.rememberedValue();
			// The close action is rebuilt only when the activity differs from the last composition
			// or nothing is stored yet.
			if (f1 || storedResult == empty)
			{
				storedResult = new ResultAction(1, h);
				composer.updateRememberedValue(storedResult);
			}
			Function0 resultAction = (Function0) storedResult;
			composer.endGroup(false);
			composer.startGroup(-1844521299);
			List<Uri> u1 = this.uris;
			boolean f = composer.changed(h);
			f = f | composer.changedInstance(u1);
			AppViewModel v1 = this.viewModel;
			f = f | composer.changedInstance(v1);
			String s2 = this.text;

			// The | operator, not ||, makes every changed call run even after an earlier one
			// returns true.
			f = f | composer.changed(s2);
			Object storedTransfer = composer.rememberedValue();
			if (f || storedTransfer == empty)
			{
				storedTransfer = new ShareTransferAction(u1, this.viewModel, this.text, this.activity, (J.c0_2) r);
				composer.updateRememberedValue(storedTransfer);
			}
			Function1 transferAction = (Function1) storedTransfer;
			composer.endGroup(false);
			BridgeUi.shareSheet(this.viewModel, t, c, resultAction, transferAction, composer, 0);
			return Unit.INSTANCE;
		default:
			UiComposer themeComposer = (UiComposer) o1;
			if ((((Number) o2).intValue() & 3) == 2 && themeComposer.isSkipping())
			{
				themeComposer.skipToGroupEnd();
				return Unit.INSTANCE;
			}
			List<Uri> u3 = this.uris;
			String t3 = this.text;
			ShareActivity a2 = this.activity;
			// Kind 0 is remembered under a fixed key, so the theme wrapper receives the same
			// content block each time.
			BridgeUi.themeWrapper(Blocks.remember(1233418256, new ShareSheetContent(this.viewModel, u3, t3, a2, 0), themeComposer), themeComposer, 6);
		}
		return Unit.INSTANCE;
	}
}
