/*
 * Draws the short texts, hints and icons used inside dialogs and menus, one piece per index, each
 * drawn with the p_2 passed to invoke. Text goes through Translations.translate before M1_2.b or
 * BridgeUi.HintText, except three literal strings, which are passed as written. Three cases build
 * a vector icon on first use and keep it in a static field of c_2 or a_2, so later draws reuse it.
 * Five cases take an icon or text color from the theme of the shared AppViewModel.instance and
 * throw when that instance is null.
 */
package app.bridge;

import J.S0_2;
import J.p_2;
import c0.H_2;
import c0.O_2;
import c0.r_2;
import F.M1_2;
import F.V_2;
import h0.e_2;
import h0.f_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import l0.c_2;
import a.a_2;

/**
 * One class serves 23 separate lambdas. The index fixed at construction picks the case in invoke, and
 * each static field below holds the single shared instance for one index.
 */
public final class DialogLambdas implements Function2 {
    /**
     * Fixed per instance. Values 0 to 21 pick their own case; every other value, 22 included,
     * takes the default hint case.
     */
    public final int index;

    public DialogLambdas(final int index) {
        this.index = index;
    }

    /**
     * Every case has the same shape. Cast arg1 to p_2 and read arg2 as a Number. When its two low
     * bits equal 2 and composer.x() returns true, only composer.L() runs and nothing is drawn;
     * otherwise the case emits its one piece of content. Every path returns the shared Unit.INSTANCE. A
     * first argument that is not a p_2, or a second that is not a Number, fails with
     * ClassCastException.
     */
    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        // One Unit is fetched up front, so every case returns the same object.
        final Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                p_2 composer = (p_2) arg1;
                int n = ((Number) arg2).intValue();
                // Example: n = 6 gives 6 & 3 = 2, so if composer.x() also returns true the case
                // skips drawing. n = 7 gives 3, so the text is drawn whatever x() returns.
                if ((n & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    final String s = Translations.translate("Forgot PIN?");
                    // This value goes in the last argument. The same 131070 is used in every
                    // M1_2.b call except case 14.
                    final int defaults = 131070;
                    // Every M1_2.b call passes null, zero or false in each slot between the text
                    // and the composer, which sits in the eighteenth position. Changing the look
                    // therefore means editing each case.
                    M1_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, defaults);
                }
                return unit;
            }
            case 1: {
                p_2 composer = (p_2) arg1;
                // This case and several below read arg2 inline instead of through n. The check is
                // the same.
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Body copy goes through BridgeUi.HintText, passing only the translated
                    // string, composer and 0.
                    BridgeUi.HintText(Translations.translate("Reset deletes your saved clips and turns the PIN off."), composer, 0);
                }
                return unit;
            }
            case 2: {
                p_2 composer = (p_2) arg1;
                int n = ((Number) arg2).intValue();
                if ((n & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Cases 0, 2, 4, 7, 9, 12, 15, 18 and 21 share this form: translate a fixed
                    // English string, then hand it to M1_2.b with the same defaults. Case 5 does
                    // the same inline.
                    final String s = Translations.translate("Enter the code");
                    final int defaults = 131070;
                    M1_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, defaults);
                }
                return unit;
            }
            case 3: {
                p_2 composer = (p_2) arg1;
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The mask is a literal that skips Translations.translate. The argument after
                    // composer is 6 here, where translated text passes 0; cases 6 and 8 do the
                    // same.
                    M1_2.b("XXXX-XXXX-XXXX", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 4: {
                p_2 composer = (p_2) arg1;
                int n = ((Number) arg2).intValue();
                if ((n & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    final String s = Translations.translate("Name");
                    final int defaults = 131070;
                    M1_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, defaults);
                }
                return unit;
            }
            case 5: {
                p_2 composer = (p_2) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Masks with 3 instead of 0x3; the value is the same.
                    M1_2.b(Translations.translate("Pro key"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 6: {
                p_2 composer = (p_2) arg1;
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    M1_2.b("XXXXXX-XXXXXX-XXXXXX-XXXXXX", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 7: {
                p_2 composer = (p_2) arg1;
                int n = ((Number) arg2).intValue();
                if ((n & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    final String s = Translations.translate("Have a move code?");
                    final int defaults = 131070;
                    M1_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, defaults);
                }
                return unit;
            }
            case 8: {
                p_2 composer = (p_2) arg1;
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    M1_2.b("XXXX-XXXX-XXXX-XXXX", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 9: {
                p_2 composer = (p_2) arg1;
                int n = ((Number) arg2).intValue();
                if ((n & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    final String s = Translations.translate("Remove Pro from this phone?");
                    final int defaults = 131070;
                    M1_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, defaults);
                }
                return unit;
            }
            case 10: {
                p_2 composer = (p_2) arg1;
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Same HintText form as case 1. Case 17 and the default case use it too.
                    BridgeUi.HintText(Translations.translate("A key works on 1 device. This frees it, so you can turn Pro on again with the same key here or on another device."), composer, 0);
                }
                return unit;
            }
            case 11: {
                p_2 composer = (p_2) arg1;
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // c_2.g caches the icon across all calls and instances. It is read once into a
                    // local, so the null check and the use see the same value.
                    final f_2 cached = c_2.g;
                    f_2 icon;
                    if (cached != null) {
                        icon = cached;
                    } else {
                        // Build the vector icon once and cache it
                        final e_2 builder = new e_2("Outlined.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final int fillType = h0.G_2.a;
                        final O_2 fill = new O_2(r_2.b);
                        final S0_2 path = new S0_2(1);
                        path.h(12.0f, 8.0f);
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.j(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.j(-2.0f, 0.9f, -2.0f, 2.0f);
                        path.j(0.9f, 2.0f, 2.0f, 2.0f);
                        path.a();
                        path.h(12.0f, 10.0f);
                        path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.j(0.9f, 2.0f, 2.0f, 2.0f);
                        path.j(2.0f, -0.9f, 2.0f, -2.0f);
                        path.j(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.a();
                        path.h(12.0f, 16.0f);
                        path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.j(0.9f, 2.0f, 2.0f, 2.0f);
                        path.j(2.0f, -0.9f, 2.0f, -2.0f);
                        path.j(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.a();
                        // The path's d field is added to the builder with the fill, and b() then
                        // yields the f_2 that gets cached.
                        h0.e_2.a(builder, path.d, fill);
                        icon = builder.b();
                        // Stored before the hub check, so the cache is filled even when the draw
                        // that built it then throws.
                        c_2.g = icon;
                    }
                    // The description is translated on every draw, while the icon itself is built
                    // only once.
                    final String description = Translations.translate("More");
                    // The tint comes from the palette of AppViewModel.instance, so this case needs
                    // that instance when it draws. If it is null, Intrinsics.throwUninitializedPropertyAccessException("i") runs and throw null
                    // raises a NullPointerException, so no icon is drawn.
                    final AppViewModel hub = AppViewModel.instance;
                    if (hub != null) {
                        V_2.a(icon, description, null, H_2.d(hub.theme().icon), composer, 0, 4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                }
                return unit;
            }
            case 12: {
                p_2 composer = (p_2) arg1;
                int n = ((Number) arg2).intValue();
                if ((n & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    final String s = Translations.translate("Send files");
                    final int defaults = 131070;
                    M1_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, defaults);
                }
                return unit;
            }
            case 13: {
                p_2 composer = (p_2) arg1;
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Draws whatever f_2 a_2.u() returns, with no description and no theme tint.
                    // Its last int is 12, where every themed icon passes 4.
                    V_2.a(a_2.u(), null, null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 14: {
                p_2 composer = (p_2) arg1;
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    final String s = Translations.translate("Unpair");
                    // Unlike case 11, the null check comes after translation but before any
                    // drawing.
                    final AppViewModel hub = AppViewModel.instance;
                    if (hub == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                    // The theme's danger color is converted through H_2.d and passed in the third
                    // slot, where every other M1_2.b call passes 0L. The last int is 131066 here.
                    final long color = H_2.d(hub.theme().danger);
                    final int defaults = 131066;
                    M1_2.b(s, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, defaults);
                }
                return unit;
            }
            case 15: {
                p_2 composer = (p_2) arg1;
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    final String s = Translations.translate("Replace the oldest?");
                    final int defaults = 131070;
                    M1_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, defaults);
                }
                return unit;
            }
            case 16: {
                p_2 composer = (p_2) arg1;
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // a_2.o() supplies the icon on every call; this case keeps no cache of its
                    // own.
                    final f_2 icon = a_2.o();
                    final AppViewModel hub = AppViewModel.instance;
                    if (hub == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                    // No content description is passed. The int after composer is 48, where the
                    // described icons in cases 11 and 20 pass 0.
                    V_2.a(icon, null, null, H_2.d(hub.theme().danger), composer, 48, 4);
                }
                return unit;
            }
            case 17: {
                p_2 composer = (p_2) arg1;
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // This is the hint shown by stopText in ComposableLambdas.
                    BridgeUi.HintText(Translations.translate("It stops getting your clipboard and files. You can pair again any time."), composer, 0);
                }
                return unit;
            }
            case 18: {
                p_2 composer = (p_2) arg1;
                int n = ((Number) arg2).intValue();
                if ((n & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    final String s = Translations.translate("Search");
                    final int defaults = 131070;
                    M1_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, defaults);
                }
                return unit;
            }
            case 19: {
                p_2 composer = (p_2) arg1;
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // a_2.m caches this icon and case 20 uses a_2.g, so the two icons sit in
                    // separate fields of the same class.
                    final f_2 cached = a_2.m;
                    f_2 icon;
                    if (cached != null) {
                        icon = cached;
                    } else {
                        // Build the vector icon once and cache it
                        final e_2 builder = new e_2("Outlined.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final int fillType = h0.G_2.a;
                        final O_2 fill = new O_2(r_2.b);
                        final S0_2 path = new S0_2(1);
                        path.h(15.5f, 14.0f);
                        path.e(-0.79f);
                        path.g(-0.28f, -0.27f);
                        path.b(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                        path.b(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                        path.i(3.0f, 5.91f, 3.0f, 9.5f);
                        path.i(5.91f, 16.0f, 9.5f, 16.0f);
                        path.c(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                        path.g(0.27f, 0.28f);
                        path.l(0.79f);
                        path.g(5.0f, 4.99f);
                        path.f(20.49f, 19.0f);
                        path.g(-4.99f, -5.0f);
                        path.a();
                        path.h(9.5f, 14.0f);
                        path.b(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                        path.i(7.01f, 5.0f, 9.5f, 5.0f);
                        path.i(14.0f, 7.01f, 14.0f, 9.5f);
                        path.i(11.99f, 14.0f, 9.5f, 14.0f);
                        path.a();
                        h0.e_2.a(builder, path.d, fill);
                        // The chained assignment caches the new icon and uses it in one step. A
                        // later call finds a_2.m set and skips the build.
                        icon = a_2.m = builder.b();
                    }
                    // The hub is checked only after the icon is cached, as in case 11.
                    final AppViewModel hub = AppViewModel.instance;
                    if (hub == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                    V_2.a(icon, null, null, H_2.d(hub.theme().icon), composer, 48, 4);
                }
                return unit;
            }
            case 20: {
                p_2 composer = (p_2) arg1;
                int n = ((Number) arg2).intValue();
                if ((n & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // a_2.g is a third cache, separate from c_2.g and a_2.m. Its icon is rebuilt
                    // only while the field is null.
                    final f_2 cached = a_2.g;
                    f_2 icon;
                    if (cached != null) {
                        icon = cached;
                    } else {
                        // Build the vector icon once and cache it
                        final e_2 builder = new e_2("Outlined.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final int fillType = h0.G_2.a;
                        final O_2 fill = new O_2(r_2.b);
                        final S0_2 path = new S0_2(1);
                        path.h(19.0f, 6.41f);
                        path.f(17.59f, 5.0f);
                        path.f(12.0f, 10.59f);
                        path.f(6.41f, 5.0f);
                        path.f(5.0f, 6.41f);
                        path.f(10.59f, 12.0f);
                        path.f(5.0f, 17.59f);
                        path.f(6.41f, 19.0f);
                        path.f(12.0f, 13.41f);
                        path.f(17.59f, 19.0f);
                        path.f(19.0f, 17.59f);
                        path.f(13.41f, 12.0f);
                        path.f(19.0f, 6.41f);
                        path.a();
                        h0.e_2.a(builder, path.d, fill);
                        icon = builder.b();
                        a_2.g = icon;
                    }
                    final String description = Translations.translate("Delete");
                    final AppViewModel hub = AppViewModel.instance;
                    if (hub != null) {
                        // The "Delete" description is drawn with the theme's icon color, the same
                        // tint as case 11.
                        V_2.a(icon, description, null, H_2.d(hub.theme().icon), composer, 0, 4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                }
                return unit;
            }
            case 21: {
                p_2 composer = (p_2) arg1;
                int n = ((Number) arg2).intValue();
                if ((n & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    final String s = Translations.translate("End the room?");
                    final int defaults = 131070;
                    M1_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, defaults);
                }
                return unit;
            }
            // Index 22 lands here, as would any other index outside 0 to 21.
            default: {
                p_2 composer = (p_2) arg1;
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    BridgeUi.HintText(Translations.translate("Guests can no longer open it, and every photo and video in it is deleted from this phone. Tap Save all first to keep them."), composer, 0);
                }
                return unit;
            }
        }
    }

    static {
        // Each index from 0 to 22 gets exactly one instance, so callers share these objects. The
        // number passed sets which case a field runs, so renaming or moving a field must keep its
        // index.
        forgotPin = new DialogLambdas(0);
        resetPin = new DialogLambdas(1);
        enterCode = new DialogLambdas(2);
        pinMask = new DialogLambdas(3);
        nameLabel = new DialogLambdas(4);
        proKeyLabel = new DialogLambdas(5);
        keyTemplate = new DialogLambdas(6);
        moveCodeLabel = new DialogLambdas(7);
        fullTemplate = new DialogLambdas(8);
        removeProText = new DialogLambdas(9);
        freeDeviceText = new DialogLambdas(10);
        moreMenuIcon = new DialogLambdas(11);
        sendFilesLabel = new DialogLambdas(12);
        roomDialog = new DialogLambdas(13);
        unpairLabel = new DialogLambdas(14);
        replaceOldestText = new DialogLambdas(15);
        pairingIcon = new DialogLambdas(16);
        stopText = new DialogLambdas(17);
        searchLabel = new DialogLambdas(18);
        searchIcon = new DialogLambdas(19);
        closeIcon = new DialogLambdas(20);
        endRoomText = new DialogLambdas(21);
        deleteAllText = new DialogLambdas(22);
    }

    /**
     * ComposableLambdas wraps each of these fields in its own a_2.
     */
    public static final DialogLambdas forgotPin;

    public static final DialogLambdas resetPin;

    public static final DialogLambdas enterCode;

    public static final DialogLambdas pinMask;

    public static final DialogLambdas nameLabel;

    public static final DialogLambdas proKeyLabel;

    public static final DialogLambdas keyTemplate;

    public static final DialogLambdas moveCodeLabel;

    public static final DialogLambdas fullTemplate;

    public static final DialogLambdas removeProText;

    public static final DialogLambdas freeDeviceText;

    public static final DialogLambdas moreMenuIcon;

    public static final DialogLambdas sendFilesLabel;

    public static final DialogLambdas roomDialog;

    public static final DialogLambdas unpairLabel;

    public static final DialogLambdas replaceOldestText;

    public static final DialogLambdas pairingIcon;

    public static final DialogLambdas stopText;

    public static final DialogLambdas searchLabel;

    public static final DialogLambdas searchIcon;

    public static final DialogLambdas closeIcon;

    public static final DialogLambdas endRoomText;

    public static final DialogLambdas deleteAllText;
}
