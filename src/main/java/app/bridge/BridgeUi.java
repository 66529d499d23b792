/*
 * Builds the app's screens as composable functions: MainScreen keeps a remembered tab index, draws
 * the top bar and tab row, then picks one tab body, and each body reads AppViewModel state fields
 * and opens its sheets and dialogs from remembered boolean or nullable states. Almost every
 * composable casts the composer to J.p_2, wraps its work in numbered Q/p or R calls, and ends by
 * storing a restart lambda with its own arguments in the d field of the scope c.r() returns. The
 * helpers at the end cache values per key (rememberState, rememberFor), adapt Java bodies to
 * Kotlin function types (scoped, slot), and build QR bitmaps, pairing links and labels. Shared
 * state is limited to the lazily built static icons and AppViewModel.instance, which theme() and
 * ClipButton read directly.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateUtils;
import android.text.format.Formatter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import graphics.Colors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import layout.Containers;
import layout.Spacers;
import material.Buttons;
import material.Cards;
import material.Controls;
import material.Dialogs;
import material.Dividers;
import material.IconViews;
import material.Sheets;
import material.Texts;
import units.Units;

/**
 * The app's own composables and UI helpers: the main screen with its tabs, the share sheet, the
 * theme wrapper, and the rows, buttons, panels and captions the screen blocks are built from.
 * Every composable takes the composer and its changed flags last, as compiled composables do; the
 * restart lambdas (PinScreenComposable, ComposableWrapper, SectionRenderer …) replay them.
 */
public abstract class BridgeUi {
    /**
     * phoneIcon, computerIcon, onlineIcon and logoIcon start null; platformIcon, onlineIcon() and
     * AppLogo each build theirs on first use and hand back that same object on every later call.
     */
    private static h0.f_2 phoneIcon;
    private static h0.f_2 computerIcon;
    private static h0.f_2 onlineIcon;
    private static h0.f_2 logoIcon;
    private static h0.f_2 receivedIcon;

    /** Tab labels of the main screen, in tab order. */
    private static final String[] TABS = {"Devices", "Clipboard", "Files", "Room", "Settings"};

    // ---- screens ----

    /**
     * The main screen: the top bar, the tab row and the open tab (devices, clip history,
     * transfers, room, settings), a notice line for toasts, and the app-wide dialogs and sheets.
     * onScan starts the QR scanner, onPick picks files to send to a peer, onPickRoom picks photos
     * for the room.
     */
    public static void MainScreen(AppViewModel hub, Function0 onScan, Function1 onPick, Function0 onPickRoom, runtime.Composer composer, int changed) {
        // Every composable here casts the composer to J.p_2 first, so a composer of any other
        // class fails at once with ClassCastException.
        J.p_2 c = (J.p_2) composer;
        c.R(-1581412364);
        c.Q(-1581410092);
        // The tab state is built by DefaultValueLambda(0) only when the read returns the J.l_2.a
        // marker; any other value read is taken as the stored tab state, so the chosen tab is not
        // reset on each pass.
        Object remembered = c.G();
        if (remembered == J.l_2.a) {
            remembered = new DefaultValueLambda(0).invoke();
            c.Z(remembered);
        }
        c.p(false);
        J.g0_2 tab = (J.g0_2) remembered;
        // current is read once per pass; the tab row and the switch below both use this one value,
        // so the bold label and the shown body cannot disagree within a pass.
        int current = ((Number) ((J.T0_2) tab).getValue()).intValue();
        Containers.column(androidx.compose.foundation.layout.c_2.c, scoped(column -> {
            Containers.row(androidx.compose.foundation.layout.c_2.a, scoped(top -> {
                ClipHeader(hub, top, 0);
                ActionRow(hub, onScan, top, 0);
            }), column);
            Containers.row(androidx.compose.foundation.layout.c_2.a, scoped(tabs -> {
                // The loop index is the tab number, so the order of TABS must stay in step with
                // the switch cases below (0 Devices, 1 Clipboard, 2 Files, 3 Room, anything else
                // Settings).
                for (int i = 0; i < TABS.length; i++) {
                    String label = Translations.translate(TABS[i]);
                    boolean selected = i == current;
                    // Each button gets its own index i and the shared tab state; selected and
                    // label are fresh locals per iteration, so every label closure keeps its own
                    // values rather than the loop's last ones.
                    Buttons.button(new IntAction(i, tab), null, true, scoped(button -> {
                        if (selected) {
                            TextEntry(label, button, 0);
                        } else {
                            TextLabel(label, button, 0);
                        }
                    }), tabs);
                }
            }), column);
            ClipSpacer(8, column, 0);
            // Each tab has its own key, so switching tabs drops the state of the tab left.
            R.a_2 body = new R.a_2(-1581400000 - current, slot(open -> {
                // The default branch covers 4 (Settings) and also any index outside 0..4, so an
                // unexpected tab value shows Settings instead of failing.
                switch (current) {
                    case 0:
                        ClipCard(hub, onScan, onPick, open, 0);
                        break;
                    case 1:
                        ClipList(hub, open, 0);
                        break;
                    case 2:
                        HubContent(hub, onPick, open, 0);
                        break;
                    case 3:
                        ActionCard(hub, onPickRoom, open, 0);
                        break;
                    default:
                        ClipBody(hub, open, 0);
                        break;
                }
            }), true);
            // The chosen body reaches the screen only through ClipSection, which places it in a
            // weighted box between the tab row and the notice line.
            ClipSection(body, column, 0);
            ClipFooter(hub, column, 0);
        }), c);
        // ClipActions runs outside the column and after it, so the relay question, the move code
        // sheet and the welcome guide are emitted after the whole screen content.
        ClipActions(hub, c, 0);
        // When c.r() returns a scope, its d field receives a PinScreenComposable holding the same
        // four callbacks and changed; every composable that opens with R ends this way, so a
        // parameter added to one must be added to its restart lambda too.
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new PinScreenComposable(hub, onScan, onPick, onPickRoom, changed, 0);
        }
    }

    /** The app theme: content sees the theme's icon colour as its content colour. */
    public static void themeWrapper(composable.Block content, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-1933320050);
        // All the work is done by ShareLambda1 kind 0 with content; unlike most calls here,
        // changed is passed on rather than 0.
        new ShareLambda1(0, content).invoke(c, changed);
        c.p(false);
    }

    /**
     * The share screen of ShareActivity: what is shared (title), the paired devices (a tap sends to
     * that device through onPick) and Cancel, or Close once sending failed (done).
     */
    public static void shareSheet(AppViewModel hub, String title, boolean done, Function0 onClose, Function1 onPick, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1090342318);
        Sheets.bottomSheet(onClose, null, scoped(sheet -> {
            new ShareLambda1(1, title).invoke(sheet, 0);
            SectionTitle(Translations.translate("Send to"), sheet, 0);
            // peers is read once, so the empty check and the row loop below always see the same
            // list.
            List peers = hub.peers();
            sheet.Q(-1090339021);
            // Only the hint depends on the empty list; the Cancel or Close button further down is
            // drawn either way, so the sheet can always be left.
            if (peers.isEmpty()) {
                HintText(Translations.translate("No device paired yet."), sheet, 0);
            }
            sheet.p(false);
            sheet.Q(-1090337700);
            for (Object o : peers) {
                // Each element is cast to Peer; a list holding anything else fails here with
                // ClassCastException.
                Peer peer = (Peer) o;
                // Passing 0L makes IconTextRow tint the icon with the theme's icon colour;
                // SourceContent kind 1 supplies the trailing content for this peer and
                // DispatchTask kind 5 wraps onPick with the same peer.
                IconTextRow(platformIcon(peer.platform), peer.name, platformLabel(peer.platform), 0L, H0.l_2.h,
                        new SourceContent(hub, 1, peer), new DispatchTask(onPick, 5, peer), sheet, 0, 8);
            }
            sheet.p(false);
            // ButtonOrPickRowContent receives Boolean.TRUE only when done is true and null
            // otherwise; the choice between Cancel and Close rides on that value.
            F.i0_2.f(onClose, null, false, null, null, null, null, null, null, new ButtonOrPickRowContent(0, done ? Boolean.TRUE : null), sheet, 805306368, 510);
        }), c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new ShareMenuContent(hub, title, done, onClose, onPick, changed);
        }
    }

    // ---- main screen parts ----

    /** Top bar: the app logo and this phone's name. */
    public static void ClipHeader(AppViewModel hub, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-702116541);
        Containers.row(null, scoped(row -> {
            // The logo is drawn at 32, followed by a 12 spacer and the phone's name.
            AppLogo(32, row, 6);
            Spacers.spacer(row, androidx.compose.foundation.layout.c_2.k(12));
            ClipTitle(hub, row, 0);
        }), c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            // SectionRenderer is shared by several composables that differ only in the last
            // number: 0 ClipActions, 1 ClipList, 2 ClipEmpty, 4 ClipHeader, 5 ClipFooter, 6
            // ClipTitle, 7 ClipBody; keep the numbers distinct when adding a caller.
            scope.d = new SectionRenderer(hub, changed, 4);
        }
    }

    /** The title of the top bar: this phone's name. */
    public static void ClipTitle(AppViewModel hub, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-702113977);
        // nameState is cast to String and passed through as is, so a null name reaches LabelText
        // as null.
        LabelText((String) hub.nameState.getValue(), r.P_2.b(), c, 0);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new SectionRenderer(hub, changed, 6);
        }
    }

    /** Top bar actions: the busy mark while a task runs, and the QR scanner (pairing and move links). */
    public static void ActionRow(AppViewModel hub, Function0 onScan, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(1204471630);
        Containers.row(null, scoped(row -> {
            // busyState is read on every pass and handed to TopBarRenderer, which decides whether
            // the busy mark shows next to the scan button.
            new TopBarRenderer((Boolean) hub.busyState.getValue()).invoke(row, 0);
            ClipRow(onScan, row, 0);
        }), c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new ActionRowLambda(hub, onScan, changed, 0);
        }
    }

    /** The scan button: starts the QR scanner. */
    public static void ClipRow(Function0 onScan, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-335614980);
        // The translated text becomes the icon's description rather than visible text, and is
        // looked up again on each pass, so a language change shows without restarting.
        String description = Translations.translate("Scan QR code");
        F.i0_2.d(onScan, null, false, null, null, slot(icon -> IconViews.icon(j2.a_2.D(), description, null, Colors.toColor(theme().icon), icon, 0, 4)), c, 0, 30);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new ScreenRenderer(onScan, changed, 1);
        }
    }

    /** Holds the open tab. */
    public static void ClipSection(R.a_2 content, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-335618312);
        // ClipSection opens with Q rather than R and stores no restart lambda, so it only changes
        // when its caller is drawn again; the layout work is all in ContentContainer.
        ContentContainer(r.P_2.b(), content, c, 0);
        c.p(false);
    }

    /** A box around content. */
    public static void ContentContainer(V.q_2 modifier, R.a_2 content, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1760180337);
        // content is always invoked with changed 0 inside the box, whatever flags ContentContainer
        // itself received.
        Containers.box(modifier, scoped(box -> content.invoke(box, 0)), c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new ComposableWrapper(changed, 3, modifier, content);
        }
    }

    /** The notice line: the last toast while it shows. */
    public static void ClipFooter(AppViewModel hub, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-702110150);
        String notice = (String) hub.noticeState.getValue();
        c.Q(-702109327);
        // The notice is read here only to decide whether to draw; SettingsContentLambda kind 2
        // receives noticeState itself and reads the text from it.
        if (notice != null) {
            new SettingsContentLambda(2, hub.noticeState).invoke(null, c, 0);
        }
        c.p(false);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new SectionRenderer(hub, changed, 5);
        }
    }

    /**
     * App-wide dialogs and sheets: the relay's "Replace the oldest?" question, the move code while
     * Pro is moved to another device, and the welcome guide.
     */
    public static void ClipActions(AppViewModel hub, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1119436409);
        // A null prompt means no question is pending; any other value must be a LabeledText or the
        // cast fails.
        LabeledText prompt = (LabeledText) hub.promptState.getValue();
        c.Q(-1119434100);
        if (prompt != null) {
            // SetFlagAction kind 2 handles dismissal, and ComposeScreenLambda kinds 0, 1 and 2
            // fill the other slots, all bound to the same prompt.
            Dialogs.alert(new SetFlagAction(prompt, 2), new ComposeScreenLambda(prompt, 0), new ComposeScreenLambda(prompt, 1), null,
                    ComposableLambdas.replaceOldestText, new ComposeScreenLambda(prompt, 2), c);
        }
        c.p(false);
        String moveCode = (String) hub.movedState.getValue();
        c.Q(-1119430011);
        if (moveCode != null) {
            // The QR bitmap is rebuilt only when moveCode changes; for a code X the text encoded
            // is pb1:move?c=X with X inserted as it is, not URL-encoded as pairLink's values are.
            c0.f_2 qr = (c0.f_2) rememberFor(c, -1119429200, moveCode, () -> qrCode("pb1:move?c=" + moveCode));
            // PlanActions kind 4 on hub is the sheet's dismissal action, and MoveCodeSheet kind 1
            // draws the QR with the code next to it.
            Sheets.bottomSheet(new PlanActions(hub, 4), null, new MoveCodeSheet(qr, 1, moveCode), c);
        }
        c.p(false);
        c.Q(-1119426520);
        // welcomeState is unboxed here, so it must never hold null or this line throws
        // NullPointerException.
        if ((Boolean) hub.welcomeState.getValue()) {
            ClipEmpty(hub, c, 0);
        }
        c.p(false);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new SectionRenderer(hub, changed, 0);
        }
    }

    /**
     * The welcome guide, shown while welcomeState is true (first run, or "Show the welcome guide"):
     * one page per part of the app, page numbers to move between them, and Start to close it.
     */
    public static void ClipEmpty(AppViewModel hub, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1119422000);
        c.Q(-1119421300);
        Object remembered = c.G();
        if (remembered == J.l_2.a) {
            // The page index is built by the same DefaultValueLambda(0) as MainScreen's tab, so
            // the guide opens on the first page.
            remembered = new DefaultValueLambda(0).invoke();
            c.Z(remembered);
        }
        c.p(false);
        J.g0_2 page = (J.g0_2) remembered;
        int shown = ((Number) ((J.T0_2) page).getValue()).intValue();
        // Each row is {title, body}; a null body, as on the Send files page, passes null to
        // TabListLambda and skips translation.
        String[][] pages = {
                {"Pair a device", "No device yet. Tap Pair."},
                {"Clipboard", "Nothing here yet. What you copy on a paired device shows up here. Pull down to ask your devices now."},
                {"Send files", null},
                {"Share photos and videos with people nearby", "Guests on the same Wi-Fi scan a code and add photos from their browser. No app needed. Everything stays on this phone and is deleted when the room ends."}};
        // middle[i] is the centre icon of page i, so this array must have one entry per row of
        // pages.
        h0.f_2[] middle = {j2.a_2.E(), l0.c_2.D(), j2.a_2.u(), a.a_2.p()};
        // Only the upper end is clamped: a stored page of 7 shows page 3, the last one; shown must
        // not be negative, since -1 would index pages out of range.
        int index = Math.min(shown, pages.length - 1);
        // The same DispatchTask kind 2 serves as the sheet's dismissal and the Start button's
        // action, so closing the sheet and pressing Start both run it.
        DispatchTask finish = new DispatchTask(hub, 2, page);
        Sheets.bottomSheet(finish, null, scoped(sheet -> {
            // Pages show a phone on the left, the page icon in the middle and a computer on the
            // right; "desktop" is neither android nor ios, so platformIcon gives the computer
            // icon.
            List icons = kotlin.collections.CollectionsKt.listOf(platformIcon("android"), middle[index], platformIcon("desktop"));
            new TabListLambda(Translations.translate(pages[index][0]), pages[index][1] == null ? null : Translations.translate(pages[index][1]), icons, index).invoke(null, sheet, 0);
            Containers.row(null, scoped(numbers -> {
                // One small button per page; IntAction(i, page) gets the page index and
                // IndexedTextLambda(i) draws its number.
                for (int i = 0; i < pages.length; i++) {
                    F.i0_2.d(new IntAction(i, page), null, false, null, null, new IndexedTextLambda(i), numbers, 0, 30);
                }
            }), sheet);
            // defaults 28 has bit 4 set, so PrimaryButton treats Start as enabled although false
            // is passed.
            PrimaryButton(finish, androidx.compose.foundation.layout.c_2.a, false, null, null, ComposableLambdas.startChip, sheet, 0, 28);
        }), c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new SectionRenderer(hub, changed, 2);
        }
    }

    /**
     * Devices tab: paired devices with their status, the Pair button and sheets, nearby devices
     * to pair by code, pulled down to ask every device for news.
     */
    public static void ClipCard(AppViewModel hub, Function0 onScan, Function1 onPick, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1207391151);
        // Three states under distinct keys: whether the Pair sheet is open, whether the code sheet
        // is open, and the nearby device awaiting a code (null for none).
        J.c0_2 pairSheet = rememberState(c, -1207391100, false);
        J.c0_2 codeSheet = rememberState(c, -1207391101, false);
        J.c0_2 pending = rememberState(c, -1207391102, null);
        List peers = hub.peers();
        ArrayList nearby = new ArrayList();
        // Nearby devices whose id is already a key of hub.state.peers are left out, so a device
        // that is both paired and nearby only shows once, as a paired card.
        for (Object o : ((Map) hub.nearbyState.getValue()).values()) {
            NearbyDevice device = (NearbyDevice) o;
            if (!hub.state.peers.containsKey(device.id)) {
                nearby.add(device);
            }
        }
        // The refresh action is rebuilt only when hub changes, so the same PlanActions kind 2
        // object is passed on each pass.
        Function0 onRefresh = (Function0) rememberFor(c, -1207391103, hub, () -> new PlanActions(hub, 2));
        // proBusyState is unboxed as the box's first argument and must not be null;
        // PullToRefreshContent gets the filtered nearby list and the peer list to draw the items.
        Containers.pullToRefreshBox((Boolean) hub.proBusyState.getValue(), onRefresh, androidx.compose.foundation.layout.c_2.c,
                new PullToRefreshContent(pairSheet, pending, hub, onPick, nearby, peers), c);
        // "Pair a device": scan, paste a link, or show a code.
        c.Q(-1207391104);
        // ToggleStateLambda kind 15 on pairSheet is the dismissal; DeviceSheets gets onScan, hub
        // and both sheet states, so it can switch from this sheet to the code sheet.
        if ((Boolean) pairSheet.getValue()) {
            Sheets.bottomSheet(new ToggleStateLambda(15, pairSheet), null, new DeviceSheets(onScan, hub, pairSheet, codeSheet), c);
        }
        c.p(false);
        // The code and QR the other device pairs with; it closes once the pairing is done.
        c.Q(-1207391105);
        if ((Boolean) codeSheet.getValue()) {
            // pairingState may hold null; rememberFor then caches a null QR, and the code sheet
            // still opens with a null code.
            PairCode code = (PairCode) hub.pairingState.getValue();
            c0.f_2 qr = (c0.f_2) rememberFor(c, -1207391106, code, () -> code == null ? null : qrCode(pairLink(hub, code)));
            Sheets.bottomSheet(new ActionCallback(hub, codeSheet, 3), null, new PairingSheetContent(0, hub, qr, code), c);
            // closeWhenPaired binds the code to ToggleStateLambda kind 4 on codeSheet; code is the
            // effect's key argument, so the effect is set up again whenever pairingState hands a
            // different code.
            OptionalActionRunner closeWhenPaired = new OptionalActionRunner(code, new ToggleStateLambda(4, codeSheet), null);
            runtime.Effects.disposableEffect(code, (Function1<Object, Object>) effectScope -> closeWhenPaired.invoke(effectScope, null), c);
        }
        c.p(false);
        // "Enter the code" for a nearby device.
        NearbyDevice device = (NearbyDevice) pending.getValue();
        c.Q(-1207391107);
        if (device != null) {
            // The typed code state lives inside a group keyed by device.id, so it is tied to this
            // particular device rather than to the dialog's position.
            c.startKeyedGroup(-1207391108, device.id);
            c.Q(-1207391109);
            Object typed = c.G();
            if (typed == J.l_2.a) {
                // DefaultValueLambda(1) builds the text state for the typed code, only when
                // nothing is stored yet in this keyed group.
                typed = new DefaultValueLambda(1).invoke();
                c.Z(typed);
            }
            c.p(false);
            J.c0_2 codeState = (J.c0_2) typed;
            // ToggleStateLambda kind 7 and PanelContentLambda kind 1 both act on pending, and
            // RoomScreenLambda gets the device and the typed code for the confirm button.
            Dialogs.alert(new ToggleStateLambda(7, pending), new RoomScreenLambda(hub, device, codeState, pending),
                    new PanelContentLambda(1, pending), null, ComposableLambdas.enterCode, new SourceContent(device, 2, codeState), c);
            // This p(false) closes the keyed group; the one after the if closes the Q opened
            // before the null check, so both paths stay balanced.
            c.p(false);
        }
        c.p(false);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new ContentRenderer(hub, onScan, onPick, changed);
        }
    }

    /** Devices tab, first item: this phone's name, and Get Pro (the Pro sheet) on the free plan. */
    public static void ClipListHeader(AppViewModel hub, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.Q(1451282051);
        J.c0_2 proSheet = rememberState(c, 1451282100, false);
        // The header asks ownPass(), whereas ProPurchaseButtons tests proKey, so a stored key
        // whose pass does not verify shows Get Pro here and the key controls in Settings.
        boolean pro = hub.ownPass() != null;
        Containers.row(androidx.compose.foundation.layout.c_2.a, scoped(row -> {
            new SettingsContentLambda(2, hub.nameState).invoke(null, row, 0);
            Spacers.spacer(row, r.P_2.b());
            row.Q(1451282200);
            if (!pro) {
                // defaults 14 has bit 4 set, so the Get Pro button is always enabled.
                PrimaryButton(new ToggleStateLambda(8, proSheet), null, false, null, new r.J_2(14, 8, 14, 8), ComposableLambdas.getProChip, row, 0, 14);
            }
            row.p(false);
        }), c);
        c.Q(1451282300);
        if ((Boolean) proSheet.getValue()) {
            // The Pro sheet is drawn by SettingsScreenLambda kind 4 and closed through
            // ToggleStateLambda kind 9 on proSheet.
            Sheets.bottomSheet(new ToggleStateLambda(9, proSheet), null, new SettingsScreenLambda(hub, 4), c);
        }
        c.p(false);
        // Two closing calls: the first matches the Q opened before the proSheet check, the second
        // the method's opening Q.
        c.p(false);
    }

    /** Devices tab, second item: send the clipboard now (off while sync is paused). */
    public static void ClipSearchBar(AppViewModel hub, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.Q(1451286422);
        // settingsState must hold a SyncSettings; paused turns the button off but leaves it shown.
        boolean paused = ((SyncSettings) hub.settingsState.getValue()).paused;
        ClipButton(!paused, c, 0);
        c.p(false);
    }

    /** "Send clipboard now". */
    public static void ClipButton(boolean enabled, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(1451288001);
        // defaults 0 leaves bit 4 clear, so enabled is honoured here; the action uses
        // AppViewModel.instance rather than a passed hub, so the singleton must be set before this
        // is drawn.
        PrimaryButton(new PlanActions(AppViewModel.instance, 11), androidx.compose.foundation.layout.c_2.a, enabled, 0, null, ComposableLambdas.sendClipboardChip, c, 0, 0);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new ButtonRenderer(changed, enabled);
        }
    }

    /** Clipboard tab: the clip history with search; a clip's sheet (Copy, Send, Pin, Delete). */
    public static void ClipList(AppViewModel hub, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(1669237411);
        // search starts as the empty string, and selected and sendTo as null, meaning no clip
        // sheet and no Send to sheet.
        J.c0_2 search = rememberState(c, 1669237500, "");
        J.c0_2 selected = rememberState(c, 1669237501, null);
        J.c0_2 sendTo = rememberState(c, 1669237502, null);
        // The query is trimmed and lowercased with Locale.ROOT, so "  Hello " becomes "hello" and
        // matches a clip reading "Say HELLO".
        String query = ((String) search.getValue()).trim().toLowerCase(Locale.ROOT);
        ArrayList shown = new ArrayList();
        for (Object o : (List) hub.clipsState.getValue()) {
            ClipItem clip = (ClipItem) o;
            // Parsed as empty OR (text non-null AND text matches) OR from matches: a clip with
            // null text is tested on its sender only, and clip.from is dereferenced without a null
            // check whenever the query is not empty and the text did not match.
            if (query.isEmpty() || clip.text != null && clip.text.toLowerCase(Locale.ROOT).contains(query)
                    || clip.from.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(clip);
            }
        }
        // PlanActions kind 6 is the refresh action here, kept until hub changes.
        Function0 onRefresh = (Function0) rememberFor(c, 1669237503, hub, () -> new PlanActions(hub, 6));
        Containers.pullToRefreshBox((Boolean) hub.proBusyState.getValue(), onRefresh, androidx.compose.foundation.layout.c_2.c,
                new DeviceSheets(search, shown, hub, selected), c);
        ClipItem clip = (ClipItem) selected.getValue();
        c.Q(1669237504);
        if (clip != null) {
            // Closing the clip sheet runs ToggleStateLambda kind 3 on selected; DeviceSheets also
            // gets sendTo so Send can hand the clip on to the Send to sheet.
            Sheets.bottomSheet(new ToggleStateLambda(3, selected), null, new DeviceSheets(hub, clip, selected, sendTo), c);
        }
        c.p(false);
        ClipItem sending = (ClipItem) sendTo.getValue();
        c.Q(1669237505);
        if (sending != null) {
            // The Send to sheet lists hub.peers() again; DismissAction gets the clip being sent
            // and the sendTo state for the device tap.
            ItemList(hub.peers(), hub, new ToggleStateLambda(6, sendTo), new DismissAction(hub, sending, sendTo), c, 0);
        }
        c.p(false);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new SectionRenderer(hub, changed, 1);
        }
    }

    /** The "Send to" sheet: one row per device in peers; a tap hands the device to onPick. */
    public static void ItemList(List peers, AppViewModel hub, Function0 onDismiss, Function1 onPick, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1941030006);
        // PairingSheetContent kind 1 draws one row per entry of peers and passes the tapped device
        // to onPick.
        Sheets.bottomSheet(onDismiss, null, new PairingSheetContent(1, hub, peers, onPick), c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            // DispatchLambda has a six-argument form for ItemList (kind 1) and a five-argument
            // form used by ClipItemRow.
            scope.d = new DispatchLambda(peers, hub, onDismiss, onPick, changed, 1);
        }
    }

    /** Files tab: Send files, transfers in progress and recent ones, Show received files. */
    public static void HubContent(AppViewModel hub, Function1 onPick, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1491003117);
        // Unlike ClipList's sendTo, this one is a boolean: the Send to sheet here picks a device
        // for new files, not for a stored clip.
        J.c0_2 sendTo = rememberState(c, -1491003200, false);
        ArrayList active = new ArrayList();
        ArrayList recent = new ArrayList();
        for (Object o : (List) hub.transfersState.getValue()) {
            TransferRecord transfer = (TransferRecord) o;
            // Only the exact status "active" counts as in progress; anything else, null included,
            // goes to recent, and the constant on the left keeps a null status from throwing.
            if ("active".equals(transfer.status)) {
                active.add(transfer);
            } else {
                recent.add(transfer);
            }
        }
        Context context = (Context) c.k(u0.P_2.b);
        // ScreenLazyList receives both lists, onPick, sendTo and the context, and builds the tab's
        // items from them.
        Q0.a_2.b(androidx.compose.foundation.layout.c_2.c, null, new r.J_2(16, 16, 16, 16), false, r.j_2.g(12), null, null, false,
                new ScreenLazyList(active, recent, hub, onPick, sendTo, context), c, 0, 0);
        c.Q(-1491003201);
        if ((Boolean) sendTo.getValue()) {
            // MultiActionCallback kind 4 wraps onPick together with sendTo for the device the user
            // taps.
            ItemList(hub.peers(), hub, new ToggleStateLambda(10, sendTo), new MultiActionCallback(onPick, 4, sendTo), c, 0);
        }
        c.p(false);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new ComposableWrapper(changed, 0, hub, onPick);
        }
    }

    /**
     * Room tab: start a room, or, while one is open, its QR, link, Add photos, Save all, End room
     * and what guests added; the split-bill panel. The screen stays on while the room is open.
     */
    public static void ActionCard(AppViewModel hub, Function0 onPickRoom, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(1204475120);
        J.c0_2 endDialog = rememberState(c, 1204475200, false);
        // offer() gives null while no room is open; every use below falls back for that case.
        RoomServer server = hub.offer();
        // Read so that a change in the room (a guest, an upload, a save) shows.
        hub.progressTick.g();
        // Without a server the tab sees an empty media list, zero guests and an empty saved set.
        List media = server == null ? Collections.emptyList() : server.listItems();
        int guests = server == null ? 0 : server.guests.size();
        Set saved = server == null ? Collections.emptySet() : server.knownGuests;
        Context context = (Context) c.k(u0.P_2.b);
        c.Q(1204475201);
        // The effect needs a window, so it is only set up when the context is an Activity; with
        // any other context the screen behaviour is not changed.
        if (context instanceof Activity) {
            // server is the effect's key argument, so opening or ending a room sets the effect up
            // again with the decor view and the new server.
            runtime.Effects.disposableEffect(server, new MultiActionCallback(((Activity) context).getWindow().getDecorView(), 3, server), c);
        }
        c.p(false);
        Q0.a_2.b(androidx.compose.foundation.layout.c_2.c, null, new r.J_2(16, 16, 16, 16), false, r.j_2.g(12), null, null, false,
                new ClipListBuilder(server, media, hub, guests, onPickRoom, endDialog, context, saved), c, 0, 0);
        c.Q(1204475202);
        // The end dialog needs both the flag and an open room; endDialog is not cleared when
        // server becomes null here.
        if ((Boolean) endDialog.getValue() && server != null) {
            Dialogs.alert(new ToggleStateLambda(23, endDialog), new ActionButtonContent(hub, endDialog, 2), new PanelContentLambda(4, endDialog), null,
                    ComposableLambdas.endRoomText, ComposableLambdas.deleteAllText, c);
        }
        c.p(false);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new ActionRowLambda(hub, onPickRoom, changed, 1);
        }
    }

    /** Room tab item after the room panel: the split-bill panel. */
    public static void ScreenTopBar(AppViewModel hub, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-2051713360);
        // The split-bill content is SettingsScreenLambda kind 12 inside a Panel, and 48 is the
        // flags value every Panel call in this file passes.
        Panel(null, R.f_2.b(-2051713300, new SettingsScreenLambda(hub, 12), c), c, 48);
        c.p(false);
    }

    /** Settings tab: This phone, Pro, Look, Ask for my PIN and Language panels. */
    public static void ClipBody(AppViewModel hub, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1119418733);
        // The items appear in the order added: This phone, Pro, Look, Ask for my PIN, Language.
        Q0.a_2.b(androidx.compose.foundation.layout.c_2.c, null, new r.J_2(16, 16, 16, 16), false, r.j_2.g(12), null, null, false,
                (Function1<Object, Object>) builder -> {
                    s.f_2 list = (s.f_2) builder;
                    // 13 is no listed kind, so it draws the "This phone" panel.
                    list.item(null, new R.a_2(-1119418000, scoped(item -> Panel(null, R.f_2.b(-1119417900, new SettingsScreenLambda(hub, 13), item), item, 48)), true));
                    // The Pro panel calls ProPurchaseButtons directly inside the panel's composer,
                    // with changed 8.
                    list.item(null, new R.a_2(-1119418001, scoped(item -> Panel(null, R.f_2.b(-1119417901, scoped(panel -> ProPurchaseButtons(hub, panel, 8)), item), item, 48)), true));
                    list.item(null, new R.a_2(-1119418002, scoped(item -> Panel(null, R.f_2.b(-1119417902, new SettingsScreenLambda(hub, 9), item), item, 48)), true));
                    list.item(null, new R.a_2(-1119418003, scoped(item -> Panel(null, R.f_2.b(-1119417903, new SettingsScreenLambda(hub, 10), item), item, 48)), true));
                    list.item(null, new R.a_2(-1119418004, scoped(item -> Panel(null, R.f_2.b(-1119417904, new SettingsScreenLambda(hub, 11), item), item, 48)), true));
                    return Unit.INSTANCE;
                }, c, 0, 0);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new SectionRenderer(hub, changed, 7);
        }
    }

    /**
     * Pro: without a stored key Get Pro, a Pro key to turn Pro on, and a move code to claim Pro
     * from another device; with a stored key Check now, Move Pro to another device and Remove Pro
     * from this phone (after a confirmation). A key whose pass no longer verifies (ended, or not
     * checked yet) keeps these, as Check now's message for that case says.
     */
    public static void ProPurchaseButtons(AppViewModel hub, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-1845771164);
        Context context = (Context) c.k(u0.P_2.b);
        androidx.compose.foundation.layout.FillElement fill = androidx.compose.foundation.layout.c_2.a;
        // The branch tests proKey, the stored key, not whether the pass verifies; the states in
        // each branch sit inside that branch's own Q group.
        if (hub.proKey == null) {
            c.Q(-1845770000);
            J.c0_2 keyOpen = rememberState(c, -1845770001, false);
            J.c0_2 key = rememberState(c, -1845770002, "");
            J.c0_2 move = rememberState(c, -1845770003, "");
            // defaults 28 has bit 4 set, so Get Pro is always enabled; SupportLinkAction kind 0
            // uses the context and hub.
            PrimaryButton(new SupportLinkAction(context, hub, 0), fill, false, null, null, ComposableLambdas.getProChip, c, 0, 28);
            F.i0_2.f(new ToggleStateLambda(14, keyOpen), null, false, null, null, null, null, null, null, ComposableLambdas.haveKeyButton, c, 805306368, 510);
            c.Q(-1845770004);
            if ((Boolean) keyOpen.getValue()) {
                // NameFilter kind 0 writes each edit into key, the field shows
                // ComposableLambdas.keyTemplate as its sample text, and fieldColors gives its
                // colours.
                F.d1_2.a(key.getValue(), new NameFilter(0, key), fill, false, false, null, ComposableLambdas.proKeyLabel, ComposableLambdas.keyTemplate,
                        null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, fieldColors(c), c, 0, 0, 0, 1867704);
                Containers.row(null, scoped(row -> {
                    // ActionCallback kind 1 reads the key state when Turn on Pro is pressed;
                    // Cancel closes the field through ToggleStateLambda kind 9.
                    PrimaryButton(new ActionCallback(hub, key, 1), null, false, null, null, ComposableLambdas.turnOnProChip, row, 0, 30);
                    F.i0_2.f(new ToggleStateLambda(9, keyOpen), null, false, null, null, null, null, null, null, ComposableLambdas.cancelProButton, row, 805306368, 510);
                }), c);
            }
            c.p(false);
            // The move code field is always shown on the free plan, independent of keyOpen, and
            // NameFilter kind 1 writes its edits into move.
            F.d1_2.a(move.getValue(), new NameFilter(1, move), fill, false, false, null, ComposableLambdas.moveCodeLabel, ComposableLambdas.fullTemplate,
                    null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, fieldColors(c), c, 0, 0, 0, 1867704);
            PrimaryButton(new ActionCallback(hub, move, 2), fill, false, null, null, ComposableLambdas.claimChip, c, 0, 28);
            c.p(false);
        } else {
            c.Q(-1845769000);
            J.c0_2 removeOpen = rememberState(c, -1845769001, false);
            // PlanActions kind 5 is Check now and kind 3 is Move Pro; both buttons use defaults 28
            // and so are always enabled.
            PrimaryButton(new PlanActions(hub, 5), fill, false, null, null, ComposableLambdas.checkNowChip, c, 0, 28);
            PrimaryButton(new PlanActions(hub, 3), fill, false, null, null, ComposableLambdas.moveProChip, c, 0, 28);
            F.i0_2.f(new ToggleStateLambda(12, removeOpen), null, false, null, null, null, null, null, null, ComposableLambdas.removeProPhoneTextButton, c, 805306368, 510);
            c.Q(-1845769002);
            // Removing Pro only happens from the dialog's confirm button, ActionButtonContent kind
            // 1, never straight from the text button.
            if ((Boolean) removeOpen.getValue()) {
                Dialogs.alert(new ToggleStateLambda(11, removeOpen), new ActionButtonContent(hub, removeOpen, 1), new PanelContentLambda(3, removeOpen), null,
                        ComposableLambdas.removeProText, ComposableLambdas.freeDeviceText, c);
            }
            c.p(false);
            // The first call closes the dialog's Q, the second the else branch's Q; the last
            // p(false) of the method closes the opening Q on both paths.
            c.p(false);
        }
        c.p(false);
    }

    // ---- rows and cards ----

    /**
     * One paired device as a card: name, online mark, OS and last seen, Use this one while it is
     * asleep on the free plan, and its menu (Send files, Clipboard, Files, Screenshots, Unpair).
     * onSelect gets the device from "Send files". index and pro are the list position and whether
     * the device has Pro; the card does not show them.
     */
    public static void peerCard(AppViewModel hub, Peer peer, int index, Function1 onSelect, boolean pro, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1335120112);
        J.c0_2 menuOpen = rememberState(c, -1335120200, false);
        J.c0_2 unpairOpen = rememberState(c, -1335120201, false);
        // isAsleep is asked once per pass and the result is handed to TabCardContent, which draws
        // the fading and the Use this one button.
        boolean asleep = hub.isAsleep(peer);
        Panel(null, R.f_2.b(-1335120202, new TabCardContent(asleep, hub, peer, menuOpen, onSelect, unpairOpen), c), c, 48);
        c.Q(-1335120203);
        // The unpair confirmation lives outside the Panel, and UnpairDialogContent kinds 0 and 1
        // fill two text slots for this peer.
        if ((Boolean) unpairOpen.getValue()) {
            Dialogs.alert(new ToggleStateLambda(20, unpairOpen), new ManagerBarContent(hub, peer, unpairOpen), new PanelContentLambda(2, unpairOpen),
                    new UnpairDialogContent(peer, 0), new UnpairDialogContent(peer, 1), ComposableLambdas.stopText, c);
        }
        c.p(false);
        J.s0_2 scope = c.r();
        if (scope != null) {
            // index and pro only travel in the restart lambda; nothing drawn here reads them.
            scope.d = new ParameterizedContent(hub, peer, index, onSelect, pro, changed);
        }
    }

    /**
     * One clip of the history: its text (or image), who it came from and when, a pin mark. A tap
     * runs onClick (copy it back); More runs onMore (the clip's sheet).
     */
    public static void ClipItemRow(AppViewModel hub, ClipItem clip, Function0 onClick, Function0 onMore, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-104993317);
        // The whole row is clickable with the translated "Copy" as its click label, so a tap
        // anywhere but the More button runs onClick.
        V.q_2 modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.a, false, Translations.translate("Copy"), null, onClick, 1);
        Containers.row(modifier, scoped(row -> {
            Containers.column(r.P_2.b(), scoped(column -> {
                // The content sits in a group keyed by clip.id and closed by column.end(false), so
                // image state belongs to this clip even when the list shifts.
                column.startKeyedGroup(-104993400, clip.id);
                if (clip.image != null) {
                    // The produced state starts as null, so Image gets null until
                    // ClipBitmapLoader's result is written into the state.
                    J.T0_2 bitmap = runtime.Effects.produceState(null, (Function2<Object, Object, Object>) (state, continuation) -> {
                        ((J.c0_2) state).setValue(new ClipBitmapLoader(hub, clip, null).invoke(state, continuation));
                        return Unit.INSTANCE;
                    }, column);
                    Image((c0.f_2) bitmap.getValue(), null, null, null, null, column, 0, 0);
                } else {
                    // A clip without image and with null text shows an empty line instead of
                    // throwing.
                    text(clip.text == null ? "" : clip.text, theme().text, 16, null, column);
                }
                column.end(false);
                // For a clip from Laptop seen five minutes ago the caption reads "Laptop · 5
                // minutes ago"; a non-positive time gives "Laptop · -".
                Caption(clip.from + " \u00b7 " + formatSeen(clip.at), column, 0);
            }), row);
            row.Q(-104993401);
            // The pin mark is drawn only for pinned clips, in the theme's accent colour.
            if (clip.pinned) {
                IconViews.icon(l0.c_2.G(), null, null, Colors.toColor(theme().accent), row, 48, 4);
            }
            row.p(false);
            // The More button is drawn for every clip and runs onMore, separate from the row's
            // onClick.
            F.i0_2.d(onMore, null, false, null, null, ComposableLambdas.moreMenuIcon, row, 0, 30);
        }), c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new DispatchLambda(hub, clip, onClick, onMore, changed);
        }
    }

    /**
     * One transfer: the file name, the device, size and state (a percentage while it runs). A
     * tap on a saved file opens it.
     */
    public static void TransferRow(Context context, TransferRecord transfer, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1417064451);
        // The row is only clickable when the transfer has a file; DispatchTask kind 3 gets the
        // transfer and the context to open it.
        V.q_2 modifier = transfer.file == null ? androidx.compose.foundation.layout.c_2.a
                : androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.a, false, null, null, new DispatchTask(transfer, 3, context), 1);
        // While active, ResultAction kind 2 gives a fraction that is scaled and rounded: 0.456
        // becomes 45.6, rounded to 46, shown as "46%"; any other status is shown translated.
        String state = "active".equals(transfer.status)
                ? Math.round((Float) new ResultAction(2, transfer).invoke() * 100) + "%"
                : Translations.translate(transfer.status);
        // Example: from Laptop, 2.5 MB, done, the caption reads "Laptop · 2.5 MB · " followed by
        // the translated status.
        String caption = transfer.peer + " \u00b7 " + Formatter.formatShortFileSize(context, transfer.size) + " \u00b7 " + state;
        Containers.row(modifier, scoped(row -> {
            // Direction "in" gets one icon; every other value, null included, gets the other.
            IconViews.icon("in".equals(transfer.dir) ? j2.a_2.z() : j2.a_2.u(), null, null, Colors.toColor(theme().icon), row, 48, 4);
            Spacers.spacer(row, androidx.compose.foundation.layout.c_2.k(12));
            Containers.column(r.P_2.b(), scoped(column -> {
                text(transfer.name, theme().text, 16, null, column);
                Caption(caption, column, 0);
            }), row);
        }), c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new ComposableWrapper(changed, 1, context, transfer);
        }
    }

    /**
     * A row with an icon, a title and an optional line below it, and optional trailing content;
     * a tap runs onClick. color (a colour value, 0 for the theme's) tints the icon and the title.
     */
    public static void IconTextRow(h0.f_2 icon, String title, String subtitle, long color, H0.l_2 weight, Function2 trailing,
            Function0 onClick, runtime.Composer composer, int changed, int defaults) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-1630451022);
        // The row is always clickable, so onClick must not be null.
        V.q_2 modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.a, false, null, null, onClick, 1);
        // Colour 0 means "use the theme": the icon then gets the theme's icon colour, while the
        // title receives color unchanged as its text colour.
        long tint = color != 0L ? color : Colors.toColor(theme().icon);
        Containers.row(modifier, scoped(row -> {
            IconViews.icon(icon, null, null, tint, row, 48, 4);
            Spacers.spacer(row, androidx.compose.foundation.layout.c_2.k(16));
            Containers.column(r.P_2.b(), scoped(column -> {
                Texts.text(title, null, color, Units.sp(16), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, column, 0, 0, 131066);
                column.Q(-1630450000);
                // Without a subtitle only the title is drawn; the Q/p pair is emitted either way.
                if (subtitle != null) {
                    Caption(subtitle, column, 0);
                }
                column.p(false);
            }), row);
            row.Q(-1630450001);
            // trailing is invoked with the row's composer and 0, after the weighted column, so it
            // sits at the row's end.
            if (trailing != null) {
                trailing.invoke(row, 0);
            }
            row.p(false);
        }), c);
        c.p(false);
    }

    /** A label with a switch; the switch hands the new value to onChange. */
    public static void SwitchRow(String label, boolean checked, Function1 onChange, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(1263112021);
        Containers.row(androidx.compose.foundation.layout.c_2.a, scoped(row -> {
            text(label, theme().text, 16, null, row);
            // The switch is always enabled and passes onChange straight through, so onChange gets
            // the new value.
            Controls.switchToggle(checked, onChange, null, true, row);
        }), c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new PairingComposeWrapper(label, checked, onChange, changed, 0);
        }
    }

    /** A label with a check box; a tap runs onClick. */
    public static void CheckRow(String label, boolean checked, Function0 onClick, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(1263115210);
        Containers.row(androidx.compose.foundation.layout.c_2.a, scoped(row -> {
            text(label, theme().text, 16, null, row);
            // The check box's new value is dropped and onClick is run instead, so onClick must
            // flip the state itself.
            Controls.checkbox(checked, (Function1<Object, Object>) value -> onClick.invoke(), null, true, row);
        }), c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new PairingComposeWrapper(label, checked, onClick, changed, 1);
        }
    }

    /** One choice of a list (theme, PIN timing, language): a mark, the label, optional trailing content. */
    public static void OptionRow(String label, boolean selected, Function0 onClick, Function3 trailing, runtime.Composer composer,
            int changed, int defaults) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-1212101990);
        Containers.row(androidx.compose.foundation.layout.c_2.a, scoped(row -> {
            // As in CheckRow, the new value is ignored and onClick decides what changes; the mark
            // only reflects selected.
            Controls.checkbox(selected, (Function1<Object, Object>) value -> onClick.invoke(), null, true, row);
            text(label, theme().text, 16, null, row);
            row.Q(-1212101000);
            if (trailing != null) {
                // trailing gets r.P_2.a as its scope argument and 0 as its flags.
                trailing.invoke(r.P_2.a, row, 0);
            }
            row.p(false);
        }), c);
        c.p(false);
    }

    /** The green mark of a device that is online (on the same network, or seen lately). */
    public static void OnlineIndicator(boolean online, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-977111236);
        // Offline draws nothing at all, but the Q/p pair is still emitted so the group stays
        // balanced.
        if (online) {
            IconViews.icon(onlineIcon(), null, androidx.compose.foundation.layout.c_2.g(V.n_2.a, 10), Colors.toColor(0xFF2EB872L), c, 432, 0);
        }
        c.p(false);
    }

    // ---- buttons, panels, texts ----

    /**
     * A filled button. colour picks the button colour: null is the accent, a number a swatch of the
     * theme. content draws the label (row scope).
     */
    public static void PrimaryButton(Function0 onClick, V.q_2 modifier, boolean enabled, Integer colour, r.J_2 padding,
            Function3 content, runtime.Composer composer, int changed, int defaults) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-1434612077);
        // Bit 4 of defaults forces enabled to true: defaults 28, 30 and 14 all have it, so those
        // buttons are enabled whatever is passed, while 0 keeps the caller's enabled.
        Buttons.button(onClick, modifier, (defaults & 4) != 0 || enabled, content, c);
        c.p(false);
    }

    /** A card holding content (column scope). */
    public static void Panel(V.q_2 modifier, Function3 content, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-1029187402);
        // The Q/p pair wraps the card so the card sits in its own group; Panel stores no restart
        // lambda.
        Cards.card(modifier, null, content, c);
        c.p(false);
    }

    /** Two slots in a column, with a divider between them unless mode is 0. */
    public static void section(int mode, V.q_2 modifier, R.a_2 first, R.a_2 second, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1761118512);
        Containers.column(modifier, scoped(column -> {
            first.invoke(column, 0);
            column.Q(-1761118000);
            // A null second draws only first, with no divider, whatever mode is.
            if (second != null) {
                // The divider appears only when a second slot exists and mode is not 0.
                if (mode != 0) {
                    Dividers.divider(null, column);
                }
                second.invoke(column, 0);
            }
            column.p(false);
        }), c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new ContentWrapper(mode, modifier, first, second, changed);
        }
    }

    /**
     * What is being shared: kind 0 names the files (the one file's name, or "{0} files" for count
     * files), any other kind shows the text cut to 80 characters.
     */
    public static void show(int kind, List uris, String name, String text, runtime.Composer composer, int changed, int count) {
        J.p_2 c = (J.p_2) composer;
        c.R(-905826131);
        // A null text counts as empty, so the text branch never throws.
        String shared = text == null ? "" : text;
        // Kind other than 0: a 100-character text shows its first 80 characters and a 50-character
        // one in full; kind 0: count 1 shows name, any other count, 0 included, uses "{0} files"
        // translated with count.
        String summary = kind != 0 ? shared.length() > 80 ? shared.substring(0, 80) : shared
                : count == 1 ? name : Translations.translate("{0} files", count);
        text(summary, theme().text, 17, H0.l_2.h, c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new DeferredAction2(kind, uris, name, text, changed, count);
        }
    }

    /** The app logo at size. */
    public static void AppLogo(int size, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-2013409860);
        // The logo icon is built once and reused; every later call only draws it at the given
        // size.
        if (logoIcon == null) {
            logoIcon = new h0.e_2("AppLogo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).b();
        }
        // size gives the icon's size and the theme's accent tints it.
        IconViews.icon(logoIcon, null, androidx.compose.foundation.layout.c_2.g(V.n_2.a, size), Colors.toColor(theme().accent), c, 0, 0);
        c.p(false);
    }

    /** Body text (hints, notes, dialog texts). */
    public static void HintText(String value, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-1404440466);
        // HintText, Caption and SectionTitle differ only in colour, size and weight: secondary at
        // 14, secondary at 13, and title colour at 17 in H0.l_2.h weight.
        text(value, theme().secondary, 14, null, c);
        c.p(false);
    }

    /** A small line under a title. */
    public static void Caption(String value, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-1402201521);
        text(value, theme().secondary, 13, null, c);
        c.p(false);
    }

    /** The title of a section or panel. */
    public static void SectionTitle(String value, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-1226640542);
        text(value, theme().title, 17, H0.l_2.h, c);
        c.p(false);
    }

    /** A text with a modifier. */
    public static void LabelText(String value, V.q_2 modifier, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1548300917);
        // Title colour at 20 in weight H0.l_2.i, the same weight TextEntry uses for the open tab.
        Texts.text(value, modifier, Colors.toColor(theme().title), Units.sp(20), null, H0.l_2.i, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, c, 0, 0, 131058);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new ComposableWrapper(changed, 2, value, modifier);
        }
    }

    /** A label in bold (the open tab). */
    public static void TextEntry(String value, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1548303601);
        // The open tab is accent coloured at 15 in H0.l_2.i weight, while TextLabel uses the text
        // colour at 15 with the default weight.
        text(value, theme().accent, 15, H0.l_2.i, c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new TextContent(changed, 0, value);
        }
    }

    /** A plain label. */
    public static void TextLabel(String value, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1548305011);
        text(value, theme().text, 15, null, c);
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new TextContent(changed, 1, value);
        }
    }

    /** Space between blocks. */
    public static void ClipSpacer(float size, runtime.Composer composer, int changed) {
        J.p_2 c = (J.p_2) composer;
        c.R(-1548307730);
        // size is applied through c_2.g on V.n_2.a, the same call AppLogo and OnlineIndicator use
        // for their sizes.
        Spacers.spacer(c, androidx.compose.foundation.layout.c_2.g(V.n_2.a, size));
        J.s0_2 scope = c.r();
        if (scope != null) {
            scope.d = new LayoutRenderer(size, changed);
        }
    }

    /** An image (a QR code, a clip's picture). */
    public static void Image(c0.f_2 bitmap, String description, V.q_2 modifier, Object alignment, Object contentScale, runtime.Composer composer,
            int changed, int defaults) {
        // Only bitmap, description and modifier reach material.Images.image; a null bitmap, as
        // from a clip still loading, is passed on as is.
        material.Images.image(bitmap, description, modifier, composer);
    }

    // ---- modifiers and styles ----

    /**
     * A rounded, raised background (ShadowBehindDraw): radius in dp; pressed draws it sunk in,
     * tint replaces the theme's surface colour, spread is the shadow size.
     */
    public static ui.UiModifier rounded(V.q_2 modifier, int radius, boolean pressed, c0.r_2 tint, float spread, int defaults) {
        // The stand-in draws nothing, so the modifier is handed on as it is.
        return ui.Mod.same(modifier);
    }

    /** The modifier drawn at alpha (asleep devices are faded). */
    public static V.q_2 withAlpha(V.q_2 modifier, float alpha) {
        return ui.Mod.same(modifier);
    }

    /** The text field colours of the theme. */
    public static F.H1_2 fieldColors(runtime.Composer composer) {
        return new F.H1_2();
    }

    /** Makes the content scroll vertically with state. */
    public static ui.UiModifier verticalScroll(V.q_2 modifier, Object state) {
        return ui.Mod.same(modifier);
    }

    /** A scroll position kept across recompositions. */
    public static Object rememberScrollState(runtime.Composer composer) {
        J.p_2 c = (J.p_2) composer;
        c.Q(-1464256199);
        Object value = c.G();
        // The scroll state is made by J.d_2.G(0) only when the read returns the J.l_2.a marker;
        // otherwise the stored object is returned.
        if (value == J.l_2.a) {
            value = J.d_2.G(0);
            c.Z(value);
        }
        c.p(false);
        return value;
    }

    /** A CornerRadius value: x in the upper 32 bits, y in the lower, each a float's bits. */
    public static long cornerRadius(float x, float y) {
        // The mask keeps y's sign bit out of the upper half: x 1f and y 2f give
        // 0x3F80000040000000, and y -1f (bits 0xBF800000) still leaves x's bits intact.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    // ---- helpers ----

    /** Writes value into a state (opens or closes a sheet, dialog or menu). */
    public static void setVisible(J.c0_2 state, boolean value) {
        // state must hold a Boolean for readers that cast it, such as the (Boolean) reads of sheet
        // flags in this file.
        state.setValue(value);
    }

    /** The icon for a device's platform: a phone or a computer. */
    public static h0.f_2 platformIcon(String platform) {
        // android and ios, in any case, get the phone icon; every other value, null and "desktop"
        // included, gets the computer icon.
        if (isPhone(platform)) {
            if (phoneIcon == null) {
                // The icon is built on first request and kept in phoneIcon, so all phone rows
                // share one object.
                phoneIcon = new h0.e_2("Outlined.PhoneAndroid", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).b();
            }
            return phoneIcon;
        }
        if (computerIcon == null) {
            computerIcon = new h0.e_2("Outlined.Computer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).b();
        }
        return computerIcon;
    }

    /** The name of a device's platform ("android" shows as Android). */
    public static String platformLabel(String platform) {
        // Unknown platforms, sent as null, empty or "?", show no label at all rather than a
        // placeholder.
        if (platform == null || platform.isEmpty() || "?".equals(platform)) {
            return "";
        }
        // Matching is on the lowercased value, so "WIN", "Win" and "windows" all give Windows, and
        // "Darwin" gives macOS.
        switch (platform.toLowerCase(Locale.ROOT)) {
            case "android":
                return "Android";
            case "ios":
                return "iOS";
            case "windows":
            case "win":
                return "Windows";
            case "mac":
            case "macos":
            case "darwin":
                return "macOS";
            case "linux":
                return "Linux";
            default:
                // Other values keep their own spelling with the first letter raised: "freebsd"
                // gives "Freebsd" and "FreeBSD" stays "FreeBSD".
                return platform.substring(0, 1).toUpperCase(Locale.ROOT) + platform.substring(1);
        }
    }

    /** When something was last seen, relative to now ("5 minutes ago"); "-" for never. */
    public static String formatSeen(long time) {
        // Zero or a negative time means the device was never seen and shows "-".
        if (time <= 0L) {
            return "-";
        }
        // The span is measured against the current clock, with minutes as the finest unit, as the
        // MINUTE_IN_MILLIS argument asks.
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** A QR code of text as an image, or null for no text. */
    public static c0.f_2 qrCode(String text) {
        // Null and empty text give null, so callers such as the code sheet can pass a missing code
        // straight through.
        if (text == null || text.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // A margin of one module keeps the bitmap small; UTF-8 lets device names with non-ASCII
        // letters be encoded.
        hints.put(EncodeHintType.MARGIN, 1);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix bits;
        try {
            // Asking for 0×0 lets QRCodeWriter use the code's own size, one pixel per module plus
            // the margin: a 21-module code becomes a 23×23 bitmap.
            bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints);
        } catch (WriterException tooLong) {
            return null;
        }
        int width = bits.getWidth();
        int height = bits.getHeight();
        // The pixel array is filled row by row, index y * width + x, which is the layout
        // Bitmap.createBitmap expects.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Set modules become opaque black and the rest opaque white, so the code scans on
                // any background.
                pixels[y * width + x] = bits.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // The bitmap is scaled by the caller; at one pixel per module it is only a few dozen
        // pixels wide.
        return new c0.f_2(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
    }

    /**
     * The pb1: link the pairing QR holds: this phone's key, port, addresses, name and the code's
     * token, as PeerClient.pairFromLink reads them.
     */
    public static String pairLink(AppViewModel hub, PairCode code) {
        StringBuilder addresses = new StringBuilder();
        // localAddresses() are joined with commas, so a then b gives "a,b", which encode turns
        // into "a%2Cb".
        for (Object address : AppViewModel.localAddresses()) {
            if (addresses.length() > 0) {
                addresses.append(',');
            }
            addresses.append(address);
        }
        // Every value but the port goes through encode, so a name with spaces or ampersands cannot
        // break the query; the port is a number and is appended as is.
        return "pb1:pair?pub=" + encode(hub.client.publicId) + "&port=" + hub.client.port + "&addrs=" + encode(addresses.toString())
                + "&t=" + encode(code.label) + "&n=" + encode((String) hub.nameState.getValue());
    }

    /**
     * Null is encoded as the empty string, so a missing name or token gives an empty field instead
     * of throwing.
     */
    private static String encode(String value) {
        try {
            // URLEncoder writes spaces as "+", so the reading side must decode with form rules.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException impossible) {
            // Every Java platform must support UTF-8, so this branch only wraps the checked
            // exception.
            throw new IllegalStateException(impossible);
        }
    }

    /**
     * Only android and ios count as phones, in any case; null and every other value do not.
     */
    private static boolean isPhone(String platform) {
        return platform != null && (platform.equalsIgnoreCase("android") || platform.equalsIgnoreCase("ios"));
    }

    /**
     * Built once on first use and kept in onlineIcon, like the platform icons.
     */
    private static h0.f_2 onlineIcon() {
        if (onlineIcon == null) {
            onlineIcon = new h0.e_2("Online", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).b();
        }
        return onlineIcon;
    }

    /**
     * The theme is read from AppViewModel.instance on every call, so the singleton must exist
     * before any composable here is drawn.
     */
    private static Theme theme() {
        return AppViewModel.instance.theme();
    }

    /** A plain text: argb 0 keeps the default colour, size 0 the default size. */
    private static void text(String value, long argb, int size, H0.l_2 weight, J.p_2 c) {
        // Zero colour and zero size pass 0L on, leaving both to the text's defaults; otherwise
        // text(label, theme().text, 16, null, c) passes Colors.toColor(theme().text) and
        // Units.sp(16).
        Texts.text(value, null, argb == 0L ? 0L : Colors.toColor(argb), size == 0 ? 0L : Units.sp(size), null, weight, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, c, 0, 0, 131070);
    }

    /** A state that starts as initial and is kept across recompositions. */
    private static J.c0_2 rememberState(J.p_2 c, int key, Object initial) {
        // Each caller passes its own key, and the Q/p pair around the read keeps states with
        // different keys apart inside one composable.
        c.Q(key);
        Object value = c.G();
        if (value == J.l_2.a) {
            // initial is only used when the read returns the J.l_2.a marker; later calls with
            // another initial get the stored state back unchanged.
            value = J.d_2.I(initial, J.W_2.i);
            c.Z(value);
        }
        c.p(false);
        return (J.c0_2) value;
    }

    /** What factory makes, kept until input changes. */
    private static Object rememberFor(J.p_2 c, int key, Object input, Function0<Object> factory) {
        c.Q(key);
        // c.f(input) is called on every pass, before the read, even when nothing is stored yet.
        boolean changed = c.f(input);
        Object value = c.G();
        // factory runs when c.f(input) reports a change or nothing is stored; for ClipActions a
        // new move code gives a new QR, while an unchanged one reuses the old bitmap.
        if (changed || value == J.l_2.a) {
            value = factory.invoke();
            c.Z(value);
        }
        c.p(false);
        return value;
    }

    /** The body of a container or slot, given the composer. */
    private interface Body {
        /**
         * A body only receives the composer, cast to J.p_2, so it draws straight into the caller's
         * composer.
         */
        void draw(J.p_2 c);
    }

    /** Container content: (scope, composer, changed). */
    private static Function3<Object, Object, Object, Object> scoped(Body body) {
        // Only the composer reaches body; the scope and changed values passed in are dropped, and
        // Unit.INSTANCE satisfies the Kotlin function type's return.
        return (scope, composer, changed) -> {
            body.draw((J.p_2) composer);
            return Unit.INSTANCE;
        };
    }

    /** Slot content: (composer, changed). */
    private static Function2<Object, Object, Object> slot(Body body) {
        // Same adapter as scoped for two-argument slots: changed is dropped and the result is
        // always Unit.INSTANCE.
        return (composer, changed) -> {
            body.draw((J.p_2) composer);
            return Unit.INSTANCE;
        };
    }
}
