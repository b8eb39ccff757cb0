/*
 * Stand-in for the callback of the permission-request library that the app calls under its shrunk
 * names; that library is not served. b(granted, isAll) reports every request.
 */
package e.c.a;

import java.util.List;

public interface c_2 {
    default void a(List<String> denied, boolean never) {
    }

    void b(List<String> granted, boolean isAll);
}
