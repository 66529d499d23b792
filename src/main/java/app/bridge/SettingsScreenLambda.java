/*
 * Builds one of thirteen screen blocks per call: clip list parts, a purchase sheet, sharing and
 * split-bill panels, pickers for theme, PIN timing and language, and this phone's settings. invoke
 * casts its three untyped arguments to a scope, a composer and an int flag word, checks the scope
 * for null, then either skips drawing or emits its block. Most branches read state from the
 * viewModel field, while the sheet and sharing branches take colours from the static
 * AppViewModel.instance. Callbacks are built once per branch and reused until their inputs change,
 * and case 6 nests a fresh instance with kind 5 as its panel content.
 */
package app.bridge;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * One lambda type serves thirteen settings and list blocks. `kind` picks the branch in `invoke`, and
 * any value outside 0–12 falls through to the device-name panel in `default`.
 */
public final class SettingsScreenLambda implements Function3 {
    /**
     * Fixed at construction and read only by the switch in invoke; case 6 creates a second
     * instance with kind 5 to supply its panel body.
     */
    public final int kind;
    /**
     * The view model every branch reads and hands to the action objects it builds; the title and
     * colour lookups in cases 4 and 5 use AppViewModel.instance instead.
     */
    public final AppViewModel viewModel;

    /**
     * Takes the view model first and the kind second, the order case 6 uses when it nests kind 5.
     */
    public SettingsScreenLambda(AppViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // Function3
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Sentinel compared by identity with each value read back through composer.G(); a match
        // means no object has been stored for that slot yet, so the branch constructs one.
        J.W_2 empty = J.l_2.a;
        AppViewModel viewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        // Branches share no code; cases 7 and 8 are identical, and 0, 1, 7 and 8 only delegate to
        // a BridgeUi call.
        switch (this.kind) {
            case 0: {
                s.c_2 itemScope = (s.c_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                // arg3 arrives boxed; intValue unwraps it for the bit test below.
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Skipping needs bit 16 set and bit 1 clear, and composer.x() returning true. For
                // example, 16 & 17 = 16 and 18 & 17 = 16 may skip, while 17 & 17 = 17 and 0 & 17 =
                // 0 always draw.
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Only the view model is passed; the header reads what it shows from it.
                    BridgeUi.ClipListHeader(viewModel, composer, 8);
                }
                return unit;
            }
            case 1: {
                s.c_2 itemScope = (s.c_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Same skip test as case 0, then only the search bar is drawn.
                    BridgeUi.ClipSearchBar(viewModel, composer, 8);
                }
                return unit;
            }
            case 2: {
                s.c_2 itemScope = (s.c_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // A keyed group opened here is closed by composer.p(false) two steps below,
                    // bracketing the stored callback lookup.
                    composer.Q(-1592361640);
                    boolean changedViewModel = composer.h(viewModel);
                    Object remembered = composer.G();
                    // A new callback is built when composer.h(viewModel) reports true or nothing
                    // is stored yet; otherwise the stored PlanActions is reused, so clicks keep
                    // one stable object across redraws.
                    if (changedViewModel || remembered == empty) {
                        // Selector 7 picks which PlanActions behaviour runs on click; cases 5, 11
                        // and default use 8, 10, 11 and 12.
                        remembered = new PlanActions(viewModel, 7);
                        composer.Z(remembered);
                    }
                    composer.p(false);
                    // The button gets the same fill modifier other branches use and the prebuilt
                    // linkAllDevicesChip lambda as its content.
                    BridgeUi.PrimaryButton((Function0) remembered, androidx.compose.foundation.layout.c_2.a, false, null, null, ComposableLambdas.linkAllDevicesChip, composer, 196656, 28);
                }
                return unit;
            }
            case 3: {
                s.c_2 itemScope = (s.c_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Chooses the hint from the full clips list, not the filtered view. An empty
                    // list, for example right after install, gives the first-run text; a non-empty
                    // list means the current filter hid every clip, so "No match." is shown. A
                    // null state value throws on isEmpty.
                    BridgeUi.HintText(((List) viewModel.clipsState.getValue()).isEmpty() ? Translations.translate("Nothing here yet. What you copy on a paired device shows up here. Pull down to ask your devices now.") : Translations.translate("No match."), composer, 0);
                }
                return unit;
            }
            case 4: {
                // This branch runs inside a modal bottom sheet, as the checked receiver name
                // shows.
                r.t_2 sheetScope = (r.t_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    V.n_2 baseModifier = V.n_2.a;
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    // The whole sheet scrolls vertically, using a scroll state remembered for this
                    // composer so the position survives redraws.
                    V.q_2 scrollable = BridgeUi.verticalScroll(fillElement, BridgeUi.rememberScrollState(composer));
                    float sidePadding = 20;
                    // sidePadding fills the second and fourth padding slots; 0 and 32 fill the
                    // other two.
                    V.q_2 padded = androidx.compose.foundation.layout.b_2.i(scrollable, sidePadding, 0, sidePadding, 32);
                    // Children of the outer sheet column sit 24 apart around the centered
                    // alignment chosen next.
                    r.g_2 sheetSpacing = r.j_2.g(24);
                    V.g_2 centered = V.b_2.q;
                    r.s_2 sheetPolicy = r.q_2.a(sheetSpacing, centered, composer, 54);
                    // Each node below follows the same five steps: capture composer.P and
                    // composer.m(), resolve the modifier, open with composer.T(), then either
                    // create with the node factory or reuse via c0 depending on composer.O, and
                    // finally apply policy, locals, hash and modifier in that order.
                    int sheetHash = composer.P;
                    J.n0_2 sheetLocals = composer.m();
                    V.q_2 sheetModifier = V.a_2.d(composer, padded);
                    t0.j_2.c.getClass();
                    t0.n_2 nodeFactory = t0.i_2.b;
                    composer.T();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.c0();
                    }
                    t0.h_2 setPolicy = t0.i_2.e;
                    J.d_2.Q(composer, setPolicy, sheetPolicy);
                    t0.h_2 setLocals = t0.i_2.d;
                    J.d_2.Q(composer, setLocals, sheetLocals);
                    t0.h_2 setHash = t0.i_2.f;
                    // The hash step runs only when composer.O is set or the value read back
                    // differs from sheetHash, so an unchanged node skips it.
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(sheetHash))) {
                        B.m_2.m(sheetHash, composer, sheetHash, setHash);
                    }
                    t0.h_2 setModifier = t0.i_2.c;
                    J.d_2.Q(composer, setModifier, sheetModifier);
                    // Header column with 12 spacing holds the logo and title; it is closed by the
                    // p(true) after the title.
                    r.s_2 headerPolicy = r.q_2.a(r.j_2.g(12), centered, composer, 54);
                    int headerHash = composer.P;
                    J.n0_2 headerLocals = composer.m();
                    V.q_2 headerModifier = V.a_2.d(composer, baseModifier);
                    composer.T();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.c0();
                    }
                    J.d_2.Q(composer, setPolicy, headerPolicy);
                    J.d_2.Q(composer, setLocals, headerLocals);
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(headerHash))) {
                        B.m_2.m(headerHash, composer, headerHash, setHash);
                    }
                    J.d_2.Q(composer, setModifier, headerModifier);
                    // Logo size 72 comes before the title in the header column.
                    BridgeUi.AppLogo(72, composer, 6);
                    AppViewModel instance = AppViewModel.instance;
                    // The theme colours come from the static instance, not from the `viewModel`
                    // field. If the instance is unset, this path cannot draw the title and ends in
                    // a throw. `throw null` raises a NullPointerException if the Intrinsics call returns.
                    if (instance == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                    // Fixed title text, not passed through Translations, drawn at size 24 in the
                    // theme's text colour.
                    F.M1_2.b("Phone Bridge Pro", null, c0.H_2.d(instance.theme().text), l0.c_2.K(24), null, H0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    // Closes the header column opened at the second composer.T(); the sheet column
                    // stays open until the final p(true).
                    composer.p(true);
                    float featureSpacing = 8;
                    // Feature list column with spacing 8, filling the width via fillElement.
                    r.O_2 listPolicy = r.N_2.a(r.j_2.g(featureSpacing), V.b_2.m, composer, 6);
                    int listHash = composer.P;
                    J.n0_2 listLocals = composer.m();
                    V.q_2 listModifier = V.a_2.d(composer, fillElement);
                    composer.T();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.c0();
                    }
                    J.d_2.Q(composer, setPolicy, listPolicy);
                    J.d_2.Q(composer, setLocals, listLocals);
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(listHash))) {
                        B.m_2.m(listHash, composer, listHash, setHash);
                    }
                    J.d_2.Q(composer, setModifier, listModifier);
                    // Group opened around the feature loop; it is closed by the p(false) just
                    // after the loop ends.
                    composer.Q(-1846762541);
                    // The first icon is cached in a static field: built from path commands on
                    // first use, stored, and reused on later calls. A null field is the only
                    // trigger for rebuilding it.
                    h0.f_2 blockIcon = a.a_2.f;
                    if (blockIcon == null) {
                        h0.e_2 builder = new h0.e_2("Outlined.Block", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = h0.G_2.a;
                        c0.O_2 fill = new c0.O_2(c0.r_2.b);
                        J.S0_2 path = new J.S0_2(1);
                        path.h(12.0f, 2.0f);
                        path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path.j(4.48f, 10.0f, 10.0f, 10.0f);
                        path.j(10.0f, -4.48f, 10.0f, -10.0f);
                        path.i(17.52f, 2.0f, 12.0f, 2.0f);
                        path.a();
                        path.h(4.0f, 12.0f);
                        path.c(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f);
                        path.c(1.85f, 0.0f, 3.55f, 0.63f, 4.9f, 1.69f);
                        path.f(5.69f, 16.9f);
                        path.b(4.63f, 15.55f, 4.0f, 13.85f, 4.0f, 12.0f);
                        path.a();
                        path.h(12.0f, 20.0f);
                        path.c(-1.85f, 0.0f, -3.55f, -0.63f, -4.9f, -1.69f);
                        path.f(18.31f, 7.1f);
                        path.b(19.37f, 8.45f, 20.0f, 10.15f, 20.0f, 12.0f);
                        path.c(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f);
                        path.a();
                        h0.e_2.a(builder, path.d, fill);
                        blockIcon = builder.b();
                        a.a_2.f = blockIcon;
                    }
                    // Each feature pairs an icon with its translated label.
                    String noAds = Translations.translate("No ads");
                    kotlin.Pair noAdsFeature = new kotlin.Pair(blockIcon, noAds);
                    // Second icon uses the same build-once pattern, cached in l0.c_2.a_3.
                    h0.f_2 infinityIcon = l0.c_2.a_3;
                    if (infinityIcon == null) {
                        h0.e_2 builder = new h0.e_2("Outlined.AllInclusive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = h0.G_2.a;
                        c0.O_2 fill = new c0.O_2(c0.r_2.b);
                        J.S0_2 path = new J.S0_2(1);
                        path.h(18.6f, 6.62f);
                        path.c(-1.44f, 0.0f, -2.8f, 0.56f, -3.77f, 1.53f);
                        path.f(7.8f, 14.39f);
                        path.c(-0.64f, 0.64f, -1.49f, 0.99f, -2.4f, 0.99f);
                        path.c(-1.87f, 0.0f, -3.39f, -1.51f, -3.39f, -3.38f);
                        path.i(3.53f, 8.62f, 5.4f, 8.62f);
                        path.c(0.91f, 0.0f, 1.76f, 0.35f, 2.44f, 1.03f);
                        path.g(1.13f, 1.0f);
                        path.g(1.51f, -1.34f);
                        path.f(9.22f, 8.2f);
                        path.b(8.2f, 7.18f, 6.84f, 6.62f, 5.4f, 6.62f);
                        path.b(2.42f, 6.62f, 0.0f, 9.04f, 0.0f, 12.0f);
                        path.j(2.42f, 5.38f, 5.4f, 5.38f);
                        path.c(1.44f, 0.0f, 2.8f, -0.56f, 3.77f, -1.53f);
                        path.g(7.03f, -6.24f);
                        path.c(0.64f, -0.64f, 1.49f, -0.99f, 2.4f, -0.99f);
                        path.c(1.87f, 0.0f, 3.39f, 1.51f, 3.39f, 3.38f);
                        path.j(-1.52f, 3.38f, -3.39f, 3.38f);
                        path.c(-0.9f, 0.0f, -1.76f, -0.35f, -2.44f, -1.03f);
                        path.g(-1.14f, -1.01f);
                        path.g(-1.51f, 1.34f);
                        path.g(1.27f, 1.12f);
                        path.c(1.02f, 1.01f, 2.37f, 1.57f, 3.82f, 1.57f);
                        path.c(2.98f, 0.0f, 5.4f, -2.41f, 5.4f, -5.38f);
                        path.j(-2.42f, -5.37f, -5.4f, -5.37f);
                        path.a();
                        h0.e_2.a(builder, path.d, fill);
                        infinityIcon = builder.b();
                        l0.c_2.a_3 = infinityIcon;
                    }
                    // Three features in fixed order: no ads, no limit, then the device count.
                    kotlin.Pair[] features = new kotlin.Pair[3];
                    features[0] = noAdsFeature;
                    String noLimit = Translations.translate("No limit");
                    features[1] = new kotlin.Pair(infinityIcon, noLimit);
                    // The third icon comes from a call rather than a field checked here, so no
                    // caching is done in this branch.
                    h0.f_2 devicesIcon = j2.a_2.w();
                    String devicesLimit = Translations.translate("Up to 20 devices");
                    features[2] = new kotlin.Pair(devicesIcon, devicesLimit);
                    // Each pair becomes a row with spacing 8: a 56-size rounded badge holding a
                    // 26-size icon tinted with the accent colour, then the label at size 15.
                    for (kotlin.Pair feature : CollectionsKt.listOf(features)) {
                        h0.f_2 featureIcon = (h0.f_2) feature.getFirst();
                        String featureText = (String) feature.getSecond();
                        // Row base modifier comes from r.P_2.b() rather than baseModifier.
                        V.q_2 rowBase = r.P_2.b();
                        r.s_2 rowPolicy = r.q_2.a(r.j_2.g(featureSpacing), centered, composer, 54);
                        int rowHash = composer.P;
                        J.n0_2 rowLocals = composer.m();
                        V.q_2 rowModifier = V.a_2.d(composer, rowBase);
                        t0.j_2.c.getClass();
                        t0.n_2 rowFactory = t0.i_2.b;
                        composer.T();
                        if (composer.O) {
                            composer.l(rowFactory);
                        } else {
                            composer.c0();
                        }
                        t0.h_2 rowSetPolicy = t0.i_2.e;
                        J.d_2.Q(composer, rowSetPolicy, rowPolicy);
                        t0.h_2 rowSetLocals = t0.i_2.d;
                        J.d_2.Q(composer, rowSetLocals, rowLocals);
                        t0.h_2 rowSetHash = t0.i_2.f;
                        if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(rowHash))) {
                            B.m_2.m(rowHash, composer, rowHash, rowSetHash);
                        }
                        t0.h_2 rowSetModifier = t0.i_2.c;
                        J.d_2.Q(composer, rowSetModifier, rowModifier);
                        // The corner value 28 is half the badge size of 56.
                        V.q_2 badgeBase = BridgeUi.rounded(androidx.compose.foundation.layout.c_2.g(baseModifier, 56), 28, true, null, 0.0f, 12);
                        r0.G_2 boxPolicy = r.n_2.e(V.b_2.h, false);
                        int boxHash = composer.P;
                        J.n0_2 boxLocals = composer.m();
                        V.q_2 boxModifier = V.a_2.d(composer, badgeBase);
                        composer.T();
                        if (composer.O) {
                            composer.l(rowFactory);
                        } else {
                            composer.c0();
                        }
                        J.d_2.Q(composer, rowSetPolicy, boxPolicy);
                        J.d_2.Q(composer, rowSetLocals, boxLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(boxHash))) {
                            B.m_2.m(boxHash, composer, boxHash, rowSetHash);
                        }
                        J.d_2.Q(composer, rowSetModifier, boxModifier);
                        V.q_2 iconSize = androidx.compose.foundation.layout.c_2.g(baseModifier, 26);
                        // Icon and label each re-read AppViewModel.instance, so an unset instance
                        // throws partway through the first row, after its nodes have been opened.
                        AppViewModel iconInstance = AppViewModel.instance;
                        if (iconInstance == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("i");
                            throw null;
                        }
                        F.V_2.a(featureIcon, null, iconSize, c0.H_2.d(iconInstance.theme().accent), composer, 432, 0);
                        // Closes the badge box; the row itself closes after the label.
                        composer.p(true);
                        AppViewModel textInstance = AppViewModel.instance;
                        if (textInstance == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("i");
                            throw null;
                        }
                        F.M1_2.b(featureText, null, c0.H_2.d(textInstance.theme().text), l0.c_2.K(15), null, H0.l_2.h, null, 0L, null, new N0.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130514);
                        // Closes the row opened at the start of this iteration, keeping opens and
                        // closes balanced per feature.
                        composer.p(true);
                    }
                    // Closes the loop group; the next two calls close the feature list column and
                    // then the sheet column.
                    composer.p(false);
                    composer.p(true);
                    // Purchase buttons sit in the sheet column below the feature list, before the
                    // column closes.
                    BridgeUi.ProPurchaseButtons(viewModel, composer, 8);
                    composer.p(true);
                }
                return unit;
            }
            case 5: {
                r.t_2 panelScope = (r.t_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                // Cases 5 and 9 to 12 and default run as Panel content, as their receiver name
                // shows.
                Intrinsics.checkNotNullParameter(panelScope, "$this$Panel");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Title at size 17 in the theme text colour, followed by the hint paragraph.
                    String title = Translations.translate("Share photos and videos with people nearby");
                    // Like case 4, the colour comes from the static instance; if it is unset this
                    // branch throws before the title is drawn.
                    AppViewModel instance = AppViewModel.instance;
                    if (instance == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("i");
                        throw null;
                    }
                    F.M1_2.b(title, null, c0.H_2.d(instance.theme().text), l0.c_2.K(17), null, H0.l_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    BridgeUi.HintText(Translations.translate("Guests on the same Wi-Fi scan a code and add photos from their browser. No app needed. Everything stays on this phone and is deleted when the room ends."), composer, 0);
                    composer.Q(-1063807756);
                    boolean changedViewModel = composer.h(viewModel);
                    Object remembered = composer.G();
                    // Same stored callback rule as case 2, with PlanActions selector 8.
                    if (changedViewModel || remembered == empty) {
                        remembered = new PlanActions(viewModel, 8);
                        composer.Z(remembered);
                    }
                    composer.p(false);
                    // Full-width button whose content is the startRoomChip lambda.
                    BridgeUi.PrimaryButton((Function0) remembered, androidx.compose.foundation.layout.c_2.a, false, 3, null, ComposableLambdas.startRoomChip, composer, 199728, 20);
                }
                return unit;
            }
            case 6: {
                s.c_2 itemScope = (s.c_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Wraps a new kind 5 instance with key -985287189, so case 6 draws a panel
                    // whose body is the sharing block above.
                    BridgeUi.Panel(null, R.f_2.b(-985287189, new SettingsScreenLambda(viewModel, 5), composer), composer, 48);
                }
                return unit;
            }
            case 7: {
                s.c_2 itemScope = (s.c_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Cases 7 and 8 both draw only the top bar for this view model.
                    BridgeUi.ScreenTopBar(viewModel, composer, 8);
                }
                return unit;
            }
            case 8: {
                s.c_2 itemScope = (s.c_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    BridgeUi.ScreenTopBar(viewModel, composer, 8);
                }
                return unit;
            }
            case 9: {
                r.t_2 panelScope = (r.t_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(panelScope, "$this$Panel");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // A section title, one row per theme, then a translated hint line.
                    BridgeUi.SectionTitle(Translations.translate("Look"), composer, 0);
                    composer.Q(1739655693);
                    // Rows appear in the order of PairingCrypto.themes. A row is marked selected when
                    // its id equals the id of the current theme.
                    for (Theme theme : (List<Theme>) PairingCrypto.themes) {
                        String label = Translations.translate(theme.label);
                        boolean selected = viewModel.theme().id.equals(theme.id);
                        composer.Q(-717813279);
                        // The bitwise | evaluates both composer.h calls every time; a
                        // short-circuit || would skip the second call whenever the first returned
                        // true.
                        boolean changedInputs = composer.h(viewModel) | composer.h(theme);
                        Object remembered = composer.G();
                        if (changedInputs || remembered == empty) {
                            // Selector 9 plus the theme are captured, so each row's click acts on
                            // its own theme.
                            remembered = new DispatchTask(viewModel, 9, theme);
                            composer.Z(remembered);
                        }
                        Function0 onSelect = (Function0) remembered;
                        composer.p(false);
                        // Each row's trailing content is a ButtonOrPickRowContent built with 1 and
                        // that row's theme.
                        BridgeUi.OptionRow(label, selected, onSelect, R.f_2.b(1416473333, new ButtonOrPickRowContent(1, theme), composer), composer, 3072, 0);
                    }
                    composer.p(false);
                    BridgeUi.HintText(Translations.translate("Your linked devices switch to the same look."), composer, 0);
                }
                return unit;
            }
            case 10: {
                r.t_2 panelScope = (r.t_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(panelScope, "$this$Panel");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Section title, one row per timeout option, and, while a request is pending,
                    // the PIN screen.
                    BridgeUi.SectionTitle(Translations.translate("Ask for my PIN"), composer, 0);
                    composer.Q(1739675730);
                    // The request holder has no input key: it is created once with null and kept
                    // across redraws, so a pending request survives until a callback clears it.
                    Object remembered = composer.G();
                    if (remembered == empty) {
                        remembered = J.d_2.I(null, J.W_2.i);
                        composer.Z(remembered);
                    }
                    J.c0_2 pinRequest = (J.c0_2) remembered;
                    composer.p(false);
                    composer.Q(1739680281);
                    // A null entry is placed before the lockoutDelays values, so the first row
                    // always stands for no PIN.
                    for (Integer option : (ArrayList<Integer>) CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf((Object) null), PinScreenKt.lockoutDelays)) {
                        // Worked labels: null gives "Never", 0 gives "Every time", 300 gives 300 /
                        // 60 = 5 for "After 5 min". Integer division truncates, so 90 also gives 1
                        // minute.
                        String label = option == null ? Translations.translate("Never") : option.intValue() == 0 ? Translations.translate("Every time") : Translations.translate("After {0} min", Integer.valueOf(option.intValue() / 60));
                        // Intrinsics.areEqual compares boxed values and accepts null, so a null
                        // pinState marks the "Never" row.
                        boolean selected = Intrinsics.areEqual((Integer) PinState.pinState.getValue(), option);
                        composer.Q(-717788672);
                        // Keyed on the option value, so each row keeps its own DispatchTask, which
                        // captures the option and the shared request holder.
                        boolean changedOption = composer.f(option);
                        Object optionAction = composer.G();
                        if (changedOption || optionAction == empty) {
                            optionAction = new DispatchTask(option, 10, pinRequest);
                            composer.Z(optionAction);
                        }
                        Function0 onSelect = (Function0) optionAction;
                        composer.p(false);
                        BridgeUi.OptionRow(label, selected, onSelect, null, composer, 0, 8);
                    }
                    composer.p(false);
                    // When no request is pending the holder is null and no PIN screen is drawn.
                    Number requested = (Integer) pinRequest.getValue();
                    if (requested != null) {
                        int requestedTimeout = requested.intValue();
                        // A negative request opens the screen in Verify stage; zero or a positive
                        // value, such as 300, opens it in New stage.
                        PairStage stage = requestedTimeout < 0 ? PairStage.Verify : PairStage.New;
                        composer.Q(-717783336);
                        Object dismissAction = composer.G();
                        if (dismissAction == empty) {
                            // The dismiss callback is built once and captures the request holder,
                            // since it has no other input.
                            dismissAction = new ToggleStateLambda(24, pinRequest);
                            composer.Z(dismissAction);
                        }
                        Function0 onDismiss = (Function0) dismissAction;
                        composer.p(false);
                        composer.Q(-717782770);
                        // Keyed on the requested timeout, so PinSaver is rebuilt whenever a
                        // different value is pending and always saves the current one.
                        boolean changedTimeout = composer.d(requestedTimeout);
                        Object saveAction = composer.G();
                        if (changedTimeout || saveAction == empty) {
                            saveAction = new PinSaver(requestedTimeout, pinRequest);
                            composer.Z(saveAction);
                        }
                        Function1 onSave = (Function1) saveAction;
                        composer.p(false);
                        // this.viewModel is the same object as the local viewModel read at the top
                        // of invoke.
                        PinScreenKt.PinScreen(stage, this.viewModel, onDismiss, onSave, composer, 448);
                    }
                }
                return unit;
            }
            case 11: {
                r.t_2 panelScope = (r.t_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(panelScope, "$this$Panel");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    BridgeUi.SectionTitle(Translations.translate("Language"), composer, 0);
                    String automatic = Translations.translate("Automatic");
                    // The "Automatic" row is marked when the stored language setting is empty; it
                    // has its own PlanActions callback with selector 10.
                    boolean isAutomatic = ((String) LocaleManager.languageSetting.getValue()).isEmpty();
                    composer.Q(1739693151);
                    boolean changedViewModel = composer.h(viewModel);
                    Object remembered = composer.G();
                    if (changedViewModel || remembered == empty) {
                        remembered = new PlanActions(viewModel, 10);
                        composer.Z(remembered);
                    }
                    composer.p(false);
                    BridgeUi.OptionRow(automatic, isAutomatic, (Function0) remembered, null, composer, 0, 8);
                    // Languages are listed as pairs of code and display name; the names are shown
                    // as given, not translated.
                    for (kotlin.Pair language : (List<kotlin.Pair>) Translations.languages) {
                        String code = (String) language.getFirst();
                        String name = (String) language.getSecond();
                        // At most one listed code matches the setting, but if it matches none, for
                        // example an empty setting, only "Automatic" is marked.
                        boolean selected = Intrinsics.areEqual((String) LocaleManager.languageSetting.getValue(), code);
                        composer.Q(-717774528);
                        // Bitwise | again forces both checks to run before deciding whether to
                        // rebuild the callback.
                        boolean changedInputs = composer.h(viewModel) | composer.f(code);
                        Object languageAction = composer.G();
                        if (changedInputs || languageAction == empty) {
                            // Each row's callback captures its own language code.
                            languageAction = new PhoneKeyTask(viewModel, code);
                            composer.Z(languageAction);
                        }
                        Function0 onSelect = (Function0) languageAction;
                        composer.p(false);
                        BridgeUi.OptionRow(name, selected, onSelect, null, composer, 0, 8);
                    }
                }
                return unit;
            }
            case 12: {
                r.t_2 panelScope = (r.t_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(panelScope, "$this$Panel");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // The Android Context is read from composer.k with key u0.P_2.b and then
                    // captured by the link action.
                    Context context = (Context) composer.k(u0.P_2.b);
                    composer.Q(290469975);
                    // The action is rebuilt when either the context or the view model check
                    // reports a change, so it never holds a stale context.
                    boolean changedInputs = composer.h(context) | composer.h(viewModel);
                    Object remembered = composer.G();
                    if (changedInputs || remembered == empty) {
                        // Selector 2 here; the default branch uses 3 for its own link action.
                        remembered = new SupportLinkAction(context, viewModel, 2);
                        composer.Z(remembered);
                    }
                    composer.p(false);
                    BridgeUi.PrimaryButton((Function0) remembered, androidx.compose.foundation.layout.c_2.a, false, 3, null, ComposableLambdas.splitBillChip, composer, 199728, 20);
                    BridgeUi.HintText(Translations.translate("Scan a receipt, send a link, everyone ticks what they had. No app needed for them."), composer, 0);
                }
                return unit;
            }
            default: {
                r.t_2 panelScope = (r.t_2) arg1;
                J.p_2 composer = (J.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(panelScope, "$this$Panel");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Section title, name field, two switches, a full-width button and two extra
                    // buttons, in that order.
                    BridgeUi.SectionTitle(Translations.translate("This phone"), composer, 0);
                    J.j0_2 nameState = viewModel.nameState;
                    String currentName = (String) nameState.getValue();
                    composer.Q(1959971072);
                    // Keyed on the saved name: when nameState changes, a new draft holder starts
                    // from the saved value and any unsaved text in the old draft is dropped.
                    boolean changedName = composer.f(currentName);
                    Object remembered = composer.G();
                    if (changedName || remembered == empty) {
                        remembered = J.d_2.I((String) nameState.getValue(), J.W_2.i);
                        composer.Z(remembered);
                    }
                    J.c0_2 nameDraft = (J.c0_2) remembered;
                    composer.p(false);
                    String draft = (String) nameDraft.getValue();
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    composer.Q(1959975521);
                    boolean changedFocusInputs = composer.f(nameDraft) | composer.h(viewModel);
                    Object focusAction = composer.G();
                    if (changedFocusInputs || focusAction == empty) {
                        // Selector 0 goes to the focus callback below; selector 1 goes to the
                        // keyboard done action, and both capture the same draft holder.
                        focusAction = new ClearTextAction(viewModel, nameDraft, 0);
                        composer.Z(focusAction);
                    }
                    composer.p(false);
                    // The field fills the width and gets the focus callback attached.
                    V.q_2 fieldModifier = androidx.compose.ui.focus.a_2.b(fillElement, (Function1) focusAction);
                    x.P_2 keyboardOptions = new x.P_2(7, 119);
                    composer.Q(1959982190);
                    boolean changedDoneInputs = composer.f(nameDraft) | composer.h(viewModel);
                    Object doneAction = composer.G();
                    if (changedDoneInputs || doneAction == empty) {
                        doneAction = new ClearTextAction(viewModel, nameDraft, 1);
                        composer.Z(doneAction);
                    }
                    composer.p(false);
                    x.O_2 keyboardActions = new x.O_2(62, (Function1) doneAction);
                    w.d_2 fieldShape = w.e_2.a;
                    F.H1_2 fieldColors = BridgeUi.fieldColors(composer);
                    composer.Q(1959973448);
                    boolean changedDraft = composer.f(nameDraft);
                    Object valueAction = composer.G();
                    if (changedDraft || valueAction == empty) {
                        // Value changes go through NameFilter with 4 and the draft holder; the
                        // field shows whatever the draft holds.
                        valueAction = new NameFilter(4, nameDraft);
                        composer.Z(valueAction);
                    }
                    composer.p(false);
                    // The field shows the draft text, uses the nameLabel lambda as its label and
                    // the keyboard options, actions, shape and colours built above.
                    F.d1_2.a(draft, (Function1) valueAction, fieldModifier, false, false, null, ComposableLambdas.nameLabel, null, null, null, null, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, fieldShape, fieldColors, composer, 1572864, 12779520, 0, 1867704);
                    String pauseLabel = Translations.translate("Pause sync");
                    // Both switches read settingsState separately, so each shows the current value
                    // of its own flag.
                    J.j0_2 settingsState = viewModel.settingsState;
                    boolean paused = ((SyncSettings) settingsState.getValue()).paused;
                    composer.Q(1959986305);
                    boolean changedPauseInputs = composer.h(viewModel);
                    Object pauseAction = composer.G();
                    if (changedPauseInputs || pauseAction == empty) {
                        // Selector 2 handles the pause switch and selector 3 the auto-send switch.
                        pauseAction = new SettingToggle(viewModel, 2);
                        composer.Z(pauseAction);
                    }
                    composer.p(false);
                    BridgeUi.SwitchRow(pauseLabel, paused, (Function1) pauseAction, composer, 0);
                    String autoSendLabel = Translations.translate("Send clipboard when I open the app");
                    boolean autoSend = ((SyncSettings) settingsState.getValue()).autoSend;
                    composer.Q(1959990339);
                    boolean changedAutoSendInputs = composer.h(viewModel);
                    Object autoSendAction = composer.G();
                    if (changedAutoSendInputs || autoSendAction == empty) {
                        autoSendAction = new SettingToggle(viewModel, 3);
                        composer.Z(autoSendAction);
                    }
                    composer.p(false);
                    BridgeUi.SwitchRow(autoSendLabel, autoSend, (Function1) autoSendAction, composer, 0);
                    composer.Q(1959992168);
                    boolean changedButtonInputs = composer.h(viewModel);
                    Object buttonAction = composer.G();
                    if (changedButtonInputs || buttonAction == empty) {
                        // Selector 11 drives the full-width send button below.
                        buttonAction = new PlanActions(viewModel, 11);
                        composer.Z(buttonAction);
                    }
                    composer.p(false);
                    BridgeUi.PrimaryButton((Function0) buttonAction, fillElement, false, 0, null, ComposableLambdas.sendClipboardChip, composer, 199728, 20);
                    // Context is read again here for the help link, separately from case 12.
                    Context context = (Context) composer.k(u0.P_2.b);
                    composer.Q(1959999479);
                    boolean changedLinkInputs = composer.h(context) | composer.h(viewModel);
                    Object linkAction = composer.G();
                    if (changedLinkInputs || linkAction == empty) {
                        linkAction = new SupportLinkAction(context, viewModel, 3);
                        composer.Z(linkAction);
                    }
                    composer.p(false);
                    // Text-style button whose content is the helpButton lambda; clicking runs
                    // SupportLinkAction with selector 3.
                    F.i0_2.f((Function0) linkAction, null, false, null, null, null, null, null, null, ComposableLambdas.helpButton, composer, 805306368, 510);
                    composer.Q(1960005258);
                    boolean changedLastInputs = composer.h(viewModel);
                    Object lastAction = composer.G();
                    if (changedLastInputs || lastAction == empty) {
                        // Selector 12 drives the last button, whose content is the
                        // showWelcomeGuideButton lambda.
                        lastAction = new PlanActions(viewModel, 12);
                        composer.Z(lastAction);
                    }
                    composer.p(false);
                    F.i0_2.f((Function0) lastAction, null, false, null, null, null, null, null, null, ComposableLambdas.showWelcomeGuideButton, composer, 805306368, 510);
                }
                return unit;
            }
        }
    }
}
