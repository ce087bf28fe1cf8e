// Stand-in for the ads SDK's start-up status: b() maps each adapter's name to its status.
package z1;

import java.util.Map;

public interface b_2 {
    Map<String, a_2> b();
}
