// Stand-in for the ads SDK's full-screen content callback: e() dismissed, g() failed to show,
// l() shown.
package a1;

public abstract class g_2 {
    public void e() {
    }

    public void g() {
    }

    public void l() {
    }
}
