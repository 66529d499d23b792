/*
 * Draws one row of a lazy list from four arguments: an item scope, the row index, a composer and
 * an integer of flag bits. Kind 0 shows a clipboard entry through BridgeUi.ClipItemRow and adds a
 * divider under it; every other kind lays out a media entry as an icon beside a column holding its
 * name and a caption. Both kinds first fold two composer checks into the flag bits and may skip
 * the row body. Theme colours come from the shared AppViewModel.instance, which must be set before
 * any row body runs.
 */
package app.bridge;

import android.content.Context;
import android.text.format.Formatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * A lambda of arity four whose kind, fixed at construction, decides how $items, context and state
 * are cast on every call, so one instance serves one row style only.
 */
public final class FileListItem extends kotlin.jvm.internal.Lambda implements Function4 {
    public final int kind;
    public final List $items;
    public final Object context;
    public final Object state;

    /**
     * For kind 0, list must be an ArrayList of ClipboardItem, obj an AppViewModel and obj2 a
     * J.c0_2. For any other kind, list must be a U1.y_2 of MediaItem, obj an Android Context and
     * obj2 a Set of ids. A wrong type shows up only when invoke runs, as a ClassCastException.
     */
    public FileListItem(List list, Object obj, Object obj2, int i) {
        super(4);
        this.kind = i;
        this.$items = list;
        this.context = obj;
        this.state = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        List list = this.$items;
        int i = 32;
        int i2 = 2;
        // Kind 0 renders a clipboard history row, any other kind a media file row
        switch (this.kind) {
            case 0:
                s.c_2 itemScope = (s.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                J.p_2 composer = (J.p_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Bits 1 and 2 receive 4 when composer.f is true for the scope and 2 otherwise,
                // but only if the caller left both clear; bits 4 and 5 likewise receive 32 or 16
                // from composer.d on the index.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(itemScope) ? 4 : i2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                // The body runs unless the bits under mask 147 equal exactly 146 and composer.x()
                // is true. Incoming flags of 128 with both checks false become 128|2|16 = 146, so
                // x() decides; incoming 0 becomes 18 and always runs the body. Otherwise
                // composer.L() is the only call.
                if ((intValue2 & 147) != 146 || !composer.x()) {
                    // The index comes straight from the caller; an index at or past the list size
                    // throws IndexOutOfBoundsException.
                    ClipItem clipboardItem = (ClipItem) ((ArrayList) list).get(intValue);
                    composer.Q(-5593655);
                    composer.Q(-1524200659);
                    AppViewModel appViewModel = (AppViewModel) this.context;
                    boolean changed = composer.h(appViewModel) | composer.f(clipboardItem);
                    Object cached = composer.G();
                    J.W_2 empty = J.l_2.a;
                    // A new StateAction is built and handed to composer.Z only when the h or f
                    // check reports true or composer.G returned J.l_2.a; otherwise the object G
                    // returned is reused. The checks are joined with |, not ||, so both always
                    // run.
                    if (changed || cached == empty) {
                        cached = new StateAction(appViewModel, clipboardItem);
                        composer.Z(cached);
                    }
                    Function0 itemCallback = (Function0) cached;
                    composer.p(false);
                    composer.Q(-1524200115);
                    boolean changed2 = composer.f(clipboardItem);
                    Object cached2 = composer.G();
                    // Only the item is checked here, so while the item is unchanged the cached
                    // callback keeps the state holder it was first built with.
                    if (changed2 || cached2 == empty) {
                        cached2 = new StateAction(clipboardItem, (J.c0_2) this.state);
                        composer.Z(cached2);
                    }
                    Function0 stateCallback = (Function0) cached2;
                    composer.p(false);
                    BridgeUi.ClipItemRow(appViewModel, clipboardItem, itemCallback, stateCallback, composer, 8);
                    AppViewModel appViewModel2 = AppViewModel.instance;
                    // Without AppViewModel.instance the divider is never drawn; if the Intrinsics call
                    // returns, throw null raises a NullPointerException.
                    if (appViewModel2 != null) {
                        F.i0_2.c(null, 0.0f, c0.H_2.d(appViewModel2.theme().divider), composer, 0);
                        // The three Q calls in this branch are matched by three p(false) calls:
                        // one after each cached callback and this one after the divider.
                        composer.p(false);
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("i");
                    throw null;
                } else {
                    composer.L();
                    break;
                }
            default:
                s.c_2 itemScope2 = (s.c_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                J.p_2 composer2 = (J.p_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.f(itemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.d(intValue3) ? i : 16;
                }
                if ((intValue4 & 147) != 146 || !composer2.x()) {
                    // Here the list is read only through the List interface, with no ArrayList
                    // cast as in kind 0.
                    MediaItem mediaItem = (MediaItem) list.get(intValue3);
                    composer2.Q(-1341777953);
                    V.q_2 rowModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 0.0f, 4, 1);
                    V.h_2 alignment = V.b_2.n;
                    r.O_2 rowPolicy = r.N_2.a(r.j_2.a, alignment, composer2, 48);
                    // composer2.P is read before the node starts and compared with composer2.G()
                    // below; B.m_2.m runs only when composer2.O is true or the two differ.
                    int i3 = composer2.P;
                    J.n0_2 localMap = composer2.m();
                    V.q_2 resolvedRowModifier = V.a_2.d(composer2, rowModifier);
                    // getClass() only forces a NullPointerException if t0.j_2.c is null; the value
                    // itself is not used.
                    t0.j_2.c.getClass();
                    // nodeFactory, and setKeyHash below, are read once and reused for the inner
                    // column.
                    t0.n_2 nodeFactory = t0.i_2.b;
                    composer2.T();
                    // composer2.O picks between l(nodeFactory) and c0(); the inner column repeats
                    // the same choice and the same order of Q calls after it.
                    if (composer2.O) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.c0();
                    }
                    J.d_2.Q(composer2, t0.i_2.e, rowPolicy);
                    J.d_2.Q(composer2, t0.i_2.d, localMap);
                    t0.h_2 setKeyHash = t0.i_2.f;
                    if (composer2.O || !Intrinsics.areEqual(composer2.G(), Integer.valueOf(i3))) {
                        B.m_2.m(i3, composer2, i3, setKeyHash);
                    }
                    J.d_2.Q(composer2, t0.i_2.c, resolvedRowModifier);
                    h0.f_2 icon;
                    // Only types starting with video/ get the movie icon; any other type uses the
                    // icon a.a_2.p() returns. A null type throws NullPointerException.
                    if (mediaItem.type.startsWith("video/")) {
                        // The movie icon is built on first use and cached
                        icon = a.a_2.k;
                        if (icon == null) {
                            h0.e_2 builder = new h0.e_2("Outlined.Movie", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = h0.G_2.a;
                            c0.O_2 fill = new c0.O_2(c0.r_2.b);
                            J.S0_2 path = new J.S0_2(1);
                            path.h(4.0f, 6.47f);
                            path.f(5.76f, 10.0f);
                            path.d(20.0f);
                            path.l(8.0f);
                            path.d(4.0f);
                            path.k(6.47f);
                            path.h(22.0f, 4.0f);
                            path.e(-4.0f);
                            path.g(2.0f, 4.0f);
                            path.e(-3.0f);
                            path.g(-2.0f, -4.0f);
                            path.e(-2.0f);
                            path.g(2.0f, 4.0f);
                            path.e(-3.0f);
                            path.g(-2.0f, -4.0f);
                            path.d(8.0f);
                            path.g(2.0f, 4.0f);
                            path.d(7.0f);
                            path.f(5.0f, 4.0f);
                            path.d(4.0f);
                            path.c(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                            path.f(2.0f, 18.0f);
                            path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.e(16.0f);
                            path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.k(4.0f);
                            path.a();
                            h0.e_2.a(builder, path.d, fill);
                            icon = builder.b();
                            a.a_2.k = icon;
                        }
                    } else {
                        icon = a.a_2.p();
                    }
                    // The instance is read afresh for each colour instead of being kept in a
                    // local, and each read throws if it is unset.
                    AppViewModel appViewModel3 = AppViewModel.instance;
                    if (appViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                    F.V_2.a(icon, null, null, c0.H_2.d(appViewModel3.theme().icon), composer2, 48, 4);
                    r.c_2.a(composer2, androidx.compose.foundation.layout.c_2.k(12));
                    V.q_2 columnModifier = r.P_2.b();
                    r.s_2 columnPolicy = r.q_2.a(r.j_2.c, V.b_2.p, composer2, 0);
                    int i4 = composer2.P;
                    J.n0_2 localMap2 = composer2.m();
                    V.q_2 resolvedColumnModifier = V.a_2.d(composer2, columnModifier);
                    composer2.T();
                    if (composer2.O) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.c0();
                    }
                    J.d_2.Q(composer2, t0.i_2.e, columnPolicy);
                    J.d_2.Q(composer2, t0.i_2.d, localMap2);
                    if (composer2.O || !Intrinsics.areEqual(composer2.G(), Integer.valueOf(i4))) {
                        B.m_2.m(i4, composer2, i4, setKeyHash);
                    }
                    J.d_2.Q(composer2, t0.i_2.c, resolvedColumnModifier);
                    AppViewModel appViewModel4 = AppViewModel.instance;
                    if (appViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                    long textColor = c0.H_2.d(appViewModel4.theme().text);
                    F.M1_2.b(mediaItem.name, null, textColor, l0.c_2.K(17), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 3072, 3120, 120818);
                    // Formatter.formatShortFileSize turns mediaItem.size in bytes into a short
                    // size string for the current locale; context must be a Context for this cast
                    // to succeed.
                    String formatShortFileSize = Formatter.formatShortFileSize((Context) this.context, mediaItem.size);
                    Integer num = mediaItem.index;
                    // With the index in the state set the caption reads by · size · the translated
                    // saved label; without it, just by · size.
                    String str = ((Set) this.state).contains(num) ? " · " + Translations.translate("saved") : "";
                    BridgeUi.Caption(mediaItem.by + " · " + formatShortFileSize + str, composer2, 0);
                    // The two p(true) calls pair with the two T calls, inner column first, and
                    // p(false) with the Q call at the start of the row; adding a nested layout
                    // needs a matching call here.
                    composer2.p(true);
                    composer2.p(true);
                    composer2.p(false);
                    break;
                } else {
                    composer2.L();
                    break;
                }
        }
        // Both kinds, including the path through L, return Unit.
        return unit;
    }
}
