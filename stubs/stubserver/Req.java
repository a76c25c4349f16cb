// Stand-in for the app's backend, which can't be had here: one request to the stand-in server,
// its path and its form fields (url-encoded or multipart), and the user it acts for.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {

    /** A file part of a multipart request. */
    static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    final String path;
    final Map<String, String> params = new HashMap<>();
    final List<Upload> files = new ArrayList<>();
    final Store store;
    /** The server's own address, e.g. http://127.0.0.1:12345, for links to uploaded files. */
    final String base;

    Req(String path, Store store, String base) {
        this.path = path;
        this.store = store;
        this.base = base;
    }

    /** The field's value, or "" when it was not sent. */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The field as a number, 0 when it was not sent or is no number. */
    double n(String name) {
        try {
            return Double.parseDouble(p(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    boolean has(String name) {
        return !p(name).isEmpty();
    }

    /** The first of the names that was sent, "" if none (paging names differ between requests). */
    String any(String... names) {
        for (String n : names) {
            if (has(n)) {
                return p(n);
            }
        }
        return "";
    }

    /** The acting user: the one logged in last, else the userId the request names; "" if neither. */
    String me() {
        return store.sessionUserId != null ? store.sessionUserId : p("userId");
    }
}
