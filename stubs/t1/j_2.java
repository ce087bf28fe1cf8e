// Stand-in for the ads SDK's load error; b is its message.
package t1;

public final class j_2 {
    public final String b;

    public j_2(String message) {
        b = message;
    }
}
