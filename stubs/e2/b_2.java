// Stand-in for the ads SDK's interstitial load callback: j(ad) on success, f(error) on failure.
package e2;

public abstract class b_2 {
    public void j(Object ad) {
    }

    public void f(t1.j_2 error) {
    }
}
