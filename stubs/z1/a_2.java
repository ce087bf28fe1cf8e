// Stand-in for the ads SDK's adapter status: a() its description, b() its latency in ms.
package z1;

public interface a_2 {
    String a();

    int b();
}
