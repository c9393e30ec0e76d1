// Stand-in for the networking library's request queue (d.b.g.b_2), written from the app's callers:
// the one queue (a()) runs each request given to a(request) on its own background threads.
package d.b.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class b_2 {
    private static b_2 instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "request-queue");
            thread.setDaemon(true);
            return thread;
        }
    });

    private b_2() {
    }

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** Queues the request. */
    public void a(final d.b.b.a_2<?> request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                request.execute();
            }
        });
    }
}
