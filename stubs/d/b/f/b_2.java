// Stand-in for the networking library's JSON object listener (d.b.f.b_2), written from the app's
// callers: a(json) gets the parsed answer, a(error) the failure; both run on the main looper.
package d.b.f;

import org.json.JSONObject;

public interface b_2 {
    void a(JSONObject response);

    void a(d.b.d.a_2 error);
}
