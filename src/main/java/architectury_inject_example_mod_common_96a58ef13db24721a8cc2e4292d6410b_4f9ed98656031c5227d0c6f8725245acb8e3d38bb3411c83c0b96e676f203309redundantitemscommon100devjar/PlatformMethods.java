/*
 * Always returns the fixed string "fabric" as the current platform target.
 */
package architectury_inject_example_mod_common_96a58ef13db24721a8cc2e4292d6410b_4f9ed98656031c5227d0c6f8725245acb8e3d38bb3411c83c0b96e676f203309redundantitemscommon100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
