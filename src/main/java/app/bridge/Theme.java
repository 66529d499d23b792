/*
 * Immutable record of one theme; the constructor sets every field once and callers read them
 * directly.
 */
package app.bridge;

import java.util.List;

/**
 * One colour theme. Colours are ARGB values. id is what peers exchange in "theme"; label is shown
 * in the settings; dark picks light status-bar icons; swatches are the accent colours cycled through
 * for device avatars.
 */
public final class Theme {
    public final String id;
    public final String label;
    public final boolean dark;
    /**
     * Colours are held in long so a fully opaque value such as 0xFF000000 stays positive, where an
     * int would wrap it negative.
     */
    public final long background;
    public final long surface;
    public final long surfaceVariant;
    public final long lightShadow;
    public final long darkShadow;
    public final long text;
    public final long title;
    public final long icon;
    public final long accent;
    public final long divider;
    public final long secondary;
    public final long danger;
    /**
     * The list is stored as passed, so later changes made through the caller's reference show
     * through here.
     */
    public final List<Long> swatches;

    /**
     * Every colour parameter has the same type and is positional, so two swapped arguments still
     * compile; keep the call sites in this order.
     */
    public Theme(String id, String label, boolean dark, long background, long surface, long surfaceVariant,
            long lightShadow, long darkShadow, long text, long title, long icon, long accent, long divider,
            long secondary, long danger, List<Long> swatches) {
        this.id = id;
        this.label = label;
        this.dark = dark;
        this.background = background;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.lightShadow = lightShadow;
        this.darkShadow = darkShadow;
        this.text = text;
        this.title = title;
        this.icon = icon;
        this.accent = accent;
        this.divider = divider;
        this.secondary = secondary;
        this.danger = danger;
        this.swatches = swatches;
    }
}
