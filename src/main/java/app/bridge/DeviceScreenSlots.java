/*
 * Supplies fifteen preset renderers for parts of the device screen as static instances of one
 * Function3 class, each fixed to an integer slot that picks a branch of a single switch in invoke.
 * Every branch casts its three arguments to a receiver scope, a composer and an int of change
 * flags, checks the receiver for null, and then either calls composer.L() or emits its content.
 * The content is a hint text, a section title, a label with or without an icon, or a padded node
 * holding a title. Three branches build their icon on first use and keep it in a static field for
 * later calls, and two branches read the shared AppViewModel.instance and throw if it has not been
 * set.
 */
package app.bridge;

import java.security.SecureRandom;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance per screen slot, each rendering a single piece of the device screen. Slots 0 to 13
 * each have their own branch in invoke. Slot 14 and any other value reach the default branch, because
 * the public constructor accepts any int.
 */
public final class DeviceScreenSlots implements Function3 {
    /**
     * Slot values here run from 0 to 14 with no gaps and no duplicates, so each branch of invoke
     * has exactly one preset; building another instance with a value already used here gives a
     * second renderer of that same branch.
     */
    public static final DeviceScreenSlots receivedFilesHint = new DeviceScreenSlots(0);
    public static final DeviceScreenSlots showReceivedFilesButton = new DeviceScreenSlots(1);
    public static final DeviceScreenSlots startRoomChip = new DeviceScreenSlots(2);
    public static final DeviceScreenSlots addPhotosChip = new DeviceScreenSlots(3);
    public static final DeviceScreenSlots saveAllChip = new DeviceScreenSlots(4);
    public static final DeviceScreenSlots endRoomButton = new DeviceScreenSlots(5);
    public static final DeviceScreenSlots inRoomHeader = new DeviceScreenSlots(6);
    public static final DeviceScreenSlots endRoomConfirmButton = new DeviceScreenSlots(7);
    public static final DeviceScreenSlots cancelButton = new DeviceScreenSlots(8);
    public static final DeviceScreenSlots noDeviceHeader = new DeviceScreenSlots(9);
    public static final DeviceScreenSlots splitBillChip = new DeviceScreenSlots(10);
    public static final DeviceScreenSlots emptyContent = new DeviceScreenSlots(11);
    public static final DeviceScreenSlots freePlanNote = new DeviceScreenSlots(12);
    public static final DeviceScreenSlots linkAllDevicesChip = new DeviceScreenSlots(13);
    public static final DeviceScreenSlots nearbyDevicesSection = new DeviceScreenSlots(14);
    /**
     * Fixed at construction and read only by the switch in invoke, so an instance always renders the
     * same branch.
     */
    public final int slot;

    /**
     * The value is stored without any range check. For example, new DeviceScreenSlots(-1) or new
     * DeviceScreenSlots(99) renders the same Nearby node as nearbyDevicesSection.
     */
    public DeviceScreenSlots(int slot) {
        this.slot = slot;
    }

    // Renders the composable content selected by slot; each branch skips when nothing changed.
    @Override
    public final Object invoke(Object receiver, Object composerObject, Object flags) {
        // Only slots 1, 2, 3, 4 and 10 use this value, each passing it with 18 to
        // androidx.compose.foundation.layout.c_2.g for the icon argument; the default branch reads
        // V.n_2.a again directly instead.
        V.n_2 modifierCompanion = V.n_2.a;
        // Every branch returns this one Unit value, because Function3 must return an Object even
        // when a branch emits nothing.
        Unit unit = Unit.INSTANCE;
        // Receivers in slots 0, 6, 9, 12 and the default branch are cast to s.c_2 and checked
        // under the name "$this$item", while slots 1 to 5, 7, 8, 10, 11 and 13 cast to r.P_2. A
        // receiver of the wrong type, or flags that are not a Number, throws ClassCastException
        // before any content is emitted.
        switch (slot) {
            case 0:
                {
                    s.c_2 itemScope = (s.c_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    // Kotlin's checkNotNullParameter throws if itemScope is null, using the given
                    // string as the parameter name in its message, so a null receiver never
                    // reaches the composer.
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // The test holds only when bit 0x10 is set and bit 0x01 is clear. For changed
                    // 16 or 18 the mask gives 16 and composer.x() decides; for 17, 1 or 0 the mask
                    // gives 17, 1 or 0 and the content is emitted at once. Because &&
                    // short-circuits, composer.x() is called only in the first case.
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // The English string goes through Translations.translate before display;
                        // HintText takes the resulting text, the composer and 0, the same call
                        // shape slots 9 and 12 use.
                        BridgeUi.HintText(Translations.translate("Files you send or get show up here. Received files go to Downloads/Phone Bridge."),
                                composer, 0);
                    }
                    return unit;
                }
            case 1:
                {
                    r.P_2 scope = (r.P_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // This icon comes from calling j2.a_2.z(), unlike slots 3, 4 and 10, which
                        // read a static field and build the icon themselves when it is null. The
                        // arguments after the icon are the same in all five icon calls of this
                        // file.
                        F.V_2.a(j2.a_2.z(), null, androidx.compose.foundation.layout.c_2.g(modifierCompanion, 18), 0L,
                                composer, 432, 8);
                        // Between icon and label sits r.c_2.a with a k(8) modifier; slots 2, 3, 4
                        // and 10 keep the same icon, k(8), label order.
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(8));
                        // Of the many arguments to F.M1_2.b, only the label, the third argument,
                        // the composer and the final int differ between branches of this file; the
                        // rest are nulls, zeros and false.
                        F.M1_2.b(Translations.translate("Show received files"), null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 2:
                {
                    r.P_2 scope = (r.P_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Chip");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Same icon, k(8), label layout as slot 1, with the icon taken from
                        // l0.c_2.E() and the label "Start room".
                        F.V_2.a(l0.c_2.E(), null, androidx.compose.foundation.layout.c_2.g(modifierCompanion, 18), 0L,
                                composer, 432, 8);
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(8));
                        F.M1_2.b(Translations.translate("Start room"), null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 3:
                {
                    r.P_2 scope = (r.P_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Chip");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // The icon is built once and cached.
                        h0.f_2 addPhotoIcon = j2.a_2.b;
                        // addPhotoIcon was read from the static field j2.a_2.b. On the first
                        // render it is null and the block below builds and stores it; after that,
                        // every instance of this class finds it set and goes straight to drawing.
                        if (addPhotoIcon == null) {
                            // The builder receives the icon name and fixed numeric arguments; the
                            // single path drawn below is added with h0.e_2.a, and builder.b() then
                            // produces the icon.
                            h0.e_2 builder = new h0.e_2("Outlined.AddPhotoAlternate", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            int fillType = h0.G_2.a;
                            // One fill wraps the colour value c0.r_2.b and is passed with the path
                            // to the builder.
                            c0.O_2 fill = new c0.O_2(c0.r_2.b);
                            // Commands are issued on path in the order written, and path.d is read
                            // only after the last one, so every command must run before that read.
                            // The list is split into three groups by the three a() calls; moving a
                            // call across an a() moves it to another group.
                            J.S0_2 path = new J.S0_2(1);
                            path.h(18.0F, 20.0F);
                            path.f(4.0F, 20.0F);
                            path.f(4.0F, 6.0F);
                            path.e(9.0F);
                            path.f(13.0F, 4.0F);
                            path.f(4.0F, 4.0F);
                            path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.l(14.0F);
                            path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.e(14.0F);
                            path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.l(-9.0F);
                            path.e(-2.0F);
                            path.l(9.0F);
                            path.a();
                            path.h(10.21F, 16.83F);
                            path.g(-1.96F, -2.36F);
                            path.f(5.5F, 18.0F);
                            path.e(11.0F);
                            path.g(-3.54F, -4.71F);
                            path.a();
                            path.h(20.0F, 4.0F);
                            path.f(20.0F, 1.0F);
                            path.e(-2.0F);
                            path.l(3.0F);
                            path.e(-3.0F);
                            path.c(0.01F, 0.01F, 0.0F, 2.0F, 0.0F, 2.0F);
                            path.e(3.0F);
                            path.l(2.99F);
                            path.c(0.01F, 0.01F, 2.0F, 0.0F, 2.0F, 0.0F);
                            path.f(20.0F, 6.0F);
                            path.e(3.0F);
                            path.f(23.0F, 4.0F);
                            path.e(-3.0F);
                            path.a();
                            // Runs after the last path command and before builder.b(), handing
                            // path.d and fill to the builder.
                            h0.e_2.a(builder, path.d, fill);
                            addPhotoIcon = builder.b();
                            // With the field set, the null check above fails on every later
                            // render, so the path is built at most once per run of this branch
                            // unless the field is cleared elsewhere.
                            j2.a_2.b = addPhotoIcon;
                        }
                        // Draws addPhotoIcon whether it was just built or came from the field.
                        F.V_2.a(addPhotoIcon, null, androidx.compose.foundation.layout.c_2.g(modifierCompanion, 18), 0L,
                                composer, 432, 8);
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(8));
                        // Label for this chip is "Add photos"; the third argument stays 0L here,
                        // unlike the coloured labels of slots 5 and 7.
                        F.M1_2.b(Translations.translate("Add photos"), null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 4:
                {
                    r.P_2 scope = (r.P_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Chip");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // The icon is built once and cached.
                        h0.f_2 downloadIcon = l0.c_2.e;
                        // downloadIcon was read from the static field l0.c_2.e. The same
                        // build-once pattern as slot 3 applies, with a different field and its own
                        // path of three a()-separated groups.
                        if (downloadIcon == null) {
                            h0.e_2 builder = new h0.e_2("Outlined.Download", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                    96);
                            // fillType is read from h0.G_2.a but not passed on; the fill below
                            // wraps the same c0.r_2.b colour as slot 3.
                            int fillType = h0.G_2.a;
                            c0.O_2 fill = new c0.O_2(c0.r_2.b);
                            J.S0_2 path = new J.S0_2(1);
                            path.h(19.0F, 9.0F);
                            path.e(-4.0F);
                            path.f(15.0F, 3.0F);
                            path.f(9.0F, 3.0F);
                            path.l(6.0F);
                            path.f(5.0F, 9.0F);
                            path.g(7.0F, 7.0F);
                            path.g(7.0F, -7.0F);
                            path.a();
                            path.h(11.0F, 11.0F);
                            path.f(11.0F, 5.0F);
                            path.e(2.0F);
                            path.l(6.0F);
                            path.e(1.17F);
                            path.f(12.0F, 13.17F);
                            path.f(9.83F, 11.0F);
                            path.f(11.0F, 11.0F);
                            path.a();
                            path.h(5.0F, 18.0F);
                            path.e(14.0F);
                            path.l(2.0F);
                            path.f(5.0F, 20.0F);
                            path.a();
                            // Adds the finished path and fill to the builder before builder.b()
                            // runs on the next line.
                            h0.e_2.a(builder, path.d, fill);
                            downloadIcon = builder.b();
                            // Storing the icon here means the next render of this slot skips the
                            // whole build block.
                            l0.c_2.e = downloadIcon;
                        }
                        // Draws downloadIcon, whether just built or taken from the field.
                        F.V_2.a(downloadIcon, null, androidx.compose.foundation.layout.c_2.g(modifierCompanion, 18), 0L,
                                composer, 432, 8);
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(8));
                        F.M1_2.b(Translations.translate("Save all"), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 5:
                {
                    r.P_2 scope = (r.P_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        String label = Translations.translate("End room");
                        // AppViewModel.instance must be set before this slot renders.
                        AppViewModel hub = AppViewModel.instance;
                        // If it is null, Kotlin's throwUninitializedPropertyAccessException throws
                        // UninitializedPropertyAccessException naming "i"; the throw null after it
                        // is never reached and only marks the branch as ending. The label has
                        // already been translated when this happens.
                        if (hub == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("i");
                            throw null;
                        }
                        // The third argument is the colour c0.H_2.d makes from hub.theme().danger,
                        // and the final int is 131066 instead of the 131070 used by every other
                        // label call here; slots 5 and 7 are the only coloured labels.
                        F.M1_2.b(label, null, c0.H_2.d(hub.theme().danger), 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    }
                    return unit;
                }
            case 6:
                {
                    s.c_2 itemScope = (s.c_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Same SectionTitle call the default branch makes, here without any
                        // wrapping node around it.
                        BridgeUi.SectionTitle(Translations.translate("In the room"), composer, 0);
                    }
                    return unit;
                }
            case 7:
                {
                    r.P_2 scope = (r.P_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Renders exactly what slot 5 renders: the same "End room" label, the same
                        // null check on AppViewModel.instance and the same danger colour. A change
                        // to one case leaves the other as it was.
                        String label = Translations.translate("End room");
                        AppViewModel hub = AppViewModel.instance;
                        if (hub == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("i");
                            throw null;
                        }
                        F.M1_2.b(label, null, c0.H_2.d(hub.theme().danger), 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    }
                    return unit;
                }
            case 8:
                {
                    r.P_2 scope = (r.P_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Plain "Cancel" label with no icon and no colour.
                        F.M1_2.b(Translations.translate("Cancel"), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 9:
                {
                    s.c_2 itemScope = (s.c_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Shown as a hint through the same HintText call as slot 0, with the text
                        // "No device yet. Tap Pair.".
                        BridgeUi.HintText(Translations.translate("No device yet. Tap Pair."), composer, 0);
                    }
                    return unit;
                }
            case 10:
                {
                    r.P_2 scope = (r.P_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Chip");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // The icon is built once and cached.
                        h0.f_2 receiptIcon = l0.c_2.i;
                        if (receiptIcon == null) {
                            h0.e_2 builder = new h0.e_2("Outlined.ReceiptLong", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            int fillType = h0.G_2.a;
                            long black;
                            // The colour is kept in black so that the four extra fills further
                            // down can each wrap the same value in a fresh c0.O_2.
                            c0.O_2 fill = new c0.O_2(black = c0.r_2.b);
                            // The first path holds three groups, split by the a() calls; it is
                            // added to the builder before the four smaller lists.
                            J.S0_2 path = new J.S0_2(1);
                            path.h(19.5F, 3.5F);
                            path.f(18.0F, 2.0F);
                            path.g(-1.5F, 1.5F);
                            path.f(15.0F, 2.0F);
                            path.g(-1.5F, 1.5F);
                            path.f(12.0F, 2.0F);
                            path.g(-1.5F, 1.5F);
                            path.f(9.0F, 2.0F);
                            path.f(7.5F, 3.5F);
                            path.f(6.0F, 2.0F);
                            path.l(14.0F);
                            path.d(3.0F);
                            path.l(3.0F);
                            path.c(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                            path.e(12.0F);
                            path.c(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                            path.k(2.0F);
                            path.f(19.5F, 3.5F);
                            path.a();
                            path.h(15.0F, 20.0F);
                            path.d(6.0F);
                            path.c(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.l(-1.0F);
                            path.e(10.0F);
                            path.k(20.0F);
                            path.a();
                            path.h(19.0F, 19.0F);
                            path.c(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                            path.j(-1.0F, -0.45F, -1.0F, -1.0F);
                            path.l(-3.0F);
                            path.d(8.0F);
                            path.k(5.0F);
                            path.e(11.0F);
                            path.k(19.0F);
                            path.a();
                            // Adds the main path with its fill; the four lists below are added
                            // after it, in the order topLine, topDot, bottomLine, bottomDot.
                            h0.e_2.a(builder, path.d, fill);
                            // Each of the four lists has five entries: an h0.n_2 start point,
                            // h0.t_2, h0.z_2, h0.t_2 with the negated length, and the shared close
                            // object. The lists differ only in start point, 9 or 16 on the first
                            // coordinate and 7 or 10 on the second, and in length, 6 for the lines
                            // and 2 for the dots.
                            c0.O_2 topLineFill = new c0.O_2(black);
                            ArrayList topLine = new ArrayList<>(32);
                            topLine.add(new h0.n_2(9.0F, 7.0F));
                            topLine.add(new h0.t_2(6.0F));
                            topLine.add(new h0.z_2(2.0F));
                            topLine.add(new h0.t_2(-6.0F));
                            // close is the single h0.j_2.c object, added to all four lists instead
                            // of a new one per list.
                            h0.j_2 close = h0.j_2.c;
                            topLine.add(close);
                            // Each h0.e_2.a call adds one list with its own fill, in the order the
                            // calls appear.
                            h0.e_2.a(builder, topLine, topLineFill);
                            c0.O_2 topDotFill = new c0.O_2(black);
                            ArrayList topDot = new ArrayList<>(32);
                            topDot.add(new h0.n_2(16.0F, 7.0F));
                            topDot.add(new h0.t_2(2.0F));
                            topDot.add(new h0.z_2(2.0F));
                            topDot.add(new h0.t_2(-2.0F));
                            topDot.add(close);
                            h0.e_2.a(builder, topDot, topDotFill);
                            c0.O_2 bottomLineFill = new c0.O_2(black);
                            ArrayList bottomLine = new ArrayList<>(32);
                            bottomLine.add(new h0.n_2(9.0F, 10.0F));
                            bottomLine.add(new h0.t_2(6.0F));
                            bottomLine.add(new h0.z_2(2.0F));
                            bottomLine.add(new h0.t_2(-6.0F));
                            bottomLine.add(close);
                            h0.e_2.a(builder, bottomLine, bottomLineFill);
                            c0.O_2 bottomDotFill = new c0.O_2(black);
                            ArrayList bottomDot = new ArrayList<>(32);
                            bottomDot.add(new h0.n_2(16.0F, 10.0F));
                            bottomDot.add(new h0.t_2(2.0F));
                            bottomDot.add(new h0.z_2(2.0F));
                            bottomDot.add(new h0.t_2(-2.0F));
                            bottomDot.add(close);
                            h0.e_2.a(builder, bottomDot, bottomDotFill);
                            // Assigns the built icon to l0.c_2.i and to receiptIcon in one
                            // expression, so the field and the local hold the same reference for
                            // the drawing call below.
                            receiptIcon = l0.c_2.i = builder.b();
                        }
                        // Draws receiptIcon, whether just built or taken from the field, followed
                        // by the k(8) call and the "Split a bill" label.
                        F.V_2.a(receiptIcon, null, androidx.compose.foundation.layout.c_2.g(modifierCompanion, 18), 0L,
                                composer, 432, 8);
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(8));
                        F.M1_2.b(Translations.translate("Split a bill"), null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 11:
                {
                    r.P_2 scope = (r.P_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    // Checked under the name "<this>", unlike every other branch. Whatever changed
                    // holds, nothing is emitted: this preset only performs the receiver check and,
                    // when the flag test holds, composer.L().
                    Intrinsics.checkNotNullParameter(scope, "<this>");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    }
                    return unit;
                }
            case 12:
                {
                    s.c_2 itemScope = (s.c_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        SecureRandom random = PairingCrypto.random;
                        // Renders the free-plan note as a hint; it is reached only when the flag
                        // test fails or composer.x() returns false.
                        BridgeUi.HintText(Translations.translate("Free plan: one device at a time. Links your Pro device made stay on while you see it once a day."),
                                composer, 0);
                    }
                    return unit;
                }
            case 13:
                {
                    r.P_2 scope = (r.P_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Chip");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Label only: unlike the chips in slots 2, 3, 4 and 10, there is no icon
                        // and no k(8) call before the text.
                        F.M1_2.b(Translations.translate("Link all connected devices to each other"), null, 0L, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            default:
                {
                    s.c_2 itemScope = (s.c_2) receiver;
                    J.p_2 composer = (J.p_2) composerObject;
                    int changed = ((Number) flags).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Box layout node holding the "Nearby" header.
                        V.q_2 paddedModifier = androidx.compose.foundation.layout.b_2.j(V.n_2.a, 0.0F, 8, 0.0F, 0.0F,
                                13);
                        // Built from V.b_2.d and false, and written into the node by the first
                        // J.d_2.Q call below.
                        r0.G_2 measurePolicy = r.n_2.e(V.b_2.d, false);
                        // keyHash, localMap and materializedModifier are all read from the
                        // composer before composer.T() and written into the node only after
                        // composer.l or composer.c0 has run.
                        int keyHash = composer.P;
                        J.n0_2 localMap = composer.m();
                        V.q_2 materializedModifier = V.a_2.d(composer, paddedModifier);
                        t0.j_2.c.getClass();
                        t0.n_2 nodeFactory = t0.i_2.b;
                        // From here to composer.p(true) the calls run in this order: T(), then l
                        // or c0, then the Q writes, then the title, then p(true).
                        composer.T();
                        // composer.O selects between composer.l, which is given the factory read
                        // from t0.i_2.b, and composer.c0(), which takes no argument.
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.c0();
                        }
                        // Write order is measurePolicy under t0.i_2.e, localMap under t0.i_2.d,
                        // keyHash under t0.i_2.f when the check below allows it, then
                        // materializedModifier under t0.i_2.c.
                        J.d_2.Q(composer, t0.i_2.e, measurePolicy);
                        J.d_2.Q(composer, t0.i_2.d, localMap);
                        t0.h_2 setKeyHash = t0.i_2.f;
                        // The key hash is always written when composer.O is true. Otherwise it is
                        // written only when Intrinsics.areEqual(composer.G(), keyHash) is false.
                        if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash)) {
                            // keyHash is boxed to an Integer for areEqual; when composer.O is
                            // false and composer.G() returns an Integer equal to keyHash, this
                            // call is skipped.
                            B.m_2.m(keyHash, composer, keyHash, setKeyHash);
                        }
                        J.d_2.Q(composer, t0.i_2.c, materializedModifier);
                        // The "Nearby" title is emitted after all the writes to the node and
                        // before composer.p(true).
                        BridgeUi.SectionTitle(Translations.translate("Nearby"), composer, 0);
                        // Passed true here, while RoomScreenLambda passes false after its own
                        // remembered block.
                        composer.p(true);
                    }
                    return unit;
                }
        }
    }
}
