/*
 * Provides two kinds of content through one two-argument function: an online indicator for a peer,
 * or a column with a caption that names a nearby device and a text field bound to a String state.
 * The text field's change handler is a NameFilter of kind 2 that is remembered with no keys. It
 * therefore stays tied to the first state it was given.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 and 1 draw the same online indicator and need owner as AppViewModel and value as Peer. Any
 * other kind needs owner as NearbyDevice and value as a J.c0_2 holding a String.
 */
public final class SourceContent implements Function2 {
    public final int kind;

    public final Object owner;

    public final Object value;

    public SourceContent(Object owner, int kind, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        var switchResult = switch (kind) {
            case 0 -> {
                J.p_2 composer = (J.p_2) param1;
                // Skip test for this two-argument form: (flags & 3) == 2 and composer.x() both
                // true means only composer.L() runs.
                if ((((Number) param2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // isNearby is asked again on every composition, so the indicator shows the
                    // view model's answer at that moment.
                    BridgeUi.OnlineIndicator(((AppViewModel) owner).isNearby(
                            (Peer) value), composer, 0);
                }

                yield Unit.INSTANCE;
            }
            case 1 -> {
                J.p_2 composer = (J.p_2) param1;
                if ((((Number) param2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    BridgeUi.OnlineIndicator(((AppViewModel) owner).isNearby(
                            (Peer) value), composer, 0);
                }
                yield Unit.INSTANCE;
            }
            default -> {
                J.p_2 composer = (J.p_2) param1;
                if ((((Number) param2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // A spacing of 8 and alignment V.b_2.p go into the measure policy for this
                    // level.
                    r.g_2 spacing = r.j_2.g(8);
                    V.n_2 modifier = V.n_2.a;
                    r.s_2 measurePolicy = r.q_2.a(spacing, V.b_2.p, composer, 6);
                    int keyHash = composer.P;
                    J.n0_2 localMap = composer.m();
                    V.q_2 materialized = V.a_2.d(composer, modifier);
                    t0.j_2.c.getClass();
                    t0.n_2 factory = t0.i_2.b;
                    composer.T();
                    // The node-start order matches the other content classes: composer.T(), then
                    // composer.l(factory) or composer.c0() depending on composer.O, then the
                    // setters.
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.c0();
                    }

                    J.d_2.Q(composer, t0.i_2.e, measurePolicy);
                    J.d_2.Q(composer, t0.i_2.d, localMap);
                    t0.h_2 setKeyHash = t0.i_2.f;
                    // The key hash is rewritten only when composer.O is true or the stored value
                    // differs from keyHash.
                    if (composer.O || !Intrinsics.areEqual(composer.G(), keyHash)) {
                        B.m_2.m(keyHash, composer, keyHash, setKeyHash);
                    }

                    J.d_2.Q(composer, t0.i_2.c, materialized);
                    // The device name fills "{0}" in the translated template.
                    BridgeUi.Caption(Translations.translate("Shown by {0}.", new Object[]{((NearbyDevice) owner).name}), composer, 0);
                    J.c0_2 textState = (J.c0_2) value;
                    // The field shows the String the state holds at composition time; a non-String
                    // value would fail this cast.
                    String text = (String) textState.getValue();
                    H0.n_2 fontFamily = H0.r_2.c;
                    long fontSize = l0.c_2.K(18);
                    H0.l_2 fontWeight = H0.l_2.h;
                    // Font size 18 from l0.c_2.K and weight H0.l_2.h go into the text style along
                    // with fontFamily.
                    C0.K_2 textStyle = new C0.K_2(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177);
                    w.d_2 shape = w.e_2.a;
                    F.H1_2 colors = BridgeUi.fieldColors(composer);
                    composer.Q(301802977);
                    Object remembered = composer.G();
                    // No keys: the NameFilter is created once and keeps the first textState, even
                    // if value later points to another state.
                    if (remembered == J.l_2.a) {
                        remembered = new NameFilter(2, textState);
                        composer.Z(remembered);
                    }

                    Function1 onValueChange = (Function1) remembered;
                    composer.p(false);
                    F.d1_2.a(text, onValueChange, null, false, false, textStyle, null, ComposableLambdas.pinMask, null, null, null, null, null, false, null, null, null, true, 0, 0, null, shape, colors, composer, 12582960, 12582912, 0, 1965916);
                    // Closes the node begun by composer.T() above; composer.p(false) just before
                    // it closed the remember group.
                    composer.p(true);
                }

                yield Unit.INSTANCE;
            }
        };
        return switchResult;
    }
}
