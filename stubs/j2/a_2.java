// Stand-in for Compose material icon getters and caches (obfuscated name).
package j2;

import h0.f_2;

public final class a_2 {
    public static f_2 a;
    public static f_2 b;
    private static final java.util.Map<String, f_2> ICONS = new java.util.HashMap<>();

    private a_2() {
    }

    private static synchronized f_2 icon(String name) {
        return ICONS.computeIfAbsent(name, f_2::new);
    }

    public static f_2 D() {
        return icon("ScanQr");
    }

    public static f_2 E() {
        return icon("Send");
    }

    public static f_2 u() {
        return icon("SendFiles");
    }

    public static f_2 v() {
        return icon("TopBar");
    }

    public static f_2 w() {
        return icon("Devices");
    }

    public static f_2 z() {
        return icon("ReceivedFiles");
    }
}
