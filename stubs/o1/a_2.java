// Stand-in for the ads SDK's banner helper: gives the banner its size and starts a request builder.
package o1;

public final class a_2 {
    public static t1.e_2.a_2 a(t1.g_2 banner, t1.f_2 adSize) {
        banner.setAdSize(adSize);
        return new t1.e_2.a_2();
    }
}
