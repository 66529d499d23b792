/*
 * Draw-behind callback that paints a rounded panel in theme colors, reading the theme from
 * AppViewModel.instance on each draw. The corner radius comes from blurRadius, capped at half the
 * smaller side of the drawing area. With showImage set, it fills the rounded shape and strokes an
 * outline with a gradient from the dark shadow to the light shadow. Otherwise it draws the shape
 * twice with an Android Paint, first casting a light shadow toward the top left, then a dark one
 * toward the bottom right.
 */
package app.bridge;

import android.graphics.Paint;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowBehindDraw implements Function1 {
    public final float blurRadius;
    public final boolean showImage;
    public final c0.r_2 tint;
    public final float spread;

    public ShadowBehindDraw(float blurRadius, boolean showImage, c0.r_2 tint, float spread) {
        this.blurRadius = blurRadius;
        this.showImage = showImage;
        this.tint = tint;
        this.spread = spread;
    }

    @Override // Function1
    public final Object invoke(Object scope) {
        e0.d_2 drawScope = (e0.d_2) scope;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        AppViewModel appViewModel = AppViewModel.instance;
        // AppViewModel.instance must be set before this draws; if it is not, the call throws.
        if (appViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("i");
            throw null;
        }
        Theme theme = appViewModel.theme();
        float radiusPx = drawScope.s0(this.blurRadius);
        float minDimension = b0.f_2.c(drawScope.b());
        float two = 2;
        // The cap stops opposite corners from overlapping: a converted radius of 40 on a 60 by 100
        // area becomes 30, which turns the short side into a full half-circle.
        float radius = Math.min(radiusPx, minDimension / two);
        long cornerRadius = BridgeUi.cornerRadius(radius, radius);
        c0.r_2 tint = this.tint;
        if (this.showImage) {
            // A null tint falls back to theme.surfaceVariant here and to theme.surface in the
            // other branch.
            drawScope.u0(tint != null ? tint.a : c0.H_2.d(theme.surfaceVariant), 0L, e0.d_2.p0(drawScope.b(), 0L), cornerRadius, e0.g_2.a, 1.0f, null, 3);
            List stops = CollectionsKt.listOf(new c0.r_2[]{new c0.r_2(c0.H_2.d(theme.darkShadow)), new c0.r_2(c0.H_2.d(theme.lightShadow))});
            e0.d_2.m0(drawScope, new c0.A_2(stops, 0L, 9187343241974906880L, 0), 0L, 0L, cornerRadius, new e0.h_2(drawScope.s0(1.5f), 0.0f, 0, 0, 30), 214);
        } else {
            // This branch draws through a platform Paint so that setShadowLayer can blur the
            // shadow behind the filled shape.
            c0.p_2 canvas = drawScope.w().n();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(c0.H_2.C(tint != null ? tint.a : c0.H_2.d(theme.surface)));
            // Each pair is (shadow offset direction, shadow color).
            kotlin.Pair[] shadows = new kotlin.Pair[]{new kotlin.Pair(-1.0f, theme.lightShadow), new kotlin.Pair(1.0f, theme.darkShadow)};
            for (kotlin.Pair shadow : CollectionsKt.listOf(shadows)) {
                float direction = ((Number) shadow.getFirst()).floatValue();
                long color = ((Number) shadow.getSecond()).longValue();
                float spreadDp = this.spread;
                // The blur is twice the converted spread, and the offset is the converted spread
                // times the direction on both axes. A spread that converts to 4 gives blur 8, with
                // offset -4,-4 for the light shadow and 4,4 for the dark one.
                paint.setShadowLayer(drawScope.s0(spreadDp) * two, drawScope.s0(spreadDp) * direction, drawScope.s0(spreadDp) * direction, (int) color);
                float width = b0.f_2.d(drawScope.b());
                float height = b0.f_2.b(drawScope.b());
                float radiusX = b0.a_2.b(cornerRadius);
                float radiusY = b0.a_2.c(cornerRadius);
                // Both passes fill the same rounded shape with the tint, so the second fill covers
                // the first and only the two shadows show past the edges.
                c0.c_2.a(canvas).drawRoundRect(0.0f, 0.0f, width, height, radiusX, radiusY, paint);
            }
        }
        return Unit.INSTANCE;
    }
}
