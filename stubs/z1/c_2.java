// Stand-in for the ads SDK's start-up listener, called once the SDK has started.
package z1;

public interface c_2 {
    void a(b_2 status);
}
