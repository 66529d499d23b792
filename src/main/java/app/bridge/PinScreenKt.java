/*
 * Draws the PIN screen and keeps its state. PinScreen passes its arguments to a RoomScreenLambda
 * and hands the resulting content to Q0.a_2.a together with cancel. PinEntry lays out a heading,
 * four progress dots, a status line, a four-row keypad and either a cancel or a forgot-PIN button.
 * The typed digits, the first entry of a new PIN, a lockout message and the dialog flag live in
 * remembered holders that are shared with the KeyPressLambda each key builds. hashPin prefixes a
 * salt to a PIN and returns the SHA-256 digest passed through AppViewModel.hex.
 */
package app.bridge;

import androidx.compose.foundation.layout.FillElement;

import java.security.MessageDigest;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public abstract class PinScreenKt {
    /**
     * Six ascending integers, starting at 0, built once by the static initializer below when the
     * class loads.
     */
    public static final List lockoutDelays;

    static {
        Integer[] integers = new Integer[]{0, 60, 180, 300, 900, 1800};
        lockoutDelays = CollectionsKt.listOf(integers);
    }

    /**
     * changed holds one bit field per parameter: mode in 0x6, viewModel in 0x30 (with 0x40
     * choosing which composer test runs), cancel in 0x180 and done in 0xc00. Each field left at
     * zero is filled by testing that argument. A true result sets the higher value (4, 32, 256,
     * 2048), and a false result sets the lower one (2, 16, 128, 1024).
     */
    public static final void PinScreen(PairStage mode, AppViewModel viewModel, Function0 cancel, Function1 done, J.p_2 composer, int changed) {
        composer.R(-60375810);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(mode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(cancel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(done) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0x1 plus the lower flag of each field, and 1170 is 0x492. The test
        // therefore needs bit 0x1 clear and all four fields at their lower value: dirty 0x492
        // passes, but 0x496 (mode at 4) does not. Only then, and only if composer.x() is true, is
        // the content not built in this call.
        if ((dirty & 0x493) == 1170 && composer.x()) {
            composer.L();
        } else {
            RoomScreenLambda theme = new RoomScreenLambda(mode, viewModel, cancel, done);
            R.a_2 content = R.f_2.b(-1079909803, theme, composer);
            // dirty >> 6 & 0xe moves the cancel field from 0x180 down to 0x6 before 0x1b0 is ORed
            // in; a cancel field of 256 becomes 4.
            Q0.a_2.a(cancel, new R0.r_2(3), content, composer, dirty >> 6 & 0xe | 0x1b0);
        }
        // The stored lambda is built from the original changed rather than dirty, so the bits
        // worked out in this pass are not captured.
        J.s0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            DispatchLambda block = new DispatchLambda(mode, viewModel, cancel, done, changed, 0);
            endRestartGroup.d = block;
        }
    }

    /**
     * Uses the same field layout as PinScreen, plus defaults. Bit 4 of defaults marks cancel as
     * omitted: its field is filled with 0x180 without testing the argument. Once the body runs,
     * cancel becomes null, which routes the screen to the forgot-PIN or empty branch instead of
     * the cancel button.
     */
    public static final void PinEntry(PairStage mode, AppViewModel viewModel, Function0 cancel, Function1 done, J.p_2 composer, int changed, int defaults) {
        composer.R(1707707355);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(mode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 32 : 16;
        }
        int cancelDefault = defaults & 4;
        if (cancelDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.h(cancel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(done) ? 2048 : 1024;
        }
        // This is the same skip test as PinScreen. When it is taken, cancel keeps the caller's
        // value and is passed on unchanged to the TextContentLambda together with defaults.
        if ((dirty & 0x493) == 1170 && composer.x()) {
            composer.L();
        } else {
            if (cancelDefault != 0) {
                cancel = null;
            }
            // Digits entered so far
            composer.Q(-1155139685);
            // Each holder below follows one pattern. composer.G() is compared with the marker
            // J.l_2.a, and only on a match is a new holder made with J.d_2.I (initial value plus
            // policy J.W_2.i) and handed to composer.Z. Any other result is cast and reused as is.
            // pin starts as an empty string, firstPin as null, lockoutMsg as empty and the dialog
            // flag as false.
            Object pinSlot = composer.G();
            J.W_2 empty = J.l_2.a;
            J.W_2 policy = J.W_2.i;
            if (pinSlot == empty) {
                pinSlot = J.d_2.I("", policy);
                composer.Z(pinSlot);
            }
            // These holders are passed by reference to every KeyPressLambda built below, so the
            // dots, heading and status line read the same objects the key handlers receive.
            J.c0_2 pin = (J.c0_2) pinSlot;
            composer.p(false);
            // First entry while a new PIN is being set
            composer.Q(-1155138170);
            Object firstPinSlot = composer.G();
            if (firstPinSlot == empty) {
                firstPinSlot = J.d_2.I(null, policy);
                composer.Z(firstPinSlot);
            }
            J.c0_2 firstPin = (J.c0_2) firstPinSlot;
            composer.p(false);
            composer.Q(-1155136357);
            Object lockoutMsgSlot = composer.G();
            if (lockoutMsgSlot == empty) {
                lockoutMsgSlot = J.d_2.I("", policy);
                composer.Z(lockoutMsgSlot);
            }
            J.c0_2 lockoutMsg = (J.c0_2) lockoutMsgSlot;
            composer.p(false);
            composer.Q(-1155134850);
            Object dialogSlot = composer.G();
            if (dialogSlot == empty) {
                dialogSlot = J.d_2.I(Boolean.FALSE, policy);
                composer.Z(dialogSlot);
            }
            J.c0_2 showForgotDialog = (J.c0_2) dialogSlot;
            composer.p(false);
            // remaining is fetched fresh on every pass that builds the body, while the producer
            // lambda is created once and kept in its slot; both go to J.d_2.J.
            Integer remaining = PinState.remainingWaitSeconds();
            composer.Q(-1155132432);
            Object producerSlot = composer.G();
            if (producerSlot == empty) {
                producerSlot = new KeyInputLambda(2, null);
                composer.Z(producerSlot);
            }
            Function2 producer = (Function2) producerSlot;
            composer.p(false);
            // Seconds left before another try is allowed
            J.T0_2 secondsLeft = J.d_2.J(composer, producer, remaining);
            V.n_2 modifier = V.n_2.a;
            FillElement fill = androidx.compose.foundation.layout.c_2.c;
            // Colours are read from AppViewModel.instance's theme, not from the viewModel
            // parameter. In this body, that parameter only reaches the forgot-PIN dialog's confirm
            // content.
            V.q_2 background = V.a_2.b(androidx.compose.foundation.a_2.b(fill, c0.H_2.d(AppViewModel.instance.theme().background), c0.H_2.a), new r.a0_2(3, 3));
            float padding = 24;
            V.q_2 columnModifier = androidx.compose.foundation.layout.b_2.f(background, padding);
            r.b_2 topArrangement = r.j_2.a;
            r.s_2 columnPolicy = r.q_2.a(new r.g_2(padding, false, new r.i_2(2, 1)), V.b_2.q, composer, 54);
            int columnHash = composer.P;
            J.n0_2 columnLocals = composer.m();
            V.q_2 columnMaterialized = V.a_2.d(composer, columnModifier);
            t0.n_2 nodeFactory = t0.i_2.b;
            // Every layout node in this method follows one sequence: read composer.P and
            // composer.m(), materialize the modifier, call composer.T(), call composer.l(factory)
            // or composer.c0() depending on composer.O, then apply the J.d_2.Q and B.m_2.m
            // updates. Each composer.T() is closed later by composer.p(true), and each
            // composer.Q(key) by composer.p(false). New branches must keep those pairs matched.
            composer.T();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.c0();
            }
            t0.h_2 setPolicy = t0.i_2.e;
            J.d_2.Q(composer, setPolicy, columnPolicy);
            t0.h_2 setLocals = t0.i_2.d;
            J.d_2.Q(composer, setLocals, columnLocals);
            t0.h_2 setHash = t0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.G(), columnHash)) {
                B.m_2.m(columnHash, composer, columnHash, setHash);
            }
            t0.h_2 setModifier = t0.i_2.c;
            J.d_2.Q(composer, setModifier, columnMaterialized);
            BridgeUi.AppLogo(56, composer, 6);
            // Any mode other than PairStage.New asks for the PIN. In New mode, a null firstPin
            // picks "Set a PIN", and a stored first entry picks "Type it again".
            String heading = mode != PairStage.New ? Translations.translate("Enter your PIN")
                    : (String) firstPin.getValue() == null ? Translations.translate("Set a PIN") : Translations.translate("Type it again");
            F.M1_2.b(heading, null, c0.H_2.d(AppViewModel.instance.theme().text), l0.c_2.K(22), null, H0.l_2.i, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199680, 0, 131026);
            float spacing = 16;
            r.g_2 pinRow = r.j_2.g(spacing);
            V.h_2 rowAlignment = V.b_2.m;
            r.O_2 dotsPolicy = r.N_2.a(pinRow, rowAlignment, composer, 6);
            int dotsHash = composer.P;
            J.n0_2 dotsLocals = composer.m();
            V.q_2 dotsModifier = V.a_2.d(composer, modifier);
            composer.T();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.c0();
            }
            J.d_2.Q(composer, setPolicy, dotsPolicy);
            J.d_2.Q(composer, setLocals, dotsLocals);
            if (composer.O || !Intrinsics.areEqual(composer.G(), dotsHash)) {
                B.m_2.m(dotsHash, composer, dotsHash, setHash);
            }
            J.d_2.Q(composer, setModifier, dotsModifier);
            // One dot per PIN digit, filled once typed
            composer.Q(1733972264);
            // The count is fixed at four, whatever the pin's length. With pin "12", dots 0 and 1
            // take the accent colour and dots 2 and 3 the divider colour; a pin of four or more
            // characters fills all four.
            for (int i = 0; i < 4; i++) {
                V.q_2 dot = androidx.compose.foundation.layout.c_2.g(modifier, spacing);
                long color;
                if (i < ((String) pin.getValue()).length()) {
                    color = c0.H_2.d(AppViewModel.instance.theme().accent);
                } else {
                    color = c0.H_2.d(AppViewModel.instance.theme().divider);
                }
                r.n_2.a(androidx.compose.foundation.a_2.b(dot, color, w.e_2.a), composer, 0);
            }
            composer.p(false);
            composer.p(true);
            // A positive countdown overrides lockoutMsg. With 45 seconds left, the status is the
            // translated wait text with 45 passed for {0}. At 0 or below, the stored lockout
            // message is shown, and it starts empty.
            String status = ((Number) secondsLeft.getValue()).intValue() > 0
                    ? Translations.translate("Too many tries. Wait {0} s.", Integer.valueOf(((Number) secondsLeft.getValue()).intValue()))
                    : (String) lockoutMsg.getValue();
            V.q_2 statusModifier = androidx.compose.foundation.layout.c_2.c(modifier, 22, Float.NaN);
            F.M1_2.b(status, statusModifier, c0.H_2.d(AppViewModel.instance.theme().danger), l0.c_2.K(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3120, 0, 131056);
            r.s_2 keypadPolicy = r.q_2.a(r.j_2.g(spacing), V.b_2.p, composer, 6);
            int keypadHash = composer.P;
            J.n0_2 keypadLocals = composer.m();
            V.q_2 keypadModifier = V.a_2.d(composer, modifier);
            t0.n_2 keypadFactory = t0.i_2.b;
            composer.T();
            if (composer.O) {
                composer.l(keypadFactory);
            } else {
                composer.c0();
            }
            J.d_2.Q(composer, t0.i_2.e, keypadPolicy);
            J.d_2.Q(composer, t0.i_2.d, keypadLocals);
            t0.h_2 keypadSetHash = t0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.G(), keypadHash)) {
                B.m_2.m(keypadHash, composer, keypadHash, keypadSetHash);
            }
            J.d_2.Q(composer, t0.i_2.c, keypadModifier);
            // Keypad rows; ' ' is an empty cell and '<' deletes a digit
            composer.Q(1733984259);
            // Rows are laid out top to bottom from these strings, each character becoming one
            // 72-unit cell, with 20 between cells.
            for (String lineStr : CollectionsKt.listOf(new String[]{"123", "456", "789", " 0<"})) {
                r.O_2 linePolicy = r.N_2.a(r.j_2.g(20), rowAlignment, composer, 6);
                int lineHash = composer.P;
                J.n0_2 lineLocals = composer.m();
                V.q_2 lineModifier = V.a_2.d(composer, modifier);
                t0.n_2 lineFactory = t0.i_2.b;
                composer.T();
                if (composer.O) {
                    composer.l(lineFactory);
                } else {
                    composer.c0();
                }
                J.d_2.Q(composer, t0.i_2.e, linePolicy);
                J.d_2.Q(composer, t0.i_2.d, lineLocals);
                t0.h_2 lineSetHash = t0.i_2.f;
                if (composer.O || !Intrinsics.areEqual(composer.G(), lineHash)) {
                    B.m_2.m(lineHash, composer, lineHash, lineSetHash);
                }
                J.d_2.Q(composer, t0.i_2.c, lineModifier);
                composer.Q(1724463949);
                for (int i6 = 0; i6 < lineStr.length(); i6++) {
                    char c3 = lineStr.charAt(i6);
                    String digit = String.valueOf(c3);
                    // A space becomes a 72-unit spacer with no click handler, which keeps '0' as
                    // the middle cell of the last row.
                    if (c3 == ' ') {
                        composer.Q(1519980723);
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, 72));
                        composer.p(false);
                    } else {
                        composer.Q(1519982536);
                        V.q_2 shapedModifier = Q0.a_2.q(BridgeUi.rounded(androidx.compose.foundation.layout.c_2.g(modifier, 72), 36, false, null,
                                0.0F, 14), w.e_2.a);
                        // The '<' key is labelled with the translated "Delete", and every other
                        // key with its own digit.
                        String accessibilityLabel = c3 == '<' ? Translations.translate("Delete") : digit;
                        A0.f_2 noIndication = new A0.f_2(0);
                        composer.Q(1519986593);
                        // The cached click handler is rebuilt when the mode field in dirty is 4,
                        // the done field is 2048, composer.f(digit) returns true, or the slot
                        // still holds the marker. Using | instead of || makes composer.f(digit)
                        // run on every pass, whatever the first two tests give. The handler
                        // captures digit, mode, done and the three state holders, but not cancel
                        // or viewModel.
                        boolean keysChanged = (dirty & 0xe) == 4 | (dirty & 0x1c00) == 2048 | composer.f(digit);
                        Object clickSlot = composer.G();
                        if (keysChanged || clickSlot == empty) {
                            KeyPressLambda keyPressLambda = new KeyPressLambda(digit, mode, done, pin, lockoutMsg, firstPin);
                            composer.Z(keyPressLambda);
                            clickSlot = keyPressLambda;
                        }
                        Function0 onClick = (Function0) clickSlot;
                        composer.p(false);
                        V.q_2 clickableModifier = androidx.compose.foundation.a_2.e(shapedModifier, false, accessibilityLabel, noIndication, onClick, 1);
                        r0.G_2 boxPolicy = r.n_2.e(V.b_2.h, false);
                        int keyHash = composer.P;
                        J.n0_2 keyLocals = composer.m();
                        V.q_2 keyModifier = V.a_2.d(composer, clickableModifier);
                        t0.n_2 keyFactory = t0.i_2.b;
                        composer.T();
                        if (composer.O) {
                            composer.l(keyFactory);
                        } else {
                            composer.c0();
                        }
                        J.d_2.Q(composer, t0.i_2.e, boxPolicy);
                        J.d_2.Q(composer, t0.i_2.d, keyLocals);
                        t0.h_2 keySetHash = t0.i_2.f;
                        if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash)) {
                            B.m_2.m(keyHash, composer, keyHash, keySetHash);
                        }
                        J.d_2.Q(composer, t0.i_2.c, keyModifier);
                        // '<' draws the backspace icon with the translated "Delete" description,
                        // and every other key draws its digit as text.
                        if (c3 == '<') {
                            composer.Q(-1868499232);
                            // Backspace icon, built once and cached
                            h0.f_2 backspaceIcon = j2.a_2.a;
                            // The path below runs only while the static j2.a_2.a is still null.
                            // After the first build is stored there, every later '<' key reuses
                            // that object.
                            if (backspaceIcon == null) {
                                h0.e_2 iconBuilder = new h0.e_2("AutoMirrored.Outlined.Backspace", 24.0F, 24.0F, 24.0F, 24.0F,
                                        0L, 0, true, 96);
                                int fillType = h0.G_2.a;
                                c0.O_2 o_2 = new c0.O_2(c0.r_2.b);
                                J.S0_2 path = new J.S0_2(1);
                                path.h(22.0F, 3.0F);
                                path.f(7.0F, 3.0F);
                                path.c(-0.69F, 0.0F, -1.23F, 0.35F, -1.59F, 0.88F);
                                path.f(0.0F, 12.0F);
                                path.g(5.41F, 8.11F);
                                path.c(0.36F, 0.53F, 0.9F, 0.89F, 1.59F, 0.89F);
                                path.e(15.0F);
                                path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.f(24.0F, 5.0F);
                                path.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.a();
                                path.h(22.0F, 19.0F);
                                path.f(7.07F, 19.0F);
                                path.f(2.4F, 12.0F);
                                path.g(4.66F, -7.0F);
                                path.f(22.0F, 5.0F);
                                path.l(14.0F);
                                path.a();
                                path.h(10.41F, 17.0F);
                                path.f(14.0F, 13.41F);
                                path.f(17.59F, 17.0F);
                                path.f(19.0F, 15.59F);
                                path.f(15.41F, 12.0F);
                                path.f(19.0F, 8.41F);
                                path.f(17.59F, 7.0F);
                                path.f(14.0F, 10.59F);
                                path.f(10.41F, 7.0F);
                                path.f(9.0F, 8.41F);
                                path.f(12.59F, 12.0F);
                                path.f(9.0F, 15.59F);
                                path.a();
                                h0.e_2.a(iconBuilder, path.d, o_2);
                                backspaceIcon = iconBuilder.b();
                                j2.a_2.a = backspaceIcon;
                            }
                            String string = Translations.translate("Delete");
                            F.V_2.a(backspaceIcon, string, null, c0.H_2.d(AppViewModel.instance.theme().text), composer, 0, 4);
                        } else {
                            composer.Q(-1868496669);
                            F.M1_2.b(digit, null, c0.H_2.d(AppViewModel.instance.theme().text), l0.c_2.K(28), null, H0.l_2.h, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                        }
                        composer.p(false);
                        composer.p(true);
                        composer.p(false);
                    }
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            // A caller-supplied cancel takes priority. Only when cancel is null does Unlock mode
            // show the forgot-PIN button. Other modes without cancel open an empty group so that
            // the composer.p(false) below still has a group to close.
            if (cancel != null) {
                composer.Q(-571445928);
                F.i0_2.f(cancel, null, false, null, null, null, null, null, null, ComposableLambdas.cancelPinButton, composer, dirty >> 6 & 0xe | 0x30000000,
                        510);
                composer.p(false);
            } else {
                if (mode == PairStage.Unlock) {
                    composer.Q(-571442745);
                    composer.Q(-571442453);
                    Object openSlot = composer.G();
                    if (openSlot == empty) {
                        // Created once and kept in its slot, this handler gets the
                        // showForgotDialog holder with id 0. The dialog's dismiss handler below
                        // uses id 1 on the same holder.
                        openSlot = new ToggleStateLambda(0, showForgotDialog);
                        composer.Z(openSlot);
                    }
                    Function0 onClick_2 = (Function0) openSlot;
                    composer.p(false);
                    F.i0_2.f(onClick_2, null, false, null, null, null, null, null, null, ComposableLambdas.forgotPinButton, composer, 805306374, 510);
                } else {
                    composer.Q(-534782873);
                }
                composer.p(false);
            }
            composer.p(true);
            // The dialog appears only while showForgotDialog holds true. Its confirm content
            // receives viewModel and the same holder, and the other two parts come from
            // ComposableLambdas.forgotPinDialog and resetPinDialog.
            if ((Boolean) showForgotDialog.getValue()) {
                composer.Q(-1155064115);
                Object dismissSlot = composer.G();
                if (dismissSlot == empty) {
                    dismissSlot = new ToggleStateLambda(1, showForgotDialog);
                    composer.Z(dismissSlot);
                }
                Function0 onDismissRequest = (Function0) dismissSlot;
                composer.p(false);
                R.a_2 confirm = R.f_2.b(-176284952, new ActionButtonContent(viewModel, showForgotDialog, 0), composer);
                R.a_2 text = R.f_2.b(-882881558, new PanelContentLambda(0, showForgotDialog), composer);
                R.a_2 dialogTitle = ComposableLambdas.forgotPinDialog;
                R.a_2 dialogText = ComposableLambdas.resetPinDialog;
                F.i0_2.a(onDismissRequest, confirm, null, text, null, dialogTitle, dialogText, null, c0.H_2.d(AppViewModel.instance.theme().surface), 0L, 0L, 0L, 0.0F, null, composer,
                        1772598, 0);
            }
        }
        // This lambda captures the original changed and defaults alongside the arguments; cancel
        // is null here if the body replaced it.
        J.s0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            TextContentLambda block = new TextContentLambda(mode, viewModel, cancel, done, changed, defaults);
            endRestartGroup.d = block;
        }
    }

    /**
     * Hashes the UTF-8 bytes of salt followed by pin and passes the 32-byte SHA-256 digest to
     * AppViewModel.hex. For example, salt "ab" and pin "1234" hash the six bytes of "ab1234", so
     * the same PIN with another salt gives another result. A null salt or a null pin throws from
     * concat.
     */
    public static final String hashPin(String pin, String salt) {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            byte[] byteArray = salt.concat(pin).getBytes(Charsets.UTF_8);
            byte[] digest = instance.digest(byteArray);
            return AppViewModel.hex(digest);
        } catch (Throwable thrown) {
            // Any failure, including the checked exception that getInstance declares, leaves
            // through sneakyThrow unchanged. The throw keyword here only satisfies the compiler,
            // since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable, checked or not,
        // propagates as is. The RuntimeException return type lets callers put throw in front of
        // the call.
        throw (T) thrown;
    }
}
