/*
 * Holds two composable bodies behind one Function3, selected by the constructor used. The first
 * constructor sets kind 0 and the second kind 1, and the untyped fields first, second and third
 * hold different types in each. Kind 0 renders one peer card through BridgeUi.peerCard. Kind 1
 * draws a row of icons followed by a title and an optional subtitle. invoke takes the composer as
 * its second argument and change flags as its third, and both kinds skip work when the flags show
 * no change and the composer allows skipping.
 */
package app.bridge;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import composition.LocalsMap;
import composition.UiComposer;
import composition.Updaters;
import fonts.FontWeights;
import graphics.Colors;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.Arrangements;
import layout.RowPolicy;
import layout.Rows;
import material.IconViews;
import material.Texts;
import nodes.NodeConstructor;
import nodes.NodeSetter;
import nodes.NodeSetters;
import support.Builders;
import ui.Alignments;
import ui.ModifierRoot;
import ui.Modifiers;
import ui.UiModifier;
import units.Units;
import vectors.VectorImage;

public final class TabListLambda implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int index;
    public final Object third;

    /**
     * Kind 0 stores the view model, the peer, its list index and the action callback passed on to
     * the card.
     */
    public TabListLambda(AppViewModel first, Peer second, int index, Function1 third) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.index = index;
        this.third = third;
    }

    /**
     * Kind 1 stores the title, a nullable subtitle, a list of icons and an index that picks the
     * swatch colour.
     */
    public TabListLambda(String first, String second, List third, int index) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj2;
                int flags = ((Number) obj3).intValue();
                // Nothing changed and skipping is allowed: reuse the previous output.
                if ((flags & 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppViewModel appViewModel = (AppViewModel) this.first;
                    Peer pairedDevice = (Peer) this.second;
                    // Whether the card may send is worked out here from hasPro, so it is computed
                    // again on each recomposition.
                    boolean canSend = appViewModel.hasPro(pairedDevice);
                    Function1 onAction = (Function1) this.third;
                    BridgeUi.peerCard(appViewModel, pairedDevice, this.index, onAction, canSend, composer, 72);
                }
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) obj2;
                int flags = ((Number) obj3).intValue();
                if ((flags & 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierRoot root = ModifierRoot.INSTANCE;
                    UiModifier padded = androidx.compose.foundation.layout.b_2.j(root, 0.0F, 0.0F, 0.0F, 8, 7);
                    // Icons sit 14 units apart and are centred vertically.
                    RowPolicy policy = Rows.policy(Arrangements.spaced(14), Alignments.centerVertically, composer, 54);
                    int keyHash = composer.keyHash;
                    LocalsMap locals = composer.localMap();
                    UiModifier modifier = Modifiers.materialize(composer, padded);
                    NodeConstructor create = NodeSetters.create;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(create);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, NodeSetters.setPolicy, policy);
                    Updaters.set(composer, NodeSetters.setLocals, locals);
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), keyHash)) {
                        Builders.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updaters.set(composer, NodeSetters.setModifier, modifier);
                    composer.startGroup(-465318749);
                    // Size and tint depend on position: the icon at position 1 is 30 units and
                    // uses the accent colour, and every other icon is 52 units and uses one swatch
                    // chosen by this.index. Example: three icons, index 5 and four swatches give
                    // sizes 52, 30 and 52, with the outer two in swatch 1.
                    Iterator iterator = ((List) this.third).iterator();
                    int position = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextPosition = position + 1;
                        // position turns negative only after the count wraps past
                        // Integer.MAX_VALUE. throwIndexOverflow then throws, so the throw after it
                        // is not reached.
                        if (position < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        VectorImage icon = (VectorImage) next;
                        UiModifier iconSize = androidx.compose.foundation.layout.c_2.g(root, position == 1 ? 30 : 52);
                        long tint;
                        if (position == 1) {
                            tint = Colors.toColor(AppViewModel.instance.theme().accent);
                        } else {
                            List palette = AppViewModel.instance.theme().swatches;
                            // The swatch list must not be empty, or the remainder divides by zero
                            // and throws ArithmeticException.
                            int size = AppViewModel.instance.theme().swatches.size();
                            tint = Colors.toColor((Long) palette.get(this.index % size));
                        }
                        IconViews.icon(icon, null, iconSize, tint, composer, 48, 0);
                        position = nextPosition;
                    }
                    composer.end(false);
                    // This closes the icon row, so the title and subtitle below are emitted into
                    // the enclosing layout after the row, not inside it.
                    composer.end(true);
                    long titleColor = Colors.toColor(AppViewModel.instance.theme().title);
                    long fontSize = Units.sp(17);
                    // The title is drawn at 17 sp in the theme's title colour with strong weight;
                    // the caption appears only when a subtitle was given.
                    String title = (String) this.first;
                    Texts.text(title, null, titleColor, fontSize, null, FontWeights.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            199680, 0, 131026);
                    String subtitle = (String) this.second;
                    if (subtitle != null) {
                        BridgeUi.Caption(subtitle, composer, 0);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
