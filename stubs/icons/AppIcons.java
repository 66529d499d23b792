// Stand-in for a Compose material icon getter (readable name).
package icons;

public final class AppIcons {
    private static h0.f_2 status;

    private AppIcons() {
    }

    public static vectors.VectorImage statusIcon() {
        if (status == null) {
            status = new h0.f_2("Status");
        }
        return status;
    }
}
