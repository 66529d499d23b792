/*
 * Supplies three composable bodies behind one Function3, picked by kind, each reading or writing
 * the shared valueState holder. invoke takes the composer as its second argument and change flags
 * as its third. Kinds 0 and 1 skip when the flags allow it, and the last kind always recomposes.
 * Kind 0 draws a row with the paired-devices title and a button, kind 1 a text field bound to
 * valueState, and the default kind a row with a status icon beside valueState's text. Each row
 * opens a node, sets policy, locals, key hash and modifier, adds its children, and closes with
 * end(true).
 */
package app.bridge;

import androidx.compose.foundation.layout.FillElement;

import composition.LocalsMap;
import composition.Slots;
import composition.UiComposer;
import composition.Updaters;
import composition.ValueHolder;
import graphics.Colors;
import icons.AppIcons;
import input.KeyboardSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.Arrangements;
import layout.Insets;
import layout.RowPolicy;
import layout.RowScopes;
import layout.Rows;
import layout.Spacers;
import material.Fields;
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
import ui.VerticalAlign;
import units.Units;
import vectors.VectorImage;

public final class SettingsContentLambda implements Function3 {
    public final int kind;
    public final ValueHolder valueState;

    public SettingsContentLambda(int kind, ValueHolder valueState) {
        this.kind = kind;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is never read; each kind uses only the composer and, in two kinds,
        // the flags.
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj2;
                int flags = ((Number) obj3).intValue();
                // Nothing changed and skipping is allowed: reuse the previous output.
                if ((flags & 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                    float gap = 8;
                    UiModifier padded = androidx.compose.foundation.layout.b_2.j(fillWidth, 0.0F, gap, 0.0F, 0.0F, 13);
                    VerticalAlign centerVertically = Alignments.centerVertically;
                    // Children start at the leading edge and are centred vertically.
                    RowPolicy policy = Rows.policy(Arrangements.start, centerVertically, composer, 48);
                    int keyHash = composer.keyHash;
                    LocalsMap locals = composer.localMap();
                    UiModifier modifier = Modifiers.materialize(composer, padded);
                    NodeConstructor create = NodeSetters.create;
                    // A new node is created only while the composer is inserting; otherwise the
                    // node already in place is reused.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(create);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, NodeSetters.setPolicy, policy);
                    Updaters.set(composer, NodeSetters.setLocals, locals);
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    // The key hash is written only when inserting or when the stored slot value
                    // differs, so an unchanged hash causes no update.
                    if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), keyHash)) {
                        Builders.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updaters.set(composer, NodeSetters.setModifier, modifier);
                    BridgeUi.SectionTitle(Translations.translate("Paired devices"), composer, 0);
                    Spacers.spacer(composer, RowScopes.fill());
                    composer.startGroup(-1622893895);
                    // Remembers the click handler. It is built only when the slot is still empty,
                    // so every later recomposition passes the same instance to the button. The
                    // group with a fixed key keeps this slot in a stable position.
                    Object remembered = composer.nextSlot();
                    if (remembered == Slots.EMPTY) {
                        remembered = new ToggleStateLambda(16, (J.c0_2) this.valueState);
                        composer.updateSlot(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.end(false);
                    float horizontal = 14;
                    // The insets alternate the horizontal value 14 with gap, which is 8.
                    BridgeUi.PrimaryButton(onClick, null, false, null, new Insets(horizontal, gap, horizontal, gap), ComposableLambdas.pairFallbackChip, composer, 221190, 14);
                    // Closes the row node opened by startNode; the end(false) above closed only
                    // the remember group.
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) obj2;
                int flags = ((Number) obj3).intValue();
                if ((flags & 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ValueHolder valueState = this.valueState;
                    // The field shows the holder's current string, read again on each
                    // recomposition.
                    String value = (String) valueState.getValue();
                    composer.startGroup(-1524216472);
                    // The handler is rebuilt when composer.changed reports a different valueState
                    // or the slot is empty, so it never writes to a stale holder.
                    boolean changed = composer.changed(valueState);
                    Object remembered = composer.nextSlot();
                    if (changed || remembered == Slots.EMPTY) {
                        remembered = new NameFilter(3, valueState);
                        composer.updateSlot(remembered);
                    }
                    Function1 onValueChange = (Function1) remembered;
                    composer.end(false);
                    Fields.textField(value, onValueChange,
                            androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a, 0.0F,
                            0.0F, 0.0F, 8, 7), false, false, null, null, ComposableLambdas.searchLabel, ComposableLambdas.searchIcon, null, null, null, null,
                            false, null, null, null, true, 0, 0, null, KeyboardSettings.DEFAULT, BridgeUi.fieldColors(composer), composer, 113246592, 12582912,
                            0, 1965688);
                }
                return Unit.INSTANCE;
            }
            default: {
                // This kind has no flag check and recomposes each time it is invoked; obj3 is not
                // read.
                UiComposer composer = (UiComposer) obj2;
                ModifierRoot root = ModifierRoot.INSTANCE;
                UiModifier padded = androidx.compose.foundation.layout.b_2.g(BridgeUi.rounded(root, 50, false, null, 0.0F, 14), 16, 10);
                VerticalAlign centerVertically = Alignments.centerVertically;
                RowPolicy policy = Rows.policy(Arrangements.start, centerVertically, composer, 48);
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
                // Draws an 18-unit status icon tinted with the theme's icon colour, then an 8-unit
                // spacer, then valueState's text at 16 sp.
                VectorImage icon = AppIcons.statusIcon();
                UiModifier iconSize = androidx.compose.foundation.layout.c_2.g(root, 18);
                IconViews.icon(icon, null, iconSize, Colors.toColor(AppViewModel.instance.theme().icon), composer, 432, 0);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(8));
                // Reading the holder on each invocation keeps the label on its latest value.
                String value = (String) this.valueState.getValue();
                long fontSize = Units.sp(16);
                Texts.text(value, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3072, 0, 131062);
                composer.end(true);
                return Unit.INSTANCE;
            }
        }
    }
}
