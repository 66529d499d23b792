/*
 * Supplies the inner content of buttons, chips and list section headers as Kotlin Function3
 * callbacks, where invoke switches on the instance's number to pick the label, an optional leading
 * icon and an optional theme color. The caller passes a receiver scope, a composer and a Number of
 * flags. invoke masks those flags, and on the draw path it calls Translations.translate on every
 * call, so labels follow the current translation at each draw. Cases that color their label read
 * AppViewModel.instance at that moment, and nothing in an instance changes after construction.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance per control. value picks the branch in invoke, so each constant's number must equal its
 * case label. Values 0 to 28 have their own case. Every other int, including 29 and any negative
 * number, falls to the default branch and draws the fallback pair chip with its icon.
 */
public final class ActionContentLambda implements Function3 {
    /**
     * The constant's name never reaches invoke; only the number passed to the constructor does, so
     * renaming a constant is harmless but changing its number moves it to another case.
     */
    public static final ActionContentLambda CancelPinButton = new ActionContentLambda(0);
    public static final ActionContentLambda ForgotPinButton = new ActionContentLambda(1);
    public static final ActionContentLambda ResetButton = new ActionContentLambda(2);
    public static final ActionContentLambda CancelTextButton = new ActionContentLambda(3);
    public static final ActionContentLambda StartChip = new ActionContentLambda(4);
    public static final ActionContentLambda PairChip = new ActionContentLambda(5);
    public static final ActionContentLambda PairTextButton = new ActionContentLambda(6);
    public static final ActionContentLambda CancelPairButton = new ActionContentLambda(7);
    public static final ActionContentLambda SendClipboardChip = new ActionContentLambda(8);
    public static final ActionContentLambda HelpButton = new ActionContentLambda(9);
    public static final ActionContentLambda ShowWelcomeGuideButton = new ActionContentLambda(10);
    public static final ActionContentLambda MoveProChip = new ActionContentLambda(11);
    public static final ActionContentLambda ReplaceButton = new ActionContentLambda(12);
    public static final ActionContentLambda RemoveProPhoneButton = new ActionContentLambda(13);
    public static final ActionContentLambda CheckNowChip = new ActionContentLambda(14);
    public static final ActionContentLambda RemoveProPhoneTextButton = new ActionContentLambda(15);
    public static final ActionContentLambda GetProChip = new ActionContentLambda(16);
    public static final ActionContentLambda HaveKeyButton = new ActionContentLambda(17);
    public static final ActionContentLambda TurnOnProChip = new ActionContentLambda(18);
    public static final ActionContentLambda CancelProButton = new ActionContentLambda(19);
    public static final ActionContentLambda ClaimChip = new ActionContentLambda(20);
    public static final ActionContentLambda RemoveButton = new ActionContentLambda(21);
    public static final ActionContentLambda CancelRemoveButton = new ActionContentLambda(22);
    public static final ActionContentLambda UseThisOneChip = new ActionContentLambda(23);
    public static final ActionContentLambda UnpairButton = new ActionContentLambda(24);
    public static final ActionContentLambda CancelUnpairButton = new ActionContentLambda(25);
    public static final ActionContentLambda SendFilesChip = new ActionContentLambda(26);
    public static final ActionContentLambda InProgressItem = new ActionContentLambda(27);
    public static final ActionContentLambda RecentItem = new ActionContentLambda(28);
    public static final ActionContentLambda PairFallbackChip = new ActionContentLambda(29);

    /**
     * Set once in the constructor and read only by the switch in invoke.
     */
    public final int value;

    /**
     * No range check is made here, so callers may build instances beyond these constants, and two
     * instances with the same number behave identically because invoke reads nothing but value.
     */
    public ActionContentLambda(int value) {
        this.value = value;
    }

    /**
     * obj must be an r.P_2 for cases 0 to 26 and the default, or an s.c_2 for cases 27 and 28.
     * obj2 must be a J.p_2 and obj3 a Number. A wrong type fails with ClassCastException at the
     * casts, and a null obj3 fails with NullPointerException at intValue().
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Declared once for the whole switch and reassigned by each case; itemScope is assigned
        // only in cases 27 and 28.
        r.P_2 rowScope;
        s.c_2 itemScope;
        J.p_2 composer;
        String translate;
        int intValue;

        // Each case draws the content of one button, chip or list header; when nothing changed
        // and the composer can skip, the group is skipped instead.
        switch (this.value) {
            case 0:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                // A cast lets null through, so a null receiver reaches this check, which throws.
                // The quoted name only appears in that exception's message, which is why cases
                // using $this$TextButton and $this$Chip otherwise draw the same way.
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // 0x11 keeps bits 0 and 4 of the flags, and the result is 16 only when bit 4 is
                // set and bit 0 is clear. Flags of 16 give 16, so composer.x() then decides. Flags
                // of 17 give 17 and flags of 0 give 0, so both draw without asking the composer.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    // The label is looked up before AppViewModel.instance is checked, so the
                    // translation runs even on the path that then throws.
                    translate = Translations.translate("Cancel");
                    // AppViewModel.instance is read on each draw rather than held by this object, so
                    // the color comes from whatever instance is current at that moment.
                    AppViewModel appViewModel = AppViewModel.instance;
                    if (appViewModel != null) {
                        // The theme's secondary value goes through c0.H_2.d into the third
                        // argument. Every call in this switch that fills that argument ends with
                        // 131066, and every call that leaves it 0L ends with 131070, a difference
                        // of 4.
                        F.M1_2.b(translate, null, c0.H_2.d(appViewModel.theme().secondary), 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        break;
                    } else {
                        // If the Intrinsics call returns, throw null raises NullPointerException. So with no
                        // AppViewModel instance this case never reaches the text call. Cases 1, 2,
                        // 13, 15, 21 and 24 share this path.
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                } else {
                    // Reached only when the masked flags equal 16 and composer.x() is true; on
                    // this path no label is translated and AppViewModel.instance is not read.
                    composer.L();
                    break;
                }

            case 1:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Same shape as case 0, with the secondary color and the same throw when
                // AppViewModel.instance is null; only the label differs.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Forgot PIN?");
                    AppViewModel appViewModel = AppViewModel.instance;
                    if (appViewModel != null) {
                        F.M1_2.b(translate, null, c0.H_2.d(appViewModel.theme().secondary), 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                } else {
                    composer.L();
                    break;
                }

            case 2:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Uses the theme's danger value instead of secondary, the same color source as
                // cases 13, 15, 21 and 24.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Reset");
                    AppViewModel appViewModel = AppViewModel.instance;
                    if (appViewModel != null) {
                        F.M1_2.b(translate, null, c0.H_2.d(appViewModel.theme().danger), 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                } else {
                    composer.L();
                    break;
                }

            case 3:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Case 3 is the first of five uncolored Cancel buttons; cases 7, 19, 22 and 25
                // produce the same text call under their own numbers.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    // Case 3 shows the same Cancel text as case 0 but passes no color. It also
                    // does not depend on AppViewModel.instance, so it draws even when that is null.
                    F.M1_2.b(Translations.translate("Cancel"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 4:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Chip");
                // Cases 4, 5, 11, 14, 16, 18, 20 and 23 are plain chips: one translated label, no
                // icon and no color, so none of them depends on AppViewModel.instance.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Start");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 5:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Chip");
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Pair");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 6:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Same label and same text call as case 5; the two differ only in the receiver
                // name given to the null check.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Pair");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 7:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Identical output to case 3 apart from whether the translation is held in a local
                // first, which does not change what is drawn.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Cancel");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 8:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Chip");
                // Three calls run in sequence: F.V_2.a with j2.a_2.E() and a size of 18 built on
                // V.n_2.a, then r.c_2.a with c_2.k(8), then the label. They reach the composer in
                // this order, so swapping them changes the order of what the chip shows.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    // The arguments 432 and 8 are the same here, in case 26 and in the default;
                    // only the first argument changes between those three calls.
                    F.V_2.a(j2.a_2.E(), null, androidx.compose.foundation.layout.c_2.g(V.n_2.a, 18), 0L, composer, 432,
                            8);
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(8));
                    translate = Translations.translate("Send clipboard now");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 9:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Cases 9, 10, 12 and 17 are uncolored text buttons. Cases 10 and 17 pass the
                // translation inline rather than through the translate variable, with the same
                // result.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Help and questions");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 10:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    F.M1_2.b(Translations.translate("Show the welcome guide"), null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 11:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Chip");
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    // A chip with a longer label; nothing here limits its length, so any wrapping
                    // or clipping is left to F.M1_2.b and the caller's layout.
                    translate = Translations.translate("Move Pro to another device");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 12:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Replace");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 13:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Cases 13 and 15 are identical in label and danger color, and both throw when
                // AppViewModel.instance is null.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Remove Pro from this phone");
                    AppViewModel appViewModel = AppViewModel.instance;
                    if (appViewModel != null) {
                        F.M1_2.b(translate, null, c0.H_2.d(appViewModel.theme().danger), 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                } else {
                    composer.L();
                    break;
                }

            case 14:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Chip");
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    // Plain chip like case 4; the label is all that differs.
                    translate = Translations.translate("Check now");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 15:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Duplicate of case 13, kept under its own number so it maps to the
                // RemoveProPhoneTextButton constant.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Remove Pro from this phone");
                    AppViewModel appViewModel = AppViewModel.instance;
                    if (appViewModel != null) {
                        F.M1_2.b(translate, null, c0.H_2.d(appViewModel.theme().danger), 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                } else {
                    composer.L();
                    break;
                }

            case 16:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Chip");
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Get Pro");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 17:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Translation is passed inline, as in case 10; the text call ends with 131070
                // because no color is given.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    F.M1_2.b(Translations.translate("Have a key?"), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 18:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Chip");
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Turn on Pro");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 19:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Another uncolored Cancel; unlike case 0 it draws even when AppViewModel.instance
                // is null.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Cancel");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 20:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Chip");
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Claim");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 21:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Danger-colored like case 2, so it needs AppViewModel.instance to be set before
                // this button is drawn.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Remove");
                    AppViewModel appViewModel = AppViewModel.instance;
                    if (appViewModel != null) {
                        F.M1_2.b(translate, null, c0.H_2.d(appViewModel.theme().danger), 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                } else {
                    composer.L();
                    break;
                }

            case 22:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Uncolored Cancel paired with the danger-colored Remove in case 21; only case 21
                // reads the theme.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    F.M1_2.b(Translations.translate("Cancel"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 23:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Chip");
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Use this one");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 24:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Danger-colored Unpair; with no AppViewModel instance this throws instead of
                // drawing, as cases 0 and 21 do.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Unpair");
                    AppViewModel appViewModel = AppViewModel.instance;
                    if (appViewModel != null) {
                        F.M1_2.b(translate, null, c0.H_2.d(appViewModel.theme().danger), 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                } else {
                    composer.L();
                    break;
                }

            case 25:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Uncolored Cancel paired with case 24; it draws regardless of
                // AppViewModel.instance.
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    F.M1_2.b(Translations.translate("Cancel"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 26:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Chip");
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    // Same three-step layout as case 8, with j2.a_2.u() as the first argument and
                    // Send files as the label; the value passed to c_2.k stays 8.
                    F.V_2.a(j2.a_2.u(), null, androidx.compose.foundation.layout.c_2.g(V.n_2.a, 18), 0L, composer, 432,
                            8);
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(8));
                    translate = Translations.translate("Send files");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 27:
                itemScope = (s.c_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                // Cases 27 and 28 cast obj to s.c_2 instead of r.P_2 and check it under
                // $this$item, so these two instances must only be handed that receiver type.
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("In progress");
                    // Section headers go through BridgeUi.SectionTitle with 0 as the last argument
                    // instead of F.M1_2.b, so none of F.M1_2.b's extra arguments apply here.
                    BridgeUi.SectionTitle(translate, composer, 0);
                    break;
                } else {
                    composer.L();
                    break;
                }

            case 28:
                itemScope = (s.c_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    translate = Translations.translate("Recent");
                    // Same as case 27 with a different label; both ignore AppViewModel.instance.
                    BridgeUi.SectionTitle(translate, composer, 0);
                    break;
                } else {
                    composer.L();
                    break;
                }

            default:
                rowScope = (r.P_2) obj;
                composer = (J.p_2) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Chip");
                if ((intValue & 0x11) != 16 || !composer.x()) {
                    // Reached by PairFallbackChip and by any instance whose number is outside 0 to
                    // 28. It follows case 8's layout but takes its first argument from a.a_2.n()
                    // and passes c_2.k(4) rather than c_2.k(8) before the Pair label.
                    F.V_2.a(a.a_2.n(), null, androidx.compose.foundation.layout.c_2.g(V.n_2.a, 18), 0L, composer, 432,
                            8);
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(4));
                    translate = Translations.translate("Pair");
                    F.M1_2.b(translate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }
        }
        // Returned by every case that does not throw, so callers cannot tell from the result which
        // branch ran or whether drawing was skipped.
        return Unit.INSTANCE;
    }
}
