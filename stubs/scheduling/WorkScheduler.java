package scheduling;

import java.util.ArrayList;
import java.util.List;

import runtime.BackendContext;

/** Stand-in for the platform job scheduler (no jobs run): records the contexts it is asked to schedule. */
public class WorkScheduler {
    public final List<BackendContext> scheduled = new ArrayList<>();

    public void schedule(BackendContext context, int attempt, boolean force) {
        scheduled.add(context);
    }
}
